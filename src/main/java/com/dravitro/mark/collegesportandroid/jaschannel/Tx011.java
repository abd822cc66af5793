/*
 * Saves or reads a value in SystemPropertity.Chest by key for a bridge request. f_type 0 first
 * stores f_value under f_key, and every call then answers with the type, the key and the value now
 * stored under that key.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 存储本地信息
 */
public class Tx011 extends JasChannel {
    public Tx011(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        JSONObject rc = new JSONObject();
        Integer type = json.getInteger("f_type");
        String key = json.getString("f_key");
        String value = json.getString("f_value");
        // When f_type is missing or any number but 0, nothing is saved and the call is a plain
        // read of f_key.
        if(type!=null){
            switch (type){
                case 0:SystemPropertity.Chest.putValue(key,value);break;
            }
        }
        rc.put("F_TYPE",type);
        rc.put("F_KEY",key);
        rc.put("F_VALUE",SystemPropertity.Chest.getValue(key));
        callBack.onCallBack(rc.toJSONString());
    }


}
