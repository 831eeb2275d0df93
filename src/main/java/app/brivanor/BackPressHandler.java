package app.brivanor;

/**
 * A page that hears back first; true when it took it.
 */
public interface BackPressHandler {

    boolean onBackPressed();
}
