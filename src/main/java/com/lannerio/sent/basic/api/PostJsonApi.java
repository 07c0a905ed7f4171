package com.lannerio.sent.basic.api;

import g.a.y;

import o.s.s;

public interface PostJsonApi {

    /**
     * Path is model then method: "user" and "login" give "user/login".
     */
    @o.s.k_2({"Content-Type: application/json", "Accept: application/json"})
    @o.s.o_2("{model}/{method}")
    y<String> postJson(@s(value = "model", encoded = true) String model,
                       @s(value = "method", encoded = true) String method,
                       @o.s.a String param);

}
