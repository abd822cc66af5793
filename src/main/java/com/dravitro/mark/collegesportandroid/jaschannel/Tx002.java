/*
 * Turns push off and clears local data for a bridge request: it saves the push flag as false,
 * stops push, drops all tables without recreating them, then answers with an empty string.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.bmob.BmobUtil;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.gglibrary.store.GgStore;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public class Tx002 extends JasChannel {
    public Tx002(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    public void exe(JSONObject json, CallBackFunction callBack) {
        //反注册推送
        GgStore.getEditor().putBoolean(SystemPropertity.isNeedPush,false).commit();
        // The tables stay dropped here, so later database use needs them created again, as Tx001
        // does.
        BmobUtil.stopPush();
        //清理数据
        GreenOpenHelper.dropAllTables();
        //反馈结果
        callBack.onCallBack("");
    }


}
