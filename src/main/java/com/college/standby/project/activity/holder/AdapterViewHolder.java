/*
 * Holds one RecyclerView item view together with an adapter reference, which stays null until
 * setAdapter stores one and getAdapter reads it back.
 */
package com.college.standby.project.activity.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    RecyclerView.Adapter adapter;

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
