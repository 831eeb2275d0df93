/*
 * Builds analytics hits as field maps with HitBuilders.EventBuilder. Screen and sale-page hits
 * wait in one shared static list until dispatch sends each queued map to the tracker in order and
 * empties the list; send skips the queue and goes straight to the tracker. The three dimension
 * getters return the fixed indexes 1, 2 and 3.
 */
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

    /** Hits waiting for dispatch to the tracker. */
    static final List<Map<String, String>> pending = new ArrayList<Map<String, String>>();

    public static void trackScreen(String screenName) {
        // Screen views are events with category screenview and the screen name as action; they are
        // sent only at the next dispatch.
        pending.add(screenView(screenName).build());
    }

    public static void trackProduct(String screenName, String salePageId, String title) {
        pending.add(screenView(screenName).setLabel(salePageId + " " + title).build());
    }

    public static void trackSalePageView(Context context, SalePage salePage, String source, boolean dispatchNow) {
        // The label is the sale page Id, a space and the source, e.g. "12 home"; with no data it
        // begins with the text null.
        pending.add(new HitBuilders.EventBuilder().setCategory("SalePage").setAction("View")
                .setLabel((salePage.data != null ? salePage.data.Id : null) + " " + source).build());
        if (dispatchNow) {
            dispatch();
        }
    }

    public static void dispatch() {
        for (Map<String, String> hit : pending) {
            tracker.send(hit);
        }
        // Cleared after the loop, so hits sent in this pass are not sent again.
        pending.clear();
    }

    private static HitBuilders.EventBuilder screenView(String screenName) {
        return new HitBuilders.EventBuilder().setCategory("screenview").setAction(screenName);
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
