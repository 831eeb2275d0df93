package app.brivanor;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A required update can't be skipped: cancelling it leaves the app.
 */
class AnnouncementCancelListener implements DialogInterface.OnCancelListener {

    private final Activity activity;

    AnnouncementCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
