package com.lannerio.sent.basic.api;

import g.a.y;

import o.s.s;

public interface GetApi<T> {

    /**
     * model fills {model}. param is one String, not a map.
     */
    @o.s.f_2("{model}")
    y<String> get(@s(value = "model", encoded = true) String model, @o.s.a String param);

}
