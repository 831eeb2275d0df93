/*
 * On a tap, adds one unit of the activity's current sale page to the cart, then requests the
 * shop's cart item count and hands it to a ShoppingCartBadgeSubscriber for the activity's badge.
 * The whole chain is registered with the activity, so it ends with it.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * The buy bar's add: adds one of the page to the cart, then shows the cart's new count.
 */
public class AddShoppingCartListener implements View.OnClickListener {

    final ProductActivity activity;

    public AddShoppingCartListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addSubscription(TorlaNixApiClient.addToShoppingCart(activity.salePage.data.Id, 0, 0, 1)
                .flatMap(new Func1<ReturnCode, Observable<String>>() {
                    @Override
                    public Observable<String> call(ReturnCode returnCode) {
                        // The add's ReturnCode is not read; any answer leads on to the count
                        // request.
                        return TorlaNixApiClient.getShoppingCartItemCount(AppContext.getInstance().shopId);
                    }
                })
                .subscribe(new ShoppingCartBadgeSubscriber(activity.shoppingCartBadge, activity)));
    }
}
