/*
 * Base for handlers that act on a JSON request and answer through a callback; the constructor
 * itself runs exe, so creating an instance performs the work.
 */
package com.dravitro.mark.gglibrary.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public abstract class JasChannel {
    private static final String TAG = "JasChannel";

    public static String PREFIX = "com.dravitro.mark.gglibrary.jaschannel.Tx";

    public JasChannel(JSONObject obj,CallBackFunction cb){
        exe(obj,cb);
    }

    protected abstract void exe(JSONObject obj,CallBackFunction cb);
    protected static class RC{
        public static final String OK = "1";
        public static final String ERR = "-1";
    }

}
