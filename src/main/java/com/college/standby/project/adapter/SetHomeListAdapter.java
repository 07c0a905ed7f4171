/*
 * A raw-typed BaseRecyclerAdapter whose only setting is the row layout item_set_home_list_adapter.
 */
package com.college.standby.project.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.college.standby.project.R;
import com.college.standby.project.base.BaseRecyclerAdapter;

/**
 * It is declared without a type argument, so the base class's item type is erased here.
 */
public class SetHomeListAdapter extends BaseRecyclerAdapter {
    public SetHomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_set_home_list_adapter;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(View itemView) {
        return null;
    }

}
