/*
 * Stops location updates through AmapLocation for a bridge request; exe never calls the callback,
 * so the caller gets no reply.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 停止定位
 */
public class Tx004 extends JasChannel {
    public Tx004(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        AmapLocation.stopLocation();
    }


}
