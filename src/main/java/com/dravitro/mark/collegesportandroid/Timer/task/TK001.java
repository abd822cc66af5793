/*
 * Counts each run of the task in F_CNT and sends a broadcast carrying "1"; BaseTimerTask.run()
 * calls exe() and then marks F_STATUS true.
 */
package com.dravitro.mark.collegesportandroid.Timer.task;

import com.dravitro.mark.collegesportandroid.Timer.BaseTimerTask;
import com.dravitro.mark.gglibrary.broacast.BaseBroadcast;

public class TK001 extends BaseTimerTask {

    public static final String TAG = "TK001";

    public int F_CNT = 0;

    public TK001(){
        super();
    }

    @Override
    protected void exe() {
        // The count rises before the broadcast goes out, so it already includes the current run.
        F_CNT++;
        BaseBroadcast.sendBroadcast("1");
    }
}
