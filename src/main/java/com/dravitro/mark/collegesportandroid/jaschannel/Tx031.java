/*
 * Posts a new ET041 event for a bridge request; the request contents are unused and the callback
 * is never called, so the caller gets no reply.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.eventbus.ET041;
import com.dravitro.mark.gglibrary.eventbus.EventBus;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 发出ET041事件
 */
public class Tx031 extends JasChannel{
    public Tx031(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        EventBus.post(new ET041());
    }

}
