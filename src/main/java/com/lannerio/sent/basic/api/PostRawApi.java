package com.lannerio.sent.basic.api;

import l.g0;
import l.i0;

import o.s.s;

public interface PostRawApi {

    /**
     * Three segments: "a", "b", "c" give "a/b/c". Returns o.b, not y.
     */
    @o.s.o_2("{model}/{clapro}/{method}")
    o.b<i0> postRaw(@s(value = "model", encoded = true) String model,
                    @s(value = "clapro", encoded = true) String clapro,
                    @s(value = "method", encoded = true) String method,
                    @o.s.a g0 body);

}
