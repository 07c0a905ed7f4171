package com.easefun.polyvsdk.sub.net;

/** Stand-in for the SDK's data callback: the parsed result or the failure. */
public interface DataCallback<T> {
	void onSuccess(T data);

	void onFailed(Throwable throwable);
}
