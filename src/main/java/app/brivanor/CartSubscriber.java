/*
 * Parses the cart JSON into the shopping-cart fragment's cart field. It then passes that same
 * object to the load callback, which also stores it as the promotion page's cart. Any failure goes
 * to the callback's retry prompt.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import rx.Subscriber;

/**
 * Keeps the loaded cart in its page and hands it to the page's callback.
 */
final class CartSubscriber extends Subscriber<String> {

    private final ShoppingCartFragment fragment;
    private final CartLoadCallback callback;

    CartSubscriber(ShoppingCartFragment fragment, CartLoadCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(String json) {
        // The field is set first, so the callback and the fragment share one cart object.
        fragment.cart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
        callback.onCartLoaded(fragment.cart);
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped; only the retry prompt is shown.
        callback.onCartFailed();
    }

    @Override
    public void onCompleted() {
    }
}
