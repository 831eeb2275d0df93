package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coupon-share check's preferences: com.ecouponshare.last.trigger (the day of the last check),
 * .never.mention and .broadcast.
 */
class CouponPrefs {

    final SharedPreferences prefs;

    CouponPrefs(Context context) {
        prefs = context.getSharedPreferences("com.ecouponshare", Context.MODE_PRIVATE);
    }
}
