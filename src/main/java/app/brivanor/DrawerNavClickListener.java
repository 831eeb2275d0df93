package app.brivanor;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of the other pages: goes back.
 */
class DrawerNavClickListener implements View.OnClickListener {

    private final Activity activity;

    DrawerNavClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
