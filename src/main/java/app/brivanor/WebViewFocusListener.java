package app.brivanor;

import android.view.View;

/**
 * Shows the zoom controls when the web view gains focus.
 */
public class WebViewFocusListener implements View.OnFocusChangeListener {

    private final ProductPlusWebViewActivity activity;

    public WebViewFocusListener(ProductPlusWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.webView.showZoomControls();
        }
    }
}
