package com.college.standby.project.entitty;

/** Plain reply (code, success, msg) of the SMS code, register, password and video status calls. */
public class SendCodeResultData {
    private int code;
    private boolean success;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
