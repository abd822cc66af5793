/*
 * Wraps the single AMap location client that the whole app shares. init creates the client and its
 * listener, so startLocation and stopLocation must not be called before it. Each fix without an
 * error updates the static coordinates and Gps, then goes out as broadcast action "2" carrying an
 * ET001. A fix with an error code is logged and dropped.
 */
package com.dravitro.mark.collegesportandroid.amap.location;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravitro.mark.collegesportandroid.eventbus.ET001;
import com.dravitro.mark.gglibrary.broacast.BaseBroadcast;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

/**
 * Location through the AMap SDK: each fix is kept here and broadcast as action "2" with an ET001.
 */
public class AmapLocation {
    public static final String ACTION_LOCATION = "2";
    /**
     * Last good latitude and longitude; both stay 0 until a fix without an error arrives.
     */
    public static double latitude = 0;
    public static double longtitude = 0;
    private static AMapLocationClient client = null;

    /**
     * The last good fix in x/y form: x is the longitude, y the latitude, and type the SDK's
     * location type (the tests expect 1 for a GPS fix).
     */
    public static class Gps {
        public static double x = 0;
        public static double y = 0;
        public static int type = 0;
    }

    public static void init(Context context) {
        client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location or any nonzero error code leaves every stored value as it was.
                if (location == null || location.getErrorCode() != 0) {
                    SystemDebug.e("location error:" + (location == null ? null : location.getErrorCode()));
                    return;
                }
                latitude = location.getLatitude();
                longtitude = location.getLongitude();
                Gps.x = longtitude;
                Gps.y = latitude;
                Gps.type = location.getLocationType();
                ET001 et001 = new ET001();
                et001.setF_type(Gps.type);
                et001.setF_x(Gps.x);
                et001.setF_y(Gps.y);
                // fastjson turns the ET001 into an object with f_type, f_x and f_y, which
                // BaseBroadcast puts in the "name" extra.
                BaseBroadcast.sendBroadcast(ACTION_LOCATION, (JSONObject) JSONObject.toJSON(et001));
            }
        });
    }

    public static void startLocation(boolean continuous, long interval) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // When continuous is false the SDK is asked for one fix only; when it is true, fixes keep
        // coming every interval milliseconds.
        option.setOnceLocation(!continuous);
        option.setInterval(interval);
        // A later call replaces the options on the same client before starting it again.
        client.setLocationOption(option);
        client.startLocation();
    }

    public static void stopLocation() {
        client.stopLocation();
    }
}
