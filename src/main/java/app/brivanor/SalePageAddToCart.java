/*
 * Adds a sale page to the cart from a card's button and listens for the server's answer itself. A
 * return code of API0001 makes the holder's listener refresh. Any other code is turned into an
 * exception carrying the server's message and sent to onError. Both failure paths then show the
 * same dialog, titled with the page's title.
 */
package app.brivanor;

import android.content.Context;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observer;

/**
 * A card's add: adds one of its page, then has the page refresh its cart; a failed add shows its
 * message under the page's title.
 */
final class SalePageAddToCart implements CartButtonView.OnAddShoppingCartListener, Observer<ReturnCode> {

    private final SalePageViewHolder holder;
    private final SalePageShort salePage;

    SalePageAddToCart(SalePageViewHolder holder, SalePageShort salePage) {
        this.holder = holder;
        this.salePage = salePage;
    }

    @Override
    public void onAddShoppingCart(int salePageId) {
        // The page id comes from the button that was clicked, not from salePage, and this object
        // subscribes as its own observer.
        TorlaNixApiClient.addToShoppingCart(salePageId, 0, 0, 1).subscribe(this);
    }

    @Override
    public void onNext(ReturnCode code) {
        if ("API0001".equals(code.ReturnCode)) {
            holder.listener.onRefresh();
        } else {
            // Routing through onError makes a rejected add look the same as a network failure.
            onError(new Exception(code.Message));
        }
    }

    @Override
    public void onError(Throwable e) {
        Context context = holder.itemView.getContext();
        // The holder's item view supplies the context, so a holder whose view has been detached
        // still has a context for the dialog.
        DialogHelper.show(context, salePage.Title, e.getMessage(), context.getString(R.string.ok), null, null, null, null);
    }

    @Override
    public void onCompleted() {
    }
}
