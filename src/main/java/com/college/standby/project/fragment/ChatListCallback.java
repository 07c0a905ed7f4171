/*
 * Handles the chat history reply for ProjectDiscussVideoFragment by parsing the JSON and replacing
 * both the fragment's chatMessages list and the adapter's rows with the returned messages.
 * SendMessageCallback appends to chatMessages and refills the adapter from it, so the list is kept
 * in step with the rows on screen here.
 */
package com.college.standby.project.fragment;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppVideoChatListData;

class ChatListCallback extends BaseApi.SimpleCallback {
    final ProjectDiscussVideoFragment fragment;

    ChatListCallback(ProjectDiscussVideoFragment fragment, ProjectApi api) {
        // SimpleCallback is an inner class of the API, so api.super() ties this callback to the
        // given ProjectApi instance.
        api.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppVideoChatListData chatListData = JSON.parseObject(result, AppVideoChatListData.class);
        // The rows of the video shown before are dropped first, so an empty history shows none.
        if (fragment.chatAdapter != null) {
            fragment.chatAdapter.getData().clear();
            fragment.chatAdapter.notifyDataSetChanged();
        }
        // chatMessages is cleared even when chatAdapter is null, so a later send starts from this
        // video's history alone.
        fragment.chatMessages.clear();
        if (chatListData.getData() == null || chatListData.getData().size() < 1) return;
        fragment.chatMessages.addAll(chatListData.getData());
        fragment.chatAdapter.addData(chatListData.getData());
        // 滚动到底部
        if (fragment.recyclerScroll != null && fragment.recyclerDiscussChatList != null) {
            // The scroll is posted so it runs after the current UI work, once the rows just added
            // can count toward getBottom.
            fragment.recyclerScroll.post(() -> fragment.recyclerScroll.scrollTo(0, fragment.recyclerDiscussChatList.getBottom()));
        }
    }
}
