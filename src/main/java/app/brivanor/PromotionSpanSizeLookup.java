package app.brivanor;

import android.support.v7.widget.GridLayoutManager;

/**
 * The promotion page's header row takes both columns, a card one.
 */
final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final ReachQtyPromotionFragment fragment;

    PromotionSpanSizeLookup(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return ReachQtyPromotionFragment.getItems(fragment).get(position) instanceof SalePageHeaderItem ? 2 : 1;
    }
}
