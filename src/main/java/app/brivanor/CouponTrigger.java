package app.brivanor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * The daily coupon-share check: once both the share settings and the shareable coupons have
 * answered, offers the coupons in CouponSharePromptActivity (request code 2).
 */
class CouponTrigger {

    final FragmentActivity activity;
    final CouponPrefs couponPrefs;
    final CompositeSubscription subscriptions = new CompositeSubscription();
    boolean shouldCheckCoupon = true;
    String shareMessage;
    ArrayList<String> coupons;

    CouponTrigger(FragmentActivity activity) {
        this.activity = activity;
        couponPrefs = new CouponPrefs(activity);
    }

    void offer() {
        if (shareMessage != null && coupons != null && !coupons.isEmpty()) {
            Intent intent = new Intent(activity, CouponSharePromptActivity.class)
                    .putExtra("com.ecouponshare.message", shareMessage)
                    .putStringArrayListExtra("com.ecouponshare.coupons", coupons);
            activity.startActivityForResult(intent, 2);
        }
    }
}
