package com.lannerio.sent.basic.api;

/**
 * apply runs process for its side effects and returns the same input.
 */
public abstract class AbstractProcessFunction<T> implements g.a.s0.o_2<T, T> {

    @Override
    public T apply(@g.a.o0.f_2 T t) throws Exception {
        process(t);

        return t;
    }

    public abstract int process(T t) throws Exception;

}
