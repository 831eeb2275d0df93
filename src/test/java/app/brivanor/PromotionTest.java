/*
 * Robolectric tests for ReachQtyPromotionFragment, the reach-quantity promotion page, run against
 * a stub server. host() hosts the page in an AppCompatActivity with the activity_main layout and
 * its toolbar. The CartStateManager singleton keeps its state between tests, so host() resets it
 * to IDLE. Pages open either through FragmentLauncher with a promotion id argument or from a
 * side-bar row. loaded() then waits until header_fragment_holder holds the fragment and its list
 * has laid out rows. The helpers read rows by adapter position, checked state, texts and sale page
 * ids.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.*;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.TextView;

import com.google.gson.*;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.*;

import app.brivanor.stub.ShopServer;

import static app.brivanor.CartStateManager.CartState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private ShopServer server;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Same singleton the fragment reads and writes; tests set its state and data directly.
     */
    private final CartStateManager carts = CartStateManager.getInstance();

    @Before
    public void host() throws Exception {
        server = TestSupport.startServer();
        carts.state = IDLE;
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        activity.setContentView(R.layout.activity_main);
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sideBarRowOpensThePromotion() {
        var sideBar = ShopInfoFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, sideBar).commitNow();
        // Idles until the side bar reports its categories loaded, so the promotion rows exist
        // before the click.
        TestSupport.idleUntil(() -> sideBar.categoriesLoaded);
        // 滿額折扣, 301, 302, 折扣優惠, 303, 任選優惠, 304
        ((ViewGroup) sideBar.getView().findViewById(R.id.side_bar_promotions)).getChildAt(6).performClick();
        var page = loaded();
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals("任選優惠商品", ((TextView) activity.getSupportActionBar().getCustomView()).getText());
        assertEquals("收納盒任選3件499元", text(row(page, 0), R.id.header_title));
        // One header plus three products. The header spans 2 columns and each product card spans
        // 1.
        assertEquals(4, page.items.size());
        assertEquals(103, id(page, 3));
        var spans = ((GridLayoutManager) list(page).getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(3));
    }

    @Test
    public void scrollLoadsTheNextPageAtTheAdaptersCount() {
        // Adds sale pages 1000 to 1059 to the server and to promotion 304's targets, for 63
        // targets in all.
        var targets = server.data.getAsJsonObject("promotionDetails").getAsJsonObject("304").getAsJsonArray("TargetSalePageIds");
        for (int id = 1000; id < 1060; id++) {
            var salePage = new JsonObject();
            salePage.addProperty("Id", id);
            server.data.getAsJsonArray("salePages").add(salePage);
            targets.add(id);
        }
        var page = open(304);
        // The first load shows the header plus 50 products.
        assertEquals(51, page.adapter.getItemCount());
        list(page).scrollToPosition(50);
        // 50 more from position 51: the 13 pages left, none twice
        TestSupport.idleUntil(() -> page.adapter.getItemCount() >= 64);
        // 64 is the header plus all 63 products. The three original products occupy positions 1 to
        // 3, so 1000 lands at position 4 and 1059 at 63.
        assertEquals(64, page.items.size());
        assertEquals(1000, id(page, 4));
        assertEquals(1059, id(page, 63));
    }

    @Test
    public void cardAddsToCartAndOpensProduct() {
        var page = open(304);
        View card = row(page, 1);
        assertEquals("Linen Tote Bag", text(card, R.id.title));
        assertEquals("$1,280", text(card, R.id.price));
        assertFalse(checked(page, 1));
        card.findViewById(R.id.add_to_cart).performClick();
        TestSupport.idleUntil(() -> checked(page, 1));
        // Ceramic Mug is sold out: the cart lists it apart, and its card is marked all the same.
        row(page, 3).findViewById(R.id.add_to_cart).performClick();
        TestSupport.idleUntil(() -> checked(page, 3));
        assertTrue(checked(page, 3));
        // Clicking the card itself, not its cart button, starts ProductActivity with sale page id
        // 101 in the extras.
        row(page, 1).performClick();
        var product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("com.torlanix.product.extra.salePageId", 0));
    }

    @Test
    public void rulesLinkShowsRulesJoinedInRed() {
        // The header's rules link replaces the page with a rules fragment, read back through
        // shown().
        row(open(304), 0).findViewById(R.id.header_rules).performClick();
        View rules = shown().getView();
        assertEquals("收納盒任選3件499元", text(rules, R.id.promotion_title));
        assertEquals("活動期間：2025/01/01 00:00 ~ 2025/12/31 23:59", text(rules, R.id.promotion_date));
        assertEquals("指定收納商品任選3件499元。", text(rules, R.id.promotion_detail));
        assertEquals("注意事項\n活動商品數量有限，售完為止。", text(rules, R.id.promotion_note));
        Spanned rule = (Spanned) ((TextView) ((ViewGroup) rules.findViewById(R.id.rule_container)).getChildAt(0)).getText();
        String red = "● 任選3件499元\n● 每筆訂單限用一次";
        // The first two rules are joined with a newline, and "$" comes before the third. Only the
        // first two are colored.
        assertEquals(red + "$● 加價購商品不列入活動計算", rule.toString());
        ForegroundColorSpan span = rule.getSpans(0, rule.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF5353, span.getForegroundColor());
        // The first foreground span ends exactly where the colored part ends.
        assertEquals(red.length(), rule.getSpanEnd(span));
    }

    @Test
    public void headerOnlyBeforeANonEmptyList() {
        // All three calls add to the same page.items. A null list and an empty list add nothing,
        // while one entry adds a header and then the item, for 2 items.
        var page = new ReachQtyPromotionFragment();
        var detail = new PromotionDetail();
        ReachQtyPromotionFragment.addTargetSalePages(page, detail);
        detail.TargetSalePageList = new ArrayList<>();
        ReachQtyPromotionFragment.addTargetSalePages(page, detail);
        assertTrue(page.items.isEmpty());
        detail.TargetSalePageList.add(new SalePageShort());
        ReachQtyPromotionFragment.addTargetSalePages(page, detail);
        assertTrue(page.items.get(0) instanceof SalePageHeaderItem);
        assertEquals(2, page.items.size());
    }

    @Test
    public void resumeSwitchesOnCartStateAndLeaveResetsIdle() {
        var page = open(304);
        server.state.cart.put(102, 1);
        // Resuming while LOADING hides the progress bar.
        carts.state = LOADING;
        controller.pause().resume();
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // Resuming while CHANGED sets LOADING and refetches the cart from the server, where 102
        // was just added, so row 2 becomes checked.
        carts.state = CHANGED;
        controller.pause().resume();
        assertEquals(LOADING, carts.state);
        TestSupport.idleUntil(() -> checked(page, 2));
        // Back is not consumed, and leaving resets the cart state to IDLE.
        assertFalse(page.onBackPressed());
        assertEquals(IDLE, carts.state);
        // UPDATED reads carts.data, which lists only 103: row 3 becomes checked and row 2
        // unchecked, so the marks are replaced, not merged.
        carts.data = "{\"Data\":{\"SalePageList\":[{\"SalePageId\":103}]}}";
        carts.state = UPDATED;
        controller.pause().resume();
        TestSupport.idleUntil(() -> true);
        assertTrue(checked(page, 3));
        assertFalse(checked(page, 2));
        // Launching any other fragment over the page also resets the state to IDLE.
        new FragmentLauncher(activity).setFragment(new Fragment()).launch();
        assertEquals(IDLE, carts.state);
    }

    private ReachQtyPromotionFragment open(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", id);
        Fragment page = new ReachQtyPromotionFragment();
        page.setArguments(arguments);
        new FragmentLauncher(activity).setFragment(page).launch();
        return loaded();
    }

    private ReachQtyPromotionFragment loaded() {
        TestSupport.idleUntil(() -> shown() instanceof ReachQtyPromotionFragment && list(shown()).getChildCount() > 0);
        return (ReachQtyPromotionFragment) shown();
    }

    private Fragment shown() {
        // Runs pending transactions first, so a fragment committed just before is found.
        var fragments = activity.getSupportFragmentManager();
        fragments.executePendingTransactions();
        return fragments.findFragmentById(R.id.header_fragment_holder);
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
    }

    private static View row(Fragment page, int position) {
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(Fragment page, int position) {
        return ((CheckableView) row(page, position).findViewById(R.id.checkable_view)).isChecked();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Valid only for product positions; the header item at position 0 is not a SalePageItem.
     */
    private static int id(ReachQtyPromotionFragment page, int position) {
        return ((SalePageItem) page.items.get(position)).salePage.SalePageId;
    }
}
