/*
 * Holds a booking reply: a success flag and a data field typed only as Object, so callers must
 * cast it or ignore it.
 */
package com.college.standby.project.entitty;

/** Reply of POST order-live-student/save: a live booking. */
public class OrderLiveStudentData {
    /**
     * False until it is set.
     */
    private boolean success;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
