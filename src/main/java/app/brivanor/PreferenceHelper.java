/*
 * Opens the app's private shared preferences file once per instance; GuidStore reads the same file
 * by name.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class PreferenceHelper {

    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }
}
