package com.lannerio.sent.basic.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Path;

public interface PostQueryCallApi {

    /**
     * Path model/method plus a String map and a raw body. Returns a Call.
     */
    @retrofit2.http.POST("{model}/{method}")
    retrofit2.Call<ResponseBody> postQueryCall(@Path(value = "model", encoded = true) String model,
                          @Path(value = "method", encoded = true) String method,
                          @retrofit2.http.HeaderMap Map<String, String> query,
                          @retrofit2.http.Body RequestBody body);

}
