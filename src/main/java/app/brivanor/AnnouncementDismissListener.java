package app.brivanor;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes an announcement that needs nothing more than being read.
 */
class AnnouncementDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    AnnouncementDismissListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
