/*
 * Lets a page show or hide its add-to-cart button.
 */
package app.brivanor;

public interface AddToCartButtonController {

    void showAddToCartButton();

    void hideAddToCartButton();
}
