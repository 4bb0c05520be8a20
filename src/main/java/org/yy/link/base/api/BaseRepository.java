/*
 * Runs requests on the IO scheduler and delivers results on the main thread. It collects all
 * subscriptions so that one call cancels them together.
 */
package org.yy.link.base.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseRepository {

    public CompositeSubscription mCompositeSubscription;

    public void addSubscription(Observable call, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // Nulled after unsubscribing because an unsubscribed composite would cancel anything
            // added to it later at once. addSubscription then makes a new one.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
