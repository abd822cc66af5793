package com.dravitro.mark.gglibrary.broacast;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;

/**
 * Sends the app's broadcasts; an attached JSON object travels in the "name" extra that BaseReceiver reads.
 */
public class BaseBroadcast {

    private static Context context;

    /**
     * Must run before any send. The given context is kept for later sends.
     */
    public static void init(Context context) {
        BaseBroadcast.context = context;
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    /**
     * Without a JSON object the intent carries no "name" extra. The broadcast goes out by its
     * action string alone.
     */
    public static void sendBroadcast(String action, JSONObject jsonObject) {
        Intent intent = new Intent(action);
        if (jsonObject != null) {
            intent.putExtra(ActivityUtil.INTENTDATA.NAME, jsonObject.toJSONString());
        }
        context.sendBroadcast(intent);
    }
}
