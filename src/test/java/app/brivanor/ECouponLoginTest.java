/*
 * Tests for keying in an e-coupon code and for the login dialog, run against the stub server. Each
 * test starts with no member session and no sticky events, so no login carries over from another
 * test. Helpers add the coupon page, open the login dialog, submit credentials and wait for
 * loading to end, and read the answer dialog once a return code is set. The two flows meet through
 * a sticky login event whose bundle names where the login came from. Only a login from the coupon
 * key-in origin triggers the pending code check.
 */
package app.brivanor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torlanix.event.LoginStickyEvent;
import com.torlanix.event.PickECouponSuccessEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.brivanor.stub.ShopServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ECouponLoginTest {

    private ShopServer server;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Clears any member left by an earlier test so every test starts logged out.
        MemberSessionHolder.getInstance().memberInfo = null;
        // Sticky events stay in the bus between tests and would replay a login, so they are
        // cleared.
        EventBus.getDefault().removeAllStickyEvents();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private ECouponInputView openCouponPage(String code) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ECouponFragment.newInstance(0)).commitNow();
        ECouponInputView input = activity.findViewById(R.id.ecoupon_input_view);
        input.couponInput.setText(code);
        return input;
    }

    private ResetPasswordView openLogin() {
        LoginFragmentFactory.create(null, new Bundle(), true).show(activity);
        // The latest dialog is the login dialog that was just shown; its view holds the fields.
        return ((ResetPasswordDialog) ShadowDialog.getLatestDialog()).view;
    }

    private String login(ResetPasswordView view, String password) {
        view.account.setText("0912345678");
        view.password.setText(password);
        view.findViewById(R.id.login_submit).performClick();
        // The message is only read once loading has ended, after the server's answer has been
        // applied.
        TestSupport.idleUntil(() -> view.loading.getVisibility() == View.GONE);
        return view.message.getText().toString();
    }

    private String checkAnswer(ECouponInputView input) {
        // returnCode is only set once the server has answered the check, and the answer dialog is
        // shown by then.
        TestSupport.idleUntil(() -> input.returnCode != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * EventBus finds the handler by its onEventMainThread name; the event is stored for the test
     * to read.
     */
    public static class Picked {
        PickECouponSuccessEvent event;

        public void onEventMainThread(PickECouponSuccessEvent event) {
            this.event = event;
        }
    }

    @Test
    public void loggedInMemberPicksKeyedInCode() {
        login(openLogin(), "brivanor49");
        ECouponInputView input = openCouponPage("WELCOME100");
        input.findViewById(R.id.ecoupon_how_to_use).performClick();
        // The toast appears at the click, before the server's answer arrives.
        assertEquals("券號確認中", ShadowToast.getTextOfLatestToast());
        assertEquals("已領取：新會員折價券 100 元", checkAnswer(input));
        // The server records the pick as member id and code.
        assertTrue(server.state.pickedCoupons.contains("M000101/WELCOME100"));

        Picked picked = new Picked();
        EventBusHolder.getInstance().register(picked, false, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> picked.event != null);
        EventBusHolder.getInstance().unregister(picked);
        // The event carries the very return code object the input view holds.
        assertSame(input.returnCode, picked.event.returnCode);
    }

    @Test
    public void codeKeyedInBeforeLoginIsCheckedAfterIt() {
        ECouponInputView input = openCouponPage("FREESHIP");
        input.findViewById(R.id.ecoupon_how_to_use).performClick();
        ResetPasswordDialog dialog = (ResetPasswordDialog) ShadowDialog.getLatestDialog();
        // The login dialog carries the key-in origin, so the sticky login event can route back to
        // the coupon page.
        assertEquals("bundle.extra.from.ecoupon.keyin",
                dialog.view.params.getString("bundle.extra.poststicky.from"));
        login(dialog.view, "brivanor49");
        assertFalse(dialog.isShowing());
        // After login the code typed earlier is checked with no second click.
        assertEquals("已領取：免運費券", checkAnswer(input));
    }

    @Test
    public void loginRefusesEmptyPasswordThenShowsServerMessageThenLogsIn() {
        ResetPasswordView view = openLogin();
        // A whitespace-only password is refused locally, so the server sees no attempt.
        assertEquals(activity.getString(R.string.login_password_empty), login(view, "  "));
        assertTrue(server.state.failCounts.isEmpty());

        // The server counts failures and reports the count in its message.
        assertEquals("密碼錯誤（第 1 次）", login(view, "wrong"));
        login(view, "brivanor49");
        assertEquals("0912345678", MemberSessionHolder.getInstance().memberInfo.getIdentity());
        // The auth cookie stores the member id.
        assertEquals("M000101", SessionManager.getInstance(activity).cookieManager.preferences
                .getString("com.torlanix.cookie.auth", null));
        assertNotNull(EventBus.getDefault().getStickyEvent(LoginStickyEvent.class));
        assertEquals("0912345678", server.state.loggedInMember.get("cellPhone").getAsString());
    }

    @Test
    public void resetPasswordShowsServerAnswer() {
        ResetPasswordView view = openLogin();
        view.account.setText("0912345678");
        view.findViewById(R.id.login_reset).performClick();
        TestSupport.idleUntil(() -> view.message.length() > 0);
        assertEquals("重設密碼的驗證碼已傳送至 0912345678", view.message.getText().toString());
    }

    @Test
    public void blankAndWhitespaceCodesAreRefused() {
        // Both the empty and the blank code are refused with a toast, and no dialog is opened.
        for (String code : new String[]{"", "   "}) {
            ECouponInputView input = openCouponPage(code);
            input.findViewById(R.id.ecoupon_how_to_use).performClick();
            assertEquals("請輸入券號", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void loginEventFromOtherOriginIsIgnored() {
        ECouponInputView input = openCouponPage("WELCOME100");
        Bundle sideBar = new Bundle();
        sideBar.putString("bundle.extra.poststicky.from", "bundle.extra.from.sidebar");
        // Neither a sidebar origin nor a missing origin should start the pending coupon check.
        EventBusHolder.getInstance().postSticky(new LoginStickyEvent(sideBar));
        EventBusHolder.getInstance().postSticky(new LoginStickyEvent(new Bundle()));
        TestSupport.idleUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(input.returnCode);
    }

    @Test
    public void fifthFailureShowsTooManyFailures() {
        ResetPasswordView view = openLogin();
        // Three failures first; the fourth shows its count, and the fifth switches to the
        // too-many-failures text.
        for (int i = 1; i < 4; i++)
            login(view, "wrong");
        assertEquals("密碼錯誤（第 4 次）", login(view, "wrong"));
        assertEquals(activity.getString(R.string.login_too_many_failures), login(view, "wrong"));
    }
}
