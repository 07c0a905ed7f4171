package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;

public interface PostFormTwoPathApi {

    /**
     * Two segments model/method. The map is String-only, unlike PostFormApi.
     */
    @o.s.e_2
    @o.s.o_2("{model}/{method}")
    y<String> postFormTwoPath(@s("model") String model,
                              @s("method") String method,
                              @o.s.d_2 Map<String, String> params);

}
