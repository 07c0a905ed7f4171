/*
 * Gives ApiObserver defaults that skip mapping and ignore completion and subscription, leaving
 * saveCache, onNext and onError to subclasses.
 */
package com.lannerio.sent.basic.api;

public abstract class AbstractApiObserver<T, R> implements ApiObserver<T, R> {

    @Override
    public boolean shouldMap() {
        return false;
    }

    @Override
    public R map(T result) {
        return null;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable disposable) {

    }

}
