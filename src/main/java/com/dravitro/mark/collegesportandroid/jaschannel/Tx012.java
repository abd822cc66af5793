/*
 * Answers a bridge request with the app's package name, version code and version name taken from
 * SystemPropertity.PkgInfo, as a JSON string; the request contents are ignored.
 */
package com.dravitro.mark.collegesportandroid.jaschannel;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

/**
 * 获取pkg
 */
public class Tx012 extends JasChannel {

    public Tx012(JSONObject intent, CallBackFunction callBackFunction) {
        super(intent, callBackFunction);
    }

    @Override
    protected void exe(JSONObject json, CallBackFunction callBack) {
        JSONObject rc = new JSONObject();
        // The reply uses upper-case keys, while the request keys the other handlers read are lower
        // case.
        rc.put("F_PKG_NAME",SystemPropertity.PkgInfo.pkgName);
        rc.put("F_PKG_VER_CODE",SystemPropertity.PkgInfo.versionCode);
        rc.put("F_PKG_VER_NAME",SystemPropertity.PkgInfo.versionName);
        callBack.onCallBack(rc.toJSONString());
    }


}
