package app.brivanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tells the intents that open the app from a notification from the others: an LBS notification
 * carries com.torlanix.o2o.lbsId, a broadcast message com.torlanix.notify.message.
 */
class NotificationHandler {

    interface NotificationCallback {
        void setBroadcastFlag();

        void onLbsNotification(Bundle extras);
    }

    NotificationCallback callback;

    NotificationHandler(Activity activity) {
    }

    /**
     * Returns false when the intent is not a notification's.
     */
    boolean handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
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
