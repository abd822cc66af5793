/*
 * Test handler that logs the request through SystemDebug.e and sends no reply.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.SystemDebug;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * Test
 */
public class Tx999 extends JasChannel {
    public Tx999(JSONObject json, CallBackFunction callBack) {
        super(json, callBack);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
       // The request is turned back into a JSON string so the log shows exactly what the bridge
       // passed in.
       SystemDebug.e("JasChannel test:"+JSON.toJSONString(json));
    }


}
