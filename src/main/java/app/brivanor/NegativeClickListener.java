/*
 * On a dialog button press, only hides the promotion fragment's progress bar; no request is made,
 * so the cart is not reloaded.
 */
package app.brivanor;

import android.content.DialogInterface;
import android.view.View;

/**
 * Gives up the promotion page's cart reload.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

    private final ReachQtyPromotionFragment fragment;

    NegativeClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
