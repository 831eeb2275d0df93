/*
 * Ends a reset password request by hiding the loading indicator and putting a line of text into
 * the presenter's loading view.
 */
package app.brivanor;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Subscriber;

/**
 * Shows the answer to a reset password request.
 */
class ResetPasswordSubscriber extends Subscriber<LoginReturnCode> {

    private final ResetPasswordPresenter presenter;

    ResetPasswordSubscriber(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden before the text is set, so the indicator never stays up over an
        // answer.
        presenter.loadingView.hideLoading();
        presenter.loadingView.showErrorMessage(AppContext.get().getString(R.string.login_network_error));
    }

    @Override
    public void onNext(LoginReturnCode code) {
        presenter.loadingView.hideLoading();
        // Any answer shows the server's message here, whatever its return code.
        presenter.loadingView.showErrorMessage(code.Message);
    }
}
