/*
 * Gives every position the full span count of the activity's grid, so each product row fills a
 * whole line.
 */
package app.brivanor;

import android.support.v7.widget.GridLayoutManager;

public class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final ProductActivity activity;

    public ProductSpanSizeLookup(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount();
    }
}
