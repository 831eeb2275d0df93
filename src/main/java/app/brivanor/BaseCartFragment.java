package app.brivanor;

/**
 * The cart page's base: the quantity presenter below, the cart presenter above, in one line.
 */
public abstract class BaseCartFragment extends ShoppingCartUpdateQtyPresenter {
}
