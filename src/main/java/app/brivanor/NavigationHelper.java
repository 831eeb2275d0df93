package app.brivanor;

import com.torlanix.data.model.appmain.Announcement;

/**
 * What the main activity shows for the server's messages.
 */
class NavigationHelper {

    interface NavigationListener {
        void showAnnouncementDialog(Announcement announcement, int actionId);
    }
}
