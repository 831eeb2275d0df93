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
