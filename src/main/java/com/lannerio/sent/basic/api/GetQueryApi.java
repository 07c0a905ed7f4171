package com.lannerio.sent.basic.api;

import g.a.y;

import java.util.Map;

import o.s.s;
import o.s.u;

public interface GetQueryApi {

    /**
     * Takes its params as a map, unlike GetApi's single String.
     */
    @o.s.f_2("{model}")
    y<String> getQuery(@s(value = "model", encoded = true) String model, @u Map<String, String> param);

}
