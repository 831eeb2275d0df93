/*
 * Fills the promotion page once its detail arrives. The adapter gets the header, then its item
 * list is rebuilt, then the promotion's target pages are added and the cards marked against the
 * kept cart. A failure hides the spinner and shows the error text.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

import rx.Subscriber;

/**
 * Fills the promotion page with the promotion's header and first page of cards.
 */
final class CartResultSubscriber extends Subscriber<PromotionDetail> {

    private final ReachQtyPromotionFragment fragment;

    CartResultSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromotionDetail detail) {
        fragment.progressBar.setVisibility(View.GONE);
        // The header is set before getItems runs, which builds the adapter's list from the
        // fragment.
        fragment.adapter.promotion = detail;
        fragment.adapter.items = ReachQtyPromotionFragment.getItems(fragment);
        ReachQtyPromotionFragment.addTargetSalePages(fragment, detail);
        // Marking runs after the target pages are added, so it covers this page's cards.
        fragment.notifyCartItems();
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressBar.setVisibility(View.GONE);
        // A null listener means the dialog only closes, with no retry.
        ReachQtyPromotionFragment.showMessageDialog(fragment, e.getMessage(), null);
    }

    @Override
    public void onCompleted() {
    }
}
