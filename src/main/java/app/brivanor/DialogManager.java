/*
 * A single shared holder for one pending fragment and its four transition animations. Callers set
 * the fields, then call show, which replaces the container's content.
 */
package app.brivanor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows a fragment in a container of the activity, with the given animations.
 */
class DialogManager {

    private static final DialogManager instance = new DialogManager();

    Fragment fragment;
    int containerId;
    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    int popExitAnim;

    static DialogManager getInstance() {
        return instance;
    }

    void show(FragmentActivity activity) {
        // The animation order is enter, exit, popEnter, popExit; commitAllowingStateLoss avoids
        // throwing after onSaveInstanceState.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
        // The fragment is cleared so the shared instance does not keep it alive; set it again
        // before each show.
        fragment = null;
    }
}
