/*
 * A drawer toggle bound to the toolbar, which places the hamburger or arrow icon on it and opens
 * or closes the drawer.
 */
package app.brivanor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The toolbar's drawer toggle; the host sets its home icon.
 */
class DrawerToggle extends ActionBarDrawerToggle {

    DrawerToggle(Activity activity, ActionBarHelper.SwitcherListener host, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
