/*
 * Shared thread-switching helper for the RxJava 1 chains, applied through compose().
 */
package com.sollator.sdk.rs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换: 请求在 io 线程执行, 结果回到主线程.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> switchThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn decides where subscription and the request run; observeOn moves
                // every later onNext and onError to the main thread, so subscribers may touch
                // views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
