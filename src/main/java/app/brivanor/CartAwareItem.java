package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * A row given the cart each time it loads.
 */
public interface CartAwareItem {

    void setCart(ShoppingCartV4 cart);
}
