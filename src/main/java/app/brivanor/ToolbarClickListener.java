package app.brivanor;

import android.view.View;

/**
 * The home page's toolbar icon: toggles the drawer.
 */
class ToolbarClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDrawer();
    }
}
