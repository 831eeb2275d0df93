package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session's cookies, kept in preferences: com.torlanix.cookie.auth holds the logged-in
 * member's membership number.
 */
public class SessionManager {

    public final CookieManager cookieManager;

    private SessionManager(Context context) {
        cookieManager = new CookieManager(context);
    }

    /** Android keeps the preferences themselves, so a manager is cheap to make. */
    public static SessionManager getInstance(Context context) {
        return new SessionManager(context.getApplicationContext());
    }

    public static class CookieManager {

        public final SharedPreferences preferences;

        CookieManager(Context context) {
            preferences = context.getSharedPreferences("com.torlanix.cookie", Context.MODE_PRIVATE);
        }
    }
}
