package app.brivanor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the shop's tracking service (started when the shop contract enables tracking):
 * it does no work of its own here.
 */
public class TrackingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
