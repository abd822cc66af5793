/*
 * Turns a push message into a system notification. sendNotify parses the message as JSON,
 * Base64-decodes its alert field into a second JSON object, and posts a notification titled with
 * that object's title whose tap broadcasts PushReceiver.ACTION001. The NotificationManager and
 * Context are static and set by init, which must run first.
 */
package com.dravitro.mark.gglibrary.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.R;
import com.dravitro.mark.gglibrary.receiver.PushReceiver;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;
import com.dravitro.mark.gglibrary.utils.Base64;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

import java.io.UnsupportedEncodingException;

public class NotifyManager {
    private static final String TAG = "NotifyManager";
    private static NotificationManager manager = null;
    private static Context context = null;
    public static int iconIndex = R.mipmap.toolbar_back;

    /**
     * Caches the system service on first call; it reads the static context, which init sets just
     * before calling this.
     */
    private static NotificationManager getInstance(){
        if(manager == null){
            manager = (NotificationManager)NotifyManager.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public static void init(Context context){
        NotifyManager.context = context;
        getInstance();
    }

    /**
     * Returns true once a notification is posted and false for a null message or an alert that
     * fails to decode or parse; a message that is not valid JSON throws from the first parse,
     * which sits outside the try.
     */
    public static Boolean sendNotify(String msg){
        Boolean status = false;
        if(msg == null){
            SystemDebug.e(NotifyManager.TAG,"rec is null");
        }else{
            SystemDebug.d("msg:"+msg);
            JSONObject obj = JSONObject.parseObject(msg);
            String alert = obj.getString("alert");
            SystemDebug.d("alert:"+alert);
            JSONObject json;
            try{
                byte[] arr = Base64.decode(alert);
                SystemDebug.d("arr:"+new String(arr));
                json = JSONObject.parseObject(new String(arr,"UTF-8"));
                if(json == null){
                    return status;
                }
            }catch (UnsupportedEncodingException | IllegalArgumentException | JSONException e){
                e.printStackTrace();
                return status;
            }
            String ticker = json.getString("title");
            String contentTitle = json.getString("title");
            String contentText = "";
            JSONObject jsonObject = new JSONObject();
            // The broadcast carries an empty JSON object under the shared intent-data key, not the
            // decoded payload.
            Intent intent = new Intent(PushReceiver.ACTION001);
            intent.putExtra(ActivityUtil.INTENTDATA.NAME,jsonObject.toJSONString());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(NotifyManager.context,0,intent,Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification.Builder builder = new Notification.Builder(NotifyManager.context);
            builder.setSmallIcon(iconIndex);
            builder.setTicker(ticker);
            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setWhen(System.currentTimeMillis());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            Notification notification =builder.build();
            if(notification == null)
                SystemDebug.d("notification is null");
            // A fixed id of 123 means each new notification replaces the one still shown.
            NotifyManager.manager.notify(123,notification);
            status = true;
        }
        return status;
    }
}
