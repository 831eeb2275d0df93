package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notify-message settings; com.torlanix.notifymessage.has.new.notify.message says a new
 * message waits.
 */
class NotifySettings {

    final SharedPreferences prefs;

    NotifySettings(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.notifymessage", Context.MODE_PRIVATE);
    }
}
