package app.brivanor;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.torlanix.data.model.salepage.SalePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends the app's screens and events to analytics (through the analytics stand-in in stubs/).
 */
public class AnalyticsTracker {

    /** Hits ("type|name|...") waiting for dispatch, and those dispatched so far. */
    static final List<String> pending = new ArrayList<String>();
    public static final List<String> dispatched = new ArrayList<String>();

    public static void trackScreen(String screenName) {
        pending.add("screenview|" + screenName);
    }

    public static void trackProduct(String screenName, String salePageId, String title) {
        pending.add("screenview|" + screenName + "|detail|" + salePageId + "|" + title);
    }

    public static void trackSalePageView(Context context, SalePage salePage, String source, boolean dispatchNow) {
        pending.add("event|SalePage|View|" + salePage.data.Id + "|" + source);
        if (dispatchNow) {
            dispatch();
        }
    }

    public static void dispatch() {
        dispatched.addAll(pending);
        pending.clear();
    }

    static final Tracker tracker = new Tracker();

    /**
     * Sends an event with its custom dimensions (HitBuilders.EventBuilder.build()).
     */
    public static void send(String category, String action, String label, Map<String, String> dimensions) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                .setAll(dimensions).build());
    }

    public static int getLbsDimension() {
        return 1;
    }

    public static int getPackageDimension() {
        return 2;
    }

    public static int getLocationDimension() {
        return 3;
    }
}
