/*
 * Shows the discussion chat for one video and lets the student post to it. initData fetches the
 * student's details into studentDetails, builds the chat list, and loads history if a video id is
 * already set, while setVideoIdAndLoad switches videos later. ChatListCallback,
 * SendMessageCallback and StudentInfoCallback write back into this fragment's package-level
 * fields. chatMessages mirrors the adapter's rows so a sent message can be appended and the list
 * rebuilt. All requests share requestParams, and each one clears it first.
 */
package com.college.standby.project.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.college.standby.project.R;
import com.college.standby.project.adapter.ProjectChatListAdapter;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.base.BaseFragment;
import com.college.standby.project.entitty.AppVideoChatListData;
import com.college.standby.project.entitty.StudentDetailsData;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ProjectDiscussVideoFragment extends BaseFragment {

    @BindView(R.id.recycler_discuss_chat_list)
    RecyclerView recyclerDiscussChatList;
    @BindView(R.id.edit_comments_mess)
    EditText editCommentsMess;
    @BindView(R.id.text_chat_send)
    TextView textChatSend;
    @BindView(R.id.recycler_scroll)
    NestedScrollView recyclerScroll;

    private ProjectDiscussVideoFragment instance = null;
    private String videoId;
    /**
     * Every request builder clears this map before adding its own keys.
     */
    public HashMap<String, Object> requestParams = new HashMap<>();
    ProjectChatListAdapter chatAdapter;
    /**
     * Filled by StudentInfoCallback. While it is still null, sends go out without the student
     * fields.
     */
    StudentDetailsData studentDetails;
    /**
     * The messages shown in the chat, kept apart from the adapter so SendMessageCallback can
     * append one and refill the adapter from it.
     */
    List<AppVideoChatListData.DataBean> chatMessages = new ArrayList<>();

    private void initChatList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDiscussChatList.setLayoutManager(layoutManager);
        chatAdapter = new ProjectChatListAdapter(getActivity());
        recyclerDiscussChatList.setAdapter(chatAdapter);
    }

    private void loadChatHistory() {
        requestParams.clear();
        requestParams.put("video", videoId);
        ProjectApi.getInstance().getVideoChatList(getActivity(), requestParams, new ChatListCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    private void setupSendButton() {
        textChatSend.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The trimmed text must be non-empty; otherwise a toast asks for input and nothing
                // is sent.
                if (CommonUtils.isNonEmpty(editCommentsMess.getText().toString().trim())) {
                    sendMessage(editCommentsMess.getText().toString().trim());
                } else {
                    CommonUtils.showToastByText(getActivity(), getResources().getString(R.string.text_code_send));
                }
            }
        });
    }

    private void sendMessage(String message) {
        // SendMessageCallback.onComplete dismisses the dialog, whether the send succeeds or not.
        loadingDialog.show();
        requestParams.clear();
        requestParams.put("video", videoId);
        requestParams.put("msg", message);
        // If the student reply has not arrived, the message is sent with only video and msg.
        if (studentDetails != null) {
            requestParams.put("studentAvatar", studentDetails.getData().getAvatar());
            requestParams.put("studentId", studentDetails.getData().getId());
            requestParams.put("studentName", studentDetails.getData().getNickName());
        }
        ProjectApi.getInstance().saveVideoChat(getActivity(), requestParams, new SendMessageCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_peoject_discuss_video, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Student details load alongside the history, and sends made before they arrive omit the
        // student fields.
        loadStudentInfo();
        initChatList();
        // A video given before the view existed is loaded now.
        if (videoId != null) {
            loadChatHistory();
        }
    }

    /**
     * 触摸点落在发送按钮范围内时设置发送按钮的点击监听
     * @return true 表示触摸点在发送按钮上，false 表示不在
     */
    public boolean handleTouchOnSend(MotionEvent event) {
        // Compares the event's coordinates with the button's on-screen bounds. For example, a
        // button at (100, 800) sized 60 by 40 accepts x from 100 to 160 and y from 800 to 840,
        // edges included.
        int[] location = new int[2];
        textChatSend.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        if (event.getX() < x || event.getX() > x + textChatSend.getWidth()
                || event.getY() < y || event.getY() > y + textChatSend.getHeight()) {
            return false;
        }

        // A hit reinstalls the debounced click listener on the send button, so the send happens on
        // the button's click, not here.
        setupSendButton();
        return true;
    }

    public void loadStudentInfo() {
        requestParams.clear();
        ProjectApi.getInstance().getStudentDetail(getActivity(), requestParams, new StudentInfoCallback(this, Objects.requireNonNull(ProjectApi.getInstance())));
    }

    /**
     * Lazily creates and caches a separate fragment in this object's field; it never returns this
     * one.
     */
    public ProjectDiscussVideoFragment getInstance() {
        if (instance == null) {
            instance = new ProjectDiscussVideoFragment();
        }
        return instance;
    }

    /**
     * Before initData has made chatAdapter, which ChatListCallback fills, the id is only kept and
     * initData loads it.
     */
    public void setVideoIdAndLoad(String videoId) {
        this.videoId = videoId;
        if (chatAdapter != null) {
            loadChatHistory();
        }
    }
}
