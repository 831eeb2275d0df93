/*
 * Called when cart changes end or fail; the cart page then reloads.
 */
package app.brivanor;

public interface UpdateQtyCallback {

    void onQtyUpdated();
}
