/*
 * Starts location updates for a bridge request, using the interval and continuous flag taken from
 * the request, and sends no reply.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 开始定位
 */
public class Tx007 extends JasChannel {
    public Tx007(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        // f_interval is unboxed to a primitive long, so the request must carry it; f_continuous
        // stays a Boolean and is passed on as is.
        long interval = json.getLong("f_interval");
        Boolean continuous = json.getBoolean("f_continuous");
        AmapLocation.startLocation(continuous,interval);
    }

}
