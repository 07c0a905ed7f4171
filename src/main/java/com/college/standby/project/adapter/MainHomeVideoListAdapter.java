/*
 * Shows short videos from the ShortVideoResultData.DataBean items in dataList. Each row gets a
 * cover loaded through FrescoUtils, a name, a count and a subject name. createViewHolder wraps row
 * views of item_home_main_video_list, and onBindViewHolder overwrites every one of the four views
 * on each bind, so nothing from a recycled row remains.
 */
package com.college.standby.project.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.ShortVideoResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainHomeVideoListAdapter extends BaseRecyclerAdapter<ShortVideoResultData.DataBean> {



    public MainHomeVideoListAdapter(Context context) {
        super(context);

    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new VideoListViewHolder(view);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VideoListViewHolder viewHolder = (VideoListViewHolder) holder;

        // An empty image URL skips the load and clears the image; an empty name clears the text.
        if (CommonUtils.isNonEmpty(dataList.get(position).getImg())) {
            FrescoUtils.displayProgressiveImage(dataList.get(position).getImg(), viewHolder.simpleHomeVideoList);
        } else {
            // The String cast selects setImageURI(String) over the Uri overload, which a bare null
            // would make ambiguous.
            viewHolder.simpleHomeVideoList.setImageURI((String) null);
        }

        if (CommonUtils.isNonEmpty(dataList.get(position).getName())){
            viewHolder.textHomeVideoListName.setText(dataList.get(position).getName());
        } else {
            viewHolder.textHomeVideoListName.setText("");
        }

        // Appending "" turns whatever getNub returns into a String, so 120 shows as "120" and
        // setText takes the CharSequence overload. The SetTextI18n suppression above covers this.
        viewHolder.textReadVideoNum.setText(dataList.get(position).getNub()+"");

        // The subject name is set when non-empty and cleared otherwise, like the name above.
        if (CommonUtils.isNonEmpty(dataList.get(position).getSubject_name())){
            viewHolder.textVideoTypeName.setText(dataList.get(position).getSubject_name());
        } else {
            viewHolder.textVideoTypeName.setText("");
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_main_video_list;
    }

    /**
     * Holds the cover and the three text views, which ButterKnife.bind fills from the row view on
     * construction.
     */
    class VideoListViewHolder extends BaseViewHolder {
        @BindView(R.id.simple_home_video_list)
        SimpleDraweeView simpleHomeVideoList;
        @BindView(R.id.text_home_video_list_name)
        TextView textHomeVideoListName;
        @BindView(R.id.text_read_video_num)
        TextView textReadVideoNum;
        @BindView(R.id.text_video_type_name)
        TextView textVideoTypeName;

        VideoListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
