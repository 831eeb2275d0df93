package app.brivanor;

import android.app.Activity;

/**
 * Leaves the app on the second back press.
 */
class ExitPromptCallback implements BackPressGuard.ExitCallback {

    private final Activity activity;

    ExitPromptCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
