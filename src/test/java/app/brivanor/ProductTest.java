/*
 * Robolectric tests for ProductActivity and the screens it opens, run against a stub shop server.
 * open() builds the activity from createArguments(id, 3, ShopCategory) and idles until salePage is
 * set. The helpers turn the adapter's view types into a digit string, read text views, and count
 * the screenview hits that AnalyticsTracker recorded. ZoomShadow replaces WebView zooming with a
 * counter. start() clears the tracker hits and launches the server; stop() shuts the server down.
 */
package app.brivanor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.brivanor.stub.ShopServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProductTest.ZoomShadow.class)
public class ProductTest {

    @Implements(WebView.class)
    public static class ZoomShadow extends ShadowWebView {
        int zoom;

        @Implementation
        protected boolean zoomIn() {
            return ++zoom > 0;
        }

        @Implementation
        protected boolean zoomOut() {
            return --zoom > 0;
        }
    }

    ShopServer server;
    /**
     * Robolectric application context, used to build intents and open shared preferences.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        // The hits list lives on a static tracker, so clearing it keeps each test's screens()
        // counts separate.
        AnalyticsTracker.tracker.hits.clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    Intent intent(int id) {
        return new Intent(app, ProductActivity.class).putExtras(ProductActivity.createArguments(id, 3, CategoryType.ShopCategory));
    }

    ProductActivity open(int id) {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, intent(id)).setup().get();
        TestSupport.idleUntil(() -> a.salePage != null);
        return a;
    }

    /**
     * Joins each item's viewType into a string. "123" means three rows of types 1, 2 and 3 in that
     * order.
     */
    String types(ProductActivity a) {
        return a.adapter.items.stream().map(i -> "" + i.viewType).collect(Collectors.joining());
    }

