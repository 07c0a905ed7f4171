package com.college.standby.project.entitty;

/**
 * Plain reply (code, success) of the SMS code, register, password and video status calls. The
 * replies that also carry these two extend it.
 */
public class SendCodeResultData {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
