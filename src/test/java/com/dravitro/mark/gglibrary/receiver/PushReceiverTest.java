/*
 * Drives PushReceiver through main-looper broadcasts. A push whose alert is Base64-encoded JSON
 * must post notification 123, titled from that JSON, whose tap intent carries ACTION001 and
 * resolves back to PushReceiver. A broadcast with no msg extra, or with an alert that is not
 * Base64 JSON, must post nothing.
 */
package com.dravitro.mark.gglibrary.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bmob.push.PushConstants;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessagePostsNotificationThatTapsBackToTheReceiver() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is encoded as UTF-8 bytes and then as Base64 without line breaks, so the
        // non-ASCII title only matches if the receiver decodes both layers.
        String alert = Base64.encodeToString("{\"title\":\"运动\"}".getBytes("UTF-8"), Base64.NO_WRAP);
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra("msg", "{\"alert\":\"" + alert + "\"}"));
        // The broadcast is delivered on the main looper, and idling it runs onReceive before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(nm).getNotification(123);
        assertEquals("运动", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushReceiver.ACTION001, tap.getAction());
        // Resolving the tap intent through the package manager shows that the action alone leads
        // back to PushReceiver.
        assertEquals(PushReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(tap, 0).get(0).activityInfo.name);

        // Clearing the notifications first means the zero count below covers only the two
        // malformed broadcasts.
        nm.cancelAll();
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE));
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra("msg", "{\"alert\":\"hello world\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }
}
