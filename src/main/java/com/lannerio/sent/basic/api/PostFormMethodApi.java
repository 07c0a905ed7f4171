package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;

public interface PostFormMethodApi {

    /**
     * Three segments model/clapro/method, none marked encoded, unlike PostRawApi.
     */
    @o.s.e_2
    @o.s.o_2("{model}/{clapro}/{method}")
    y<String> postFormMethod(@s("model") String model,
                             @s("clapro") String claPro,
                             @s("method") String method,
                             @o.s.d_2 Map<String, Object> param);

}
