/*
 * Declares a JSON POST to model/method; param is already serialized JSON text written as the body,
 * and the fixed headers mark both body and expected response as JSON.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface PostJsonApi {

    @retrofit2.http.Headers({"Content-Type: application/json", "Accept: application/json"})
    @retrofit2.http.POST("{model}/{method}")
    Observable<String> postJson(@Path(value = "model", encoded = true) String model,
                       @Path(value = "method", encoded = true) String method,
                       @retrofit2.http.Body String param);

}
