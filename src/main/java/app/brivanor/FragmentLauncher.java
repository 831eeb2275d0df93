/*
 * Swaps a page into header_fragment_holder. Set the page with setFragment, then call launch. The
 * shown page hears onLeavePage first, then the replace is committed, then the drawer closes if the
 * activity has one.
 */
package app.brivanor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Opens a page in the main area (header_fragment_holder) in place of the one shown; back returns
 * home through MainActivity.
 */
public class FragmentLauncher {

    private final FragmentActivity activity;
    /**
     * Must be set before launch, which replaces the container with it.
     */
    private Fragment fragment;

    public FragmentLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentLauncher setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public void launch() {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment_holder);
        // Only pages that implement PagedView are told they are leaving.
        if (shown instanceof PagedView) {
            ((PagedView) shown).onLeavePage();
        }
        // commitAllowingStateLoss does not throw after state is saved, but the swap can be lost if
        // the activity is recreated.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.header_fragment_holder, fragment)
                .commitAllowingStateLoss();
        if (activity instanceof SideMenuCallback) {
            ((SideMenuCallback) activity).closeDrawer();
        }
    }
}
