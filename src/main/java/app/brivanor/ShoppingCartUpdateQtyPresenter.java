/*
 * Sends one quantity change for a cart item. updateQty copies the sale page id, SKU id, group
 * sequence and quantity from a CartItem into a ShoppingCartUpdateQtyValue with ShopId 49,
 * serializes it with Gson and posts it with updateShoppingCartQty; UpdateQtySubscriber receives
 * the callback. Pending requests are unsubscribed in onStop. The menu is handled by a
 * ShoppingCartMenuPresenter.
 */
package app.brivanor;

import android.view.Menu;

import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartUpdateQtyPresenter extends MenuFragment {

    /**
     * Cleared rather than unsubscribed in onStop, so later updateQty calls can still register
     * their subscriptions.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    public final void updateQty(UpdateQtyCallback callback, CartItem updateQty) {
        ShoppingCartUpdateQtyValue value = new ShoppingCartUpdateQtyValue();
        value.SalePageId = updateQty.getSalePageId();
        value.ShopId = 49;
        value.SaleProductSKUId = updateQty.getSaleProductSKUId();
        value.SalePageGroupSeq = updateQty.getSalePageGroupSeq();
        value.Qty = updateQty.getQty();

        String body = GsonHolder.gson.toJson(value);
        rx.Subscription subscription = TorlaNixApiClient.updateShoppingCartQty(body).subscribe(new UpdateQtySubscriber(this, callback));
        subscriptions.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public final MenuPresenter createMenuPresenter(Menu menu) {
        return new ShoppingCartMenuPresenter();
    }
}
