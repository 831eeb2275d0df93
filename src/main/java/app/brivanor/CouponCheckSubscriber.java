package app.brivanor;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

import rx.Subscriber;

/**
 * Keeps the answer to a keyed-in code and shows it in a dialog whose button is the view's.
 */
class CouponCheckSubscriber extends Subscriber<ReturnCode> {

    private final ECouponInputView view;

    CouponCheckSubscriber(ECouponInputView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(view.getContext(), R.string.login_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        view.returnCode = returnCode;
        new AlertDialog.Builder(view.getContext())
                .setMessage(returnCode.Message)
                .setPositiveButton(R.string.ecoupon_ok, view)
                .show();
    }
}
