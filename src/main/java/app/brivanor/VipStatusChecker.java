/*
 * Static getters, each reading one key from the same private preferences file at call time, so a
 * value stored later is seen on the next call without restarting.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the shop contract flags that the app stores from getShopContractSetting when it starts
 * (preferences com.torlanix.shopapp.ShopContractSettingUtils). An unset flag counts as disabled.
 */
public class VipStatusChecker {

    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE);
    }

    public static boolean isTrackingEnabled() {
        return prefs().getBoolean("com.torlanix.shopapp.istrackingenabled", false);
    }

    public static boolean isCouponShareEnabled() {
        return prefs().getBoolean("com.torlanix.shopapp.iscouponshareenabled", false);
    }

    public static boolean isCustomRefEnabled() {
        return prefs().getBoolean("com.torlanix.shopapp.iscustomrefenabled", false);
    }

    public static String getCustomRefHost() {
        // An unset host comes back as an empty string, never null.
        return prefs().getString("com.torlanix.shopapp.customrefhost", "");
    }

    public static boolean isVipShop() {
        return prefs().getBoolean("com.torlanix.shopapp.isvipshop", false);
    }

    public static boolean isOpenCardShop() {
        return prefs().getBoolean("com.torlanix.shopapp.isopencardshop", false);
    }
}
