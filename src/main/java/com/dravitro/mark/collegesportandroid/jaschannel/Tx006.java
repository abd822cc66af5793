/*
 * Answers a bridge request with the push install id from BmobUtil under the key F_TALKID, as a
 * JSON string.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.bmob.BmobUtil;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取Pushid
 */
public class Tx006 extends JasChannel {
    public Tx006(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        String pushId = BmobUtil.getInstallId();
        JSONObject rc = new JSONObject();
        // When the id is null, empty or only whitespace, the key is left out and the reply is just
        // {}.
        if(!StringUtils.isBlank(pushId)){
            rc.put("F_TALKID",pushId);
        }
        callBack.onCallBack(rc.toJSONString());
    }


}
