/*
 * UI client for the bridge web view; it adds nothing to XWalk's default behavior.
 */
package com.dravitro.mark.gglibrary.webview;

import org.xwalk.core.XWalkUIClient;

public class BridgeUiClient extends XWalkUIClient {
    public BridgeUiClient(BridgeWebView webView) {
        super(webView);
    }
}
