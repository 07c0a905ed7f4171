/*
 * Declares a GET to the encoded model path with each map entry as a query parameter, e.g.
 * {"page":"2"} gives model?page=2.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface GetQueryApi {

    @retrofit2.http.GET("{model}")
    Observable<String> getQuery(@Path(value = "model", encoded = true) String model, @QueryMap Map<String, String> param);

}
