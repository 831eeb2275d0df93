/*
 * Handles the share-settings answer: it records the time of the day's check in CouponPrefs, keeps
 * Data.Message, and tries to offer the prompt.
 */
package app.brivanor;

import com.google.gson.JsonObject;

/**
 * Records the day's coupon-share check and keeps the share message for the prompt.
 */
class ECouponSettingsSubscriber extends ErrorLoggingSubscriber<String> {

    private final CouponTrigger trigger;

    ECouponSettingsSubscriber(CouponTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void onNext(String json) {
        JsonObject data = GsonHolder.gson.fromJson(json, JsonObject.class).getAsJsonObject("Data");
        // The time is saved as soon as Data is parsed, before the message is read.
        trigger.couponPrefs.prefs.edit()
                .putLong("com.ecouponshare.last.trigger", System.currentTimeMillis()).apply();
        trigger.shareMessage = data.get("Message").getAsString();
        // offer waits until the coupon list has also arrived and is non-empty.
        trigger.offer();
    }
}
