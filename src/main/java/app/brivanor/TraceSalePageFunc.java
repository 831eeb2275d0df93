/*
 * Chains a cart removal after an earlier step: whatever string that step emits, call answers with
 * the request that removes the stored page from the cart.
 */
package app.brivanor;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Once the page is on the trace list, removes it from the cart.
 */
final class TraceSalePageFunc implements Func1<String, Observable<String>> {

    private final SalePageList salePage;

    TraceSalePageFunc(SalePageFlatMapFunc func, SalePageList salePage) {
        this.salePage = salePage;
    }

    @Override
    public Observable<String> call(String answer) {
        // Only the stored page's page, SKU and group ids are read; the incoming answer is not.
        return TorlaNixApiClient.removeShoppingCartItem(49, salePage.getSalePageId(),
                salePage.getSaleProductSKUId(), salePage.getSalePageGroupSeq());
    }
}
