/*
 * Robolectric tests for the exercise screen. They drive it through its intent extra, the app's
 * broadcasts, simulated GPS fixes, dialog buttons and a local HTTP server, and they check the T001
 * rows the screen keeps in the greenDAO session. The helpers build the launch intent, store
 * ready-made rows, answer the latest dialog and wait on the main looper while work on other
 * threads finishes. The tests cover the figures built from GPS fixes, the upload request and both
 * server answers, refusals before any upload, and the dialogs shown on opening and on leaving.
 */
package com.dravitro.mark.collegesportandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.collegesportandroid.R;
import com.dravitro.mark.collegesportandroid.Timer.TimerProcessor;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.collegesportandroid.greendao.entity.T001;
import com.dravitro.mark.collegesportandroid.greendao.entity.T001Dao;
import com.dravitro.mark.gglibrary.broacast.BaseBroadcast;
import com.dravitro.mark.gglibrary.http.HttpClient;
import com.dravitro.mark.gglibrary.widget.CustomToolbar;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BodyBuildActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The base layout's root1 view, which the tests use as the busy overlay shown while an upload
     * is in flight.
     */
    private static final int BUSY = com.dravitro.mark.gglibrary.R.id.root1;

    /**
     * Kept so that a test can destroy the screen it opened before it opens the next one.
     */
    private ActivityController<BodyBuildActivity> last;

    private BodyBuildActivity open(String type) {
        // Every screen opens for the date 20240501, the same date stored() uses, so stored rows
        // belong to that day; the pid and sign come back in the upload body.
        Intent intent = new Intent(app, BodyBuildActivity.class).putExtra("name", "{\"f_activity\":\"" + type
                + "\",\"f_date\":\"20240501\",\"f_sex\":\"1\",\"f_pid\":\"p7\",\"f_sign\":\"s9\"}");
        // setup() runs create, start and resume, so the screen's hooks and any opening dialog have
        // already run when this returns.
        last = Robolectric.buildActivity(BodyBuildActivity.class, intent).setup();
        return last.get();
    }

    /**
     * Waits for at most 100 rounds and never fails by itself; the asserts that follow do the
     * failing.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Each round moves the looper clock by 200 ms and sleeps 20 ms of real time, so work
            // on other threads can deliver its results. The 100 rounds cover 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // A final idle runs whatever the last round left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the rows of one type straight from the database, so it shows what the screen saved,
     * not what it displays.
     */
    private List<T001> rows(String type) {
        return GreenOpenHelper.getSession().getT001Dao().queryBuilder().where(T001Dao.Properties.F_type.eq(type)).list();
    }

    private T001 stored(String type, int distance) {
        // Builds a row dated 20240501 with a two-point track. The upload test shows its later
        // numbers reaching the server as f_distance, f_energy 5000 and f_tlong 100.
        T001 t = new T001(null, "20240501080000", "20240501081000", "20240501", null,
                "[116.397,39.908,116.398,39.908]", 0, distance, 5000, 100, null, type);
        GreenOpenHelper.getSession().getT001Dao().insert(t);
        return t;
    }

    private static String text(BodyBuildActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The message is checked before the click, so a test fails if a different dialog is showing.
     */
    private static void answer(String message, int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(button).performClick();
    }

    /**
     * Feeds one GPS fix to the shadow LocationManager at a fixed longitude. Only the latitude
     * changes, so the distance between fixes runs purely north-south.
     */
    private void fix(double lat) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(116.397);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // Stamps the fix with an accuracy, the current wall time and the elapsed-realtime clock.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void gpsFixesMakeFiguresAndRow() throws Exception {
        // Fine location is granted before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No type 1 row is stored, so opening creates one, and rows("1").get(0) reads it below.
        BodyBuildActivity a = open("1");
        // Action "1" and an action "2" fix of type 5 arrive before any GPS fix; the checks below
        // find the time still at zero and the track still "[]".
        BaseBroadcast.sendBroadcast("1");
        BaseBroadcast.sendBroadcast("2", JSONObject.parseObject("{\"f_type\":5,\"f_x\":116.4,\"f_y\":39.9}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:00", text(a, R.id.time));
        assertEquals("[]", rows("1").get(0).getF_xyarr());

        // Stops as soon as the track holds more than the two characters of "[]".
        for (int i = 0; i < 3 && rows("1").get(0).getF_xyarr().length() <= 2; i++) {
            fix(39.908); // the location SDK may answer its first request with an error
            until(() -> rows("1").get(0).getF_xyarr().length() > 2);
        }
        // Six seconds of looper time pass before each later fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // 0.0005 degrees of latitude is about 55.6 m, so the distance turns positive after this
        // fix and passes 55 after the next one.
        fix(39.9085);
        until(() -> rows("1").get(0).getF_distance() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        fix(39.909);
        until(() -> rows("1").get(0).getF_distance() > 55);
        T001 t = rows("1").get(0);
        // Three fixes are stored as six numbers, a longitude and a latitude for each.
        assertEquals(6, JSONObject.parseArray(t.getF_xyarr()).size());
        // From 39.908 to 39.909 is 0.001 degrees of latitude, about 111 m, which the row stores as
        // 111.
        assertEquals(111, (int) t.getF_distance());
        assertEquals(7488, (int) t.getF_energy());
        // Distance shows as meters divided by 1000 to two places (111 gives 0.11), and calories as
        // energy divided by 1000 (7488 gives 7.49).
        assertEquals("0.11", text(a, R.id.distance));
        assertEquals("7.49", text(a, R.id.calorie));

        // The test waits for speed to leave "--"; by then the time display has moved off zero.
        until(() -> !"--".equals(text(a, R.id.speed)));
        assertNotEquals("00:00:00", text(a, R.id.time));
        // With the shared timer cancelled, only the action "1" broadcast sent below is left to
        // change the time display; the sleep and idle first drain any tick already queued.
        TimerProcessor.timer.cancel();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        String time = text(a, R.id.time);
        BaseBroadcast.sendBroadcast("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(time, text(a, R.id.time));
    }

    @Test
    public void uploadAnswersCloseOrShowTheMessage() throws Exception {
        LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        String[] reply = {"{\"F_PASS\":\"0\",\"F_FAILMSG\":\"too late\"}"};
        // Port 0 lets the system pick a free port, which is read back for serverUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Reads the whole body as one token, because \A matches only at the start of the
            // input.
            got.add(ex.getRequestURI().getPath() + new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            byte[] b = reply[0].getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        });
        server.start();
        // Because serverUrl is set first, HttpClient does not read the configured address.
        HttpClient.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // 1600 m is above the floor for a type 1 upload; the next test is refused at 1499.
            T001 morning = stored("1", 1600);
            BodyBuildActivity a = open("1");
            // The positive button resumes the stored row, whose numbers then make up the upload.
            answer("您要继续上次的锻炼吗", AlertDialog.BUTTON_POSITIVE);
            View busy = a.findViewById(BUSY);
            // The overlay shows as soon as the button is clicked and hides only after the answer
            // arrives.
            a.findViewById(R.id.bottom_bt).performClick();
            assertEquals(View.VISIBLE, busy.getVisibility());
            until(() -> busy.getVisibility() == View.GONE);
            String sent = got.poll();
            // Type 1 posts to a076x5; substring(7) skips the seven characters of "/a076x5" to
            // reach the JSON body.
            assertTrue(sent, sent.startsWith("/a076x5{"));
            JSONObject body = JSONObject.parseObject(sent.substring(7));
            assertEquals("p7", body.getString("f_pid"));
            assertEquals("s9", body.getString("f_sign"));
            assertEquals(1600, body.getIntValue("f_distance"));
            assertEquals(5000, body.getIntValue("f_energy"));
            assertEquals(100, body.getIntValue("f_tlong"));
            assertEquals(4, body.getJSONArray("f_xyarr").size());
            assertEquals(morning.getF_time1(), body.getString("f_dtime1"));
            assertEquals("1", body.getString("f_done"));
            // An F_PASS of "0" shows F_FAILMSG as a toast, leaves the screen open and keeps the
            // row.
            assertEquals("too late", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            assertEquals(1, rows("1").size());

            // The second upload gets F_PASS "1". Type 3 posts to a077x3 even at 10 m, and the
            // screen then finishes, deletes its row and hides the overlay.
            reply[0] = "{\"F_PASS\":\"1\"}";
            stored("3", 10);
            BodyBuildActivity b = open("3");
            answer("您要继续上次的锻炼吗", AlertDialog.BUTTON_POSITIVE);
            b.findViewById(R.id.bottom_bt).performClick();
            until(b::isFinishing);
            assertTrue(got.poll().startsWith("/a077x3{"));
            assertEquals(0, rows("3").size());
            assertEquals(View.GONE, b.findViewById(BUSY).getVisibility());
        } finally {
            // Stops the server even when an assert fails, which frees its port.
            server.stop(0);
        }
    }

    @Test
    public void shortMorningRunAndEmptyTrackAreRefused() {
        stored("1", 1499);
        BodyBuildActivity a = open("1");
        answer("您要继续上次的锻炼吗", AlertDialog.BUTTON_POSITIVE);
        a.findViewById(R.id.bottom_bt).performClick();
        assertEquals("您运动的距离还没有达到1500米。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(BUSY).getVisibility());

        T001 otherDay = stored("3", 10);
        // After the row moves to 20240430, the screen opened for 20240501 does not pick it up, and
        // no dialog is answered for it.
        otherDay.setF_date("20240430");
        GreenOpenHelper.getSession().getT001Dao().update(otherDay);
        shadowOf(Looper.getMainLooper()).idle();
        BodyBuildActivity b = open("3");
        b.findViewById(R.id.bottom_bt).performClick();
        assertEquals("目前没有可上传的数据。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.findViewById(BUSY).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeAndLeaveAskFirst() {
        T001 old = stored("3", 2000);
        BodyBuildActivity a = open("3");
        answer("您要继续上次的锻炼吗", AlertDialog.BUTTON_POSITIVE);
        assertEquals(old.getId(), rows("3").get(0).getId());
        // 2000 m shows as 2.0, and the stored duration of 100 s shows as 00:01:40.
        assertEquals("2.0", text(a, R.id.distance));
        assertEquals("00:01:40", text(a, R.id.time));

        ((CustomToolbar) a.findViewById(com.dravitro.mark.gglibrary.R.id.toolbar)).getBack().performClick();
        // Negative keeps the screen open; onBackPressed then asks the same question, and positive
        // finishes the screen.
        answer("您要退出吗？", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        answer("您要退出吗？", AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // Destroys the finished screen before the next one opens.
        last.destroy();

        open("3");
        answer("您要继续上次的锻炼吗", AlertDialog.BUTTON_NEGATIVE);
        List<T001> now = rows("3");
        assertEquals(1, now.size());
        // Declining to resume leaves exactly one type 3 row, with a new id and zero distance, so
        // the old row is gone rather than kept beside the new one.
        assertNotEquals(old.getId(), now.get(0).getId());
        assertEquals(0, (int) now.get(0).getF_distance());
    }
}
