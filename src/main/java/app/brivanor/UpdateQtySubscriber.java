package app.brivanor;

import rx.Subscriber;

/**
 * Reports to the callback once the cart changes sent are done, or failed: the page reloads.
 */
final class UpdateQtySubscriber extends Subscriber<Object> {

    private final UpdateQtyCallback callback;

    UpdateQtySubscriber(ShoppingCartUpdateQtyPresenter presenter, UpdateQtyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object answer) {
    }

    @Override
    public void onError(Throwable e) {
        callback.onQtyUpdated();
    }

    @Override
    public void onCompleted() {
        callback.onQtyUpdated();
    }
}
