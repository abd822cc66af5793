/*
 * Reports whether the GPS provider is enabled, using the context stored by init, which must run
 * before isGpsOpen.
 */
package com.dravitro.mark.gglibrary.utils;

import android.content.Context;
import android.location.LocationManager;

public class AndroidUtils {

    private static Context context;

    public static void init(Context context) {
        AndroidUtils.context = context;
    }

    public static boolean isGpsOpen() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
