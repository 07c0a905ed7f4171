/*
 * Shows a settings list in which each SetListBean supplies a drawable resource id and a label. The
 * base adapter inflates item_center_set_list and wraps it in CenterSetViewHolder, and
 * onBindViewHolder copies both values into the row.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.SetListBean;

public class MyCenterSetListAdapter extends BaseRecyclerAdapter<SetListBean> {

    public MyCenterSetListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CenterSetViewHolder viewHolder = (CenterSetViewHolder) holder;
        // getImages_url is passed to setImageResource, so its value must be a drawable resource
        // id, not a web address.
        viewHolder.imagesCenterSet.setImageResource(dataList.get(position).getImages_url());
        viewHolder.textCenterSetName.setText(dataList.get(position).getName());
    }

    @Override
    public BaseRecyclerAdapter<SetListBean>.BaseViewHolder createViewHolder(View itemViw) {
        return new CenterSetViewHolder(itemViw);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_center_set_list;
    }

    /**
     * ButterKnife.bind fills the two fields through the matching _ViewBinding class when the
     * holder is built, and throws if either id is missing.
     */
    class CenterSetViewHolder extends BaseViewHolder {
        @BindView(R.id.images_center_set)
        ImageView imagesCenterSet;
        @BindView(R.id.text_center_set_name)
        TextView textCenterSetName;

        CenterSetViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
