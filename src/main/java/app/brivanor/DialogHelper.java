/*
 * A thin wrapper around one AppCompat AlertDialog with a title, a message, two optional buttons
 * and a cancel hook.
 */
package app.brivanor;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message; a button without text is left out.
 */
public class DialogHelper {

    public static void show(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener,
                            String negativeText, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
        // The cancel listener fires on back or an outside touch, not on a button click; a button
        // with a null listener still dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnCancelListener(cancelListener).show();
    }
}
