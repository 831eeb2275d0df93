package app.brivanor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the coupon field: a changed code drops the answer kept for the last one.
 */
class CouponTextWatcher implements TextWatcher {

    private final ECouponInputView view;

    CouponTextWatcher(ECouponInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.returnCode = null;
    }
}
