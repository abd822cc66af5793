/*
 * Static wrappers around the push service that reuse one stored Context; init must run before
 * startPush or getInstallId, since both pass that context.
 */
package com.dravitro.mark.gglibrary.bmob;

import android.content.Context;

import cn.bmob.push.BmobPush;
import cn.bmob.v3.BmobInstallation;

public class BmobUtil {
    private static Context context = null;
    public static void init(Context context){
        BmobUtil.context = context;
    }

    public static void startPush(){
        BmobPush.startWork(context);
    }

    public static void stopPush(){
        BmobPush.stopWork();
    }

    public static String getInstallId(){
        return BmobInstallation.getInstallationId(context);
    }
}
