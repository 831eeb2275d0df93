/*
 * Listens to the add-to-cart button's fade and hides the button when the fade finishes normally.
 */
package app.brivanor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the add-to-cart button when its fade ends, unless the fade was cancelled.
 */
public class FadeOutAnimatorListener extends AnimatorListenerAdapter {

    private final ProductActivity activity;

    /**
     * Android calls onAnimationEnd after a cancel too, so this flag tells the two apart; nothing
     * resets it, so each fade needs a new listener.
     */
    private boolean cancelled;

    public FadeOutAnimatorListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // The button's field is read on ProductActivity at the moment the fade ends.
            activity.addToCartButton.setVisibility(View.GONE);
        }
    }
}
