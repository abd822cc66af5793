package com.dravitro.mark.collegesportandroid.Timer;

import java.util.TimerTask;

public abstract class BaseTimerTask extends TimerTask {

    public volatile Boolean F_STATUS = false;

    public BaseTimerTask(){

    }

    @Override
    public void run() {
        exe();
        // Set only after exe() returns; an exception from exe() leaves it false.
        this.F_STATUS = true;
    }

    @Override
    public boolean cancel() {
        // The field is reset only when super.cancel() reports a pending run was stopped, so it
        // stays true after a completed one-shot run.
        Boolean cancelled = super.cancel();
        if(cancelled){
            this.F_STATUS = false;
        }
        return cancelled;
    }

    protected abstract void exe();
}
