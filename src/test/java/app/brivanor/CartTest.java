/*
 * Robolectric tests of the shopping cart page against a stub shop server whose cart starts with
 * page 101 at quantity 2 and page 103 at quantity 1. Most tests open MainActivity, either from an
 * intent or through the cart menu item. They wait until the page has filled its total and terms,
 * then click its views and check both the rendered text and the server's state. Every controller
 * built goes into one list, so teardown destroys each one before the server stops. Some tests
 * write CartStateManager's held cartJson directly and call the cart's functions on it.
 */
package app.brivanor;

import android.content.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.*;

import app.brivanor.stub.ShopServer;

import static app.brivanor.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    ShopServer server;
    /**
     * Holds every controller a test builds, including the product page in the cart-bar test, so
     * stop() can tear all of them down.
     */
    List<ActivityController<?>> started = new ArrayList<>();
    Context app = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        // Keys are sale page ids and values are quantities; the tests below rely on these two
        // lines, e.g. the plus button taking 101 from 2 to 3.
        server.state.cart.put(101, 2);
        server.state.cart.put(103, 1);
    }

    @After
    public void stop() {
        // Steps each activity through pause, stop and destroy in lifecycle order so none stays
        // registered into the next test.
        started.forEach(c -> c.pause().stop().destroy());
        server.stop();
    }

    Fragment shown() {
        // Idling the main looper first lets pending fragment transactions commit, so the lookup
        // finds the page just shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder);
    }

    // intent null: through the menu's cart item
    ShoppingCartPageFragment open(Intent intent) {
        // setup() runs the activity through create, start and resume; the controller is kept so
        // teardown can end it.
        started.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        activity = (MainActivity) started.get(started.size() - 1).get();
        // With no intent the cart is reached the way a user would reach it, through the toolbar
        // menu item.
        if (intent == null)
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_cart));
        ShoppingCartPageFragment page = (ShoppingCartPageFragment) shown();
        // Waits for both the total and the terms, so a test only starts once the cart has loaded
        // from the server.
        idleUntil(() -> page.total.length() > 0 && page.terms.length() > 0);
        return page;
    }

    static String q(String json) {
        // Lets JSON be written inside Java strings without escapes, e.g. {'Qty':3} becomes
        // {"Qty":3}.
        return json.replace('\'', '"');
    }

    static void expect(String text, ShoppingCartPageFragment page) {
        idleUntil(() -> text.equals(text(page)));
        // Repeating the check after the wait makes a mismatch fail with both strings shown.
        assertEquals(text, text(page));
    }

    static String text(ShoppingCartPageFragment page) {
        String text = "";
        // Builds one line per item row and then appends the total, e.g. one row gives "Linen Tote
        // Bag x2 NT$1280\n" followed by the total line.
        for (int i = 0; i < page.items.getChildCount(); i++)
            text += ((TextView) page.items.getChildAt(i).findViewById(R.id.cart_item_text)).getText() + "\n";
        return text + page.total.getText();
    }

    @Test
    public void cartBarOpensTheCalculatedCart() {
        ActivityController<ProductActivity> bar = Robolectric.buildActivity(ProductActivity.class, new Intent(app, ProductActivity.class)
                .putExtras(ProductActivity.createArguments(101, 3, CategoryType.ShopCategory))).setup();
        started.add(bar);
        bar.get().findViewById(R.id.cart_bar).performClick();
        // Opens the cart from the intent the product page started, so the path tested is the one
        // the bar click takes.
        ShoppingCartPageFragment page = open(shadowOf(bar.get()).getNextStartedActivity());
        // Two totes at NT$1280 give NT$2560 and a count of 2.
        expect("Linen Tote Bag x2 NT$1280\n共 2 件，合計 NT$2560", page);
        // The held cart's Data object is what is calculated
        CartStateManager.getInstance().cartJson = q("{'Data':{'SalePageList':[{'SalePageId':102,'Qty':3}]}}");
        page.updateCartFromServer(page);
        // Recalculated from the held cart alone: 3 × NT$390 = NT$1170.
        expect("Canvas Pouch x3 NT$390\n共 3 件，合計 NT$1170", page);
    }

    @Test
    public void quantityChangesRecalculate() {
        ShoppingCartPageFragment page = open(null);
        page.items.getChildAt(0).findViewById(R.id.cart_item_plus).performClick();
        // The first row's plus raises 2 to 3, and 3 × NT$1280 = NT$3840.
        expect("Linen Tote Bag x3 NT$1280\n共 3 件，合計 NT$3840", page);
        // The new quantity must also reach the server's cart, not just the screen.
        assertEquals(3, (int) server.state.cart.get(101));
    }

    @Test
    public void soldOutPagesAreRemoved() {
        ShoppingCartPageFragment page = open(null);
        // The second child of the sold-out list carries the name with the sold-out mark.
        assertEquals("Ceramic Mug（已售完）", ((TextView) page.soldout.getChildAt(1)).getText().toString());
        page.getView().findViewById(R.id.cart_soldout_remove).performClick();
        idleUntil(() -> page.soldout.getVisibility() == View.GONE);
        // Only 101 remains, so the remove button dropped the sold-out page 103 on the server.
        assertEquals("[101]", server.state.cart.keySet().toString());
    }

    @Test
    public void movedPageGoesToTheTraceList() {
        ShoppingCartPageFragment page = open(null);
        page.items.getChildAt(0).findViewById(R.id.cart_item_move).performClick();
        // No item lines remain: 101 was moved and 103 is sold out, so count and sum are both zero.
        expect("共 0 件，合計 NT$0", page);
        // The moved page is added to the trace list and taken out of the cart.
        assertEquals("[101]", server.state.trace.toString());
        assertEquals("[103]", server.state.cart.keySet().toString());
    }

    @Test
    public void shopTermsAreShown() {
        // Names are joined with the ideographic comma in list order.
        assertEquals("Linen Tote Bag、Canvas Pouch、Ceramic Mug", open(null).terms.getText().toString());
    }

    @Test
    public void promotionCardOpensItsPromotion() {
        ViewGroup cards = open(null).getView().findViewById(R.id.cart_promotions);
        idleUntil(() -> cards.getChildCount() == 2);
        assertEquals(2, cards.getChildCount());
        cards.getChildAt(0).performClick();
        // The first card opens the reach-quantity page for promotion 301.
        assertEquals(301, ((ReachQtyPromotionFragment) shown()).promotionId);
    }

    // 55 locations: a page of 50, then the next from the count shown
    @Test
    public void pickupLocationsListInPages() {
        // Adds stores 4 through 55, which is 52 entries; the count of 55 checked below means the
        // stub starts with three.
        for (int i = 4; i <= 55; i++)
            server.data.getAsJsonArray("pickupLocations").add(JsonParser.parseString(q("{'Name':'門市" + i + "'}")));
        open(null).getView().findViewById(R.id.cart_locations).performClick();
        PagedListFragment locations = (PagedListFragment) shown();
        idleUntil(() -> locations.adapter.getItemCount() > 0);
        assertEquals(50, locations.adapter.getItemCount());
        assertEquals("可取貨門市", ((TextView) activity.getSupportActionBar().getCustomView()).getText());
        // Asks for the next page, which should return the remaining 5.
        locations.loadMore();
        idleUntil(() -> locations.adapter.getItemCount() > 50);
        assertEquals(55, locations.adapter.getItemCount());
        // Index 54 is the last store added, so the second page is appended in order.
        assertEquals("門市55", locations.adapter.items.get(54).Name);
    }

    @Test
    public void soldOutRemovalEditsTheHeldCart() {
        CartStateManager.getInstance().cartJson = q("{'Data':{'SalePageList':[{}],'SoldoutSalePageList':[{'SalePageId':104,'SaleProductSKUId':0},{'SalePageId':103,'SaleProductSKUId':0}]}}");
        SalePageList line = GsonHolder.gson.fromJson(q("{'SalePageId':103,'SaleProductSKUId':0,'SalePageGroupSeq':0}"), SalePageList.class);
        // Filtering the line for page 103 removes the matching entry from the held JSON and leaves
        // page 104 untouched.
        new SoldoutFilterFunc(new ShoppingCartPageFragment()).call(line);
        assertEquals(q("{'Data':{'SalePageList':[{}],'SoldoutSalePageList':[{'SalePageId':104,'SaleProductSKUId':0}]}}"), CartStateManager.getInstance().cartJson);
        CartStateManager.getInstance().cartJson = q("{'Data':{'SoldoutSalePageList':null}}");
        // With a null sold-out list there is nothing to edit, and call must still return a value.
        assertNotNull(new SoldoutFilterFunc(new ShoppingCartPageFragment()).call(line));
    }

    @Test
    public void promotionCardColoursFollowTheCondition() {
        View view = LayoutInflater.from(app).inflate(R.layout.shoppingcart_promotion_card, null);
        PromotionViewHolder card = new PromotionViewHolder(view, null);
        // The first tier is empty and the second matches, so the card should name the gold tier.
        PromotionList promotion = GsonHolder.gson.fromJson(q("{'IsPromotionMatchCondition':true,'PromotionTargetMemberTierList':"
                + "[{},{'IsMatch':true,'CrmShopMemberCardName':'金卡'}]}"), PromotionList.class);
        card.bind(new PromotionItem(promotion));
        assertColours(view, -2581, -26317, "適用會員：金卡");
        promotion.IsPromotionMatchCondition = false;
        // Removing the matching tier leaves only the empty one, so the member text falls back to
        // the general-member label.
        promotion.PromotionTargetMemberTierList.remove(1);
        card.bind(new PromotionItem(promotion));
        assertColours(view, -657931, -6052957, "適用會員：一般會員");
    }

    static void assertColours(View view, int card, int tier, String member) {
        // The background gradient uses the same start and end colour, which makes the card a solid
        // colour.
        assertArrayEquals(new int[]{card, card}, ((GradientDrawable) view.getBackground()).getColors());
        TextView memberView = view.findViewById(R.id.promotion_list_member);
        assertEquals(tier, ((ColorDrawable) memberView.getBackground()).getColor());
        assertEquals(member, memberView.getText().toString());
    }
}
