/*
 * Parses the calculated cart JSON with the shared Gson, stores it on the presenter, then passes it
 * to the listener's onCartCalculated.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Hands the cart that the server calculated to the listener.
 */
final class CalculateCartSubscriber extends ShoppingCartSubscriber {

    CalculateCartSubscriber(ShoppingCartBasePresenter presenter, ShoppingCartListener listener) {
        super(presenter, listener);
    }

    @Override
    public void onNext(String json) {
        // Stored before the callback, so the listener finds the presenter already holding the new
        // cart.
        presenter.cart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
        listener.onCartCalculated(presenter.cart);
    }
}
