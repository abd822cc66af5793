/*
 * Base class for bridge request handlers. Each subclass does its work in exe, and the constructor
 * calls exe at once, so creating a handler runs the request and answers through the callback it
 * was given.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.collegesportandroid.greendao.entity.DaoSession;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 桥接请求的处理基类，构造时即执行
 */
public abstract class JasChannel {
    private static final String TAG = JasChannel.class.getSimpleName();
    protected DaoSession daoSession;

    public JasChannel(JSONObject intent, CallBackFunction callBackFunction) {
        // The session is set before exe is called so that subclasses can use daoSession inside
        // exe; a subclass's own field initializers have not run yet at that point.
        this.daoSession = GreenOpenHelper.getSession();
        exe(intent,callBackFunction);
    }

    protected abstract void exe(JSONObject intent,CallBackFunction callBackFunction);

    protected static class RC{
        public static final String OK = "1";
        public static final String ERR = "-1";
    }
}
