package app.brivanor;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.List;

/**
 * A sale page card's row; its card is checked while the cart holds the page (sold out or not).
 */
public class SalePageItem implements CartItem, CartAwareItem {

    final SalePageShort salePage;

    public SalePageItem(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public void setCart(ShoppingCartV4 cart) {
        CheckableView.checkedIds.remove(salePage.SalePageId);
        check(cart.Data.SalePageList);
        if (cart.Data.SoldoutSalePageList != null) {
            check(cart.Data.SoldoutSalePageList);
        }
    }

    private void check(List<SalePageList> lines) {
        for (SalePageList line : lines) {
            if (line.SalePageId == salePage.SalePageId) {
                CheckableView.checkedIds.add(salePage.SalePageId);
            }
        }
    }
}
