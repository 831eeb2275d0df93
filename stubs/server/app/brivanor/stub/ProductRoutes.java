package app.brivanor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * Part of the shop API stand-in: the product page's routes (sale pages with their templates,
 * descriptions, hot lists and real-time data; adding to the cart and to the trace list).
 */
class ProductRoutes {

    static JsonObject salePage(ShopServer server, String id) {
        for (JsonElement page : server.data.getAsJsonArray("salePages"))
            if (page.getAsJsonObject().get("Id").getAsString().equals(id))
                return page.getAsJsonObject();
        throw new IllegalArgumentException("no sale page " + id);
    }

    static void register(final ShopServer server) {
        final ShopState state = server.state;
        final Object success = Collections.singletonMap("ReturnCode", "API0001");
        server.route("CdnService", "getSalePage", (params, body) ->
                Collections.singletonMap("data", salePage(server, params.get("salePage"))));
        server.route("CdnService", "getLayoutTemplateData", (params, body) -> {
            JsonElement templates = server.data.getAsJsonObject("layoutTemplates").get(params.get("templateCode"));
            return templates == null ? new JsonArray() : templates;
        });
        server.route("CdnService", "getSalePageMoreInfo", (params, body) -> Collections.singletonMap(
                "SaleProductDesc_Content", salePage(server, params.get("salePageId")).get("Description")));
        // The other pages of the page's category.
        server.route("CdnService", "getSalePageHotListByShopCategoryId", (params, body) -> {
            JsonObject page = salePage(server, params.get("salePagesId"));
            JsonArray list = new JsonArray();
            for (JsonElement other : server.data.getAsJsonArray("salePages"))
                if (other.getAsJsonObject().get("ShopCategoryId").equals(page.get("ShopCategoryId")) && other != page)
                    list.add(other);
            return Collections.singletonMap("SalePageList", list);
        });
        // A page out of stock is sold out.
        server.route("WebApiService", "getSalePageRealTimeData", (params, body) -> {
            JsonObject now = salePage(server, params.get("salePageId")).deepCopy();
            now.addProperty("StatusDef", now.get("Stock").getAsInt() > 0 ? "Normal" : "SoldOut");
            return now;
        });
        server.route("WebApiService", "getAddToShoppingCart", (params, body) -> {
            state.cart.merge(salePage(server, params.get("salePageId")).get("Id").getAsInt(), Integer.parseInt(params.get("qty")), Integer::sum);
            return success;
        });
        server.route("WebApiService", "getTraceSalePageInsertItem", (params, body) -> {
            int salePageId = salePage(server, params.get("salePageId")).get("Id").getAsInt();
            if (!state.trace.contains(salePageId))
                state.trace.add(salePageId);
            return success;
        });
    }
}
