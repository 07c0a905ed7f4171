package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;

public interface PostFormPathApi {

    /**
     * The only template with a leading slash. model is not marked encoded.
     */
    @o.s.o_2("/{model}")
    @o.s.e_2
    y<String> postFormPath(@s("model") String model,
                           @o.s.d_2 Map<String, String> params);

}
