/*
 * Copies seven flags from the shop contract setting, plus the custom referral host, into the
 * preferences returned by VipStatusChecker.prefs. All of them are written in one edit. Errors and
 * completion are left to ErrorLoggingSubscriber.
 */
package app.brivanor;

import com.torlanix.data.model.shopapp.ShopContractSetting;

/**
 * Stores the shop contract flags that VipStatusChecker and PresentStatusSaver read.
 */
class ShopContractSettingSaver extends ErrorLoggingSubscriber<ShopContractSetting> {

    @Override
    public void onNext(ShopContractSetting setting) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader right after this call already sees the new values.
        VipStatusChecker.prefs().edit()
                .putBoolean("com.torlanix.shopapp.istrackingenabled", setting.IsTrackingEnabled)
                .putBoolean("com.torlanix.shopapp.iscouponshareenabled", setting.IsCouponShareEnabled)
                .putBoolean("com.torlanix.shopapp.iscustomrefenabled", setting.IsCustomRefEnabled)
                .putString("com.torlanix.shopapp.customrefhost", setting.CustomRefHost)
                .putBoolean("com.torlanix.shopapp.isvipshop", setting.IsVipShop)
                .putBoolean("com.torlanix.shopapp.isopencardshop", setting.IsOpenCardShop)
                .putBoolean("com.torlanix.shopapp.iscrmenabled", setting.IsCrmEnabled)
                .apply();
    }
}
