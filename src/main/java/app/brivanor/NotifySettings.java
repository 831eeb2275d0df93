/*
 * Opens the private preferences file for notify-message settings once, at construction, and
 * exposes it as prefs.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notify-message settings.
 */
class NotifySettings {

    final SharedPreferences prefs;

    NotifySettings(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.notifymessage", Context.MODE_PRIVATE);
    }
}
