/*
 * Builds intent action names from the nested class's binary name; Prefix must stay declared first
 * so it is set before the actions use it.
 */
package com.dravitro.mark.gglibrary.jsbridge;

public class BridgeCode {
    public static class IntentAction{
        public static final String Prefix = BridgeCode.IntentAction.class.getName() + ".";

        public static final String ON_PAGE_LOAD_START = BridgeCode.IntentAction.Prefix + "on_page_load_start";
        public static final String ON_PAGE_LOAD_STOP = BridgeCode.IntentAction.Prefix + "on_page_load_stop";
    }
}
