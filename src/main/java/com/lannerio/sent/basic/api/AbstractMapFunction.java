package com.lannerio.sent.basic.api;

/**
 * apply only delegates to transform. Exceptions from transform propagate unchanged.
 */
public abstract class AbstractMapFunction<T, R> implements g.a.s0.o_2<T, R> {

    @Override
    public R apply(@g.a.o0.f_2 T t) throws Exception {
        return transform(t);
    }

    public abstract R transform(T t) throws Exception;

}
