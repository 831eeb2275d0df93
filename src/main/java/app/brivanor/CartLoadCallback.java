/*
 * Reloads the promotion page's cart. A loaded cart is stored on the fragment, the spinner is
 * hidden and the cards are re-marked. A failure offers a confirm dialog whose two listeners act on
 * the same fragment.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * The promotion page's cart reload: marks the cards; on failure asks to retry.
 */
final class CartLoadCallback {

    final ReachQtyPromotionFragment fragment;

    CartLoadCallback(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    void onCartLoaded(ShoppingCartV4 cart) {
        // The cart is stored before notifyCartItems runs, so the marking reads this cart and not
        // the previous one.
        fragment.pageCart = cart;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.notifyCartItems();
    }

    void onCartFailed() {
        // Retry and give-up are handled by the positive and negative listeners respectively.
        ReachQtyPromotionFragment.showConfirmDialog(fragment, fragment.getString(R.string.shoppingcart_reload_failed),
                new PositiveClickListener(fragment), new NegativeClickListener(fragment));
    }
}
