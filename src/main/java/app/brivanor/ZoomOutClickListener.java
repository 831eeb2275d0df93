/*
 * Zooms the activity's web view out one step, then shows its zoom controls again so they stay up
 * after the tap.
 */
package app.brivanor;

import android.view.View;

public class ZoomOutClickListener implements View.OnClickListener {

    private final ProductPlusWebViewActivity activity;

    public ZoomOutClickListener(ProductPlusWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.zoomOut();
        activity.webView.showZoomControls();
    }
}
