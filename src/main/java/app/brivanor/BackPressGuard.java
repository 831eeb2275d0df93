package app.brivanor;

/**
 * Armed by a back press on the home page; a second press while armed leaves the app.
 */
class BackPressGuard {

    boolean exitPending;

    interface ExitCallback {
        void onExit();
    }
}
