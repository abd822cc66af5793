/*
 * Sets up the app-wide static helpers once per process, before Android creates any screen, then
 * calls BmobUtil.startPush only when the stored isNeedPush flag is true.
 */
package com.dravitro.mark.collegesportandroid;

import android.app.Application;

import com.dravitro.mark.collegesportandroid.Timer.TimerProcessor;
import com.dravitro.mark.collegesportandroid.Timer.task.TK001;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.gglibrary.bmob.BmobUtil;
import com.dravitro.mark.gglibrary.broacast.BaseBroadcast;
import com.dravitro.mark.gglibrary.notification.NotifyManager;
import com.dravitro.mark.gglibrary.store.GgStore;
import com.dravitro.mark.gglibrary.utils.AndroidUtils;
import com.dravitro.mark.gglibrary.utils.ToastBar;

/**
 * The start: every part that the screens and bridge channels use is set up here.
 */
public class SportApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Storage comes first because the push check at the end reads its shared preferences.
        GgStore.init(this);
        SystemPropertity.init(this);
        BmobUtil.init(this);
        NotifyManager.init(this);
        ToastBar.init(this);
        GreenOpenHelper.init(this);
        TimerProcessor.init();
        // The timer task is installed after TimerProcessor.init, and the timer tests read its
        // F_STATUS flag.
        TimerProcessor.tk001 = new TK001();
        BaseBroadcast.init(this);
        AndroidUtils.init(this);
        AmapLocation.init(this);
        // The flag defaults to false, so a fresh install starts no push; the bridge tests show
        // Tx001 setting it and Tx002 clearing it.
        if (GgStore.getSp().getBoolean(SystemPropertity.isNeedPush, false)) {
            BmobUtil.startPush();
        }
    }
}
