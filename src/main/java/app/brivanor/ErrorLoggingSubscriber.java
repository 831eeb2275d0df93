package app.brivanor;

import android.util.Log;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Hands an answer to its action, if any, and logs a failed request.
 */
class ErrorLoggingSubscriber<T> extends Subscriber<T> {

    private final Action1<T> action;

    /**
     * For the subscribers that take the answer in their own onNext.
     */
    ErrorLoggingSubscriber() {
        action = null;
    }

    ErrorLoggingSubscriber(SubscriptionManager manager, Action1<T> action) {
        this.action = action;
        manager.add(this);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(getClass().getSimpleName(), "request failed", e);
    }

    @Override
    public void onNext(T value) {
        if (action != null) {
            action.call(value);
        }
    }
}
