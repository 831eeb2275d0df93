package app.brivanor;

import com.torlanix.event.ShoppingCartCountEvent;

/**
 * The cart page's menu: menu_main's cart item stays as MainActivity shows it, and its count
 * follows the page's changes.
 */
final class ShoppingCartMenuPresenter implements MenuPresenter {

    @Override
    public void updateMenuState(boolean showCart, boolean showCount) {
    }

    @Override
    public void refresh() {
        EventBusHolder.getInstance().post(new ShoppingCartCountEvent());
    }
}
