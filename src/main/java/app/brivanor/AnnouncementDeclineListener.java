package app.brivanor;

import android.app.Activity;

/**
 * Declines an optional update: the app goes on.
 */
class AnnouncementDeclineListener extends AnnouncementDismissListener {

    AnnouncementDeclineListener(Activity activity) {
        super(activity);
    }
}
