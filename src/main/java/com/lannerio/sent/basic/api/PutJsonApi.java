/*
 * Declares a PUT to the encoded model path carrying an already serialized JSON string body, with
 * JSON Content-Type and Accept headers.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface PutJsonApi {

    @retrofit2.http.Headers({"Content-Type: application/json", "Accept: application/json"})
    @retrofit2.http.PUT("{model}")
    Observable<String> putJson(@Path(value = "model", encoded = true) String model,
                      @retrofit2.http.Body String body);

}
