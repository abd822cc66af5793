/*
 * Contract for handling a data string and answering through a callback.
 */
package com.dravitro.mark.gglibrary.jsbridge;

import com.dravitro.mark.gglibrary.webview.CallBackFunction;

public interface BridgeHandler{
    void handler(String data, CallBackFunction cb);
}
