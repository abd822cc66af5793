package com.dravitro.mark.gglibrary.jsbridge;

/**
 * The one-argument send carries data without a response callback.
 */
public interface WebViewJavascriptBridge {
	public void send(String data);
	public void send(String data, CbFun responseCallback);
}
