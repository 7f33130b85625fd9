package com.miriria.base_self_innovate.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the running requests' subscriptions together.
 */
public class RxUtils {
    private static final RxUtils INSTANCE = new RxUtils();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
