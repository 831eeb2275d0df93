/*
 * Sets per-card offsets for a grid; the three spacings are package fields, zero until set.
 */
package app.brivanor;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces a two-column grid's cards: spacing between, edgeSpacing outside, bottomSpacing below.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;
    int edgeSpacing;
    int bottomSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Only single-span cards get offsets; wider ones keep the rect as passed. With spacing 16
        // and edgeSpacing 24, a left card gets 24 left and 8 right, a right card 8 and 24, so the
        // gap is 16; an odd spacing loses one pixel to integer division.
        if (params.getSpanSize() == 1) {
            boolean left = params.getSpanIndex() == 0;
            outRect.set(left ? edgeSpacing : spacing / 2, 0, left ? spacing / 2 : edgeSpacing, bottomSpacing);
        }
    }
}
