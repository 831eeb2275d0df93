/*
 * Two actions from the share menu. Favourite posts the page to the trace list for the current
 * shop. Email opens a mail app with the bundle's subject and text and no recipient.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Actions;

/**
 * The share menu's favourite (the trace list) and email.
 */
public class ShareNavigator {

    public static void openFavourite(Activity activity, FavouriteBundle bundle) {
        // Both the result and any error are dropped. Passing an error action avoids RxJava's
        // OnErrorNotImplementedException when the request fails.
        TorlaNixApiClient.getTraceSalePageInsertItem(bundle.salePageId, AppContext.getInstance().shopId)
                .subscribe(Actions.empty(), Actions.empty());
    }

    public static void openEmail(Activity activity, EmailBundle bundle) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, bundle.subject).putExtra(Intent.EXTRA_TEXT, bundle.text));
    }
}
