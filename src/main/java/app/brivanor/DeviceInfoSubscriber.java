/*
 * Takes the app's announcement and opens one dialog per action; a request failure is only logged
 * by the base class.
 */
package app.brivanor;

import com.torlanix.data.model.appmain.Announcement;

/**
 * Hands each action of the app's announcement to the listener's dialog.
 */
class DeviceInfoSubscriber extends ErrorLoggingSubscriber<Announcement> {

    private final NavigationHelper.NavigationListener listener;

    DeviceInfoSubscriber(NavigationHelper.NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Announcement announcement) {
        // Each action gets its own dialog, passed by index; with zero actions nothing is shown.
        for (int i = 0; i < announcement.getActions().size(); i++) {
            listener.showAnnouncementDialog(announcement, i);
        }
    }
}
