/*
 * Wraps a TimerTask so subclasses supply only exe, while F_STATUS records whether a run finished
 * and is cleared again by a cancel that succeeds.
 */
package com.dravitro.mark.gglibrary.Timer;

import java.util.TimerTask;

public abstract class BaseTimerTask extends TimerTask {
    public volatile Boolean F_STATUS = false;
    @Override
    public void run() {
        exe();
        F_STATUS = true;
    }

    @Override
    public boolean cancel() {
        Boolean status = super.cancel();
        if(status){
            this.F_STATUS = false;
        }
        return status;
    }

    protected abstract void exe();

}
