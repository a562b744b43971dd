package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.k;

/**
 * Stand-in for the games sign-in helper. No sign-in service is reached here, so no resolution is
 * ever started: a recoverable failure shows the error dialog, any other its message.
 */
public class a {

    public static boolean a(Activity activity, k client, ConnectionResult result, int requestCode,
                            String message) {
        if (GooglePlayServicesUtil.isUserRecoverableError(result.getErrorCode())) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, requestCode).show();
        } else {
            new AlertDialog.Builder(activity).setMessage(message)
                    .setNeutralButton(android.R.string.ok, null).create().show();
        }
        // Always false, as no resolution is started here; the sample helper returns true when it
        // starts one.
        return false;
    }

    public static void a(Activity activity, int requestCode, int resultCode, int messageId) {
        // resultCode and requestCode are ignored here, so the message is always messageId.
        new AlertDialog.Builder(activity).setMessage(activity.getString(messageId))
                .setNeutralButton(android.R.string.ok, null).create().show();
    }
}
