package com.college.standby.project.entitty;

/** Reply of the avatar upload (app/student/putFile). */
public class UploadImageData {
    private int code;
    private boolean success;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /** The uploaded file's URL. */
    public static class DataBean {
        private String link;

        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }
}
