package com.dravitro.mark.gglibrary.jsbridge;

/**
 * Receives the raw data string; cb may be null.
 */
public interface BridgeHandler{
    void handler(String data, CbFun cb);
}
