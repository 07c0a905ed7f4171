package com.lannerio.sent.basic.api;

import g.a.y;

import o.s.s;

public interface PutJsonApi {

    /**
     * Body is one String. model fills {model}, marked encoded.
     */
    @o.s.k_2({"Content-Type: project/json", "Accept: project/json"})
    @o.s.p("{model}")
    y<String> putJson(@s(value = "model", encoded = true) String model,
                      @o.s.a String body);

}
