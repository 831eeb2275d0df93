/*
 * Opens the private preferences file that holds the never-mention flag and the last-check time.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily coupon-share check's preferences.
 */
class CouponPrefs {

    final SharedPreferences prefs;

    CouponPrefs(Context context) {
        prefs = context.getSharedPreferences("com.ecouponshare", Context.MODE_PRIVATE);
    }
}
