/* Working replacement for the maker's kisstools library (not served): a shown progress dialog. */
package com.jalberia.kisstools.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MessageHelper {
    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
                                              boolean indeterminate, boolean cancelable, int drawableRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setIndeterminateDrawable(context.getResources().getDrawable(drawableRes));
        dialog.show();
        return dialog;
    }
}
