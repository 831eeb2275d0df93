package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Part of the shop API stand-in: the routes of the app's start (announcements, app check, push
 * profiles, shop contract setting, e-coupon share).
 */
class MainRoutes {

    static void register(final ShopServer server) {
        final JsonObject data = server.data;
        final ShopState state = server.state;
        // The actions announced to the app version (groupType).
        server.route("CdnService", "getAppAnnouncementList", (params, body) -> {
            JsonElement actions = data.getAsJsonObject("announcements").get(params.get("groupType"));
            return wrap("Actions", actions != null ? actions : new JsonArray());
        });
        server.route("WebApiService", "checkAppIsEnable", (params, body) -> {
            JsonElement enabled = data.getAsJsonObject("appEnabled").get(params.get("mAppVersion"));
            JsonObject answer = new JsonObject();
            answer.addProperty("IsEnabled", enabled != null && enabled.getAsBoolean());
            return answer;
        });
        // The profiles last saved, else the shop's defaults.
        server.route("WebApiService", "getAllAppPhshProfileDataV2", (params, body) -> wrap("Data",
                wrap("APPPushProfileList", state.pushProfiles != null ? state.pushProfiles : data.get("pushProfiles"))));
        server.route("WebApiService", "setAPPPushProfileDataV2", (params, body) -> {
            state.pushProfiles = ShopServer.gson.fromJson(body, JsonObject.class).getAsJsonArray("appPushProfileDataEntites");
            return wrap("ReturnCode", ShopServer.gson.toJsonTree("API0001"));
        });
        server.route("CdnService", "getShopContractSetting", (params, body) -> data.get("shopContractSetting"));
        server.route("ECouponService", "getECouponShareSettings", (params, body) ->
                wrap("Data", data.getAsJsonObject("eCouponShare").get("Settings")));
        // The shareable coupons that have not ended.
        server.route("ECouponService", "getECouponShareList", (params, body) -> {
            JsonArray list = new JsonArray();
            for (JsonElement coupon : data.getAsJsonObject("eCouponShare").getAsJsonArray("List"))
                if (!LocalDate.parse(coupon.getAsJsonObject().get("EndDate").getAsString()).isBefore(LocalDate.now()))
                    list.add(coupon);
            return wrap("Data", wrap("List", list));
        });
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
