/*
 * Same add-then-count behaviour as AddShoppingCartListener, under another name.
 */
package app.brivanor;

public class AddToCartClickListener extends AddShoppingCartListener {

    public AddToCartClickListener(ProductActivity activity) {
        super(activity);
    }
}
