/*
 * Holds one shared Timer, null until init creates it; each init call replaces it.
 */
package com.dravitro.mark.gglibrary.Timer;

import java.util.Timer;

public class TimerProcessor {
    public static java.util.Timer timer = null;
    public static void init(){
        timer = new Timer();
    }
}
