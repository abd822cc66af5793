/*
 * Answers a bridge request with whether GPS is turned on, under the key F_STATE, as a JSON string;
 * nothing is read from the request.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.AndroidUtils;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public class Tx008 extends JasChannel {
    public Tx008(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        JSONObject rc = new JSONObject();
        rc.put("F_STATE",AndroidUtils.isGpsOpen());
        callBack.onCallBack(rc.toJSONString());
    }


}
