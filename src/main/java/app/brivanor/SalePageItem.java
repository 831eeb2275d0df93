package app.brivanor;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * A sale page card's row; its card is checked while the cart holds the page.
 */
public class SalePageItem implements CartItem, CartAwareItem {

    final SalePageShort salePage;

    public SalePageItem(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public void setCart(ShoppingCartV4 cart) {
        CheckableView.checkedIds.remove(salePage.SalePageId);
        for (SalePageList line : cart.Data.SalePageList) {
            if (line.SalePageId == salePage.SalePageId) {
                CheckableView.checkedIds.add(salePage.SalePageId);
            }
        }
    }
}
