/*
 * Receives broadcasts through BaseReceiver's exe hook and hands push messages to NotifyManager,
 * which turns their msg extra into a notification; every action is logged.
 */
package com.dravitro.mark.gglibrary.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.bmob.push.PushConstants;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.notification.NotifyManager;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

public class PushReceiver extends BaseReceiver {
    public static final String TAG = "PushReceiver";

    /**
     * NotifyManager puts this action on the notification's content intent, so tapping a
     * notification sends a broadcast this receiver checks for.
     */
    public static final String ACTION001 = "com.dravitro.mark.collegesportandroid.receive.basereceiver.action001";

    @Override
    protected void exe(Context context, Intent intent, JSONObject obj) {
        String action = intent.getAction();
        if(action.equals(PushConstants.ACTION_MESSAGE)){
            Log.d("bmob", "客户端收到推送内容：" + intent.getStringExtra("msg"));
            NotifyManager.sendNotify(intent.getStringExtra("msg"));
        }else if(action.equals(PushReceiver.ACTION001)){

        }

        SystemDebug.d(PushReceiver.TAG,"action:"+action);

    }
}
