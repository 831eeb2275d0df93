package app.brivanor;

import android.content.Context;

import com.torlanix.data.model.salepage.SalePage;

import java.util.ArrayList;
import java.util.List;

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
}
