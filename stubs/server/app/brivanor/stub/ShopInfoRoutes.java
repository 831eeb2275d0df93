package app.brivanor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the shop API stand-in: the side bar's shop introduction and categories, and the shop
 * information of the shop introduction page.
 */
class ShopInfoRoutes {

    static void register(final ShopServer server) {
        server.route("CdnService", "getShopIntroduction", (params, body) -> {
            JsonObject answer = new JsonObject();
            if (isShop(server, params)) {
                JsonObject entity = new JsonObject();
                entity.add("ShopName", server.data.get("shopName"));
                entity.add("Introduction", server.data.get("shopIntroduction"));
                entity.add("PromotionList", server.data.get("shopPromotions"));
                answer.add("ShopIntroduceEntity_2", entity);
            }
            return answer;
        });
        server.route("CdnService", "getShopCategoryList", (params, body) ->
                section(server, params, "CategoryList", server.data.get("shopCategories")));
        server.route("WebApiService", "getShopInformation", (params, body) ->
                section(server, params, "Data", server.data.get("shopInformation")));
    }

    /** Whether the request names the shop whose data the server holds. */
    private static boolean isShop(ShopServer server, Map<String, String> params) {
        return server.data.get("shopId").getAsString().equals(params.get("shopId"));
    }

    /** An answer holding the shop's value under the key, or nothing for another shop. */
    private static JsonObject section(ShopServer server, Map<String, String> params, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        if (isShop(server, params)) {
            answer.add(key, value);
        }
        return answer;
    }
}
