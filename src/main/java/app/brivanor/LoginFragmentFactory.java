package app.brivanor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the login dialog: a ResetPasswordView with its ResetPasswordPresenter. The params go
 * with the login event after a successful login.
 */
public class LoginFragmentFactory {

    private final String account;
    private final Bundle params;
    private final boolean cancelable;

    private LoginFragmentFactory(String account, Bundle params, boolean cancelable) {
        this.account = account;
        this.params = params;
        this.cancelable = cancelable;
    }

    /** account: the cell phone to fill in, or null. */
    public static LoginFragmentFactory create(String account, Bundle params, boolean cancelable) {
        return new LoginFragmentFactory(account, params, cancelable);
    }

    public void show(Activity activity) {
        ResetPasswordView view = new ResetPasswordView(activity, params);
        view.account.setText(account);
        ResetPasswordPresenter presenter = new ResetPasswordPresenter((FragmentActivity) activity, view);
        view.callback = presenter;
        presenter.dialog.setCancelable(cancelable);
        presenter.dialog.show();
    }
}
