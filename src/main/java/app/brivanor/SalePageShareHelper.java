/*
 * Builds a text from the page's title and a referral link for the current shop and page, and sends
 * it through the platform chooser or an SMS app.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.data.model.salepage.SalePage;

/**
 * Shares a sale page's title and referral link through the platform's share and sms intents.
 */
public class SalePageShareHelper {

    /**
     * Keeps the page's data from construction, so a later change to that SalePage's data reference
     * is not seen.
     */
    public final SalePage.Data shareInfo;

    public SalePageShareHelper(SalePage salePage) {
        shareInfo = salePage.data;
    }

    /**
     * The title and the link are on two lines, with the link built from the app's shop id and the
     * page's Id.
     */
    static String text(SalePage.Data shareInfo) {
        return shareInfo.Title + "\n" + ReferralHelper.buildRefUrlWithId(String.valueOf(AppContext.getInstance().shopId), shareInfo.Id);
    }

    public void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text(shareInfo));
        // createChooser makes the system ask the user to pick an app each time, instead of using a
        // default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.menu_share)));
    }

    public void sendSms(Activity activity) {
        // The empty smsto: address leaves the recipient for the user to fill in, and sms_body
        // pre-fills the text.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text(shareInfo)));
    }
}
