/*
 * GridLayoutManager subclass that adds no behaviour; its one constructor passes the context and
 * span count straight to the grid.
 */
package com.torlanix.product.productplus;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class ProductLayoutManager extends GridLayoutManager {

    public ProductLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
