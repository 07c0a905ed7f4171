package com.lannerio.sent.basic.api;

import java.util.Map;

/**
 * Callbacks for one request. saveCache receives the base URL, the "model/method" path and the
 * request params.
 */
public interface ApiObserver<T, R> {

    boolean shouldMap();

    R map(T result);

    void saveCache(String baseUrl, String url, Map<String, Object> body);

    void onComplete();

    void onError(@g.a.o0.f_2 Throwable throwable);

    void onNext(@g.a.o0.f_2 R r);

    void onSubscribe(@g.a.o0.f_2 g.a.p0.c_2 disposable);
}
