/*
 * Lists the app's server endpoints as thin methods on a singleton that is created on first use.
 * Each method passes a fixed path, the caller's raw params map, headers from
 * ApiRequestHelper.buildHeaders and a ResponseObserver wrapping the caller's callback to an
 * inherited request method. getRequest methods take one path string, and serviceRequest methods
 * take a module and an action name. No observer here gets a cache key, so an error reported
 * through onError ends in onNetworkError rather than cached data.
 */
package com.college.standby.project.http;

import android.content.Context;

import com.college.standby.project.utils.ApiRequestHelper;

import java.util.Map;

public class ProjectApi extends BaseApi {
    /**
     * Returns a StringBuffer that starts with getBaseUrl(), for a caller to append a path to.
     */
    private StringBuffer buildBaseUrl() {
        StringBuffer request = new StringBuffer();
        return request.append(getBaseUrl());
    }

    /**
     * Locks on the class so two threads cannot both create an object. The instance field is
     * inherited, and the cast throws ClassCastException if another subclass has already filled it.
     */
    public static ProjectApi getInstance() {
        synchronized (ProjectApi.class) {
            if (instance == null) {
                instance = new ProjectApi();
            }

            return (ProjectApi) instance;
        }
    }

    /**
     * Each endpoint calls getInstance() instead of using this, so the request runs on the
     * singleton even when the method is invoked on another ProjectApi object.
     */
    public void getAppBanner(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/curriculum/appBanner", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void getAppVersion(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/curriculum/appVersion", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void getMine(Context context, Map params, ApiCallback callback) {
        // getMine passes 1 to buildHeaders where the other app/curriculum endpoints pass 3, so it
        // gets a different header set.
        getInstance().getRequest(context, "app/curriculum/mine", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getShortVideo(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/curriculum/shortVideo", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void getVideoRealAddr(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/video/realAddr", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void getStudentDetail(Context context, Map params, ApiCallback callback) {
        // The student, subject, video chat and video token endpoints all use buildHeaders(1).
        getInstance().getRequest(context, "app/student/detail", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getSubjectList(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/subject/list", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getStudentOrder(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/student/order", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getSubjectDetail(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/subject/detail", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getVideoChatList(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/video/chatList", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getVideoToken(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "app/video/token", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }



    public void getEvalMine(Context context, Map params, ApiCallback callback) {
        // The eval and new/live paths follow the same pattern with buildHeaders(1).
        getInstance().getRequest(context, "eval/mine", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getLiveAppDetail(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "new/live/app/detail", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getLiveList(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "new/live/list", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void getLiveMyOrder(Context context, Map params, ApiCallback callback) {
        getInstance().getRequest(context, "new/live/myOrder", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }


    public void changePassword(Context context, Map params, ApiCallback callback) {
        // Under module app/student, the actions changePassword, login, register and
        // sendVerificationCode pass buildHeaders(3), while update passes 1.
        getInstance().serviceRequest(context, "app/student", "changePassword", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void login(Context context, Map params, ApiCallback callback) {
        getInstance().serviceRequest(context, "app/student", "login", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void register(Context context, Map params, ApiCallback callback) {
        getInstance().serviceRequest(context, "app/student", "register", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void sendVerificationCode(Context context, Map params, ApiCallback callback) {
        getInstance().serviceRequest(context, "app/student", "sendVerificationCode", params, new ApiRequestHelper().buildHeaders(3), new ResponseObserver(callback));
    }

    public void updateStudent(Context context, Map params, ApiCallback callback) {
        getInstance().serviceRequest(context, "app/student", "update", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void saveVideoChat(Context context, Map params, ApiCallback callback) {
        // The video actions chatSave and submit run under module app/video with buildHeaders(1).
        getInstance().serviceRequest(context, "app/video", "chatSave", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }

    public void submitVideo(Context context, Map params, ApiCallback callback) {
        getInstance().serviceRequest(context, "app/video", "submit", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }
    public void saveOrder(Context context, Map params, ApiCallback callback) {
        // saveOrder is the only call under module order-live-student.
        getInstance().serviceRequest(context, "order-live-student", "save", params, new ApiRequestHelper().buildHeaders(1), new ResponseObserver(callback));
    }
}
