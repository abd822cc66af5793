/*
 * Handles one incoming bridge message, replying through the supplied callback function.
 */
package com.dravitro.mark.gglibrary.webview;

public interface BridgeHandler {

	void handler(String data, CallBackFunction function);

}
