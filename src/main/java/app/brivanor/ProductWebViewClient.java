/*
 * Shows the activity's webView zoom controls each time a page finishes loading, so the call
 * repeats on every load, including reloads.
 */
package app.brivanor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the zoom controls once the description has loaded.
 */
public class ProductWebViewClient extends WebViewClient {

    private final ProductPlusWebViewActivity activity;

    public ProductWebViewClient(ProductPlusWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.webView.showZoomControls();
    }
}
