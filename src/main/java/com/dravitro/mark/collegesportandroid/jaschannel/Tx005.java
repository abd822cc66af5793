/*
 * Answers a bridge request with the location values held in AmapLocation.Gps, their type, and
 * whether GPS is on, as a JSON string; the request contents are not read.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.gglibrary.utils.AndroidUtils;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 获取定位值
 */
public class Tx005 extends JasChannel {
    public Tx005(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        JSONObject rc = new JSONObject();
        // The values are read straight from static fields at call time, so the reply holds
        // whatever they contain now, which need not be fresh.
        rc.put("y", AmapLocation.Gps.y);
        rc.put("x", AmapLocation.Gps.x);
        rc.put("type", AmapLocation.Gps.type);
        rc.put("f_status_gps",AndroidUtils.isGpsOpen());
        callBack.onCallBack(rc.toJSONString());
    }


}
