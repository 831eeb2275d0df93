/*
 * Reads string values from the private preferences file that PreferenceHelper also opens.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's push GUID (com.torlanix.app.guid) in the shared preferences.
 */
class GuidStore {

    final SharedPreferences prefs = AppContext.getContext()
            .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);

    boolean hasKey(String key) {
        return prefs.contains(key);
    }

    String getValue(String key) {
        // An absent key reads as an empty string; hasKey tells absence apart.
        return prefs.getString(key, "");
    }
}
