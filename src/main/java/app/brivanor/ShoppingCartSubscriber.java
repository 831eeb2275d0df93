/*
 * Takes one cart JSON answer, keeps the raw text in CartStateManager, parses it with Gson into the
 * presenter's cart field, then calls the listener's onCartLoaded with that cart.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import rx.Subscriber;

/**
 * Holds the loaded cart's JSON in CartStateManager and hands the cart to the listener.
 */
class ShoppingCartSubscriber extends Subscriber<String> {

    final ShoppingCartBasePresenter presenter;
    final ShoppingCartListener listener;

    ShoppingCartSubscriber(ShoppingCartBasePresenter presenter, ShoppingCartListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onNext(String json) {
        CartStateManager.getInstance().cartJson = json;
        presenter.cart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
        listener.onCartLoaded(presenter.cart);
    }

    /**
     * A failed load is dropped: the listener is not called and the cart field keeps its old value.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
