package com.college.standby.project.entitty;

/** Reply of POST app/video/chatSave: the saved chat message. */
public class AppChateSaveData {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /** The saved message as the chat list shows it. */
    public static class DataBean {
        private String createTime;
        private String studentAvatar;
        private String studentName;
        private String msg;

        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public String getStudentAvatar() { return studentAvatar; }
        public void setStudentAvatar(String studentAvatar) { this.studentAvatar = studentAvatar; }
        public String getStudentName() { return studentName; }
        public void setStudentName(String studentName) { this.studentName = studentName; }
        public String getMsg() { return msg; }
        public void setMsg(String msg) { this.msg = msg; }
    }
}
