package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface GetApi {

    /**
     * model fills {model}. param is one String, not a map, sent as the "param" query value
     * (a GET carries no body).
     */
    @retrofit2.http.GET("{model}")
    Observable<String> get(@Path(value = "model", encoded = true) String model, @retrofit2.http.Query("param") String param);

}
