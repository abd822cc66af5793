/*
 * Adapts the async client's text callbacks to three hooks. A successful answer whose body parses
 * to a JSON object goes to Success. A body that fails to parse or parses to null, and any request
 * failure, go to Failure with the raw text. onEnd follows in either case, through onFinish.
 */
package com.dravitro.mark.gglibrary.http;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Hands a JSON answer to Success, anything else to Failure, and calls onEnd when the request is over.
 */
public abstract class HttpClientHandler extends TextHttpResponseHandler {
    protected Context context;

    public HttpClientHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JSONObject jsonObject;
        // A body that is not JSON reaches Failure with the parse exception. A body that parses to
        // null, such as empty text, reaches Failure with a null throwable.
        try {
            jsonObject = JSONObject.parseObject(responseString);
        } catch (JSONException e) {
            Failure(statusCode, headers, responseString, e);
            return;
        }
        if (jsonObject == null) {
            Failure(statusCode, headers, responseString, null);
        } else {
            Success(statusCode, headers, jsonObject);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Failure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onFinish() {
        // The client calls this once the request is over, after Success or Failure, so cleanup
        // that must always run belongs in onEnd.
        onEnd();
    }

    public abstract void Success(int statusCode, Header[] headers, JSONObject jsonObject);

    public abstract void Failure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    public abstract void onEnd();
}
