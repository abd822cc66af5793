/*
 * Sends data over the bridge, optionally with a callback for the response.
 */
package com.dravitro.mark.gglibrary.webview;

public interface WebViewJavascriptBridge {
	
	public void send(String data);
	public void send(String data, CallBackFunction responseCallback);
}
