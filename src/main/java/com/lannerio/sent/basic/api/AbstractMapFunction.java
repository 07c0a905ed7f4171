/*
 * Lets subclasses implement transform instead of apply; apply forwards each value, so transform's
 * exceptions reach onError.
 */
package com.lannerio.sent.basic.api;

public abstract class AbstractMapFunction<T, R> implements io.reactivex.functions.Function<T, R> {

    @Override
    public R apply(@io.reactivex.annotations.NonNull T t) throws Exception {
        return transform(t);
    }

    public abstract R transform(T t) throws Exception;

}
