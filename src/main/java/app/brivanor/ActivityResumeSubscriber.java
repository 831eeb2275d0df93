/*
 * Shows a long shop_app_disabled toast on the given activity whenever a received status has
 * IsEnabled false; an enabled status shows nothing.
 */
package app.brivanor;

import android.app.Activity;
import android.widget.Toast;

import com.torlanix.data.model.shopapp.ShopStatus;

/**
 * Tells the user when the shop app is disabled.
 */
class ActivityResumeSubscriber extends ErrorLoggingSubscriber<ShopStatus> {

    private final Activity activity;

    ActivityResumeSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ShopStatus status) {
        if (!status.IsEnabled) {
            Toast.makeText(activity, R.string.shop_app_disabled, Toast.LENGTH_LONG).show();
        }
    }
}
