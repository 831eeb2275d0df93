package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the shop API stand-in: the cart, and a promotion's details with a page of its target
 * sale pages.
 */
class PromotionRoutes {

    /** A sale page of the data as its id and the named fields. */
    private static JsonObject salePage(ShopServer server, Object id, String... fields) {
        JsonObject page = ProductRoutes.salePage(server, String.valueOf(id));
        JsonObject answer = new JsonObject();
        answer.add("SalePageId", page.get("Id"));
        for (String field : fields)
            answer.add(field, page.get(field));
        return answer;
    }

    /** The state's cart under "Data": a line per sale page, the sold-out pages apart. */
    static String cart(ShopServer server) {
        JsonArray lines = new JsonArray();
        JsonArray soldout = new JsonArray();
        server.state.cart.forEach((id, qty) -> {
            JsonObject line = salePage(server, id, "Title", "Price", "Stock");
            line.addProperty("Qty", qty);
            // The stand-in's pages have one SKU and one group: 0.
            line.addProperty("SaleProductSKUId", 0);
            line.addProperty("SalePageGroupSeq", 0);
            (line.get("Stock").getAsInt() > 0 ? lines : soldout).add(line);
        });
        JsonObject data = new JsonObject();
        data.add("SalePageList", lines);
        data.add("SoldoutSalePageList", soldout);
        JsonObject cart = new JsonObject();
        cart.add("Data", data);
        return cart.toString();
    }

    static void register(final ShopServer server) {
        server.route("WebApiService", "getShoppingCart", (params, body) -> cart(server));
        // The client sends the promotion's id as shopId; positionStart counts sale pages from 1.
        server.route("WebApiService", "getPromotionDetailList", (params, body) -> {
            String id = params.get("shopId");
            JsonObject detail = server.data.getAsJsonObject("promotionDetails").getAsJsonObject(id).deepCopy();
            JsonArray ids = detail.remove("TargetSalePageIds").getAsJsonArray();
            for (JsonElement promotion : server.data.getAsJsonArray("shopPromotions"))
                if (promotion.getAsJsonObject().get("PromotionId").getAsString().equals(id))
                    detail.add("Title", promotion.getAsJsonObject().get("Name"));
            int start = Integer.parseInt(params.get("positionStart")) - 1;
            int end = Math.min(ids.size(), start + Integer.parseInt(params.get("salePageCount")));
            JsonArray pages = new JsonArray();
            for (int i = Math.max(start, 0); i < end; i++)
                pages.add(salePage(server, ids.get(i), "Title", "PicUrl", "Price"));
            JsonObject answer = new JsonObject();
            answer.add("PromotionDetail", detail);
            answer.add("TargetSalePageList", pages);
            return answer;
        });
    }
}
