package com.dravitro.mark.collegesportandroid.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.R;
import com.dravitro.mark.collegesportandroid.Timer.TimerProcessor;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.collegesportandroid.config.SystemPropertity;
import com.dravitro.mark.collegesportandroid.eventbus.ET041;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.collegesportandroid.greendao.entity.T001;
import com.dravitro.mark.gglibrary.eventbus.EventBus;
import com.dravitro.mark.gglibrary.store.GgStore;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;
import com.dravitro.mark.gglibrary.widget.webview.CustomWebView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobInstallation;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * URLs whose load started since the last send; the first one is the bridge's reply script.
     */
    private final List<String> scripts = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CustomWebView web;
    /**
     * Counts the ET041 events delivered to this test while it is registered.
     */
    private int et041;

    @Before
    public void launch() {
        // The package's launcher intent is used as the screen's intent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // The web view is the container's first child, which is where gginitview adds it.
        web = (CustomWebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // The replaced handler records every load start, and that includes the javascript: reply
        // the bridge loads.
        web.uiClientHandler = new CustomWebView.UiClientHandler() {
            public void onPageLoadStarted(XWalkView view, String url) {
                scripts.add(url);
            }

            public void onPageLoadStopped(XWalkView view, String url, XWalkUIClient.LoadStatus status) {
            }
        };
    }

    @After
    public void close() {
        // Destroying the screen after each test also unregisters it from the event bus.
        controller.destroy();
    }

    /** Sends data as the page does; returns the reply's responseData, or null when none came. */
    private String send(String data) throws Exception {
        // The list is cleared first, so an earlier load cannot pass for this reply.
        scripts.clear();
        // data is embedded as a JSON string, so the channel receives the text exactly as given,
        // even when it is empty or not JSON.
        String msg = "{\"handlerName\":\"jas\",\"callbackId\":\"c7\",\"data\":" + JSON.toJSONString(data) + "}";
        web.load("yy://" + URLEncoder.encode(msg, "UTF-8"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // No load means the channel never called back, which the tests treat as no reply.
        if (scripts.isEmpty()) return null;
        String js = scripts.get(0);
        assertTrue(js.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative(\""));
        // The call's argument is a JSON string literal that holds the reply object, so it is
        // parsed twice: first to the string, then to the object with responseId and responseData.
        JSONObject reply = JSON.parseObject((String) JSON.parse(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))));
        assertEquals("c7", reply.getString("responseId"));
        return reply.getString("responseData");
    }

    @Test
    public void launcherLoadsWebAppAndTx012Answers() throws Exception {
        assertEquals(app.getString(R.string.web_url), web.getUrl());
        JSONObject pkg = JSON.parseObject(send("{\"id\":12}"));
        assertEquals("com.dravitro.mark.collegesportandroid", pkg.getString("F_PKG_NAME"));
        assertEquals(1, pkg.getIntValue("F_PKG_VER_CODE"));
        assertEquals("1.0", pkg.getString("F_PKG_VER_NAME"));
        assertEquals(app.getString(R.string.web_url), web.getUrl());
    }

    @Test
    public void tx001PushOnEmptiesTables() throws Exception {
        // One row goes in first, so that the emptying can be seen.
        GreenOpenHelper.getSession().getT001Dao().insert(new T001(null, "t", null, "d", null, null, null, null, null, null, null, "1"));
        assertEquals("", send("{\"id\":1}"));
        assertTrue(GgStore.getSp().getBoolean(SystemPropertity.isNeedPush, false));
        assertEquals(0, GreenOpenHelper.getSession().getT001Dao().count());
    }

    @Test
    public void tx002PushOffDropsTables() throws Exception {
        GgStore.getEditor().putBoolean(SystemPropertity.isNeedPush, true).commit();
        assertEquals("", send("{\"id\":2}"));
        assertFalse(GgStore.getSp().getBoolean(SystemPropertity.isNeedPush, true));
        try {
            GreenOpenHelper.getSession().getT001Dao().count();
            fail("T001 still there");
        } catch (android.database.sqlite.SQLiteException expected) {
        }
    }

    @Test
    public void tx007StartsTx005ReadsTx004StopsLocation() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Tx007 starts continuous location every 1000 ms and sends no reply.
        assertNull(send("{\"id\":7,\"f_interval\":1000,\"f_continuous\":true}"));
        // Tx005 reports the last fix: x is the longitude, y the latitude, type is 1 for a GPS fix,
        // and f_status_gps is true.
        JSONObject gps = fix(116.397, 39.908, 10000);
        assertEquals(116.397, gps.getDoubleValue("x"), 0.01);
        assertEquals(39.908, gps.getDoubleValue("y"), 0.01);
        assertEquals(1, gps.getIntValue("type"));
        assertTrue(gps.getBooleanValue("f_status_gps"));
        // After Tx004 stops location, simulating a fix elsewhere for three seconds leaves x at the
        // old longitude.
        assertNull(send("{\"id\":4}"));
        assertEquals(116.397, fix(121.47, 31.23, 3000).getDoubleValue("x"), 0.01);
    }

    /** Gives the GPS provider a position, then asks Tx005 for the last one. */
    private JSONObject fix(double lng, double lat, long ms) throws Exception {
        // Keeps simulating the fix until Gps.x is within 0.01 of lng or ms of real time have
        // passed. The loop never fails, so a stopped client simply runs out the time.
        LocationManager lm = (LocationManager) app.getSystemService(app.LOCATION_SERVICE);
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && Math.abs(AmapLocation.Gps.x - lng) > 0.01; ) {
            // Two seconds of looper time before each fix, then a short real sleep and an idle
            // after it, let work on other threads deliver the fix to the listener.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLongitude(lng);
            l.setLatitude(lat);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The answer always comes from Tx005, whatever the loop reached, so the caller checks the
        // values.
        return JSON.parseObject(send("{\"id\":5}"));
    }

    @Test
    public void tx006GivesPushId() throws Exception {
        // F_TALKID must equal this app's Bmob installation id.
        assertEquals(BmobInstallation.getInstallationId(app), JSON.parseObject(send("{\"id\":6}")).getString("F_TALKID"));
    }

    @Test
    public void tx008GivesGpsState() throws Exception {
        // The shadow GPS provider starts out enabled; turning it off changes F_STATE to false.
        assertTrue(JSON.parseObject(send("{\"id\":8}")).getBooleanValue("F_STATE"));
        shadowOf((LocationManager) app.getSystemService(app.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(JSON.parseObject(send("{\"id\":8}")).getBooleanValue("F_STATE"));
    }

    @Test
    public void tx009ShowsToast() throws Exception {
        // Tx009 shows f_msg as a long toast and replies with an empty string.
        assertEquals("", send("{\"id\":9,\"f_msg\":\"hi\",\"f_type\":1}"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void tx010RunsTimer() throws Exception {
        // f_type 4 with f_cnt 5 sets the count without starting the timer: the status is "0" and
        // the count 5. f_type 3 then sets the count back to 0.
        JSONObject r = JSON.parseObject(send("{\"id\":10,\"f_type\":4,\"f_cnt\":5}"));
        assertEquals(4, r.getIntValue("F_TYPE"));
        assertEquals("0", r.getString("F_STATUS"));
        assertEquals(5, r.getIntValue("F_CNT"));
        assertEquals(0, JSON.parseObject(send("{\"id\":10,\"f_type\":3}")).getIntValue("F_CNT"));
        // f_type 1 starts the timer; the loop waits in real time, up to 5 s, for tk001's F_STATUS
        // to become true.
        send("{\"id\":10,\"f_type\":1}");
        for (int i = 0; i < 100 && !TimerProcessor.tk001.F_STATUS; i++) Thread.sleep(50);
        // A request without f_type only reads: the status is "1" and the count is above 0 once
        // ticks have run. f_type 0 then stops the timer.
        r = JSON.parseObject(send("{\"id\":10}"));
        assertEquals("1", r.getString("F_STATUS"));
        assertTrue(r.getIntValue("F_CNT") > 0);
        assertEquals("0", JSON.parseObject(send("{\"id\":10,\"f_type\":0}")).getString("F_STATUS"));
        // Starting twice in a row still gets a reply each time, and the timer ends up running.
        for (int start = 0; start < 2; start++) {
            assertNotNull(send("{\"id\":10,\"f_type\":1}"));
            for (int i = 0; i < 100 && !TimerProcessor.tk001.F_STATUS; i++) Thread.sleep(50);
        }
        assertEquals("1", JSON.parseObject(send("{\"id\":10}")).getString("F_STATUS"));
        // Stops the timer so that it does not run on into other tests.
        send("{\"id\":10,\"f_type\":0}");
    }

    @Test
    public void tx011KeepsLocalValue() throws Exception {
        // f_type 0 stores f_value under f_key and echoes all three; a later request with only
        // f_key reads the value back.
        JSONObject r = JSON.parseObject(send("{\"id\":11,\"f_type\":0,\"f_key\":\"k\",\"f_value\":\"v\"}"));
        assertEquals(0, r.getIntValue("F_TYPE"));
        assertEquals("k", r.getString("F_KEY"));
        assertEquals("v", r.getString("F_VALUE"));
        assertEquals("v", JSON.parseObject(send("{\"id\":11,\"f_key\":\"k\"}")).getString("F_VALUE"));
    }

    @Test
    public void tx021OpensExerciseScreen() throws Exception {
        // Tx021 replies with an empty string and starts BodyBuildActivity for a result; the extra
        // equals the request, id included.
        String req = "{\"id\":21,\"f_activity\":\"2\",\"f_tlong\":60}";
        assertEquals("", send(req));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BodyBuildActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(ActivityUtil.INTENTDATA.REQUEST_BODY_BUILD, next.requestCode);
        assertEquals(JSON.parseObject(req), JSON.parseObject(next.intent.getStringExtra("name")));
    }

    /**
     * The default thread mode delivers on the posting thread, so the count is already set when
     * send returns.
     */
    @Subscribe
    public void onET041(ET041 event) {
        et041++;
    }

    @Test
    public void tx031PostsET041() throws Exception {
        // The test is registered only around the send, so the count shows exactly one ET041 per
        // Tx031.
        EventBus.register(this);
        assertNull(send("{\"id\":31}"));
        EventBus.unregister(this);
        assertEquals(1, et041);
    }

    @Test
    public void tx999LogsRequest() throws Exception {
        // Tx999 sends no reply and logs the request at error level under SystemDebug's tag,
        // prefixed with "JasChannel test:".
        assertNull(send("{\"id\":999}"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SystemDebug")) {
            logged |= item.type == Log.ERROR && item.msg.equals("JasChannel test:{\"id\":999}");
        }
        assertTrue(logged);
    }

    @Test
    public void badRequestsGetNoReply() throws Exception {
        // Empty data, an object without an id, id 3, and Tx007 without f_interval each get no
        // reply.
        for (String data : new String[]{"", "{\"f\":1}", "{\"id\":3}", "{\"id\":7,\"f_continuous\":true}"}) {
            assertNull(data, send(data));
        }
    }
}
