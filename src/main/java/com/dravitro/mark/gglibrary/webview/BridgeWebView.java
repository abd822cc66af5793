package com.dravitro.mark.gglibrary.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.xwalk.core.XWalkView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The native side of the bridge. The page sends a message by loading SCHEME followed by the
 * URL-encoded JSON {"handlerName", "data", "callbackId"}; the named handler gets the data, and its
 * answer goes back to the page as WebViewJavascriptBridge._handleMessageFromNative with the JSON
 * {"responseId", "responseData"}.
 */
public class BridgeWebView extends XWalkView {
    /**
     * Any loaded URL with this prefix is treated as a message, never as a page.
     */
    public static final String SCHEME = "yy://";
    /**
     * One handler per name. Registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Returns true when the url is a bridge message, which is then handled here.
     */
    public boolean handleMessageUrl(String url) throws UnsupportedEncodingException {
        if (!url.startsWith(SCHEME)) {
            return false;
        }
        // A message whose handlerName has no handler is still taken here and gets no reply.
        JSONObject message = JSONObject.parseObject(URLDecoder.decode(url.substring(SCHEME.length()), "UTF-8"));
        BridgeHandler handler = message == null ? null : handlers.get(message.getString("handlerName"));
        if (handler != null) {
            final String callbackId = message.getString("callbackId");
            // Without a callbackId the handler gets a null callback and cannot answer.
            handler.handler(message.getString("data"), callbackId == null ? null : new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    // The response JSON is encoded once more as a JavaScript string literal, so
                    // the page receives a string that it parses as JSON.
                    load("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSON.toJSONString(response.toJSONString()) + ");", null);
                }
            });
        }
        return true;
    }
}
