/*
 * Zooms the activity's web view in one step, then shows its zoom controls again so they stay up
 * after the tap.
 */
package app.brivanor;

import android.view.View;

public class ZoomInClickListener implements View.OnClickListener {

    private final ProductPlusWebViewActivity activity;

    public ZoomInClickListener(ProductPlusWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.zoomIn();
        activity.webView.showZoomControls();
    }
}
