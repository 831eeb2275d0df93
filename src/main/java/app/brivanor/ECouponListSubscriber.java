/*
 * Turns the shareable-coupon answer into a list of coupon names for CouponTrigger. The prompt
 * opens only once the share message has also arrived.
 */
package app.brivanor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Keeps the names of the coupons there are to share for the prompt.
 */
class ECouponListSubscriber extends ErrorLoggingSubscriber<String> {

    private final CouponTrigger trigger;

    ECouponListSubscriber(CouponTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void onNext(String json) {
        // The JSON is read as Data.List, an array of objects, each with a Name.
        JsonObject data = GsonHolder.gson.fromJson(json, JsonObject.class).getAsJsonObject("Data");
        ArrayList<String> coupons = new ArrayList<String>();
        for (JsonElement coupon : data.getAsJsonArray("List")) {
            coupons.add(coupon.getAsJsonObject().get("Name").getAsString());
        }
        // An empty list is stored too, and offer then shows nothing.
        trigger.coupons = coupons;
        // Whichever of this answer and the settings answer arrives second is the one that opens
        // the prompt.
        trigger.offer();
    }
}
