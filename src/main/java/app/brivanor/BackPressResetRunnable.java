/*
 * Clears the guard's exitPending flag, so the next back press arms it again instead of leaving.
 */
package app.brivanor;

/**
 * Disarms the back-press guard.
 */
class BackPressResetRunnable implements Runnable {

    private final BackPressGuard guard;

    BackPressResetRunnable(BackPressGuard guard) {
        this.guard = guard;
    }

    @Override
    public void run() {
        guard.exitPending = false;
    }
}
