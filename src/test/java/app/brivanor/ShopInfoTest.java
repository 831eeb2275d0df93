/*
 * Robolectric tests for the shop side bar (ShopInfoFragment) and for ShopIntroductionMapper, which
 * turns a shop introduction into grouped promotions. Each test hosts the fragment in
 * activity_main's content frame, backed by a ShopServer that TestSupport starts, and waits until
 * the fragment reports its categories as loaded. The tests then check three things: the texts
 * shown, the page or dialog each entry opens, and how the mapper groups promotions, stores the
 * shop name and decides whether to fetch categories. The mapper tests call reload to clear the
 * fragment's loading flag and grouper, so a fresh mapping is not skipped. Texts and clicks go
 * through recursive walks of the view tree rather than view ids.
 */
package app.brivanor;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.brivanor.stub.ShopServer;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {

    private ShopServer server;
    /**
     * The controller is kept so that teardown can take the activity through pause, stop and
     * destroy before the server stops.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private ShopInfoFragment sideBar;

    @Before
    public void hostSideBar() throws Exception {
        // The server has to run, with the app's API pointed at it, before the fragment is
        // attached, because setup then waits on the categories the fragment loads.
        server = TestSupport.startServer();
        // Hosted as MainActivity hosts it: activity_main's drawer content, the status bar height padding it.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        activity.setContentView(R.layout.activity_main);
        // The argument 24 is the top padding that the first test reads back from the fragment's
        // view.
        sideBar = ShopInfoFragment.newInstance(24);
        // commitNow attaches the fragment synchronously, so its view exists before the wait below.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, sideBar).commitNow();
        // idleUntil gives up after 10 s without failing, so a load that never finishes only shows
        // up later as failed assertions.
        TestSupport.idleUntil(() -> sideBar.categoriesLoaded);
    }

    @After
    public void stopServer() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void sideBarShowsShopPromotionsByGroupAndCategories() {
        assertEquals(24, sideBar.getView().getPaddingTop());
        // The mapper stores the shop name under this key during setup's load; the later test reads
        // the same key to show that a skipped mapping leaves it unchanged.
        assertEquals("布里瓦諾生活館", new PreferenceHelper(activity).preferences.getString("com.torlanix.shopinfo.key", null));
        // Expected in the tree order that texts collects: the header name and description, the
        // entries, then each promotion group's heading followed by its promotion names, then the
        // category heading and the categories.
        assertEquals(Arrays.asList("布里瓦諾生活館", "嚴選居家與廚房好物，每週更新優惠。", "商店簡介",
                "電子折價券", "會員專區", "會員登入",
                "滿額折扣", "全館滿1000折100", "滿2000享9折", "折扣優惠", "餐具任選2件85折",
                "任選優惠", "收納盒任選3件499元", "滿額贈品", "滿1500送保溫杯",
                "商品分類", "廚房用品", "居家收納", "寢具織品"), texts(sideBar.getView().findViewById(R.id.side_bar_list), new ArrayList<>()));
    }

    @Test
    public void introductionEntryOpensThreeTabPage() {
        // clickText clicks every TextView whose whole text equals the label, so the label has to
        // be unique in the side bar.
        clickText(sideBar.getView(), "商店簡介");
        // The page is added to header_fragment_holder later, so the test idles until it is there
        // before casting it.
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder) != null);
        ShopIntroductionFragment page = (ShopIntroductionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder);
        // The adapter count and the tab texts are read only after the progress bar is GONE.
        TestSupport.idleUntil(() -> page.progressBar.getVisibility() == View.GONE);
        assertEquals(3, page.viewPager.getAdapter().getCount());
        assertEquals(Arrays.asList("客服資訊", "商店介紹", "購物須知"), texts(page.tabStrip, new ArrayList<>()));
        // texts only sees the pages the pager has created as children; the first tab's page is
        // expected among them.
        assertTrue(texts(page.viewPager, new ArrayList<>()).contains("客服電話：02-2345-6789\n服務時間：週一至週五 09:00-18:00\nEmail：service@brivanor.example"));
        // Clicking the third tab's title is expected to move the pager to index 2, and the search
        // for the last page's text waits for that.
        clickText(page.tabStrip, "購物須知");
        TestSupport.idleUntil(() -> page.viewPager.getCurrentItem() == 2);
        assertTrue(texts(page.viewPager, new ArrayList<>()).contains("訂單成立後三個工作天內出貨。\n商品到貨七天內可申請退換貨。"));
    }

    @Test
    public void entriesOpenTheirPagesAndLogin() {
        clickText(sideBar.getView(), "電子折價券");
        // executePendingTransactions runs the entry's fragment transaction at once, so
        // findFragmentById sees the new page without idling the looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder) instanceof ECouponFragment);
        clickText(sideBar.getView(), "會員專區");
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder) instanceof BrivaNorController);
        clickText(sideBar.getView(), "會員登入");
        // The login entry opens a dialog rather than a page; getLatestDialog gives the last dialog
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResetPasswordDialog);
    }

    @Test
    public void mapperGroupsByFirstMatchOnly() {
        reload();
        // Six promotions go in, but each checked group is expected to hold exactly one name. The
        // ReachQty FreeGift and TotalPrice FixedPrice entries therefore land in none of the four
        // lists, and only the first FreeGift promotion is kept.
        new ShopIntroductionMapper(sideBar).call(introduction("Shop", promotion("TotalPrice", "DiscountRate"),
                promotion("ReachQty", "DiscountPrice"), promotion("ReachQty", "FixedPrice"),
                promotion("TotalPrice", "FreeGift"), promotion("ReachQty", "FreeGift"), promotion("TotalPrice", "FixedPrice")));
        PromotionGrouper groups = sideBar.promotionGrouper;
        // names joins with commas, so a single name means the group holds one promotion.
        assertEquals("TotalPrice DiscountRate", names(groups.groupOnePromotions));
        assertEquals("ReachQty DiscountPrice", names(groups.groupTwoPromotions));
        assertEquals("ReachQty FixedPrice", names(groups.reachQtyFixedPricePromotions));
        assertEquals("TotalPrice FreeGift", names(groups.freeGiftPromotions));
        // The mapping leaves loading set; reload clears it before each fresh mapping in these
        // tests.
        assertTrue(sideBar.loading);
    }

    @Test
    public void mapperSkipsNullEntityAndList() {
        reload();
        // An introduction without ShopIntroduceEntity_2 is expected to add no promotions and not
        // throw.
        new ShopIntroductionMapper(sideBar).call(new ShopIntroduction());
        assertEquals(0, sideBar.promotionGrouper.groupOnePromotions.size());
        // Reloaded again so that the loading flag from the previous call cannot skip this mapping.
        reload();
        ShopIntroduction noList = introduction("Other");
        // With a null PromotionList the shop name is still expected on shop_name, and the groups
        // stay empty.
        noList.ShopIntroduceEntity_2.PromotionList = null;
        new ShopIntroductionMapper(sideBar).call(noList);
        assertEquals("Other", ((TextView) sideBar.getView().findViewById(R.id.shop_name)).getText().toString());
        assertEquals(0, sideBar.promotionGrouper.freeGiftPromotions.size());
    }

    @Test
    public void mapperRunsOnceButStillFetchesMissingCategories() {
        // No reload here: setup's load has left the fragment loading, so the call is expected to
        // return Observable.empty(). It changes neither the groups, which hold the two from
        // setup's data, nor the stored name.
        Object again = new ShopIntroductionMapper(sideBar).call(introduction("Other", promotion("TotalPrice", "DiscountRate")));
        assertSame(Observable.empty(), again);
        assertEquals(2, sideBar.promotionGrouper.groupOnePromotions.size());
        assertEquals("布里瓦諾生活館", new PreferenceHelper(activity).preferences.getString("com.torlanix.shopinfo.key", null));
        // With categoriesLoaded cleared, the mapper is expected to return the category request
        // even though it still skips the mapping, so the groups stay at two.
        sideBar.categoriesLoaded = false;
        // await subscribes and idles until the first value or error arrives; an error fails the
        // test as an AssertionError.
        ShopCategoryList categories = TestSupport.await((Observable<ShopCategoryList>) new ShopIntroductionMapper(sideBar).call(introduction("Other")));
        // Index 2 is the third category, the last one the side bar shows in the first test.
        assertEquals("寢具織品", categories.CategoryList.get(2).Name);
        assertEquals(2, sideBar.promotionGrouper.groupOnePromotions.size());
    }

    /**
     * Clears the loading flag through ShopInfoFragment.setLoading and swaps in an empty
     * PromotionGrouper, so the next mapper call runs and its groups can be read on their own.
     */
    private void reload() {
        ShopInfoFragment.setLoading(sideBar, false);
        sideBar.promotionGrouper = new PromotionGrouper();
    }

    /**
     * Called with no promotions, it gives an empty PromotionList, not null; the null case is set
     * by hand.
     */
    private static ShopIntroduction introduction(String shopName, ShopIntroduction.Promotion... promotions) {
        ShopIntroduction result = new ShopIntroduction();
        result.ShopIntroduceEntity_2 = new ShopIntroduction.ShopIntroduceEntity();
        result.ShopIntroduceEntity_2.ShopName = shopName;
        result.ShopIntroduceEntity_2.PromotionList = Arrays.asList(promotions);
        return result;
    }

    /**
     * Name is the condition type and discount type joined by a space, so names() prints back the
     * pair that each group should have matched.
     */
    private static ShopIntroduction.Promotion promotion(String conditionType, String discountType) {
        ShopIntroduction.Promotion promotion = new ShopIntroduction.Promotion();
        promotion.Name = conditionType + " " + discountType;
        promotion.PromotionConditionType = conditionType;
        promotion.PromotionConditionDiscountType = discountType;
        return promotion;
    }

    /**
     * Joins names with commas; an empty group gives an empty string.
     */
    private static String names(java.util.List<ShopIntroduction.Promotion> group) {
        StringBuilder names = new StringBuilder();
        for (ShopIntroduction.Promotion promotion : group) {
            names.append(names.length() > 0 ? "," : "").append(promotion.Name);
        }
        return names.toString();
    }

    /**
     * Depth-first walk that adds each TextView's text, in child order, to found and returns found.
     * Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static ArrayList<String> texts(View view, ArrayList<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Clicks every matching TextView in the tree, not just the first; when nothing matches,
     * nothing happens and no error is raised.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
