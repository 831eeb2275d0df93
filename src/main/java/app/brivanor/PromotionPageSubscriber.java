/*
 * Handles one page of a promotion's detail. Each target sale page is appended to the fragment's
 * item list as a SalePageItem, and then the fragment is told to refresh its cart items. A failure
 * shows the error's message in a dialog.
 */
package app.brivanor;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import rx.Subscriber;

/**
 * Appends a further page of the promotion's cards.
 */
final class PromotionPageSubscriber extends Subscriber<PromotionDetail> {

    private final ReachQtyPromotionFragment fragment;

    PromotionPageSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromotionDetail page) {
        // If the page has no target list, nothing is appended, but the fragment is still notified
        // below.
        if (page.TargetSalePageList != null) {
            for (SalePageShort salePage : page.TargetSalePageList) {
                ReachQtyPromotionFragment.getItems(fragment).add(new SalePageItem(salePage));
            }
        }
        // This runs after all appends, so the refresh sees the whole new page at once.
        fragment.notifyCartItems();
    }

    @Override
    public void onError(Throwable e) {
        ReachQtyPromotionFragment.showMessageDialog(fragment, e.getMessage(), null);
    }

    @Override
    public void onCompleted() {
    }
}
