/*
 * A generic two-outcome callback: onSuccess receives the parsed data, and onFailed receives the
 * error.
 */
package com.easefun.polyvsdk.sub.callback;

/**
 * 描述：http获取数据结果回调接口
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailed(Throwable throwable);
}