    String text(ProductActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts only hits whose "&ec" is "screenview" and whose "&ea" equals the given screen name.
     */
    long screens(String name) {
        return AnalyticsTracker.tracker.hits.stream().filter(h -> "screenview".equals(h.get("&ec")) && name.equals(h.get("&ea"))).count();
    }

    /**
     * Asserting after idling makes the test fail if idleUntil returns while the condition is still
     * false.
     */
    void await(BooleanSupplier condition) {
        TestSupport.idleUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void opensPageWithRowsAndTracksOnce() {
        var a = open(101);
        // Product 101 yields rows 1, 2, 3, while product 102 yields 1, 0, 3. Each screenview is
        // counted once per open.
        assertEquals("123", types(a));
        assertEquals(3, a.adapter.imageAdapter.images.size());
        assertEquals("Linen Tote Bag", text(a, R.id.buy_title));
        assertEquals(View.GONE, a.findViewById(R.id.product_progress_bar).getVisibility());
        assertEquals(1, screens(a.getString(R.string.screen_product)));
        assertEquals("103", types(open(102)));
    }

    @Test
    public void addsToCartAndShowsCount() {
        var a = open(101);
        // Both buy_add and addToCartButton add one item each. A freshly opened activity for 103
        // shows the same count, so the badge is not held per activity.
        a.findViewById(R.id.buy_add).performClick();
        await(() -> text(a, R.id.cart_badge).equals("1"));
        a.addToCartButton.performClick();
        await(() -> text(a, R.id.cart_badge).equals("2"));
        var next = open(103);
        await(() -> text(next, R.id.cart_badge).equals("2"));

        // Scrolling down 100 px and idling 3 seconds hides the add-to-cart button. Scrolling back
        // shows it again without any idling.
        a.recyclerView.smoothScrollBy(0, 100);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.addToCartButton.getVisibility());
        a.recyclerView.smoothScrollBy(0, -100);
        assertEquals(View.VISIBLE, a.addToCartButton.getVisibility());
    }

    /**
     * Seeds the comma-separated browse record, runs setup() on a product activity without waiting
     * for its load, and returns the record as stored afterwards.
     */
    String record(String before, int id) {
        var prefs = app.getSharedPreferences("com.torlanix.shared.preference", 0);
        prefs.edit().putString("com.torlanix.browse.record", before).commit();
        Robolectric.buildActivity(ProductActivity.class, intent(id)).setup();
        return prefs.getString("com.torlanix.browse.record", null);
    }

    @Test
    public void recentlyViewedKeepsTwentyNewestLast() {
        // Traces: "5,3,9" viewing 3 gives "5,9,3", as the entry moves to the end. "5,123" viewing
        // 23 gives "5,123,23", so matching is by whole entry, not substring. With twenty entries,
        // adding 21 drops "1". Viewing 1 moves it to the end, and the length stays twenty.
        assertEquals("101", record("", 101));
        assertEquals("5,9,3", record("5,3,9", 3));
        assertEquals("5,123,23", record("5,123", 23));
        String twenty = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20";
        assertEquals(twenty.substring(2) + ",21", record(twenty, 21));
        assertEquals(twenty.substring(2) + ",1", record(twenty, 1));
    }

    @Test
    public void shareMenuSendsTitleAndLink() {
        var a = open(101);
        // Expected share text: the title, a newline, then the referral URL on the stub server with
        // 49 twice and the product id.
        String text = "Linen Tote Bag\nhttp://127.0.0.1:" + server.port() + "/ref/49/49/101";
        // Share starts a chooser wrapping EXTRA_INTENT, SMS puts the text under "sms_body", email
        // uses EXTRA_TEXT, and favourite sends product 101 to the server trace.
        a.onContextItemSelected(new RoboMenuItem(R.id.menu_item_more_share));
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        a.onContextItemSelected(new RoboMenuItem(R.id.menu_item_more_sms));
        assertEquals(text, shadowOf(a).getNextStartedActivity().getStringExtra("sms_body"));
        a.onContextItemSelected(new RoboMenuItem(R.id.menu_item_more_email));
        assertEquals(text, shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        a.onContextItemSelected(new RoboMenuItem(R.id.menu_item_more_favourite));
        await(() -> server.state.trace.contains(101));
    }

    @Test
    public void referralLinksUseCustomHostOnlyWhenEnabledAndSet() {
        String api = "http://127.0.0.1:" + server.port() + "/ref/49/49/";
        var flags = VipStatusChecker.prefs();
        // A custom host alone changes nothing while iscustomrefenabled is off. Once that flag is
        // on, the host is used. An empty host falls back to the server URL even with the flag on.
        flags.edit().putString("com.torlanix.shopapp.customrefhost", "ref.example").commit();
        assertEquals(api + "7", ReferralHelper.buildRefUrlWithId("49", 7));
        flags.edit().putBoolean("com.torlanix.shopapp.iscustomrefenabled", true).commit();
        assertEquals("http://ref.example/ref/49/49/7", ReferralHelper.buildRefUrlForId("49", 7));
        flags.edit().putString("com.torlanix.shopapp.customrefhost", "").commit();
        assertEquals(api, ReferralHelper.buildRefUrl("49"));

        var wallet = new PackageInfo();
        wallet.packageName = "com.example.wallet";
        // Only the exact package name counts; the prefix "com.example" is not reported as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(wallet);
        assertTrue(ReferralHelper.isPackageInstalled("com.example.wallet"));
        assertFalse(ReferralHelper.isPackageInstalled("com.example"));
    }

    @Test
    public void galleryResultSetsPage() {
        var a = open(101);
        // Position 0 is the gallery row. Clicking its first image starts the full gallery for a
        // result with request code 1.
        var gallery = (GalleryViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0);
        gallery.pager.getChildAt(0).performClick();
        var started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        var full = Robolectric.buildActivity(ProductGalleryActivity.class, started.intent).setup().get();
        full.pager.setCurrentItem(2);
        full.onBackPressed();
        // Moving the full gallery to page 2 and pressing back returns a result; passing that
        // result back moves the product's gallery pager to the same page.
        shadowOf(a).receiveResult(started.intent, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        assertEquals(2, gallery.pager.getCurrentItem());
    }

    @Test
    public void descriptionPageShowsContentAndZooms() {
        var a = open(101);
        // Position 1 is the description row. Its click starts ProductPlusWebViewActivity, which
        // loads the content through loadDataWithBaseURL.
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        var w = Robolectric.buildActivity(ProductPlusWebViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ZoomShadow web = Shadow.extract(w.webView);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Washed linen"));
        w.findViewById(R.id.imageButtonZoomIn).performClick();
        w.findViewById(R.id.imageButtonZoomIn).performClick();
        w.findViewById(R.id.imageButtonZoomOut).performClick();
        // Two zoom-ins and one zoom-out leave a net count of 1.
        assertEquals(1, web.zoom);
        var controls = w.findViewById(R.id.linearLayoutZoomControls);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The zoom controls are visible at first and gone after 4 idle seconds.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(1, screens(w.getString(R.string.screen_product_detail)));
    }

    /**
     * Uses create() only and binds the page by hand, so no server load takes part. The page has
     * price 100 and Normal status, while the real-time datum is SoldOut at 80.
     */
    ProductActivity bound(String content) {
        var a = Robolectric.buildActivity(ProductActivity.class, intent(101)).create().get();
        var page = GsonHolder.gson.fromJson("{data:{Id:1,Price:100,StatusDef:Normal,ImageList:[]}}", SalePage.class);
        var info = new SalePageMoreInfo();
        info.SaleProductDesc_Content = content;
        a.bindSalePage(page, new ArrayList<>(), info, null,
                GsonHolder.gson.fromJson("{StatusDef:SoldOut,Price:80}", SalePageRealTimeDatum.class));
        return a;
    }

    @Test
    public void missingDescriptionSwapsRowAndRealTimeValuesWin() {
        // A null description and an HTML body with no content both turn row type 2 into 0. A
        // non-empty body keeps "123".
        assertEquals("103", types(bound(null)));
        assertEquals("103", types(bound("<html><body></body></html>")));
        var a = bound("<body>x</body>");
        assertEquals("123", types(a));
        // The real-time price 80 replaces the page's 100, and SoldOut disables buy_add.
        assertEquals(80, a.salePage.data.Price, 0);
        assertFalse(a.findViewById(R.id.buy_add).isEnabled());
        var empty = Robolectric.buildActivity(ProductActivity.class, intent(101)).create().get();
        // A blank SalePage with null more-info still binds and gives the "103" rows.
        empty.bindSalePage(new SalePage(), new ArrayList<>(), null, null, new SalePageRealTimeDatum());
        assertEquals("103", types(empty));
    }
}
