package app.brivanor;

import android.app.Activity;

/**
 * Acknowledges an announcement that is only displayed.
 */
class AnnouncementAckOnlyListener extends AnnouncementDismissListener {

    AnnouncementAckOnlyListener(Activity activity) {
        super(activity);
    }
}
