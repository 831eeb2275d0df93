package app.brivanor;

/**
 * The host of the side bar.
 */
public interface SideMenuCallback {

    void closeDrawer();
}
