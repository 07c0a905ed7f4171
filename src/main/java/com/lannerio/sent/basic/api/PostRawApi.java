package com.lannerio.sent.basic.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Path;

public interface PostRawApi {

    /**
     * Three segments: "a", "b", "c" give "a/b/c". Returns a Call, not an Observable.
     */
    @retrofit2.http.POST("{model}/{clapro}/{method}")
    retrofit2.Call<ResponseBody> postRaw(@Path(value = "model", encoded = true) String model,
                    @Path(value = "clapro", encoded = true) String clapro,
                    @Path(value = "method", encoded = true) String method,
                    @retrofit2.http.Body RequestBody body);

}
