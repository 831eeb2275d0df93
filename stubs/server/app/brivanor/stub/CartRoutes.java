package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop API stand-in: the cart page's routes (the cart's calculation, quantities and
 * removals, the shop's terms, the pickup locations by page).
 */
class CartRoutes {

    static void register(final ShopServer server) {
        final ShopState state = server.state;
        // The body is the cart's Data object.
        server.route("WebApiService", "calculateShoppingCart", (params, body) -> {
            JsonObject data = JsonParser.parseString(params.get("postData")).getAsJsonObject();
            int qty = 0;
            int price = 0;
            for (JsonElement element : data.getAsJsonArray("SalePageList")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject page = ProductRoutes.salePage(server, line.get("SalePageId").getAsString());
                line.add("Title", page.get("Title"));
                line.add("Price", page.get("Price"));
                qty += line.get("Qty").getAsInt();
                price += line.get("Qty").getAsInt() * page.get("Price").getAsInt();
            }
            data.addProperty("TotalQty", qty);
            data.addProperty("TotalPrice", price);
            data.add("PromotionList", promotions(server, qty, price));
            JsonObject cart = new JsonObject();
            cart.add("Data", data);
            return cart.toString();
        });
        server.route("WebApiService", "updateShoppingCartQty", (params, body) -> {
            JsonObject value = JsonParser.parseString(params.get("postData")).getAsJsonObject();
            int qty = value.get("Qty").getAsInt();
            if (qty > 0)
                state.cart.put(value.get("SalePageId").getAsInt(), qty);
            else
                state.cart.remove(value.get("SalePageId").getAsInt());
            return Collections.singletonMap("ReturnCode", "API0001");
        });
        // The client sends the line's sale page id as itemId.
        server.route("WebApiService", "getShoppingCartRemoveItem", (params, body) ->
                String.valueOf(state.cart.remove(Integer.valueOf(params.get("itemId"))) != null));
        // The terms: the shop's sale page titles.
        server.route("WebApiService", "getShopSalePageTermListByKeyword", (params, body) -> {
            List<Object> terms = new ArrayList<>();
            if (server.data.get("shopId").getAsString().equals(params.get("shopId")))
                for (JsonElement page : server.data.getAsJsonArray("salePages"))
                    terms.add(Collections.singletonMap("Term", page.getAsJsonObject().get("Title")));
            return terms;
        });
        // The page starts at originalMemberContactRefID and holds pickupMethod locations.
        server.route("WebApiService", "getShoppingCartLocationList", (params, body) -> {
            JsonArray all = server.data.getAsJsonArray("pickupLocations");
            int start = Integer.parseInt(params.get("originalMemberContactRefID"));
            int end = Math.min(all.size(), start + Integer.parseInt(params.get("pickupMethod")));
            JsonArray page = new JsonArray();
            for (int i = start; i < end; i++)
                page.add(all.get(i));
            return Collections.singletonMap("LocationList", page);
        });
    }

    /** The cart's promotions: met at MinQty or MinPrice; a tier matches the logged-in member's card. */
    static JsonArray promotions(ShopServer server, int qty, int price) {
        JsonElement card = MemberZoneRoutes.part(server, "crmCard");
        JsonArray list = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("cartPromotions")) {
            JsonObject promotion = element.getAsJsonObject().deepCopy();
            boolean met = promotion.has("MinQty") ? qty >= promotion.get("MinQty").getAsInt() : price >= promotion.get("MinPrice").getAsInt();
            promotion.addProperty("IsPromotionMatchCondition", met);
            List<Object> tiers = new ArrayList<>();
            for (JsonElement name : promotion.remove("Tiers").getAsJsonArray())
                tiers.add(Map.of("CrmShopMemberCardName", name, "IsMatch", card != null && name.equals(card.getAsJsonObject().get("levelName"))));
            promotion.add("PromotionTargetMemberTierList", ShopServer.gson.toJsonTree(tiers));
            list.add(promotion);
        }
        return list;
    }
}
