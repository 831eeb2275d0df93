package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Receives the cart as loaded, then as the server calculated it.
 */
public interface ShoppingCartListener {

    void onCartLoaded(ShoppingCartV4 cart);

    void onCartCalculated(ShoppingCartV4 cart);
}
