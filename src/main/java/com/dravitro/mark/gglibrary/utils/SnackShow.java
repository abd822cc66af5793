/*
 * Shows a message as a Toast of long duration over the given activity.
 */
package com.dravitro.mark.gglibrary.utils;

import android.app.Activity;
import android.widget.Toast;

public class SnackShow {
    public static void show(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
}
