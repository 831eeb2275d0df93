package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Part of the shop API stand-in: the routes of the app's start (MainActivity and AppContext):
 * announcements, app check, push profiles, shop contract setting, e-coupon share.
 */
class MainRoutes {

    static void register(final ShopServer server) {
        final JsonObject data = server.data;
        final ShopState state = server.state;
        // The actions announced to one app version (groupType).
        server.route("CdnService", "getAppAnnouncementList", (params, body) -> {
            JsonObject answer = new JsonObject();
            JsonElement actions = data.getAsJsonObject("announcements").get(params.get("groupType"));
            answer.add("Actions", actions != null ? actions : new JsonArray());
            return answer;
        });
        server.route("WebApiService", "checkAppIsEnable", (params, body) -> {
            JsonObject answer = new JsonObject();
            JsonElement enabled = data.getAsJsonObject("appEnabled").get(params.get("mAppVersion"));
            answer.addProperty("IsEnabled", enabled != null && enabled.getAsBoolean());
            return answer;
        });
        // The profiles last saved, else the shop's default profiles.
        server.route("WebApiService", "getAllAppPhshProfileDataV2", (params, body) -> {
            JsonObject list = new JsonObject();
            list.add("APPPushProfileList", state.pushProfiles != null ? state.pushProfiles : data.getAsJsonArray("pushProfiles"));
            JsonObject answer = new JsonObject();
            answer.add("Data", list);
            return answer;
        });
        server.route("WebApiService", "setAPPPushProfileDataV2", (params, body) -> {
            state.pushProfiles = ShopServer.gson.fromJson(body, JsonObject.class).getAsJsonArray("appPushProfileDataEntites");
            return returnCode(new JsonObject());
        });
        server.route("CdnService", "getShopContractSetting", (params, body) ->
                data.getAsJsonObject("shopContractSetting"));
        server.route("ECouponService", "getECouponShareSettings", (params, body) ->
                returnCode(data.getAsJsonObject("eCouponShare").getAsJsonObject("Settings")));
        // The shareable coupons that have not ended.
        server.route("ECouponService", "getECouponShareList", (params, body) -> {
            JsonArray list = new JsonArray();
            for (JsonElement coupon : data.getAsJsonObject("eCouponShare").getAsJsonArray("List")) {
                if (!LocalDate.parse(coupon.getAsJsonObject().get("EndDate").getAsString()).isBefore(LocalDate.now()))
                    list.add(coupon);
            }
            JsonObject answer = new JsonObject();
            answer.add("List", list);
            return returnCode(answer);
        });
    }

    private static String returnCode(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", "API0001");
        answer.add("Data", data);
        return answer.toString();
    }
}
