/*
 * Keeps one static Timer, built by init(), and a static TK001 slot that code elsewhere can
 * schedule on it.
 */
package com.dravitro.mark.collegesportandroid.Timer;

import com.dravitro.mark.collegesportandroid.Timer.task.TK001;

import java.util.Timer;

public class TimerProcessor {

    public static Timer timer;
    public static TK001 tk001;

    public static void init(){
        timer = new Timer();
    }

}
