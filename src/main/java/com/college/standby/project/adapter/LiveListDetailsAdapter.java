/*
 * Lists live sessions from the OrderBean items in dataList. Each row shows a name, a start time, a
 * "started" label and a status button. The button's look depends on the booking flag and on where
 * the current time falls between the session's start and end. onBindViewHolder reads the current
 * time through TimeUtils on each bind, so a row's state stays fixed until it binds again. Clicks
 * on the status button go, with the row position, to the listener set by
 * setOnStatusItemClickListener.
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
import com.college.standby.project.entitty.LiveMyAppDetailsData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.college.standby.project.utils.TimeUtils;

public class LiveListDetailsAdapter extends BaseRecyclerAdapter<LiveMyAppDetailsData.DataBean.OrderBean> {

    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still gets their clicks. Null means clicks are ignored.
     */
    protected OnStatusItemClickListener statusClickListener;

    /**
     * Gets the position captured at bind time and the status view that was clicked.
     */
    public interface OnStatusItemClickListener {
        void onStatusClick(int position, View view);
    }


    public LiveListDetailsAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new LiveListDetailsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LiveListDetailsViewHolder viewHolder = (LiveListDetailsViewHolder) holder;

        // Empty name or start time clears the text, so a recycled row does not keep the previous
        // session's values.
        if (CommonUtils.isNonEmpty(dataList.get(position).getName())) {
            viewHolder.textLiveListDetailsName.setText(dataList.get(position).getName());

        } else {
            viewHolder.textLiveListDetailsName.setText("");
        }
        if (CommonUtils.isNonEmpty(dataList.get(position).getStartTime())) {
            viewHolder.textLiveListDetailsDate.setText(dataList.get(position).getStartTime());
        } else {
            viewHolder.textLiveListDetailsDate.setText("");
        }

        // "started" label is only visible while the live is running
        if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) >= TimeUtils.toTimestamp(dataList.get(position).getStartTime()) &&
            TimeUtils.toTimestamp(TimeUtils.getCurrentTime())<= TimeUtils.toTimestamp(dataList.get(position).getEndTime())) {
                // Both bounds are inclusive. With a start of 10:00 and an end of 11:00, a current
                // time of 10:00 or 11:00 shows the label, and 11:01 hides it.
                viewHolder.textLiveListDetailsStart.setVisibility(View.VISIBLE);
        }else {
            viewHolder.textLiveListDetailsStart.setVisibility(View.GONE);
        }
        // status button depends on whether the live is booked and on the current time
        if (dataList.get(position).getIsOrder()==1){
            // Booked branch: before the start and during the session, the button uses the attend
            // style (text_live_details_status background, font_color_ff text, attend string).
            // After the end it switches to replay.
            if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) < TimeUtils.toTimestamp(dataList.get(position).getStartTime())) {
                viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_details_status);
                viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_ff));
                viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_attend));

            }else if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) >= TimeUtils.toTimestamp(dataList.get(position).getStartTime()) &&
            TimeUtils.toTimestamp(TimeUtils.getCurrentTime())<= TimeUtils.toTimestamp(dataList.get(position).getEndTime())) {
                        viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_details_status);
                        viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_ff));
                        viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_attend));
            }else if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) > TimeUtils.toTimestamp(dataList.get(position).getEndTime())) {
                // Strictly after the end. With an end of 11:00, a current time of exactly 11:00
                // still matches the branch above, so replay (text_live_details_replay, replay
                // string, font_color_99) appears only after that.
                viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_details_replay);
                viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_replay));
                viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_99));
            }
        }else {
            // Any isOrder value other than 1 reaches here. Before the start, the button offers
            // appointment on text_live_list_appointment in font_color_6578ff. For example, with a
            // start of 10:00 and a current time of 09:30, this row shows appointment while a
            // booked row shows attend.
            if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) < TimeUtils.toTimestamp(dataList.get(position).getStartTime())) {
                viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_list_appointment);
                viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_6578ff));
                viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_appointment));

            }else if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) >= TimeUtils.toTimestamp(dataList.get(position).getStartTime()) &&
            TimeUtils.toTimestamp(TimeUtils.getCurrentTime())<= TimeUtils.toTimestamp(dataList.get(position).getEndTime())) {
                        // During the session, both booking states look the same. Text and colour
                        // are set in a different order than in the booked branch, with the same
                        // result.
                        viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_details_status);
                        viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_attend));
                        viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_ff));
            }else if (TimeUtils.toTimestamp(TimeUtils.getCurrentTime()) > TimeUtils.toTimestamp(dataList.get(position).getEndTime())) {
                viewHolder.textLiveListDetailsStatus.setBackgroundResource(R.drawable.text_live_details_replay);
                viewHolder.textLiveListDetailsStatus.setText(context.getResources().getString(R.string.text_live_list_replay));
                viewHolder.textLiveListDetailsStatus.setTextColor(context.getResources().getColor(R.color.font_color_99));
            }
        }

        // A new listener is attached on every bind so that it captures this bind's position.
        // Clicks are delivered through DebouncedClickListener's onSafeClick.
        viewHolder.textLiveListDetailsStatus.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Copied to a local so the null check and the call both use the same listener.
                OnStatusItemClickListener listener = statusClickListener;
                if (listener != null) {
                    listener.onStatusClick(position,v);
                }
            }
        });

    }

    /**
     * Passing null stops status clicks from being forwarded, since the click handler checks for
     * null.
     */
    public void setOnStatusItemClickListener(OnStatusItemClickListener listener) {
        this.statusClickListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_live_list_details;
    }

    /**
     * Holds the name, date, started label, status button and plain view, which ButterKnife.bind
     * fills from the row view when the holder is constructed.
     */
    class LiveListDetailsViewHolder extends BaseViewHolder {
        @BindView(R.id.text_live_list_details_name)
        TextView textLiveListDetailsName;
        @BindView(R.id.text_live_list_details_date)
        TextView textLiveListDetailsDate;
        @BindView(R.id.text_live_list_details_start)
        TextView textLiveListDetailsStart;
        @BindView(R.id.text_live_list_details_status)
        TextView textLiveListDetailsStatus;
        @BindView(R.id.view_live_list_details)
        View viewLiveListDetails;

        LiveListDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
