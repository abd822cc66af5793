/*
 * Receives one string sent back as a bridge reply.
 */
package com.dravitro.mark.gglibrary.webview;

public interface CallBackFunction {
	public void onCallBack(String data);

}
