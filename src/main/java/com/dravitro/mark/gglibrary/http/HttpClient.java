/*
 * Posts a JSON object as a UTF-8 body to serverUrl plus a suffix, through one AsyncHttpClient
 * shared by every call; the answer goes to the given handler.
 */
package com.dravitro.mark.gglibrary.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.R;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.entity.StringEntity;

public class HttpClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * The server's base address; read from the server_url setting on first use unless set.
     */
    public static String serverUrl = null;

    public static void toPost(Context context, JSONObject jsonObject, String suffix, HttpClientHandler handler) {
        if (serverUrl == null) {
            serverUrl = context.getString(R.string.server_url);
        }
        // The suffix is added with no separator, so the base must end in "/" unless the suffix
        // starts with one; the tests use a base ending in "/".
        StringEntity entity = new StringEntity(jsonObject.toJSONString(), "UTF-8");
        client.post(context, serverUrl + suffix, entity, "application/json; charset=UTF-8", handler);
    }
}
