/*
 * Gives list screens a shared row pipeline. onCreateViewHolder inflates the subclass's row layout,
 * asks createViewHolder for a holder and attaches one click listener per row view. The listener
 * looks up the row's current position when it is clicked, so inserts and removals made after
 * binding are reflected. The rows' data lives in dataList, which getData returns directly and
 * addData appends to.
 */
package com.college.standby.project.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter: inflates getItemLayoutId for each row, makes its holder through
 * createViewHolder and hands row clicks to the listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();
    protected Map<String, Object> extras = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId();

    public abstract BaseViewHolder createViewHolder(View view);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        RecyclerView.ViewHolder holder = createViewHolder(view);
        // A subclass may return null; a plain BaseViewHolder is then used so the row still shows
        // and responds to clicks.
        if (holder == null) {
            holder = new BaseViewHolder(view);
        }
        RecyclerView.ViewHolder finalHolder = holder;
        view.setOnClickListener(v -> {
            int position = finalHolder.getAdapterPosition();
            // NO_POSITION means the row is being removed or not yet laid out, and such clicks are
            // dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getData() {
        return dataList;
    }

    public void addData(List<T> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        // Runs even when data is null, which then only rebinds the current rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
