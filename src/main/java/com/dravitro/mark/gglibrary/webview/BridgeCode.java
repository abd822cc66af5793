/*
 * Holds action-name constants built from IntentAction's binary class name, a dot and a key, e.g.
 * "...BridgeCode$IntentAction.on_page_load_start".
 */
package com.dravitro.mark.gglibrary.webview;

public class BridgeCode {
    public static class IntentAction {
        public static final String Prefix = IntentAction.class.getName() + ".";
        public static final String ON_PAGE_LOAD_START = Prefix + "on_page_load_start";
        public static final String ON_PAGE_LOAD_STOP = Prefix + "on_page_load_stop";
    }
}
