/*
 * Sees each URL the page tries to load and lets the bridge web view consume bridge message URLs.
 * Any other URL, or one whose decoding fails, falls through to XWalk's default loading.
 */
package com.dravitro.mark.gglibrary.webview;

import com.dravitro.mark.gglibrary.utils.SystemDebug;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

import java.io.UnsupportedEncodingException;

/**
 * Takes the bridge's message URLs out of the page's navigation.
 */
public class BridgeResourceClient extends XWalkResourceClient {
    private final BridgeWebView webView;

    public BridgeResourceClient(BridgeWebView webView) {
        super(webView);
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
        try {
            // true means the URL was a bridge message, so it is not navigated to and the page
            // keeps its address.
            if (webView.handleMessageUrl(url)) {
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            SystemDebug.e("bridge message:" + e);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
