/*
 * Stand-in for the Bmob push service (not served from any registry). It keeps no connection and
 * receives nothing: a push message reaches the app only as a PushConstants.ACTION_MESSAGE broadcast.
 */
package cn.bmob.push;

import android.content.Context;
import android.util.Log;

public class BmobPush {
    public static void startWork(Context context) {
        Log.d("BmobPush", "push started (stand-in, no server)");
    }

    public static void stopWork() {
        Log.d("BmobPush", "push stopped (stand-in, no server)");
    }
}
