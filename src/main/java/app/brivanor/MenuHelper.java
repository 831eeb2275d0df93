/*
 * Keeps the toolbar's cart entry in step with the page and the server. MenuHelper forwards
 * updateMenuState to whichever MenuPresenter it holds, or does nothing when none is set.
 * MenuPresenterImpl hides or shows the cart item and, on each refresh, fetches the cart count and
 * rewrites the item's title. Both paths end in show, so either order yields the same title.
 */
package app.brivanor;

import android.view.Menu;
import android.view.MenuItem;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Action1;

/**
 * Holds the current page's MenuPresenter; MenuPresenterImpl shows menu_main's cart item with the
 * server's cart count.
 */
public class MenuHelper {

    MenuPresenter presenter;

    public final void updateMenuState(boolean showCart, boolean showCount) {
        if (presenter != null) {
            presenter.updateMenuState(showCart, showCount);
        }
    }

    public static class MenuPresenterImpl implements MenuPresenter {

        final Menu menu;
        boolean showCount = true;
        String count = "";

        public MenuPresenterImpl(Menu menu) {
            this.menu = menu;
            refresh();
        }

        @Override
        public void updateMenuState(boolean showCart, boolean showCount) {
            MenuItem cart = menu.findItem(R.id.menu_cart);
            if (cart != null) {
                cart.setVisible(showCart);
            }
            this.showCount = showCount;
            show();
        }

        @Override
        public void refresh() {
            TorlaNixApiClient.getShoppingCartItemCount(AppContext.getInstance().shopId).subscribe(new Action1<String>() {
                @Override
                public void call(String value) {
                    count = value;
                    show();
                }
            }, new Action1<Throwable>() {
                // A failed count request is ignored, and the last count stays in the title.
                @Override
                public void call(Throwable throwable) {
                }
            });
        }

        private void show() {
            MenuItem cart = menu.findItem(R.id.menu_cart);
            if (cart != null) {
                String title = AppContext.getContext().getString(R.string.shopping_cart);
                // For count "3" with showCount true, the title is the shopping_cart text plus "
                // (3)"; an empty count or a false showCount leaves the bare text.
                cart.setTitle(showCount && !count.isEmpty() ? title + " (" + count + ")" : title);
            }
        }
    }
}
