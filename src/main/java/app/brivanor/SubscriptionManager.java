package app.brivanor;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds an activity's requests that answer to no view; they end with the activity.
 */
class SubscriptionManager {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    SubscriptionManager(BaseActivity activity) {
        activity.addSubscription(subscriptions);
    }

    void add(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
