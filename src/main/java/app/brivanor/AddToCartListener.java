package app.brivanor;

/**
 * After a card's add: the page reloads the cart.
 */
final class AddToCartListener {

    private final ReachQtyPromotionFragment fragment;

    AddToCartListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    void onRefresh() {
        ReachQtyPromotionFragment.reloadCart(fragment);
    }
}
