/*
 * Holds the data objects that product-page rows bind, GalleryData for the gallery and
 * DetailInfoData for the details row, plus a scroll listener that drives the page's toolbar, cart
 * bar and add-to-cart button.
 */
package app.brivanor;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePagePrice;

import java.util.ArrayList;

public class ProductPlus {

    public static class GalleryData {
        public int salePageId;
        public SalePage salePage;
        public SalePagePrice price;
        public ArrayList<LayoutTemplateData> layoutTemplates;
    }

    public static class DetailInfoData {
        public SalePage salePage;
    }

    /** Shows the cart button while scrolling, the toolbar off the top, the cart bar going up. */
    public static class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * toolbar, cartBar and buttonController are used without null checks, so all three must be
         * set before the listener is attached.
         */
        public Toolbar toolbar;
        public ShoppingCartBar cartBar;
        public AddToCartButtonController buttonController;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Idle hides the add-to-cart button; dragging or settling shows it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                buttonController.hideAddToCartButton();
            } else {
                buttonController.showAddToCartButton();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // An offset of 0 means the list is at its very top: there the toolbar and title go
            // transparent, elsewhere the toolbar takes a fixed color and a white title.
            boolean top = recyclerView.computeVerticalScrollOffset() == 0;
            toolbar.setBackgroundColor(top ? Color.TRANSPARENT : 0xFFC62828);
            toolbar.setTitleTextColor(top ? Color.TRANSPARENT : Color.WHITE);
            // A positive dy hides the cart bar and a negative dy shows it; dy 0 leaves the bar as
            // it is.
            if (dy != 0) {
                cartBar.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
