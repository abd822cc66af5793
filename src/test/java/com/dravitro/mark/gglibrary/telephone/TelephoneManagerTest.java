/*
 * Checks that TelephoneManager, once init has been given the app, turns call-state changes into
 * app broadcasts. Ringing sends TEL_CALL_INCOME with the caller's number in TEL_INCOME_NUM, and
 * both off-hook and idle send TEL_CALL_END.
 */
package com.dravitro.mark.gglibrary.telephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelephoneManagerTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void callStatesAreBroadcast() {
        TelephoneManager.init(app);
        // The shadow's call-state change only reaches listeners registered on this
        // TelephonyManager, which is why init must run first.
        shadowOf(TelephoneManager.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        shadowOf(TelephoneManager.telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        shadowOf(TelephoneManager.telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Counting from the end skips any broadcasts recorded earlier. For example, with n = 5 the
        // three checked intents are at indexes 2, 3 and 4.
        int n = sent.size();
        assertEquals(TelephoneManager.TEL_CALL_INCOME, sent.get(n - 3).getAction());
        assertEquals("10086", sent.get(n - 3).getStringExtra(TelephoneManager.TEL_INCOME_NUM));
        assertEquals(TelephoneManager.TEL_CALL_END, sent.get(n - 2).getAction());
        assertEquals(TelephoneManager.TEL_CALL_END, sent.get(n - 1).getAction());
    }
}
