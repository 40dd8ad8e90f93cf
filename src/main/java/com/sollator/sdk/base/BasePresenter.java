/*
 * Base for presenters that hold a view, a model and a lazily created CompositeSubscription.
 * Subclasses register each request's Subscription through addSubscribe, and unSubscribe cancels
 * them together.
 */
package com.sollator.sdk.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP presenter base: holds the view and the model, and the Rx subscriptions of its requests so
 * that unSubscribe (called when the screen goes away) releases them all.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    protected V mView;
    protected M mModel;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Dropped after unsubscribing because an RxJava CompositeSubscription that is already
            // unsubscribed cancels anything added later. The next addSubscribe creates a fresh
            // one.
            mCompositeSubscription = null;
        }
    }
}
