/*
 * Displays an HTML string taken from an intent extra in a zoomable web view under a black toolbar.
 * The page can be zoomed by pinch or with the layout's own zoom buttons. onCreate sets up the
 * toolbar, tints and wires the zoom buttons, configures and loads the web view, then attaches
 * webViewHandler, which also holds the zoom controls layout. The web view is paused and resumed
 * along with the activity and destroyed before super.onDestroy. Each onStart sends a screen-view
 * event.
 */
package app.brivanor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class ProductPlusWebViewActivity extends BaseActivity {

    ProductWebView webView;

    /**
     * Shared between the zoom controls layout and the web view through setZoomHandler.
     */
    private ZoomableWebView.ZoomHandler webViewHandler = new ZoomableWebView.ZoomHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_plus_webview);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            String title = this.getString(R.string.product_detail_title);
            // Only the custom view is shown, and ActionBarHelper supplies the title.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ActionBarHelper.setTitle(title, this);
            setupToolbar(toolbar);
            toolbar.setBackgroundColor(Color.BLACK);
            toolbar.setTitleTextColor(Color.BLACK);
            Drawable navigationIcon = this.getResources().getDrawable(R.drawable.ic_menu_left);
            toolbar.setNavigationIcon(DrawableFactory.tintDrawable(navigationIcon, Color.WHITE, Color.WHITE));
        }

        // getExtras() must be non-null. A missing key gives null content.
        String webviewContent = this.getIntent().getExtras().getString("com.torlanix.product.productplus.webviewContent");
        LinearLayout linearLayoutZoomControls = this.findViewById(R.id.linearLayoutZoomControls);
        this.webViewHandler.zoomControls = linearLayoutZoomControls;

        ImageButton imageButtonZoomIn = this.findViewById(R.id.imageButtonZoomIn);
        DrawableFactory.tintImageButton(imageButtonZoomIn, R.drawable.ic_zoom_in, -13353405);
        imageButtonZoomIn.setOnClickListener(new ZoomInClickListener(this));

        ImageButton imageButtonZoomOut = this.findViewById(R.id.imageButtonZoomOut);
        DrawableFactory.tintImageButton(imageButtonZoomOut, R.drawable.ic_zoom_out, -13353405);
        imageButtonZoomOut.setOnClickListener(new ZoomOutClickListener(this));

        this.webView = this.findViewById(R.id.webViewProductPlus);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Built-in zoom stays on for pinch gestures while its on-screen controls are hidden,
        // leaving the layout's own zoom buttons as the visible controls.
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        this.webView.setWebChromeClient(new WebChromeClient());

        this.webView.setOnFocusChangeListener(new WebViewFocusListener(this));
        this.webView.setWebViewClient(new ProductWebViewClient(this));

        // Lets a viewport meta tag in the content set the layout width.
        settings.setUseWideViewPort(true);
        // With a null base URL the page uses about:blank as its base, so relative links in the
        // content do not resolve against any server.
        this.webView.loadDataWithBaseURL(null, webviewContent, "text/html", "UTF-8", null);

        this.webView.setZoomHandler(this.webViewHandler);
        WebViewHelper.setup(this.webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // webView is null after a first teardown, which keeps a repeated call from touching a
        // destroyed view.
        if (webView != null) {
            WebSettings settings = this.webView.getSettings();
            settings.setBuiltInZoomControls(true);
            // Child views are removed before destroy() so none stay attached to the destroyed web
            // view.
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreen(this.getString(R.string.screen_product_detail));
        AnalyticsTracker.dispatch();
    }
}
