package app.brivanor;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Sets the toolbar's title (as its custom view) and switches the home icon between the drawer
 * indicator and the back arrow.
 */
public class ActionBarHelper {

    public interface SwitcherListener {
        void showBackButton();

        void showDrawerIndicator();
    }

    private static SwitcherListener listener;

    /**
     * Registers the listener that the pages' switches go to (MainActivity's home page, which hands
     * them to its host).
     */
    public static void registerListener(SwitcherListener switcherListener) {
        listener = switcherListener;
    }

    public static void showBackButton() {
        if (listener != null) {
            listener.showBackButton();
        }
    }

    public static void showDrawerIndicator() {
        if (listener != null) {
            listener.showDrawerIndicator();
        }
    }

    public static void setTitle(String title, Activity activity) {
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        TextView titleView = new TextView(actionBar.getThemedContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(titleView);
    }
}
