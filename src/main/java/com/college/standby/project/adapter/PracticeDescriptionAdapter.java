/*
 * Adapter over a list of strings that supplies practice-description rows. getItemLayoutId names
 * the item_practice_description_homework_adapter layout, createViewHolder wraps each inflated row
 * in PracticeDescriptionViewHolder, and onBindViewHolder receives those holders.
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

public class PracticeDescriptionAdapter extends BaseRecyclerAdapter<String> {

    public PracticeDescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PracticeDescriptionViewHolder viewHolder = (PracticeDescriptionViewHolder) holder;
    }

    @Override
    public BaseRecyclerAdapter<String>.BaseViewHolder createViewHolder(View itemViw) {
        return new PracticeDescriptionViewHolder(itemViw);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_practice_description_homework_adapter;
    }

    /**
     * Holds the row's icon and two text views. ButterKnife.bind in the constructor fills them
     * through the matching _ViewBinding class and throws if any id is missing.
     */
    class PracticeDescriptionViewHolder extends BaseViewHolder {
        @BindView(R.id.images_file_type)
        ImageView imagesFileType;
        @BindView(R.id.text_practice_file_name)
        TextView textPracticeFileName;
        @BindView(R.id.text_download_tips)
        TextView textDownloadTips;

        PracticeDescriptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
