/*
 * A dialog titled with the login title that shows the ResetPasswordView it is given. It keeps a
 * reference to that view.
 */
package app.brivanor;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialog;

/**
 * The login dialog, showing a ResetPasswordView.
 */
public class ResetPasswordDialog extends AppCompatDialog {

    final ResetPasswordView view;

    public ResetPasswordDialog(FragmentActivity activity, ResetPasswordView view) {
        super(activity);
        this.view = view;
        setTitle(R.string.login_title);
        setContentView(view);
    }
}
