package app.brivanor;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Accepts a required update: opens the app's store page and leaves this version.
 */
class AnnouncementOkListener extends AnnouncementConfirmListener {

    AnnouncementOkListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        activity.finish();
    }
}
