package com.lannerio.sent.basic.api;

import java.util.Map;

import l.g0;
import l.i0;

import o.s.s;

public interface PostQueryCallApi {

    /**
     * Path model/method plus a String map and a raw body. Returns o.b.
     */
    @o.s.o_2("{model}/{method}")
    o.b<i0> postQueryCall(@s("model") String model,
                          @s("method") String method,
                          @o.s.j_2 Map<String, String> query,
                          @o.s.a g0 body);

}
