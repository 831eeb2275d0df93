package app.brivanor;

import android.app.Activity;
import android.view.View;

/**
 * The buy bar's share button: opens the share menu.
 */
public class SalePageListener implements View.OnClickListener {

    private final Activity activity;

    public SalePageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.registerForContextMenu(view);
        activity.openContextMenu(view);
    }
}
