/*
 * Hosts the web app and routes its bridge requests to native channel classes by number. Each
 * request from the page carries an id, which the handler turns into a class name; it then
 * constructs that class with the request and its reply callback, and any reply is left to the
 * channel. Requests to open the exercise screen come back as ET031 events, which this screen
 * receives only while it is registered on the event bus.
 */
package com.dravitro.mark.collegesportandroid.activity;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.R;
import com.dravitro.mark.collegesportandroid.eventbus.ET031;
import com.dravitro.mark.gglibrary.base.BaseAppActivity;
import com.dravitro.mark.gglibrary.eventbus.EventBus;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;
import com.dravitro.mark.gglibrary.widget.webview.CustomWebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

/**
 * The launcher: the web app in the bridge web view; its "jas" requests {"id":N,...} go to channel TxNNN.
 */
public class MainActivity extends BaseAppActivity {
    private static final String CHANNEL_PREFIX = "com.dravitro.mark.collegesportandroid.jaschannel.Tx";
    private CustomWebView webView;

    @Override
    protected void gginitview() {
        super.gginitview();
        webView = new CustomWebView(this);
        rootView.getContainer().addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setJasHandler(new CustomWebView.JasHandler() {
            @Override
            public void dispatcher(JSONObject jsonObject, CallBackFunction function) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
                // The id is padded to three digits, so id 7 names ...Tx007 and id 999 names
                // ...Tx999; an id above 999 gives four digits.
                String name = String.format(Locale.US, "%s%03d", CHANNEL_PREFIX, jsonObject.getInteger("id"));
                // The channel does its work in its constructor, and the created object is not
                // kept. Every channel class needs a public (JSONObject, CallBackFunction)
                // constructor; otherwise one of the declared exceptions leaves dispatcher.
                Class.forName(name).getConstructor(JSONObject.class, CallBackFunction.class).newInstance(jsonObject, function);
            }
        });
        // The URL is loaded after the handler is set, so requests from the page find it in place.
        webView.loadUrl(getString(R.string.web_url));
    }

    @Override
    protected void gginitelse() {
        super.gginitelse();
        // Paired with the unregister in onDestroy, so ET031 events reach this screen only while it
        // exists.
        EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageET031(ET031 et031) {
        // Starts the exercise screen for a result under REQUEST_BODY_BUILD, passing the request
        // JSON as its intent data.
        ActivityUtil.toRequestActivity(this, BodyBuildActivity.class, et031.intent, ActivityUtil.INTENTDATA.REQUEST_BODY_BUILD);
    }
}
