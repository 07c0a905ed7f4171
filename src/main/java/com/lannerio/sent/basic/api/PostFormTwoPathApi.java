package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;

public interface PostFormTwoPathApi {

    /**
     * Two segments model/method. The map is String-only, unlike PostFormApi. Both are marked encoded.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("{model}/{method}")
    Observable<String> postFormTwoPath(@Path(value = "model", encoded = true) String model,
                              @Path(value = "method", encoded = true) String method,
                              @retrofit2.http.FieldMap Map<String, String> params);

}
