package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;

public interface PostFormPathApi {

    /**
     * model fills {model}, marked encoded, relative to the base URL.
     */
    @retrofit2.http.POST("{model}")
    @retrofit2.http.FormUrlEncoded
    Observable<String> postFormPath(@Path(value = "model", encoded = true) String model,
                           @retrofit2.http.FieldMap Map<String, String> params);

}
