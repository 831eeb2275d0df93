package app.brivanor;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * The side bar pads itself by the status bar's height: its frame consumes the insets.
 */
class InsetsListener implements View.OnApplyWindowInsetsListener {

    InsetsListener(Activity activity) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return insets.consumeSystemWindowInsets();
    }
}
