/*
 * Turns push on and resets local data for a bridge request: it saves the push flag as true, starts
 * push, drops and recreates all tables, then answers with an empty string.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.bmob.BmobUtil;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.gglibrary.store.GgStore;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public class Tx001 extends JasChannel {
    public Tx001(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        //注册推送
        GgStore.getEditor().putBoolean(SystemPropertity.isNeedPush,true).commit();
        BmobUtil.startPush();
        //清理数据
        GreenOpenHelper.dropAllTables();
        // Recreating the tables right after the drop leaves them empty but ready for use, unlike
        // Tx002, which only drops them.
        GreenOpenHelper.createAllTables();
        //反馈结果
        callBack.onCallBack("");
    }


}
