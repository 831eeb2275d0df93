/*
 * Sorts an incoming intent by its extras: an LBS id key goes to onLbsNotification with all the
 * extras, and a message key sets the broadcast flag. handleIntent returns whether either key
 * matched.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tells notification intents (an LBS notification, a broadcast message) from the others.
 */
class NotificationHandler {

    interface NotificationCallback {
        void setBroadcastFlag();

        void onLbsNotification(Bundle extras);
    }

    NotificationCallback callback;

    NotificationHandler(Activity activity) {
    }

    boolean handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        // This key is checked first, so an intent that carries both keys counts only as an LBS
        // notification.
        if (extras.containsKey("com.torlanix.o2o.lbsId")) {
            callback.onLbsNotification(extras);
            return true;
        }
        if (extras.containsKey("com.torlanix.notify.message")) {
            callback.setBroadcastFlag();
            return true;
        }
        return false;
    }
}
