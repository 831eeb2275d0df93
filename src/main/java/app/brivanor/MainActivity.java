/*
 * Runs the main screen: a drawer layout whose drawer view is the content frame, a header fragment
 * holder and a toolbar toggle. onCreate wires the helpers, places HomeFragment and
 * ShopInfoFragment on first creation, handles the launch intent and starts requests for the cart
 * count, push profiles and announcements. The event bus is registered in onStart and unregistered
 * in onStop. onResume may run a once-per-day coupon-share check that onPause cancels by clearing
 * its subscriptions. The "com.ecouponshare.broadcast" preference is shared state: intents that are
 * not handled as notifications set it to false, setBroadcastFlag and onLbsNotification set it to
 * true, and while it is true the coupon fetch is skipped.
 */
package app.brivanor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends BaseActivity implements NavigationHelper.NavigationListener, NotificationHandler.NotificationCallback, ActionBarHelper.SwitcherListener, SideMenuCallback {

    private static int toggleCounter = 1;

    /**
     * Encoded default version name.
     */
    private static final byte[] versionKeyBytes =
            {26, 103, 71, -65, -3, 4, 9, -10, 9};
    /**
     * 提供取代home back button的toolbar 切換動畫
     */
    private DrawerToggle mDrawableArrowToggle;
    private DrawerLayout mDrawerLayout;
    /**
     * Also passed as the drawer view to isDrawerOpen, openDrawer and closeDrawer, so the drawer
     * methods below act on this frame.
     */
    private FrameLayout contentFrame;
    private NotificationHandler notificationHandler;
    private SubscriptionManager subscriptionManager;

    private CouponPrefs couponPrefs;
    private CouponTrigger couponTrigger;
    ReferralHelper referralHelper;
    SharedPreferences sharedPrefs;
    private final String tag = this.getClass().getSimpleName();
    /**
     * Holds the exitPending flag that makes the second back press on the home page leave the app.
     */
    private BackPressGuard backPressGuard = new BackPressGuard();
    private String pendingValue = "";
    /**
     * True only after showDrawerIndicator and false again after showBackButton; onResume checks it
     * before updateNotifyIcon, because upIndicator stays null until showDrawerIndicator creates
     * it.
     */
    private boolean drawerEnabled = false;
    private NotifySettings notifySettings;
    private UpIndicatorDrawable upIndicator;
    /**
     * Null until onCreateOptionsMenu runs, which is why onResume and the cart-count event check it
     * before refreshing.
     */
    private MenuHelper.MenuPresenterImpl menuController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notifySettings = new NotifySettings(this);

        subscriptionManager = new SubscriptionManager(this);
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getInstance().shopId).subscribe(
                new ErrorLoggingSubscriber(
                        subscriptionManager, null));

        couponPrefs = new CouponPrefs(this);
        couponTrigger = new CouponTrigger(this);
        referralHelper = new ReferralHelper(this);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        contentFrame = findViewById(R.id.content_frame);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        mDrawableArrowToggle = new DrawerToggle(
                this,
                this,
                mDrawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        DrawableFactory.registerDrawerToggle(mDrawableArrowToggle);

        // As the drawer listener the toggle follows open and close events; onPostCreate then syncs
        // its icon.
        mDrawerLayout.setDrawerListener(mDrawableArrowToggle);
        sharedPrefs = getSharedPreferences("com.torlanix.shared.preference", MODE_PRIVATE);

        // Stays 0 below Lollipop or when the platform has no "status_bar_height" dimension, and in
        // either case ShopInfoFragment receives 0.
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentFrame.setOnApplyWindowInsetsListener(new InsetsListener(this));
            // 取得系統Status Bar的高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        // first add home fragment
        if (savedInstanceState == null) {
            HomeFragment headerFragment = new HomeFragment();
            ActionBarHelper.registerListener(headerFragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.header_fragment_holder, headerFragment)
                    .replace(R.id.content_frame, ShopInfoFragment.newInstance(statusBarHeight))
                    .commitAllowingStateLoss();
            // Runs the commit at once instead of on a later pass of the main loop, so both
            // fragments are attached before the rest of onCreate runs.
            fragmentManager.executePendingTransactions();
        }
        notificationHandler = new NotificationHandler(this);
        notificationHandler.callback = this;
        if (savedInstanceState == null) {
            // When the launch intent is not handled as a notification, the broadcast flag is
            // cleared so onResume may fetch shared coupons; onNewIntent repeats this for later
            // intents.
            if (!notificationHandler.handleIntent(getIntent())) {
                SharedPreferences.Editor editor = couponPrefs.prefs.edit();
                editor.putBoolean("com.ecouponshare.broadcast", false);
                editor.commit();
            }
            if (getIntent().getBooleanExtra(ShoppingCartPageFragment.EXTRA_SHOW, false)) {
                ShoppingCartPageFragment.show(this);
            }
        }

        // The app version name, or the built-in default, is sent with the announcement request
        // below.
        String key = getVersionName();

        GuidStore guidStore = new GuidStore();
        // Push profiles are requested only when a guid has been stored.
        if (guidStore.hasKey("com.torlanix.app.guid")) {
            String guid = guidStore.getValue("com.torlanix.app.guid");
            addSubscription(TorlaNixApiClient
                    .getAppPushProfiles(guid)
                    .flatMap(new GuidResolver(this))
                    .subscribe(new GuidSubscriber(this)));
        }
        addSubscription(TorlaNixApiClient
                .getAppAnnouncements(49, "Android", key, String.valueOf(Build.VERSION.SDK_INT))
                .subscribe(new DeviceInfoSubscriber(this)));

        if (VipStatusChecker.isTrackingEnabled()) {
            startService(new Intent(AppContext.getContext(), TrackingService.class));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after restore has finished, so the toggle's icon matches whether the drawer is
        // open.
        mDrawableArrowToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Wraps the inflated menu; onResume and the cart-count event refresh it through this
        // controller.
        menuController = new MenuHelper.MenuPresenterImpl(menu);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawableArrowToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the package version name, or the encoded default when it is unavailable.
     */
    private String getVersionName() {
        // Builds the six-byte default from seed 50 and versionKeyBytes entries 4 to 8: each next
        // byte is the previous one plus the table entry minus 1. The package version name replaces
        // it when it is not null, and a lookup failure returns the default.
        byte[] keyBytes = versionKeyBytes;
        int offset = 4;
        int keyLen = 6;
        byte vkey = (byte) 50;
        byte[] versionChars = new byte[keyLen];
        int counter = 0;
        while (true) {
            versionChars[counter++] = (byte) vkey;
            if (counter == keyLen) {
                break;
            }
            vkey = (byte) (vkey + keyBytes[offset++]);
            vkey -= 1;
        }
        String key = new String(versionChars, 0).intern();
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) key = versionName;

        } catch (PackageManager.NameNotFoundException e) {
            return key;
        }
        if ((toggleCounter + 109) % 2 == 0) {
            return key;
        }
        return key;
    }

    @Override
    public void onActivityResult(final int requestCode, final int responseCode, final Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        CouponTrigger trigger = couponTrigger;
        // Only request code 2 with result code 3 opens ECouponFragment(1) in the coupon trigger's
        // activity; the pending transaction then runs at once so the fragment is shown before this
        // returns.
        if (requestCode == 2 && responseCode == 3) {
            FragmentActivity activity = trigger.activity;
            new FragmentLauncher(trigger.activity).setFragment(ECouponFragment.newInstance(1)).launch();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The onEventMainThread handlers receive events only between this call and the unregister
        // in onStop.
        EventBusHolder.getInstance().register(this, true, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (drawerEnabled) {
            updateNotifyIcon();
        }
        if (NetworkCheck.isNetworkAvailable(AppContext.getContext())) {
            CouponTrigger trigger = couponTrigger;
            // shouldCheckCoupon is cleared before the check, so later resumes of this activity
            // skip it unless something sets it again.
            if (VipStatusChecker.isCouponShareEnabled() && trigger.shouldCheckCoupon) {
                trigger.shouldCheckCoupon = false;
                // Ask the server for shared coupons at most once per day.
                SharedPreferences couponPreferences = trigger.couponPrefs.prefs;
                Calendar today = Calendar.getInstance();
                int dayOfYear = today.get(Calendar.DAY_OF_YEAR);
                Calendar lastTrigger = Calendar.getInstance();
                // A missing preference leaves the last trigger at time 0, which is in an earlier
                // year than today, so the first check always passes the date test.
                lastTrigger.setTimeInMillis(couponPreferences.contains("com.ecouponshare.last.trigger")
                        ? couponPreferences.getLong("com.ecouponshare.last.trigger", 0L) : 0L);
                // For example, a last trigger on day 365 of last year passes on the year; in the
                // same year, day 40 against day 39 passes and day 40 against day 40 does not.
                if (today.get(Calendar.YEAR) > lastTrigger.get(Calendar.YEAR)
                        || dayOfYear > lastTrigger.get(Calendar.DAY_OF_YEAR)) {
                    // Missing keys count as allowed. A stored true for "never.mention", or for the
                    // broadcast flag, stops both requests.
                    if (couponPreferences.contains("com.ecouponshare.never.mention")
                            ? !couponPreferences.getBoolean("com.ecouponshare.never.mention", false) : true) {
                        if (couponPreferences.contains("com.ecouponshare.broadcast")
                                ? !couponPreferences.getBoolean("com.ecouponshare.broadcast", false) : true) {
                            // Both requests go into the trigger's subscriptions, which onPause
                            // clears, so requests still running when the activity pauses are
                            // dropped.
                            trigger.subscriptions.add(TorlaNixApiClient.getECouponShareSettings(49)
                                    .subscribe(new ECouponSettingsSubscriber(trigger)));
                            trigger.subscriptions.add(TorlaNixApiClient.getECouponShareList(49)
                                    .subscribe(new ECouponListSubscriber(trigger)));
                        }
                    }
                }
            }
        }
        // Runs on every resume, whether or not the network check above passed.
        addSubscription(TorlaNixApiClient.checkAppEnabled(49, "Android")
                .subscribe(new ActivityResumeSubscriber(this)));
        if (menuController != null) {
            menuController.refresh();
        }
    }

    @Override
    protected void onPause() {
        // Clearing before super.onPause drops the coupon requests started in onResume.
        couponTrigger.subscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!notificationHandler.handleIntent(intent)) {
            SharedPreferences.Editor editor = couponPrefs.prefs.edit();
            editor.putBoolean("com.ecouponshare.broadcast", false);
            editor.commit();
        }
        if (intent.getBooleanExtra(ShoppingCartPageFragment.EXTRA_SHOW, false)) {
            ShoppingCartPageFragment.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The back press first closes an open drawer, then pops the back stack, then handles the
        // home page, and otherwise returns to the home page.
        if (mDrawerLayout.isDrawerOpen(contentFrame)) {
            mDrawerLayout.closeDrawer(contentFrame);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment contentFragment = fm.findFragmentById(R.id.header_fragment_holder);
        // The back stack is checked before the fragment type, so a pushed page is popped even when
        // the header holder shows HomeFragment.
        if (fm.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (contentFragment != null && contentFragment instanceof HomeFragment) {
            // A second back press while the guard is armed leaves the app.
            BackPressGuard guard = backPressGuard;
            BackPressGuard.ExitCallback exitCallback = new ExitPromptCallback(this);
            // While exitPending is still set from an earlier press, ExitPromptCallback.onExit
            // runs; the flag is then set again and the toast shows either way.
            if (guard.exitPending) {
                exitCallback.onExit();
            }
            guard.exitPending = true;
            String message = getString(R.string.press_back_again_to_exit);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            // BackPressResetRunnable receives the guard and runs 2000 ms later on the handler of
            // the current thread.
            new Handler().postDelayed(new BackPressResetRunnable(guard), 2000L);
        } else {
            // A page that takes the back press itself stays.
            if (contentFragment instanceof BackPressHandler && ((BackPressHandler) contentFragment).onBackPressed()) {
                return;
            }
            // We are displaying some other fragment, return to the home frag.
            DialogManager dialogManager = DialogManager.getInstance();
            dialogManager.fragment = new HomeFragment();
            dialogManager.containerId = R.id.header_fragment_holder;
            dialogManager.enterAnim = R.anim.left_in;
            dialogManager.exitAnim = R.anim.steady;
            dialogManager.popEnterAnim = R.anim.left_in;
            dialogManager.popExitAnim = R.anim.steady;
            dialogManager.show(this);
        }
    }

    @Override
    public final LogLevel getLogLevel() {
        return LogLevel.LevelZero;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button toggles the drawer; after showBackButton, taps on the toolbar's
                // navigation icon go to DrawerNavClickListener instead.
                toggleDrawer();
                return true;
            case R.id.menu_cart:
                ShoppingCartPageFragment.show(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Toggle drawer
     */
    public final void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(contentFrame)) {
            mDrawerLayout.closeDrawer(contentFrame);
        } else {
            mDrawerLayout.openDrawer(contentFrame);
        }
    }

    @Override
    public final void closeDrawer() {
        // Does nothing when the drawer is already closed.
        if (mDrawerLayout.isDrawerOpen(contentFrame)) {
            mDrawerLayout.closeDrawer(contentFrame);
        }
    }

    /**
     * Switches on the profiles for switches 17 and 18 when moving from an older value past them.
     */
    final void updateNotifyProfiles(int oldVal, int newVal, ArrayList<NotifyProfile> profiles) {
        // Recurses down one step at a time until newVal equals oldVal, so every value from oldVal
        // + 1 to newVal is checked. For example, 15 to 18 turns on the switch 17 profile at newVal
        // 17 and the switch 18 profile at 18. When oldVal is not below newVal, nothing changes,
        // and a missing profile is skipped.
        if (oldVal < newVal) {
            updateNotifyProfiles(oldVal, newVal - 1, profiles);
        }
        if (newVal == 17 && oldVal < 17) {
            NotifyProfile profile = ListUtils.find(profiles, new NotifyProfilePredicate(this));
            if (profile != null) profile.switchValue = true;
        }
        if (newVal == 18 && oldVal < 18) {
            NotifyProfile profile = ListUtils.find(profiles, new NotifyProfileFilter(this));
            if (profile != null) profile.switchValue = true;
        }
    }

    @Override
    public final void showAnnouncementDialog(Announcement announcement, int actionId) {
        // The message comes from the chosen action, and the action code decides the title and
        // buttons. 101 has an OK and a cancel listener, 201 only an OK, 105 an OK and a cancel
        // listener, and 103 OK and No buttons. Any other code builds the dialog but never shows
        // it.
        AlertDialog.Builder announcementDialogBuilder = new AlertDialog.Builder(this)
                .setMessage(announcement.getActions().get(actionId).getMessage());
        switch (announcement.getActions().get(actionId).getCode()) {
            case 101:
                announcementDialogBuilder
                        .setPositiveButton(R.string.general_str_ok, new AnnouncementOkListener(this))
                        .setTitle(R.string.announcement_title_required)
                        .setOnCancelListener(new AnnouncementCancelListener(this)).show();
                break;
            case 201:
                announcementDialogBuilder
                        .setPositiveButton(R.string.announcement_btn_ok, new AnnouncementAckOnlyListener(this))
                        .setTitle(R.string.announcement_title_is_displayed)
                        .show();
                break;
            case 105:
                announcementDialogBuilder
                        .setPositiveButton(R.string.announcement_btn_ok, new AnnouncementAckListener(this))
                        .setOnCancelListener(new AnnouncementDismissListener(this))
                        .setTitle(R.string.announcement_title_acknowledged).show();
                break;
            case 103:
                announcementDialogBuilder
                        .setPositiveButton(R.string.general_str_ok, new AnnouncementConfirmListener(this))
                        .setNegativeButton(R.string.announcement_btn_no, new AnnouncementDeclineListener(this))
                        .setTitle(R.string.announcement_title_optional).show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setBroadcastFlag() {
        // commit writes the flag at once; while it is true, onResume skips the shared-coupon
        // fetch.
        SharedPreferences.Editor editor = couponPrefs.prefs.edit();
        editor.putBoolean("com.ecouponshare.broadcast", true);
        editor.commit();
    }

    @Override
    public final void onLbsNotification(Bundle extras) {
        // Bundle.getString returns null for a missing key, so absent ids are passed on to the
        // analytics event as null.
        String id = extras.getString("com.torlanix.o2o.lbsId");
        String locationId = extras.getString("com.torlanix.o2o.locationId");
        // Sends one "lbs_log"/"open_lbs" event whose custom dimensions carry "49", the package
        // name and the location id, then sets the broadcast flag as setBroadcastFlag does.
        AnalyticsTracker.send(
                "lbs_log",
                "open_lbs",
                id,
                new HitBuilders.EventBuilder()
                        .setCustomDimension(AnalyticsTracker.getLbsDimension(), "49")
                        .setCustomDimension(AnalyticsTracker.getPackageDimension(), AppContext.getContext().getPackageName())
                        .setCustomDimension(AnalyticsTracker.getLocationDimension(), locationId).build());
        SharedPreferences.Editor editor = couponPrefs.prefs.edit();
        editor.putBoolean("com.ecouponshare.broadcast", true);
        editor.commit();
    }

    public void onEventMainThread(SideBarLoginClickEvent event) {
        toggleDrawer();
    }

    public void onEventMainThread(ShoppingCartCountEvent event) {
        // Refreshes the menu when the cart count changes; the event is ignored before the menu
        // exists.
        if (menuController != null) menuController.refresh();
    }

    @Override
    public final void showBackButton() {
        // Clearing drawerEnabled stops onResume from touching the badge, and the locked-closed
        // mode keeps a swipe from opening the drawer while the up arrow shows.
        drawerEnabled = false;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawableArrowToggle.setDrawerIndicatorEnabled(false);
        mDrawableArrowToggle.setHomeAsUpIndicator(getDrawerToggleDelegate().getThemeUpIndicator());
        mDrawableArrowToggle.setToolbarNavigationClickListener(new DrawerNavClickListener(this));
    }

    @Override
    public final void showDrawerIndicator() {
        drawerEnabled = true;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The toggle's own indicator stays off here as well, so the toolbar shows the custom
        // upIndicator set through setHomeAsUpIndicator.
        mDrawableArrowToggle.setDrawerIndicatorEnabled(false);
        // 取得線稿的icon以便畫在icon toolbar上
        Resources res = getResources();
        int color = Color.parseColor("#ff2750");
        // 利用自訂義的UpIndicatorDrawable來產生選單的icon
        upIndicator = new UpIndicatorDrawable(res, R.drawable.drawer_ic_menu, Color.WHITE, color);

        // Sets the badge before the drawable is handed to the toggle, so it shows the saved state
        // straight away.
        updateNotifyIcon();

        // Toolbar的home button的icon
        mDrawableArrowToggle.setHomeAsUpIndicator(upIndicator);
        mDrawableArrowToggle.setToolbarNavigationClickListener(new ToolbarClickListener(this));
    }

    private void updateNotifyIcon() {
        boolean needRemindNewMessage =
                notifySettings.prefs.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);
        if (needRemindNewMessage) {
            upIndicator.showBadge = true;
        } else {
            upIndicator.showBadge = false;
        }
    }

}
