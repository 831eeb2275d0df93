package app.brivanor;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.event.LoginStickyEvent;

import rx.Subscriber;

/**
 * Answer to a login: on success keeps the member and the auth cookie, closes the dialog and posts
 * the sticky login event; else hands the failure count and message to the presenter.
 */
class LoginSubscriber extends Subscriber<LoginReturnCode> {

    private final ResetPasswordPresenter presenter;

    LoginSubscriber(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.onLoginFailed(0, AppContext.get().getString(R.string.login_network_error));
    }

    @Override
    public void onNext(LoginReturnCode code) {
        if (!"API0001".equals(code.ReturnCode)) {
            presenter.onLoginFailed(code.FailCount, code.Message);
            return;
        }
        MemberSessionHolder.getInstance().memberInfo = code.Data;
        SessionManager.getInstance(AppContext.getContext()).cookieManager.preferences.edit()
                .putString("com.torlanix.cookie.auth", code.Data.MembershipNumber).apply();
        presenter.loadingView.hideLoading();
        presenter.dialog.dismiss();
        EventBusHolder.getInstance().postSticky(new LoginStickyEvent(presenter.dialog.view.params));
    }
}
