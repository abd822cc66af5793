package com.dravitro.mark.collegesportandroid.config;

import com.dravitro.mark.gglibrary.config.AppConfig;

/**
 * The app's settings on top of the library's AppConfig.
 */
public class SystemPropertity extends AppConfig {
    /**
     * GgStore key: true while push is wanted; the start turns push on again when it is set.
     */
    public static final String isNeedPush = "isNeedPush";

    /**
     * Same lookup as AppConfig.Chest, but it returns the value's toString(). A missing value stays
     * null.
     */
    public static class Chest extends AppConfig.Chest {
        public static String getValue(String key) {
            Object value = AppConfig.Chest.getValue(key);
            return value == null ? null : value.toString();
        }
    }
}
