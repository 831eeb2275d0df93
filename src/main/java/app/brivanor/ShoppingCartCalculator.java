package app.brivanor;

/**
 * Has the server calculate the held cart.
 */
public interface ShoppingCartCalculator {

    void updateCartFromServer(ShoppingCartListener listener);
}
