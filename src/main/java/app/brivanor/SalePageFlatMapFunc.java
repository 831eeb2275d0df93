/*
 * An Rx function that maps a SalePageList item to the trace-insert request for its sale page id
 * with the constant 49, then flat-maps that response through TraceSalePageFunc, which receives
 * this function and the item. getSalePageId() must be non-null for intValue().
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageFlatMapFunc implements Func1 {

    private ShoppingCartUpdateQtyPresenter shoppingCartPresenter;

    SalePageFlatMapFunc(ShoppingCartUpdateQtyPresenter presenter) {
        shoppingCartPresenter = presenter;
    }

    @Override
    public final Object call(Object salePageObj) {
        SalePageList salePage = (SalePageList) salePageObj;
        return TorlaNixApiClient.getTraceSalePageInsertItem(salePage.getSalePageId().intValue(), 49).flatMap(new TraceSalePageFunc(this, salePage));
    }
}
