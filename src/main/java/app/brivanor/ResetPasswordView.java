/*
 * The login form: it inflates its layout into itself and passes clicks to callback. The submit
 * button sends the account and password text to login, and the reset button sends only the account
 * to resetPassword. As a LoadingView, it shows or hides the loading indicator and writes messages
 * into one message line, so each new message replaces the previous one. callback must be set
 * before the first click.
 */
package app.brivanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The login dialog's content: account and password, login and reset password, the answer line.
 */
public class ResetPasswordView extends LinearLayout implements LoadingView, View.OnClickListener {

    /** Where the login was opened from; the login event carries them. */
    final Bundle params;
    final EditText account;
    final EditText password;
    final TextView message;
    final View loading;
    ResetPasswordCallback callback;

    public ResetPasswordView(Context context, Bundle params) {
        super(context);
        this.params = params;
        setOrientation(VERTICAL);
        inflate(context, R.layout.ns_login_view, this);
        account = findViewById(R.id.login_account);
        password = findViewById(R.id.login_password);
        message = findViewById(R.id.login_message);
        loading = findViewById(R.id.login_loading);
        // The two buttons share this one listener, and onClick tells them apart by view id.
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_submit) {
            // The text is read at click time, so it is not trimmed and may be empty.
            callback.login(account.getText().toString(), password.getText().toString());
        } else {
            // Any click that is not on the submit button ends here. In this class that can only be
            // the reset button, the only other view the constructor registers.
            callback.resetPassword(account.getText().toString());
        }
    }

    @Override
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE removes the indicator from the layout instead of leaving empty space.
        loading.setVisibility(GONE);
    }

    @Override
    public void showPasswordEmptyError() {
        message.setText(R.string.login_password_empty);
    }

    @Override
    public void showTooManyFailures() {
        message.setText(R.string.login_too_many_failures);
    }

    @Override
    public void showErrorMessage(String text) {
        message.setText(text);
    }
}
