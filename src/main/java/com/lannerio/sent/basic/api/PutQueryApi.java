package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;
import o.s.u;

public interface PutQueryApi {

    /**
     * Same map shape as GetQueryApi, under a different method annotation.
     */
    @o.s.p("{model}")
    y<String> putQuery(@s(value = "model", encoded = true) String model,
                       @u Map<String, String> params);

}
