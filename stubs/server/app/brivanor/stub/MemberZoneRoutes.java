package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the shop API stand-in: the member zone's routes. They answer for the logged-in member
 * (state.loggedInMember) from the data's memberZone (by cellPhone) and the shop's vipShop.
 */
class MemberZoneRoutes {

    static void register(final ShopServer server) {
        server.route("WebApiService", "getVipInfo", (params, body) -> vipInfo(server));
        server.route("WebApiService", "getThirdPartyTradesOrderConfiguration", (params, body) -> {
            JsonElement orders = part(server, "tradeOrders");
            JsonObject root = new JsonObject();
            root.add("orders", orders == null ? new JsonArray() : orders);
            return root;
        });
        server.route("WebApiService", "getVipShopInfo", (params, body) -> vipShop(server).get("info"));
        server.route("WebApiService", "getVipSpecialOffer", (params, body) ->
                specialOffer(server, params.get("lang"), params.get("dateTime")));
        server.route("WebApiService", "getNonVIPOpenCardPresentStatus", (params, body) -> present(server, "nonVipOpenCard"));
        server.route("WebApiService", "getOpenCardPresentStatus", (params, body) -> present(server, "openCard"));
        server.route("WebApiService", "getBirthdayPresentStatus", (params, body) -> present(server, "birthday"));
        server.route("WebApiService", "getCrmShopMemberCardInfo", (params, body) -> part(server, "crmCard"));
        server.route("WebApiService", "getBrivaNorSettings", (params, body) -> vipShop(server).get("settings").toString());
    }

    /** API0001 with the VIP member; API0003 with a message for a member who is not a VIP; API0002 logged out. */
    private static JsonObject vipInfo(ShopServer server) {
        JsonObject answer = new JsonObject();
        if (server.state.loggedInMember == null) {
            answer.addProperty("returnCode", "API0002");
            answer.addProperty("message", "請先登入會員");
            return answer;
        }
        JsonElement vip = part(server, "vip");
        JsonObject datum = new JsonObject();
        if (vip == null) {
            answer.addProperty("returnCode", "API0003");
            answer.addProperty("message", "您尚未成為VIP會員");
        } else {
            answer.addProperty("returnCode", "API0001");
            datum.add("vipMember", vip);
        }
        answer.add("datum", datum);
        return answer;
    }

    /** The texts, in lang, of the special offers running at dateTime (yyyy-MM-dd HH:mm:ss), a line each. */
    private static String specialOffer(ShopServer server, String lang, String dateTime) {
        StringBuilder text = new StringBuilder();
        for (JsonElement element : vipShop(server).getAsJsonArray("specialOffers")) {
            JsonObject offer = element.getAsJsonObject();
            if (dateTime != null && offer.has(lang) && offer.get("from").getAsString().compareTo(dateTime) <= 0
                    && dateTime.compareTo(offer.get("to").getAsString()) <= 0)
                text.append(offer.get(lang).getAsString()).append('\n');
        }
        return text.toString().trim();
    }

    private static JsonElement present(ShopServer server, String kind) {
        JsonElement presents = part(server, "presents");
        return presents == null ? null : presents.getAsJsonObject().get(kind);
    }

    /** One part of the logged-in member's member-zone data; null when there is none. */
    static JsonElement part(ShopServer server, String key) {
        JsonObject zone = server.data.getAsJsonObject("memberZone");
        String cellPhone = server.state.loggedInMember == null ? null
                : server.state.loggedInMember.get("cellPhone").getAsString();
        if (cellPhone == null || !zone.has(cellPhone))
            return null;
        return zone.getAsJsonObject(cellPhone).get(key);
    }

    private static JsonObject vipShop(ShopServer server) {
        return server.data.getAsJsonObject("vipShop");
    }
}
