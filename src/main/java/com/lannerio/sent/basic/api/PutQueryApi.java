/*
 * Declares a PUT to the encoded model path with each map entry sent as a query parameter and no
 * body parameter.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PutQueryApi {

    @retrofit2.http.PUT("{model}")
    Observable<String> putQuery(@Path(value = "model", encoded = true) String model,
                       @QueryMap Map<String, String> params);

}
