/*
 * Holds the chat messages of one video. The same DataBean also holds the single message that
 * chatSave returns, so one row type serves both the list and a newly saved entry.
 */
package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/video/chatList: the discussion of one video. */
public class AppVideoChatListData {
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One chat message. */
    public static class DataBean {
        /**
         * Kept as the text the reply sends; nothing here parses it.
         */
        private String createTime;
        private String studentAvatar;
        private String studentName;
        private String msg;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }

        public void setStudentAvatar(String studentAvatar) {
            this.studentAvatar = studentAvatar;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
