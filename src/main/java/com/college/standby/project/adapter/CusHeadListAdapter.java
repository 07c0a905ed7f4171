/*
 * Shows a list of heads built from the HeardResultData items in the base adapter's dataList. Each
 * row has an image loaded through FrescoUtils and a name. getItemLayoutId names the row layout,
 * createViewHolder wraps each row view in CusHeadListViewHolder, and onBindViewHolder fills it by
 * position. The name colour comes from colorMode, which all rows share. Call setColorMode before
 * rows bind, or rebind the visible rows afterwards.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;
import com.college.standby.project.entitty.HeardResultData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CusHeadListAdapter extends BaseRecyclerAdapter<HeardResultData> {

    // 1 = dark name text, anything else = white name text
    private int colorMode=1;

    public CusHeadListAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new CusHeadListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CusHeadListViewHolder viewHolder = (CusHeadListViewHolder) holder;

        // An empty image URL skips the load and clears the image, so a reused row shows no earlier
        // picture.
        if (CommonUtils.isNonEmpty(dataList.get(position).getImg())) {
            FrescoUtils.displayProgressiveImage(dataList.get(position).getImg(), viewHolder.simpleSystemCourseHead);
        } else {
            // The String cast selects setImageURI(String) rather than the Uri overload, which a
            // bare null would make ambiguous.
            viewHolder.simpleSystemCourseHead.setImageURI((String) null);
        }
        viewHolder.textSystemCourseHeadName.setText(dataList.get(position).getName());

        // Colour is set on both branches because holders are reused. For example, the default 1
        // gives font_color_66, and setColorMode(2) or any other value gives font_color_ff.
        if (colorMode==1) {
            viewHolder.textSystemCourseHeadName.setTextColor(context.getResources().getColor(R.color.font_color_66));

        } else {
            viewHolder.textSystemCourseHeadName.setTextColor(context.getResources().getColor(R.color.font_color_ff));

        }
    }

    /**
     * Only stores the mode. Rows already on screen keep their old colour until they bind again.
     */
    public void setColorMode(int colorMode){
        this.colorMode=colorMode;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_cus_head_list_adapter;
    }


    /**
     * Holds the row's image and name views, which ButterKnife.bind fills from the row view when
     * the holder is constructed.
     */
    class CusHeadListViewHolder extends BaseViewHolder {
        @BindView(R.id.simple_system_course_head)
        SimpleDraweeView simpleSystemCourseHead;
        @BindView(R.id.text_system_course_head_name)
        TextView textSystemCourseHeadName;

       CusHeadListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
