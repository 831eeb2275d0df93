/*
 * An Rx function that, for one SalePageList item, deletes that item's entry from the
 * SoldoutSalePageList array in CartStateManager's cached cart JSON, writes the edited JSON back,
 * and returns the removeShoppingCartItem request for the item. Because the cache is rewritten,
 * later readers of cartJson, such as the base presenter's cart calculation, no longer see the
 * removed sold-out entry.
 */
package app.brivanor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SoldoutFilterFunc implements Func1 {

    private ShoppingCartUpdateQtyPresenter shoppingCartPresenter;

    SoldoutFilterFunc(ShoppingCartUpdateQtyPresenter presenter) {
        shoppingCartPresenter = presenter;
    }

    @Override
    public final Object call(Object salePageObj) {
        SalePageList salePage = (SalePageList) salePageObj;

        CartStateManager cartState = CartStateManager.getInstance();
        // cartJson must parse as an object with a "Data" object, or parsing throws.
        JsonObject cartObject = new JsonParser().parse(cartState.cartJson).getAsJsonObject();
        JsonElement soldoutElement = cartObject.get("Data").getAsJsonObject().get("SoldoutSalePageList");
        // A missing SoldoutSalePageList, or one that is not an array, skips filtering, but the
        // JSON is still re-serialized and stored.
        JsonArray soldoutList = soldoutElement instanceof JsonArray ? (JsonArray) soldoutElement : null;
        if (soldoutList != null) {
            // Walk backwards so each removal keeps the remaining indices valid
            for (int index = soldoutList.size() - 1; index >= 0; index--) {
                SalePageList soldoutItem = GsonHolder.gson.fromJson(soldoutList.get(index), SalePageList.class);
                // Only this sale page's entry goes. The array belongs to cartObject, so serializing
                // cartObject below carries the removal.
                if (salePage.getSalePageId().equals(soldoutItem.SalePageId)
                        && salePage.getSaleProductSKUId().equals(soldoutItem.SaleProductSKUId)) {
                    soldoutList.remove(index);
                }
            }
        }

        String cartJson = GsonHolder.gson.toJson(cartObject);
        cartState.cartJson = cartJson;

        // The sale page, SKU and group sequence ids must all be non-null for intValue().
        return TorlaNixApiClient.removeShoppingCartItem(49, salePage.getSalePageId().intValue(),
                salePage.getSaleProductSKUId().intValue(), salePage.getSalePageGroupSeq().intValue());
    }
}
