package app.brivanor;

import android.webkit.WebView;

/**
 * Fits a wide-viewport page to the screen's width.
 */
public class WebViewHelper {

    public static void setup(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
    }
}
