package app.brivanor;

/**
 * What the login dialog shows while and after a request runs.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showPasswordEmptyError();

    void showTooManyFailures();

    void showErrorMessage(String message);
}
