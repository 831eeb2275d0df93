package app.brivanor;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the first cart, then asks for the promotion's first page.
 */
final class CartLoadMapper implements Func1<String, Observable<PromotionDetail>> {

    private final ReachQtyPromotionFragment fragment;

    CartLoadMapper(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<PromotionDetail> call(String json) {
        fragment.pageCart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
        // Position 1 follows the header row, so loadMore's next page starts at the adapter's count.
        return TorlaNixApiClient.getPromotionDetailList(fragment.promotionId, 50, 1);
    }
}
