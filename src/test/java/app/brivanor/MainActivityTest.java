/*
 * Robolectric tests of MainActivity's startup, navigation and background checks against the stub
 * server. start() builds the activity through setup, and teardown pauses, stops and destroys it
 * when one was started. The tests cover the drawer, the back stack and exit guard, announcement
 * action codes, and the cart count in the toolbar menu. They also cover push profile switches,
 * notification intents and the coupon-share prompt. Each check reads shared preferences, started
 * intents, dialogs or the server's state.
 */
package app.brivanor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TreeMap;

import app.brivanor.stub.ShopServer;
import de.greenrobot.event.EventBus;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static app.brivanor.TestSupport.idleUntil;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // A null controller means no activity was started, so only the server is stopped.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private Object page(int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    // Robolectric draws no frames: the drawer's slide is drawn by hand.
    private boolean drawerOpen() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Forty steps of 16 ms each advance about 640 ms of the slide, with computeScroll moving
        // the drawer after each step.
        for (int i = 0; i < 40; i++) {
            idleMainLooper(16, MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(activity.findViewById(R.id.content_frame));
    }

    @Test
    public void launchToolbarDrawerBackAndExitGuard() {
        // A new-message flag stored before launch makes the up indicator show its badge.
        prefs("com.torlanix.notifymessage").edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", true).commit();
        start(null);
        assertTrue(page(R.id.header_fragment_holder) instanceof HomeFragment && page(R.id.content_frame) instanceof ShopInfoFragment);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(((UpIndicatorDrawable) toolbar.getNavigationIcon()).showBadge);
        EventBusHolder.getInstance().post(new SideBarLoginClickEvent());
        assertTrue(drawerOpen());
        // With the drawer open, back closes the drawer instead of leaving the page.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        new FragmentLauncher(activity).setFragment(ECouponFragment.newInstance(1)).launch();
        idleMainLooper();
        // Another page replaces the home up indicator, and back restores it.
        assertFalse(toolbar.getNavigationIcon() instanceof UpIndicatorDrawable);
        activity.onBackPressed();
        idleMainLooper();
        assertTrue(page(R.id.header_fragment_holder) instanceof HomeFragment && toolbar.getNavigationIcon() instanceof UpIndicatorDrawable);
        activity.onBackPressed();
        // The first back on home only warns.
        assertEquals(activity.getString(R.string.press_back_again_to_exit), getTextOfLatestToast());
        // Waiting 2100 ms lets the exit window lapse, so the next back warns again; only the back
        // after it, within the window, finishes the activity.
        idleMainLooper(2100, MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop();
        // Once stopped, the activity must no longer be registered with EventBus.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void backShowsTheHomeTitleAndPagesSwitchTheIconAfterRecreation() {
        start(null);
        new FragmentLauncher(activity).setFragment(new BrivaNorController()).launch();
        idleMainLooper();
        activity.onBackPressed();
        idleMainLooper();
        assertEquals("Brivanor", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        // recreate() builds a new activity instance, so the field has to be fetched again.
        controller.recreate();
        activity = controller.get();
        new FragmentLauncher(activity).setFragment(ECouponFragment.newInstance(1)).launch();
        idleMainLooper();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(toolbar.getNavigationIcon() instanceof UpIndicatorDrawable);
        // The toolbar's navigation button is its ImageButton child; clicking it returns to home.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        idleMainLooper();
        assertTrue(page(R.id.header_fragment_holder) instanceof HomeFragment);
    }

    /**
     * Builds an announcement with one action code; a button of 0 cancels the dialog instead of
     * pressing a button.
     */
    private AlertDialog announce(int code, int button) {
        Announcement announcement = new Announcement();
        announcement.Actions = new ArrayList<>(Arrays.asList(new Announcement.Action()));
        announcement.Actions.get(0).Code = code;
        activity.showAnnouncementDialog(announcement, 0);
        AlertDialog dialog = getLatestAlertDialog();
        if (button == 0) dialog.cancel(); else dialog.getButton(button).performClick();
        idleMainLooper();
        return dialog;
    }

    @Test
    public void announcementsAndTheirCodes() {
        start(null);
        idleUntil(() -> getLatestAlertDialog() != null);
        assertEquals("歡迎使用 Brivanor 購物 App", shadowOf(getLatestAlertDialog()).getMessage().toString());
        // Codes 201 and 999 are shown in one and the same dialog object.
        assertSame(announce(201, BUTTON_POSITIVE), announce(999, BUTTON_POSITIVE));
        // getLatestAlertDialog() runs before announce, so this checks that code 105 gets a new
        // dialog.
        assertNotSame(getLatestAlertDialog(), announce(105, 0));
        announce(103, BUTTON_NEGATIVE);
        // The negative button on 103 starts nothing; the positive one opens the store listing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        announce(103, BUTTON_POSITIVE);
        assertEquals("market://details?id=app.brivanor", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        announce(101, 0);
        // Cancelling a 101 announcement finishes the activity.
        assertTrue(activity.isFinishing());
        announce(101, BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private String cartTitle() {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_cart).getTitle());
    }

    @Test
    public void appCheckAndCartCount() {
        // Marks the app as disabled for Android, which should show a toast at launch.
        server.data.getAsJsonObject("appEnabled").addProperty("Android", false);
        server.state.cart.put(5, 2);
        start(null);
        idleUntil(() -> getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.shop_app_disabled), getTextOfLatestToast());
        // One count request at a time, so no earlier answer can overwrite a later one.
        idleUntil(() -> cartTitle().endsWith("(2)"));
        // The edit is made under the state's lock, so it doesn't interleave with other code that
        // locks the same object.
        synchronized (server.state) {
            server.state.cart.put(6, 1);
        }
        // A count event asks for a recount, and so does the resume below.
        EventBusHolder.getInstance().post(new ShoppingCartCountEvent());
        idleUntil(() -> cartTitle().endsWith("(3)"));
        assertEquals("購物車 (3)", cartTitle());
        synchronized (server.state) {
            server.state.cart.put(7, 1);
        }
        controller.pause().resume();
        idleUntil(() -> cartTitle().endsWith("(4)"));
        assertEquals("購物車 (4)", cartTitle());
    }

    @Test
    public void pushProfilesSwitchedOnAndSaved() {
        prefs("com.torlanix.shared.preference").edit().putString("com.torlanix.app.guid", "g1").commit();
        start(null);
        idleUntil(() -> server.state.pushProfiles != null);
        // After launch, every profile sent to the server is switched on.
        assertFalse(server.state.pushProfiles.toString().contains("false"));
        // Steps old -> new: the profiles 17 and 18 are switched on when passed.
        for (String step : new String[]{"15 18 true true", "17 18 false true", "16 17 true false", "18 18 false false"}) {
            NotifyProfile[] profiles = {new NotifyProfile(), new NotifyProfile()};
            profiles[0].id = 17;
            profiles[1].id = 18;
            // A limit of 3 keeps the expected pair whole, e.g. "17 18 false true" means moving
            // from 17 to 18 passes only 18, so only profile 18 is switched on.
            String[] values = step.split(" ", 3);
            activity.updateNotifyProfiles(Integer.parseInt(values[0]), Integer.parseInt(values[1]), new ArrayList<>(Arrays.asList(profiles)));
            // The step string labels a failure so the failing case can be told apart.
            assertEquals(step, values[2], profiles[0].switchValue + " " + profiles[1].switchValue);
        }
    }

    @Test
    public void notificationIntentsSetOrClearTheBroadcastFlag() {
        start(new Intent().putExtra("com.torlanix.o2o.lbsId", "7").putExtra("com.torlanix.o2o.locationId", "3"));
        // A TreeMap sorts the hit's keys so the string is the same on every run.
        assertEquals("{&ea=open_lbs, &ec=lbs_log, &el=7, cd1=49, cd2=app.brivanor, cd3=3}",
                new TreeMap<>(AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1)).toString());
        SharedPreferences coupon = prefs("com.ecouponshare");
        // A location-notification intent sets the broadcast flag, a plain intent clears it, and a
        // notify-message intent sets it again.
        assertTrue(coupon.getBoolean("com.ecouponshare.broadcast", false));
        controller.newIntent(new Intent());
        assertFalse(coupon.getBoolean("com.ecouponshare.broadcast", true));
        controller.newIntent(new Intent().putExtra("com.torlanix.notify.message", "m"));
        assertTrue(coupon.getBoolean("com.ecouponshare.broadcast", false));
    }

    @Test
    public void contractFlagsStoredAtStartAndCouponsOffered() {
        start(null);
        idleUntil(VipStatusChecker::isCouponShareEnabled);
        // The second start runs with the coupon-share flag already stored by the first.
        start(null);
        assertEquals(TrackingService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        // The prompt uses request code 2, and accepting it returns result code 3.
        assertEquals(2, prompt.requestCode);
        assertTrue(prefs("com.ecouponshare").contains("com.ecouponshare.last.trigger"));
        CouponSharePromptActivity promptActivity = Robolectric.buildActivity(CouponSharePromptActivity.class, prompt.intent).setup().get();
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals(3, shadowOf(promptActivity).getResultCode());
        // The result is fed back by hand, and it should open the e-coupon page.
        activity.onActivityResult(2, 3, null);
        assertTrue(page(R.id.header_fragment_holder) instanceof ECouponFragment);
    }

    @Test
    public void couponCheckOnceADay() throws Exception {
        VipStatusChecker.prefs().edit().putBoolean("com.torlanix.shopapp.iscouponshareenabled", true).commit();
        start(null);
        // The trigger is a private field, so it is read by reflection.
        Field field = MainActivity.class.getDeclaredField("couponTrigger");
        field.setAccessible(true);
        CouponTrigger trigger = (CouponTrigger) field.get(activity);
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);
        long now = System.currentTimeMillis();
        // Same day, next day, next year (a lower day of the year), never mention, broadcast.
        long[] lastTrigger = {now, now - 86400000L, lastYear.getTimeInMillis(), 0, 0};
        String[] flag = {"", "", "", "never.mention", "broadcast"};
        for (int i = 0; i < flag.length; i++) {
            // Clearing first keeps a flag from the earlier case from carrying into this one.
            trigger.couponPrefs.prefs.edit().clear().putLong("com.ecouponshare.last.trigger", lastTrigger[i])
                    .putBoolean("com.ecouponshare." + flag[i], true).commit();
            // Re-arms the check so the resume below runs it again.
            trigger.shouldCheckCoupon = true;
            controller.pause().resume();
            // Only the next-day and next-year cases subscribe; the same-day, never-mention and
            // broadcast cases skip the check.
            assertEquals("case " + i, i == 1 || i == 2, trigger.subscriptions.hasSubscriptions());
        }
    }
}
