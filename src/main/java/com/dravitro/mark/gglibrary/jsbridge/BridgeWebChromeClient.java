/*
 * A WebChromeClient subclass that adds a context and a web view field, both starting null, and
 * overrides nothing.
 */
package com.dravitro.mark.gglibrary.jsbridge;

import android.content.Context;

import com.dravitro.mark.gglibrary.webview.BridgeWebView;
import com.tencent.smtt.sdk.WebChromeClient;

public class BridgeWebChromeClient extends WebChromeClient {
    private Context context = null;
    private BridgeWebView webView = null;
}
