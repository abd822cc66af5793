/*
 * Ignores the incoming data and answers with a fixed string, or does nothing when the callback is
 * null.
 */
package com.dravitro.mark.gglibrary.jsbridge;

import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public class DefaultHandler implements BridgeHandler {

	String TAG = "DefaultHandler";

	@Override
	public void handler(String data, CallBackFunction function) {
		if(function!=null){
			function.onCallBack("DefaultHandler response data");
		}

	}

}
