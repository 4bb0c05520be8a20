/*
 * Works like BaseRepository but gives each request its own composite, so the caller can cancel one
 * request without touching the others.
 */
package org.yy.link.base.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Retrofit Repository
 * 能够同时处理多个请求的情况
 */

public class MoreRepository {

    public CompositeSubscription addSubscription(Observable call, Subscriber subscriber) {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
        return compositeSubscription;
    }

    public void onUnsubscribe(CompositeSubscription compositeSubscription) {
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            // The composite is neither cleared nor nulled here. Callers get a fresh one from
            // addSubscription for the next request.
            compositeSubscription.unsubscribe();
        }
    }
}
