/*
 * Presenter behind the reset-password screen, handling both a member login and a password-reset
 * request. Each call shows the loading view and hands the network result to its subscriber,
 * LoginSubscriber or ResetPasswordSubscriber, passing this presenter along. Failed logins come
 * back through onLoginFailed, which hides loading and shows either the message or a
 * too-many-failures notice.
 */
package app.brivanor;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class ResetPasswordPresenter implements ResetPasswordCallback
{
    ResetPasswordDialog dialog;
    LoadingView loadingView;
    private Context context;
    /**
     * Records which request was started last: false after login, true after resetPassword.
     */
    boolean isResetting;
    private final int maxRetryCount;
    private final String resetTag;
    boolean isPending;

    public ResetPasswordPresenter(final FragmentActivity activity, final ResetPasswordView view)
    {
        this.maxRetryCount = 5;
        this.resetTag = "ResetPassword";
        this.context = activity;
        this.loadingView = view;
        dialog = new ResetPasswordDialog(activity, view);

    }

    @Override
    public final void login(String account, String password)
    {
        this.loadingView.showLoading();
        this.isResetting = false;
        // Loading was already shown, so a blank password must hide it again before reporting.
        if ((password == null) || ("".equals(password.trim())))
        {
            this.loadingView.hideLoading();
            this.loadingView.showPasswordEmptyError();
            return;
        }
        // Shop id 49 is sent only when a member session holds member info, otherwise -1; the
        // identity below follows the same test and stays null without it.
        int shopId = -1;
        if (MemberSessionHolder.getInstance().memberInfo != null)
        {
            shopId = 49;
        }

        MemberSessionHolder session = MemberSessionHolder.getInstance();
        String identity = null;
        if(session.memberInfo != null)
        {
            identity = session.memberInfo.getIdentity();
        }
        TorlaNixApiClient.loginTorlaNixMember(account, password, shopId, "AndroidApp",
                "Mobile", identity).subscribe(new LoginSubscriber(this));
    }

    @Override
    public final void resetPassword(String account)
    {
        this.loadingView.showLoading();
        this.isResetting = true;
        int shopId = -1;
        if (MemberSessionHolder.getInstance().memberInfo != null)
        {
            shopId = 49;
        }
        TorlaNixApiClient.createTorlaNixMemberResetPassword(account, shopId).subscribe(new ResetPasswordSubscriber(this));
    }

    @Override
    public final void onLoginFailed(int failCount, String message)
    {
        this.loadingView.hideLoading();
        // With the limit of 5, a fourth failure still shows the server message, while a fifth or
        // later shows the too-many-failures notice instead.
        if (failCount >= this.maxRetryCount)
        {
            this.loadingView.showTooManyFailures();
            return;
        }
        this.loadingView.showErrorMessage(message);
    }
}
