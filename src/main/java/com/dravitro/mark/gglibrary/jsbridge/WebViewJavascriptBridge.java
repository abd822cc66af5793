/*
 * Sending contract for a bridge, with or without a callback for the response.
 */
package com.dravitro.mark.gglibrary.jsbridge;

import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public interface WebViewJavascriptBridge {
	public void send(String data);
	public void send(String data, CallBackFunction responseCallback);
}
