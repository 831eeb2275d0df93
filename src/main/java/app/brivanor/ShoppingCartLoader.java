package app.brivanor;

/**
 * Loads the cart from the server into the page.
 */
public interface ShoppingCartLoader {

    void addToCart(ShoppingCartListener listener);

    void clearSubscriptions();
}
