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
        // Local shadows the field. The field is reset only when super.cancel() reports a pending
        // run was stopped, so it stays true after a completed one-shot run.
        Boolean F_STATUS = super.cancel();
        if(F_STATUS){
            this.F_STATUS = false;
        }
        return F_STATUS;
    }

    protected abstract void exe();
}
