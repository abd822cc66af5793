/*
 * Shows the request's message through ToastBar, short or long, then answers with an empty string.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.ToastBar;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public class Tx009 extends JasChannel {
    public Tx009(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        String msg   = json.getString("f_msg");
        Integer type = json.getInteger("f_type");
        // Short is the default, so any f_type other than 1, such as 2, gives a short message;
        // f_type must be present because the Integer is unboxed in the comparison.
        int duration = Toast.LENGTH_SHORT;
        if(type == 0){
            duration = Toast.LENGTH_SHORT;
        }else if(type == 1){
            duration = Toast.LENGTH_LONG;
        }
        ToastBar.show(msg,duration);
        callBack.onCallBack("");
    }


}
