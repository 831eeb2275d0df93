package app.brivanor;

/**
 * A page told when another takes its place.
 */
public interface PagedView {

    void onLeavePage();
}
