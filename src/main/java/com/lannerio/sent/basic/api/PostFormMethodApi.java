/*
 * Declares a form-encoded POST whose three path segments are joined by slashes under the base URL,
 * e.g. "user", "order", "list" give user/order/list, with each map entry sent as a form field;
 * ApiClient.requestPostFormVarargs uses it for three segments.
 */
package com.lannerio.sent.basic.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Path;

public interface PostFormMethodApi {

    /**
     * Three segments model/clapro/method, all marked encoded, as in PostRawApi.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("{model}/{clapro}/{method}")
    Observable<String> postFormMethod(@Path(value = "model", encoded = true) String model,
                             @Path(value = "clapro", encoded = true) String claPro,
                             @Path(value = "method", encoded = true) String method,
                             @retrofit2.http.FieldMap Map<String, Object> param);

}
