package app.brivanor;

import android.content.SharedPreferences;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Chain step: switches on the push profiles that are new since the last check (the highest
 * profile id seen is kept), then saves the profiles.
 */
class GuidResolver implements Func1<NotifyProfileReturnCode, Observable<ReturnCode>> {

    private final MainActivity activity;

    GuidResolver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<ReturnCode> call(NotifyProfileReturnCode returnCode) {
        ArrayList<NotifyProfile> profiles = returnCode.Data.APPPushProfileList;
        SharedPreferences prefs = new GuidStore().prefs;
        int newVal = 0;
        for (NotifyProfile profile : profiles) {
            newVal = Math.max(newVal, profile.id);
        }
        activity.updateNotifyProfiles(prefs.getInt("com.torlanix.app.push.profile.id", 0), newVal, profiles);
        prefs.edit().putInt("com.torlanix.app.push.profile.id", newVal).apply();
        return TorlaNixApiClient.setAppPushProfiles(returnCode);
    }
}
