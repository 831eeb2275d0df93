package app.brivanor;

import android.view.View;

/**
 * The loading overlay's click: swallows taps until the page is bound.
 */
public class OverlayClickListener implements View.OnClickListener {

    public OverlayClickListener(ProductActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
