/*
 * Calls process on each value, ignores its int result, and passes the same value downstream
 * unchanged.
 */
package com.lannerio.sent.basic.api;

public abstract class AbstractProcessFunction<T> implements io.reactivex.functions.Function<T, T> {

    @Override
    public T apply(@io.reactivex.annotations.NonNull T t) throws Exception {
        process(t);

        return t;
    }

    public abstract int process(T t) throws Exception;

}
