/*
 * Forwards the whole request JSON as an ET031 event, then answers with an empty string.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.eventbus.ET031;
import com.dravitro.mark.gglibrary.eventbus.EventBus;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 将请求内容通过ET031事件发出
 */
public class Tx021 extends JasChannel{
    public Tx021(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        ET031 et031 = new ET031();
        et031.intent = json;
        EventBus.post(et031);
        // The reply is always empty, so it carries nothing from whatever handles the event.
        callBack.onCallBack("");
    }

}
