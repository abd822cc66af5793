/*
 * Turns call-state changes into app broadcasts. init stores the Context, gets the TelephonyManager
 * and registers a listener for call state; the listener then sends TEL_CALL_INCOME with the
 * caller's number when ringing, and TEL_CALL_END when the line goes idle or off hook. Call init
 * before any broadcasts are expected, since the listener sends through the stored context.
 */
package com.dravitro.mark.gglibrary.telephone;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class TelephoneManager {

    private static final String TAG = "TelephoneManager";

    private static Context context;
    public static TelephonyManager telephonyManager;

    public static void init(Context context) {
        TelephoneManager.context = context;
        TelephoneManager.telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // The context is stored first because the listener reads it on each callback.
        TelephoneManager.telephonyManager.listen(new OnePhoneStateListener(),PhoneStateListener.LISTEN_CALL_STATE);
    }

    public static final String TEL_CALL_INCOME = "TEL_CALL_INCOME";
    public static final String TEL_INCOME_NUM = "TEL_INCOME_NUM";
    public static final String TEL_CALL_END = "TEL_CALL_END";
    /**
     * The platform's SMS-received action name, kept alongside the call actions.
     */
    public static final String SMS_CALL_INCOME = "android.provider.Telephony.SMS_RECEIVED";


    static class OnePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Intent intent = null;
            Log.i(TelephoneManager.TAG, "[Listener]电话号码:" + incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TelephoneManager.TAG, "[Listener]等待接电话:" + incomingNumber);
                    intent = new Intent(TelephoneManager.TEL_CALL_INCOME);
                    intent.putExtra(TelephoneManager.TEL_INCOME_NUM, incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TelephoneManager.TAG, "[Listener]电话挂断:" + incomingNumber);
                    intent = new Intent(TelephoneManager.TEL_CALL_END);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(TelephoneManager.TAG, "[Listener]通话中:" + incomingNumber);
                    // Off hook reuses the end action, so receivers cannot tell answering from
                    // hanging up by action alone.
                    intent = new Intent(TelephoneManager.TEL_CALL_END);
                    break;
            }
            // States outside the three cases leave intent null, and nothing is broadcast.
            if (intent != null) {
                TelephoneManager.context.sendBroadcast(intent);
            }
        }
    }
}
