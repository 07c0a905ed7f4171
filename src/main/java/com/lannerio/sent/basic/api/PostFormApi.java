package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;

public interface PostFormApi {

    /**
     * Object-valued map. model fills {model} and is marked encoded.
     */
    @o.s.e_2
    @o.s.o_2("{model}")
    y<String> postForm(@s(value = "model", encoded = true) String model, @o.s.d_2 Map<String, Object> param);

}
