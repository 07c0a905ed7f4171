package com.college.standby.project.entitty;

/** Reply of POST app/video/chatSave: the saved chat message, in the chat list's shape. */
public class AppChateSaveData {
    private AppVideoChatListData.DataBean data;

    public AppVideoChatListData.DataBean getData() {
        return data;
    }

    public void setData(AppVideoChatListData.DataBean data) {
        this.data = data;
    }
}
