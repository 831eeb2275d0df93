package app.brivanor;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's date and time texts.
 */
public class DateFormatter {

    /** Now, as the API takes it: yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A time (ms since 1970) as yyyy/MM/dd HH:mm in the named time zone. */
    public static String format(long time, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        return format.format(new Date(time));
    }

    /**
     * Reports a viewed app page (its deep link) to app indexing: a plain stand-in for the indexing
     * service, which logs the view.
     */
    public static void process(Context context, String uri, String title, boolean viewStart, List<String> outLinks) {
        Log.i("AppIndex", (viewStart ? "view " : "view end ") + uri + " " + title);
    }
}
