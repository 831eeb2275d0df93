package app.brivanor;

/**
 * Shows the toolbar menu's state for one page.
 */
public interface MenuPresenter {

    void updateMenuState(boolean showCart, boolean showCount);

    void refresh();
}
