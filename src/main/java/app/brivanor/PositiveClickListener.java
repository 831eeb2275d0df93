/*
 * On a dialog button press, runs ReachQtyPromotionFragment.reloadCart for the fragment this
 * listener was built with, so the cart is requested again.
 */
package app.brivanor;

import android.content.DialogInterface;

/**
 * Tries the promotion page's cart reload again.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

    private final ReachQtyPromotionFragment fragment;

    PositiveClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReachQtyPromotionFragment.reloadCart(fragment);
    }
}
