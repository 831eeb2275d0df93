/*
 * Opens this app's store page through a market URI when the dialog button is tapped; the activity
 * is a field so AnnouncementOkListener can finish it afterwards.
 */
package app.brivanor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirms an optional update: opens the app's store page.
 */
class AnnouncementConfirmListener implements DialogInterface.OnClickListener {

    final Activity activity;

    AnnouncementConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
