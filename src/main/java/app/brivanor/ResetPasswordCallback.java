/*
 * Actions that the login view sends to whoever drives the login.
 */
package app.brivanor;

/**
 * The login dialog's actions.
 */
public interface ResetPasswordCallback {

    void login(String account, String password);

    void resetPassword(String account);

    void onLoginFailed(int failCount, String message);
}
