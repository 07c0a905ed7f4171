/*
 * Shows short videos as a vertical pager. initViews reads the start index, sets a
 * LinearLayoutManager with a PagerSnapHelper, attaches an empty adapter and requests the list. On
 * success the shared videos list is replaced, the adapter is told to redraw, and the view jumps to
 * the start row if that row exists. VideoAdapter reads the same list directly, so each change to
 * it must be followed by a notify call.
 */
package com.college.standby.project.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.activity.holder.RecyclerItemNormalHolder;
import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.entitty.ShortVideoResultData;
import com.college.standby.project.http.ProjectApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the short videos one page at a time, starting at the row tapped on the main screen (extra
 * select_position). Only the position is passed, so the list is fetched again in the server's order.
 */
public class ShortVideoPlayActicity extends BaseActivity {

    /**
     * Shared by the fetch callback and VideoAdapter; the adapter keeps no copy of its own.
     */
    private final List<ShortVideoResultData.DataBean> videos = new ArrayList<>();
    private RecyclerView recyclerVideo;
    private int selectPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_play;
    }

    @Override
    protected void initViews() {
        // Defaults to 0, the first video, when the extra is absent.
        selectPosition = getIntent().getIntExtra("select_position", 0);
        ((TextView) findViewById(R.id.text_main_top_title)).setText(R.string.text_short_video);
        findViewById(R.id.linear_main_title_left).setOnClickListener(v -> finish());
        recyclerVideo = findViewById(R.id.recycler_short_video_play);
        recyclerVideo.setLayoutManager(new LinearLayoutManager(this));
        // Makes each scroll settle on one full item, so the list behaves like pages.
        new PagerSnapHelper().attachToRecyclerView(recyclerVideo);
        // Set before the data arrives, so the list lays out empty at first and fills in on
        // notifyDataSetChanged.
        recyclerVideo.setAdapter(new VideoAdapter());
        ProjectApi.getInstance().getShortVideo(this, new HashMap<>(), ProjectApi.getInstance().new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ShortVideoResultData data = JSON.parseObject(result, ShortVideoResultData.class);
                // Cleared before adding, so a repeat fetch replaces the rows instead of doubling
                // them.
                videos.clear();
                if (data != null && data.getData() != null) {
                    videos.addAll(data.getData());
                }
                recyclerVideo.getAdapter().notifyDataSetChanged();
                // Example: with 5 videos and selectPosition 7 no scroll happens and the first
                // video shows; with selectPosition 3 the fourth video shows.
                if (selectPosition < videos.size()) {
                    recyclerVideo.scrollToPosition(selectPosition);
                }
            }
        });
    }

    class VideoAdapter extends RecyclerView.Adapter<RecyclerItemNormalHolder> {
        @NonNull
        @Override
        public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerItemNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_play, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
            // position is always below getItemCount while the list is unchanged, so get cannot run
            // past the end.
            holder.onBind(videos.get(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
