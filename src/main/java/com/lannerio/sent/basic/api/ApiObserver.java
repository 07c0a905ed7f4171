/*
 * Callbacks for one ApiClient request: map runs on an io thread only when shouldMap is true, and
 * onNext, onError and onComplete run on the main thread.
 */
package com.lannerio.sent.basic.api;

import java.util.Map;

public interface ApiObserver<T, R> {

    boolean shouldMap();

    R map(T result);

    void saveCache(String baseUrl, String url, Map<String, Object> body);

    void onComplete();

    void onError(@io.reactivex.annotations.NonNull Throwable throwable);

    void onNext(@io.reactivex.annotations.NonNull R r);

    void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable disposable);
}
