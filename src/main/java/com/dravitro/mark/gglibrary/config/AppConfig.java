/*
 * Process-wide static configuration: init stores the Context and reads the app's package name and
 * version into PkgInfo, Chest is a shared JSON map any caller can read or write, and Code holds
 * string constants. Call init before reading PkgInfo, whose fields stay null or -1 until then.
 */
package com.dravitro.mark.gglibrary.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

public class AppConfig {
    private static Context context = null;
    public static void init(Context context){
        AppConfig.context = context;
        PkgInfo.init(context);
    }

    public static class PkgInfo {
        public static String versionName = null;
        public static String pkgName = null;
        public static int versionCode = -1;
        public static void init(Context context){
            // If the package lookup fails, pkgName may already be set while versionName stays null
            // and versionCode stays -1.
            try {
                PkgInfo.pkgName = context.getPackageName();
                PkgInfo.versionName = context.getPackageManager().getPackageInfo(PkgInfo.pkgName,0).versionName;
                PkgInfo.versionCode = context.getPackageManager().getPackageInfo(PkgInfo.pkgName,0).versionCode;
            }catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    public static class Chest {
        public static com.alibaba.fastjson.JSONObject chest = new com.alibaba.fastjson.JSONObject();
        public static void putValue(String key,Object value){
            AppConfig.Chest.chest.put(key,value);
        }
        public static Object getValue(String key){
            Object obj = AppConfig.Chest.chest.get(key);
            // Each read logs the key and its value serialized as JSON before returning the raw
            // object.
            SystemDebug.d("key:" + key + "---value:" + JSONObject.toJSONString(obj));
            return obj;
        }
        public static void reset(){
            // Replaces the map instead of clearing it, so a reference to chest taken earlier keeps
            // the old entries.
            AppConfig.Chest.chest = new com.alibaba.fastjson.JSONObject();
        }
    }

    public static class Code{
        public static final String MSG_NOTIFY_STATUS = "msg_notify_status";
        public static final String VALUE_ADVISE_SHOW = "value_advise_show";
        public static final String RC_TRUE = "true";
        public static final String RC_FALSE = "false";

        public static final String RC_OK = "01";
        public static final String RC_ON = "02";
        public static final String RC_OFF = "03";
        public static final String RC_ERR = "04";
    }
}
