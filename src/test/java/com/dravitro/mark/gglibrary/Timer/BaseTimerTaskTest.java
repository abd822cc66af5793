/*
 * Runs the same three checks on both BaseTimerTask classes, the one in this package and the one in
 * com.dravitro.mark.collegesportandroid.Timer. The public F_STATUS flag must turn true only when
 * exe() returns, stay false when exe() throws, and be reset by cancelling a task that still has a
 * scheduled run.
 */
package com.dravitro.mark.gglibrary.Timer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Timer;
import java.util.TimerTask;

public class BaseTimerTaskTest {
    static class Lib extends BaseTimerTask {
        boolean fail;
        protected void exe() { if (fail) throw new IllegalStateException(); }
    }

    static class App extends com.dravitro.mark.collegesportandroid.Timer.BaseTimerTask {
        boolean fail;
        protected void exe() { if (fail) throw new IllegalStateException(); }
    }

    /**
     * getField finds only public fields, and the two BaseTimerTask classes share no common type to
     * cast to, so the flag is read by reflection.
     */
    static boolean status(TimerTask task) throws Exception {
        return (Boolean) task.getClass().getField("F_STATUS").get(task);
    }

    static void check(TimerTask done, TimerTask pending, TimerTask failing) throws Exception {
        done.run();
        // The task was never scheduled, so cancel has no pending run to stop and returns false.
        assertFalse(done.cancel());
        assertTrue(status(done));
        pending.run();
        Timer timer = new Timer(true);
        // The long delay keeps this run pending, so cancel returns true. The daemon timer is
        // cancelled afterwards so that no timer thread is left behind.
        timer.schedule(pending, 100000);
        assertTrue(pending.cancel());
        assertFalse(status(pending));
        timer.cancel();
        try {
            failing.run();
            fail();
        } catch (IllegalStateException e) {
            assertFalse(status(failing));
        }
    }

    @Test
    public void statusOnlyAfterExeReturnsAndResetByCancellingAPendingRun() throws Exception {
        Lib lib = new Lib();
        lib.fail = true;
        check(new Lib(), new Lib(), lib);
        App app = new App();
        app.fail = true;
        check(new App(), new App(), app);
    }
}
