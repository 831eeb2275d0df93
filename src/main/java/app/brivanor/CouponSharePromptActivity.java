/*
 * Shows the share message followed by one coupon per line. The dialog has three buttons: accept,
 * never and later. Accept sets result code 3 for the caller, which starts this activity with
 * request code 2. Never stores com.ecouponshare.never.mention as true in CouponPrefs. Later does
 * nothing. Whichever way the dialog closes, its dismissal finishes the activity, so the result is
 * set before finish runs.
 */
package app.brivanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Offers the coupons there are to share: accepting answers 3, "don't remind me" sets
 * com.ecouponshare.never.mention.
 */
public class CouponSharePromptActivity extends Activity implements DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are always put by CouponTrigger.offer, and only when the list is non-empty.
        String coupons = TextUtils.join("\n", getIntent().getStringArrayListExtra("com.ecouponshare.coupons"));
        new AlertDialog.Builder(this)
                .setTitle(R.string.ecoupon_share_title)
                .setMessage(getIntent().getStringExtra("com.ecouponshare.message") + "\n\n" + coupons)
                .setPositiveButton(R.string.ecoupon_share_accept, this)
                .setNeutralButton(R.string.ecoupon_share_never, this)
                .setNegativeButton(R.string.ecoupon_share_later, this)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // If this line is never reached, the result stays RESULT_CANCELED.
            setResult(3);
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            // apply writes in the background, so the flag is visible in memory at once.
            new CouponPrefs(this).prefs.edit().putBoolean("com.ecouponshare.never.mention", true).apply();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Button clicks dismiss the dialog too, so every path out of it ends the activity.
        finish();
    }
}
