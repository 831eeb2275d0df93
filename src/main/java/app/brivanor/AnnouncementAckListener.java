/*
 * Acknowledging behaves as dismissing does: the dialog closes, nothing more.
 */
package app.brivanor;

import android.app.Activity;

/**
 * Acknowledges an announcement.
 */
class AnnouncementAckListener extends AnnouncementDismissListener {

    AnnouncementAckListener(Activity activity) {
        super(activity);
    }
}
