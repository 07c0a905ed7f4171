/*
 * Declares a form-encoded POST to the encoded model path; each map entry becomes a form field, its
 * value in string form.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;

public interface PostFormApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("{model}")
    Observable<String> postForm(@Path(value = "model", encoded = true) String model, @retrofit2.http.FieldMap Map<String, Object> param);

}
