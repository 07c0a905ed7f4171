/*
 * Handles the reply to a chat send by building a chat row from the saved message and appending it
 * to the fragment's chatMessages. It then rebuilds the adapter from that list, scrolls to the
 * bottom, and confirms with a toast before emptying the input and hiding the keyboard. onComplete
 * closes the loading dialog that sendMessage opened.
 */
package com.college.standby.project.fragment;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.http.BaseApi;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.entitty.AppChateSaveData;
import com.college.standby.project.entitty.AppVideoChatListData;
import com.college.standby.project.utils.KeyboardUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

class SendMessageCallback extends BaseApi.SimpleCallback {
    final ProjectDiscussVideoFragment fragment;

    SendMessageCallback(ProjectDiscussVideoFragment fragment, ProjectApi api) {
        api.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // Dismissed here, before parsing, as well as in onComplete, so the dialog closes even if
        // the parsing below throws.
        fragment.loadingDialog.dismiss();
        AppChateSaveData chateSaveData = JSON.parseObject(result, AppChateSaveData.class);
        // An error reply (its message already toasted) carries no data.
        if (chateSaveData == null || chateSaveData.getData() == null) return;
        // Only the time, avatar, name and text are copied into the new row.
        AppVideoChatListData.DataBean chatBean = new AppVideoChatListData.DataBean();
        chatBean.setCreateTime(chateSaveData.getData().getCreateTime());
        chatBean.setStudentAvatar(chateSaveData.getData().getStudentAvatar());
        chatBean.setStudentName(chateSaveData.getData().getStudentName());
        chatBean.setMsg(chateSaveData.getData().getMsg());
        fragment.chatMessages.add(chatBean);
        // The adapter is cleared and refilled from chatMessages rather than given one row, so it
        // ends up holding the history plus the new message.
        fragment.chatAdapter.getData().clear();
        fragment.chatAdapter.addData(fragment.chatMessages);
        // 滚动到底部
        if (fragment.recyclerScroll != null && fragment.recyclerDiscussChatList != null) {
            fragment.recyclerScroll.post(() -> fragment.recyclerScroll.scrollTo(0, fragment.recyclerDiscussChatList.getBottom()));
        }
        ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.text_send_sucess));
        fragment.editCommentsMess.getText().clear();
        fragment.editCommentsMess.setText("");
        KeyboardUtils.hideSoftInput(fragment.getActivity());
    }

    /**
     * Runs after every reply and every failed request, so the dialog closes on those too.
     */
    @Override
    public void onComplete() {
        fragment.loadingDialog.dismiss();
    }
}
