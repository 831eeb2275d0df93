/*
 * Robolectric tests for the member-zone screen, run against a local stub shop server. setUp starts
 * the server and logs in the member whose cellPhone matches VIP; tearDown stops the server. Each
 * test first writes the VIP-shop and CRM flags. It then either opens BrivaNorController in a bare
 * activity, or calls one step of its chain (VipMemberDataFunc, ThirdPartyTradeOrderSaver,
 * PresentStatusSaver) directly as an Rx function and reads the first item it emits. The first test
 * also reads what the chain wrote to the member-zone preferences file.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlanix.brivanor.v2.viewholder.PresentStatusWrapper;
import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.brivanor.stub.ShopServer;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest {

    /**
     * Cell phone used to find the logged-in member in the server's "members" array through
     * member().
     */
    private static final String VIP = "0912345678";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // member() returns null when no entry matches, so a phone absent from the stub data leaves
        // nobody logged in.
        server.state.loggedInMember = member(VIP);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both flags go through commit(), so they are written synchronously before the code under test
     * reads them from VipStatusChecker.prefs().
     */
    private static void flags(boolean vipShop, boolean crm) {
        VipStatusChecker.prefs().edit().putBoolean("com.torlanix.shopapp.isvipshop", vipShop)
                .putBoolean("com.torlanix.shopapp.iscrmenabled", crm).commit();
    }

    /**
     * The holder gets the id header_fragment_holder before the launch. The method returns only
     * once memberText is non-empty, so callers can read all three text views right away.
     */
    private static BrivaNorController open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout holder = new FrameLayout(activity);
        holder.setId(R.id.header_fragment_holder);
        activity.setContentView(holder);
        BrivaNorController controller = new BrivaNorController();
        new FragmentLauncher(activity).setFragment(controller).launch();
        TestSupport.idleUntil(() -> controller.memberText != null && controller.memberText.length() > 0);
        return controller;
    }

    /**
     * message is "msg " plus the code, so tests can match the toast text. A VipMember is attached
     * only when vip is true, so vip=false yields a datum whose vipMember is null.
     */
    private static VipMemberDataRoot root(String code, String statusTypeDef, boolean vip) {
        VipMemberDataRoot root = new VipMemberDataRoot();
        root.returnCode = code;
        root.message = "msg " + code;
        root.datum = new VipMemberDataRoot.Datum();
        if (vip) {
            root.datum.vipMember = new VipMemberDataRoot.VipMember();
            root.datum.vipMember.statusTypeDef = statusTypeDef;
        }
        return root;
    }

    /**
     * Calls the raw Func1 with the input, collects everything it emits into a list and blocks on
     * TestSupport.await. Callers take get(0), which may be null.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> run(rx.functions.Func1 step, Object in) {
        return TestSupport.await(((Observable<Object>) step.call(in)).toList());
    }

    @Test
    public void memberZoneShowsTheVipMembersCardPresentsAndOrders() {
        flags(true, true);
        BrivaNorController controller = open();
        assertEquals("VIP會員：林小美（VIP000123）\n會員卡：金卡 C49-000123", controller.memberText.getText().toString());
        assertTrue(controller.presentText.getText().toString().contains("VIP開卡禮：VIP開卡禮100元（可領取）"));
        assertTrue(controller.orderText.getText().toString().contains("訂單 TG240618007　2024-06-18　NT$560"));
        // Same file and keys that the later part of the test reads again after the second open,
        // through the same saved instance.
        SharedPreferences saved = AppContext.getContext().getSharedPreferences(
                "com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE);
        assertTrue(saved.getString("com.torlanix.brivanor.v2.memberzonedatasaver.thirdpartytradeorderroot", "").contains("TG240501001"));
        assertTrue(saved.getString("com.torlanix.brivanor.v2.memberzonedatasaver.birthdaypresentstatus", "").contains("生日禮券"));
        assertTrue(saved.getString("com.torlanix.brivanor.v2.memberzonedatasaver.crmshopmembercard", "").contains("C49-000123"));

        // Switches to a non-VIP member and reopens the screen with the flags from above still set.
        server.state.loggedInMember = member("0987654321");
        controller = open();
        assertEquals("您尚未成為VIP會員", ShadowToast.getTextOfLatestToast());
        assertEquals("尚未成為VIP會員", controller.memberText.getText().toString());
        // The concatenation is empty only if both the presents and the orders views are empty.
        assertEquals("", controller.presentText.getText().toString() + controller.orderText.getText());
        // The chain ran on without a VIP member: the presents and the card it kept replace the VIP's.
        assertEquals("null null", saved.getString("com.torlanix.brivanor.v2.memberzonedatasaver.birthdaypresentstatus", "")
                + " " + saved.getString("com.torlanix.brivanor.v2.memberzonedatasaver.crmshopmembercard", ""));
    }

    @Test
    public void vipMemberDataFuncFetchesTradeOrdersForVipMembersOnApi0001AndApi0003() {
        // With both flags off and nobody logged in, the controller's own chain does little. The
        // VIP is logged in only after the open, so the func's order fetch finds the VIP.
        flags(false, false);
        server.state.loggedInMember = null;
        BrivaNorController controller = open();
        server.state.loggedInMember = member(VIP);
        VipMemberDataFunc func = new VipMemberDataFunc(controller);
        // Each row holds: return code, whether a VipMember is present, whether a two-order
        // ThirdPartyTradeOrderRoot is expected, and the expected toast. For example, API0003 with
        // a member gives orders and the toast "msg API0003", while API0002 with a member gives
        // null and no toast.
        Object[][] cases = {{"API0001", true, true, null}, {"API0001", false, false, null},
                {"API0003", true, true, "msg API0003"}, {"API0003", false, false, "msg API0003"},
                {"API0002", true, false, null}};
        for (Object[] c : cases) {
            // Clears toasts so a toast from an earlier case cannot satisfy this case's check.
            ShadowToast.reset();
            controller.brivaNorData.vipMemberDataRoot = root((String) c[0], "Normal", (Boolean) c[1]);
            Object answer = run(func, null).get(0);
            assertEquals(Arrays.toString(c), c[2], answer instanceof ThirdPartyTradeOrderRoot
                    && ((ThirdPartyTradeOrderRoot) answer).orders.size() == 2);
            // When no orders are expected, the answer must be null, not some other object.
            if (!(Boolean) c[2])
                assertNull(answer);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void normalMembersGetShopInfoOthersBothSpecialOffersOnlyInVipShops() {
        // The controller is never opened; the saver here reads only
        // brivaNorData.vipMemberDataRoot.
        BrivaNorController controller = new BrivaNorController();
        ThirdPartyTradeOrderSaver saver = new ThirdPartyTradeOrderSaver(controller);
        flags(true, false);
        // Both a null and a lower-case "normal" statusTypeDef count as normal: slot 0 is filled
        // and slots 1 and 2 stay null.
        for (String normal : new String[]{null, "normal"}) {
            controller.brivaNorData.vipMemberDataRoot = root("API0001", normal, true);
            Object[] combined = (Object[]) run(saver, null).get(0);
            assertTrue(combined[0] != null && combined[1] == null && combined[2] == null);
        }
        // A Premium member in a VIP shop gets the reverse: slot 0 is null and slots 1 and 2 hold
        // the two offer texts.
        controller.brivaNorData.vipMemberDataRoot = root("API0001", "Premium", true);
        assertEquals(Arrays.asList(null, "VIP全館95折", "VIP 5% off storewide"),
                Arrays.asList((Object[]) run(saver, null).get(0)));
        // With the VIP-shop flag off, all three slots are null even though the Premium member is
        // still set.
        flags(false, false);
        assertEquals(Arrays.asList(null, null, null), Arrays.asList((Object[]) run(saver, null).get(0)));
    }

    @Test
    public void crmCardIsFetchedOnlyWhenCrmIsEnabled() {
        // The input wrapper holds only nulls, so the output depends on the CRM flag alone.
        PresentStatusSaver saver = new PresentStatusSaver(new BrivaNorController());
        PresentStatusWrapper none = new PresentStatusWrapper(null, null, null);
        flags(false, true);
        assertEquals("金卡", ((CrmShopMemberCard) run(saver, none).get(0)).levelName);
        flags(false, false);
        assertNull(run(saver, none).get(0));
    }

    /**
     * Linear scan of the server's member data; the first cellPhone match wins.
     */
    private JsonObject member(String cellPhone) {
        for (JsonElement member : server.data.getAsJsonArray("members"))
            if (cellPhone.equals(member.getAsJsonObject().get("cellPhone").getAsString()))
                return member.getAsJsonObject();
        return null;
    }
}
