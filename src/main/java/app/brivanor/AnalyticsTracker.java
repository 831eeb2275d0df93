package app.brivanor;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

/**
 * Sends the app's screens and events to analytics (through the analytics stand-in in stubs/).
 */
public class AnalyticsTracker {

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
