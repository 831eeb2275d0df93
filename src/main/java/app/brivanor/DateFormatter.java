package app.brivanor;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * The app's date and time texts.
 */
public class DateFormatter {

    /**
     * Reports a viewed app page (its deep link) to app indexing: a plain stand-in for the indexing
     * service, which logs the view.
     */
    public static void process(Context context, String uri, String title, boolean viewStart, List<String> outLinks) {
        Log.i("AppIndex", (viewStart ? "view " : "view end ") + uri + " " + title);
    }
}
