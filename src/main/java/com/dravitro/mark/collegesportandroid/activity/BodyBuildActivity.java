/*
 * Records a timed workout on an AMap map and uploads it. gginitdata loads or creates the day's
 * T001 row; gginitview builds the map and its lines; gginitelse restores a saved track, registers
 * the receiver and starts a one-second timer. The later two read f_activity and greenT001, so
 * gginitdata must run first. Location fixes go through onMessageET001, which moves the marker,
 * extends the line, adds distance and energy, and saves the row. Timer ticks go through
 * onMessageET021 to count seconds, and toEnd posts the saved totals.
 */
package com.dravitro.mark.collegesportandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.dravitro.mark.collegesportandroid.R;
import com.dravitro.mark.collegesportandroid.Timer.BaseTimerTask;
import com.dravitro.mark.collegesportandroid.Timer.TimerProcessor;
import com.dravitro.mark.collegesportandroid.amap.location.AmapLocation;
import com.dravitro.mark.collegesportandroid.eventbus.ET001;
import com.dravitro.mark.collegesportandroid.eventbus.ET021;
import com.dravitro.mark.collegesportandroid.greendao.GreenOpenHelper;
import com.dravitro.mark.collegesportandroid.greendao.entity.T001;
import com.dravitro.mark.collegesportandroid.greendao.entity.T001Dao;
import com.dravitro.mark.gglibrary.base.BaseAppActivity;
import com.dravitro.mark.gglibrary.http.HttpClient;
import com.dravitro.mark.gglibrary.http.HttpClientHandler;
import com.dravitro.mark.gglibrary.receiver.BaseReceiver;
import com.dravitro.mark.gglibrary.utils.DateUtils;
import com.dravitro.mark.gglibrary.utils.JavaUtils;
import com.dravitro.mark.gglibrary.utils.SnackShow;
import com.dravitro.mark.gglibrary.utils.SystemDebug;
import com.dravitro.mark.gglibrary.widget.CustomToolbar;
import com.dravitro.mark.gglibrary.widget.Dialog.BaseDialog;
import com.dravitro.mark.gglibrary.widget.Dialog.Dialog001;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BodyBuildActivity extends BaseAppActivity {
    public static String TAG="BaseAppActivity";

    /**
     * Holds the layout's views. gginitview binds it apart from the activity with
     * ButterKnife.bind(myView, view), so these fields are null before that call.
     */
    public class MyView {
        @Bind(R.id.map)
        public MapView map;
        @Bind(R.id.distance)
        public TextView distance;
        @Bind(R.id.calorie)
        public TextView calorie;
        @Bind(R.id.time)
        public TextView time;
        @Bind(R.id.speed)
        public TextView speed;
        @Bind(R.id.bottom_bt)
        public TextView bottom_bt;
    }
    /**
     * Kept because the map's onCreate is only called later, in gginitview, which clears this field
     * afterwards.
     */
    private Bundle savedInstanceState;
    private MyView myView = new MyView();

    /**
     * Map objects and track state shared by drawInitLine and onMessageET001. newx/newy hold the
     * last accepted fix as longitude/latitude, and isGetXy tells whether one exists yet. newList
     * is the segment drawn by newPolyline; oldList holds the points restored from a saved track.
     */
    private class MapWrap {
        public MapView mapView=null;
        public AMap aMap=null;
        public Marker marker=null;
        public Polyline newPolyline=null;
        public Polyline oldPolyline=null;
        public List<LatLng> newList=new ArrayList<>();
        public List<LatLng> oldList=new ArrayList<>();
        public double oldx=0;
        public double oldy=0;
        public double newx=0;
        public double newy=0;
        public boolean isGetXy=false;
    }

    private MapWrap mapWrap = new MapWrap();

    /**
     * In-memory copy of one T001 row. Fields are edited here and copied into t001 by update, and
     * they only reach the database when t001Dao.update or insert is called afterwards.
     */
    public class GreenT001 {
        public T001 t001 = null;
        public T001Dao t001Dao = null;

        public Integer f_wayid = null;
        /**
         * Flat coordinate list, longitude then latitude for each point, so point k sits at indexes
         * 2k and 2k+1.
         */
        public List<Double> f_xyarr = new ArrayList<>();
        public int f_step = 0;
        public double f_distance = 0;
        public int f_energy = 0;
        public int f_tlong = 0;
        public String f_date = null;
        public String f_time1 = null;
        public String f_time2 = null;

        public GreenT001(T001Dao t001Dao) {
            this.t001Dao = t001Dao;
        }

        /**
         * Starts a fresh row stamped with the activity's date, the current time as start time and
         * the activity type. It reads the outer f_date and f_activity, so gginitdata must have set
         * them; the row is not inserted here.
         */
        public void init() {
            String f_time = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMMddHHmmss");
            t001 = new T001();
            t001.setF_date(BodyBuildActivity.this.f_date);
            t001.setF_time1(f_time);
            t001.setF_type(f_activity);
            update();
        }

        /**
         * Loads a saved row, parsing the coordinate JSON back into doubles.
         */
        public void init(T001 t001) {
            this.t001 = t001;
            f_xyarr = JSONObject.parseArray(t001.getF_xyarr(), Double.class);
            f_step = t001.getF_step();
            f_distance = t001.getF_distance();
            f_energy = t001.getF_energy();
            f_tlong = t001.getF_tlong();
            f_time1 = t001.getF_time1();
            f_time2 = t001.getF_time2();
            f_date = t001.getF_date();
        }

        /**
         * Distance is cast to int when copied, so 1234.9 metres is stored as 1234 while the
         * in-memory double keeps the fraction.
         */
        public void update() {
            t001.setF_xyarr(JSONObject.toJSONString(f_xyarr));
            t001.setF_wayid(f_wayid);
            t001.setF_step(f_step);
            t001.setF_distance((int) f_distance);
            t001.setF_energy(f_energy);
            t001.setF_tlong(f_tlong);
            t001.setF_time2(f_time2);
        }
    }

    private GreenT001 greenT001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Location updates started here are stopped again in onDestroy.
        AmapLocation.startLocation(true, 5000);
    }

    /**
     * Adds an empty light-green line of width 10 and stores it as the live line or the
     * restored-track line. Any other type adds nothing.
     */
    private void initPolyLine(String type) {
        if (INIT_NEW_LINE.equals(type)) {
            mapWrap.newPolyline = mapWrap.aMap.addPolyline(new PolylineOptions().width(10).color(getResources().getColor(R.color.light_green)));
        } else if (INIT_OLD_LINE.equals(type)) {
            mapWrap.oldPolyline = mapWrap.aMap.addPolyline(new PolylineOptions().width(10).color(getResources().getColor(R.color.light_green)));
        }
    }

    /**
     * Upload for the bottom button, which is visible only for the two build types. Totals are read
     * from the entity, which is refreshed on each fix. The exception is f_tlong, taken from memory
     * because the timer never writes it.
     */
    @OnClick(R.id.bottom_bt)
    public void toEnd(View v) {
        // Each build type posts to its own endpoint suffix; record types return here without
        // uploading.
        String suffix = null;
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity)) {
            suffix = "a076x5";
        } else if (ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
            suffix = "a077x3";
        } else {
            return;
        }
        T001 t001 = greenT001.t001;
        int distance = t001.getF_distance();
        List f_xyarr = JSONObject.parseArray(t001.getF_xyarr());
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity)) {
            // A morning session needs at least 1500 stored metres; for example, 1499 shows a
            // message and uploads nothing.
            if (distance < 1500) {
                SnackShow.show(this, "您运动的距离还没有达到1500米。");
                return;
            }
        } else if (ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
        } else {
            return;
        }
        // A session with no recorded points is not uploaded.
        if (f_xyarr.size() <= 0) {
            SnackShow.show(this, "目前没有可上传的数据。");
            return;
        }
        String f_time0 = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMMddHHmmss");
        // Tracking pauses while the request runs; uploadHandler.onEnd sets f_is_start back to
        // true.
        f_is_start = false;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("f_pid", f_pid);
        jsonObject.put("f_sign", f_sign);
        jsonObject.put("f_state", "0");
        jsonObject.put("f_distance", distance);
        jsonObject.put("f_energy", t001.getF_energy());
        jsonObject.put("f_xyarr", f_xyarr);
        jsonObject.put("f_dtime0", f_time0);
        jsonObject.put("f_dtime1", t001.getF_time1());
        jsonObject.put("f_dtime2", t001.getF_time2());
        jsonObject.put("f_done", "1");
        jsonObject.put("f_tlong", greenT001.f_tlong);
        HttpClient.toPost(this, jsonObject, suffix, uploadHandler);
        // Shows the overlay that uploadHandler.onEnd hides again.
        rootView.getRoot1().setVisibility(View.VISIBLE);
    }

    private static final String INIT_NEW_LINE = "1";
    private static final String INIT_OLD_LINE = "2";
    /**
     * f_is_exist is true when a saved row for this date and type was found. Fixes and timer ticks
     * are counted only while f_is_start is true.
     */
    private Boolean f_is_exist = false;
    private Boolean f_is_start = false;
    private Dialog001 resumeDialog = new Dialog001(this);
    private Dialog001 leaveDialog = new Dialog001(this);
    /**
     * Timer task that ticks the duration; it is scheduled in gginitelse and cancelled in
     * onDestroy.
     */
    private Counter counter = new Counter();

    private LocalReceiver localReceiver;

    @Override
    protected void gginitdata() {
        super.gginitdata();
        // Launch parameters come from the base class's jsonObject.
        f_date = jsonObject.getString("f_date");
        f_sex = jsonObject.getString("f_sex");
        f_pid = jsonObject.getString("f_pid");
        f_sign = jsonObject.getString("f_sign");
        f_activity = jsonObject.getString("f_activity");
        greenT001 = new GreenT001(GreenOpenHelper.getSession().getT001Dao());
        // For build types, the first row matching the date and type is reused, and tracking waits
        // for the resume dialog. If there is none, a new row is inserted and tracking starts at
        // once.
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity) || ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
            List<T001> list = greenT001.t001Dao.queryBuilder().where(T001Dao.Properties.F_date.eq(f_date), T001Dao.Properties.F_type.eq(f_activity)).list();
            if (list.size() == 0) {
                greenT001.init();
                greenT001.t001Dao.insert(greenT001.t001);
                f_is_exist = false;
                f_is_start = true;
            } else {
                greenT001.init(list.get(0));
                f_is_exist = true;
                f_is_start = false;
            }
        } else {
            // Record types show a finished session. Totals and coordinates come from the launch
            // JSON, where fastjson gives the numbers as BigDecimal, so each one is converted to
            // double; nothing is written to the database.
            greenT001.f_tlong = jsonObject.getIntValue("f_tlong");
            greenT001.f_energy = jsonObject.getIntValue("f_energy");
            greenT001.f_distance = jsonObject.getIntValue("f_distance");
            List<BigDecimal> tlist = (List<BigDecimal>) jsonObject.get("f_xyarr");
            greenT001.f_xyarr = new ArrayList<>();
            for (BigDecimal bigDecimal : tlist) {
                greenT001.f_xyarr.add(bigDecimal.doubleValue());
            }
        }
    }

    private String f_date = null;
    private String f_pid = null;
    private String f_sign = null;
    private String f_sex = null;
    private String f_activity = null;

    @Override
    protected void gginitview() {
        super.gginitview();
        // The layout is inflated into the base container and bound twice: once for MyView's fields
        // and once for the activity's toEnd click.
        View view = getLayoutInflater().inflate(R.layout.activity_body_build, null);
        rootView.getContainer().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(myView, view);
        ButterKnife.bind(this, view);
        // Only build types can upload, so record types hide the button while keeping its space.
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity) || ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
            myView.bottom_bt.setVisibility(View.VISIBLE);
        } else {
            myView.bottom_bt.setVisibility(View.INVISIBLE);
        }
        // The map gets its onCreate with the state kept from onCreate before getMap is used.
        myView.map.onCreate(savedInstanceState);
        mapWrap.mapView=myView.map;
        mapWrap.aMap = myView.map.getMap();
        // A live line and a restored-track line exist from the start; drawInitLine adds one more
        // old line per segment.
        initPolyLine(INIT_NEW_LINE);
        mapWrap.oldPolyline = mapWrap.aMap.addPolyline(new PolylineOptions().width(10).color(getResources().getColor(R.color.light_green)));
        savedInstanceState=null;
    }

    int alternateCount = 0;
    int jitterOffset = 0;

    /**
     * Runs on the timer thread and hands each tick to onMessageET021 on the UI thread, since that
     * method touches views and shared counters.
     */
    public class Counter extends BaseTimerTask {
        @Override
        protected void exe() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMessageET021(null);
                }
            });
        }
    }

    @Override
    protected void gginitelse() {
        super.gginitelse();
        // Centres the map on AmapLocation's last known position before any fix arrives.
        moveCenter(new LatLng(AmapLocation.latitude, AmapLocation.longtitude));
        // Record types never track: both flags are cleared and the stored track is only drawn.
        if ((!ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity)) && (!ACTIVITY_TYPE_SELF_BUILD.equals(f_activity))) {
            f_is_start = false;
            f_is_exist = false;
            drawInitLine();
        } else {
            // With no saved row, tracking was already started in gginitdata and no dialog is
            // shown.
            if (f_is_exist) {
                resumeDialog.setTitle("提示").setMessage("您要继续上次的锻炼吗");
                resumeDialog.setPositive(R.string.dialog_bt_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onclick() {
                        // Continuing draws the saved points and makes the last one the start of
                        // the live line, so the next fix is measured from it.
                        drawInitLine();
                        f_is_start = true;
                    }
                }).setNegative(R.string.dialog_bt_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onclick() {
                        // Discarding deletes the saved row, replaces greenT001 and inserts a new
                        // row carrying the current start time.
                        greenT001.t001Dao.delete(greenT001.t001);
                        greenT001 = new GreenT001(greenT001.t001Dao);
                        greenT001.init();
                        greenT001.t001Dao.insert(greenT001.t001);
                        f_is_start = true;
                    }
                }).show();
            }
            CustomToolbar customToolbar = rootView.getToolbar();
            customToolbar.getBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHint();
                }
            });
        }
        // Location fixes and action "1" broadcasts both reach LocalReceiver, which is unregistered
        // in onDestroy.
        localReceiver = new LocalReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AmapLocation.ACTION_LOCATION);
        intentFilter.addAction("1");
        registerReceiver(localReceiver, intentFilter);
        // The first tick runs at once and then every 1000 ms, so f_tlong counts seconds.
        TimerProcessor.timer.schedule(counter, 0, 1000);
    }

    /**
     * Confirming finishes the activity; cancelling only closes the dialog.
     */
    private void showHint() {
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity) || ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
            leaveDialog.setTitle("提示").setMessage("您要退出吗？");
        }
        leaveDialog.setPositive(R.string.dialog_bt_confirm, new BaseDialog.OnClickListener() {
            @Override
            public void onclick() {
                finish();
            }
        }).setNegative(R.string.dialog_bt_cancel, new BaseDialog.OnClickListener() {
            @Override
            public void onclick() {
            }
        }).show();
    }

    /**
     * Redraws greenT001.f_xyarr, splitting it wherever two consecutive points are more than
     * DRIFT_DISTANCE apart. For example, gaps of 30 m then 120 m give segments [p0, p1] and [p2],
     * each on its own line. The list must have an even length, since each pair is read at i and
     * i+1.
     */
    private void drawInitLine() {
        List<Double> array = greenT001.f_xyarr;
        List<LatLng> tmp = null;
        List<List<LatLng>> listArray = new ArrayList<>();
        LatLng latLng = null, start = null;
        double endx = 0, endy = 0;
        for (int i = 0; i < array.size(); i += 2) {
            endx = array.get(i);
            endy = array.get(i + 1);
            // Stored pairs are longitude then latitude, while LatLng takes latitude first.
            latLng = new LatLng(endy, endx);
            mapWrap.oldList.add(latLng);
        }
        // The last stored point seeds the live track: it is the reference for the next fix's
        // distance and the first point of newList.
        if (null != latLng) {
            mapWrap.newx = endx;
            mapWrap.newy = endy;
            mapWrap.isGetXy = true;
            moveCenter(latLng);
            mapWrap.newList.add(latLng);
        }
        // start holds the previous point, and each point's gap to it decides whether that point
        // opens a new segment.
        for (LatLng t : mapWrap.oldList) {
            if (null == start) {
                start = t;
                tmp = new ArrayList<>();
                tmp.add(t);
                listArray.add(tmp);
            } else {
                float distance = AMapUtils.calculateLineDistance(start, t);
                start = t;
                SystemDebug.e(TAG, "drawInitLine distance:" + distance);
                if (distance > DRIFT_DISTANCE) {
                    tmp = new ArrayList<>();
                    tmp.add(start);
                    listArray.add(tmp);
                } else {
                    tmp.add(start);
                }
            }
        }
        // Each segment gets a new line, and oldPolyline ends up holding the last one; the earlier
        // lines stay on the map.
        for (List<LatLng> tl : listArray) {
            initPolyLine(INIT_OLD_LINE);
            mapWrap.oldPolyline.setPoints(tl);
        }
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate and gginitelse started: the timer task, the receiver, the map and
        // location updates.
        counter.cancel();
        unregisterReceiver(localReceiver);
        myView.map.onDestroy();
        AmapLocation.stopLocation();
    }

    @Override
    public void onBackPressed() {
        if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity) || ACTIVITY_TYPE_SELF_BUILD.equals(f_activity)) {
            showHint();
        } else {
            finish();
        }
    }

    /**
     * Converts metres to km, divides energy by 1000 and gives speed in km per hour from seconds.
     * For example, 2500 m over 900 s gives 2.5 / 900 * 3600 = 10.0. With f_tlong at 0 the speed is
     * 0 and shows as "--".
     */
    private void onRefresh() {
        double distance = greenT001.f_distance;
        distance /= 1000;
        double calorie = greenT001.f_energy;
        calorie /= 1000;
        double d = (greenT001.f_tlong == 0) ? 0 : JavaUtils.getFormatDoubleDown(distance / greenT001.f_tlong * 3600, 2);
        String speedString = "" + d;
        if (0 == d) {
            speedString = "--";
        }
        myView.distance.setText("" + JavaUtils.getFormatDoubleDown(distance, 2));
        myView.time.setText("" + DateUtils.formatCustom(greenT001.f_tlong, DateUtils.Format.TYPE_TIMER_001));
        myView.calorie.setText("" + JavaUtils.getFormatDoubleDown(calorie, 2));
        myView.speed.setText("" + speedString);
    }

    /**
     * In metres: a step longer than this between fixes is treated as a jump.
     */
    private static final int DRIFT_DISTANCE=80;

    /**
     * Handles a location fix only while tracking and only for fixes of type 1. A fix within
     * DRIFT_DISTANCE of the last one adds its distance and extends the live line. A farther fix
     * adds no distance and starts a new line at itself; for example, steps of 40 m then 120 m add
     * 40 m and then open a second line. Every accepted fix is appended to f_xyarr and saved.
     */
    public void onMessageET001(ET001 et001) {
        boolean simulateJitter = false;
        if (f_is_start && (1 == et001.getF_type() || simulateJitter)) {
            double x, y;
            if (simulateJitter) {//模拟抖动
                alternateCount++;
                if (alternateCount % 2 == 0) {
                    jitterOffset++;
                } else {
                    jitterOffset += 2;
                }
            } else {
                alternateCount = 0;
            }
            x = et001.getF_x() + jitterOffset * 0.0005;
            y = et001.getF_y();
            float distance = 0;
            boolean isDrift = false;
            // The first fix has no previous point, so it adds no distance.
            if (mapWrap.isGetXy) {
                LatLng start = new LatLng(mapWrap.newy, mapWrap.newx);
                LatLng end = new LatLng(y, x);
                distance = AMapUtils.calculateLineDistance(start, end);
                SystemDebug.e("distance:" + distance);
                if (distance >= 0) {
                    mapWrap.newx = x;
                    mapWrap.newy = y;
                    if (distance > DRIFT_DISTANCE) {
                        isDrift = true;
                    }
                } else {
                    return;
                }
            } else {
                mapWrap.newx = x;
                mapWrap.newy = y;
                mapWrap.isGetXy = true;
            }
            // The marker is created on the first fix and only moved after that.
            Marker marker = mapWrap.marker;
            LatLng latLng = new LatLng(mapWrap.newy, mapWrap.newx);
            if (null == mapWrap.marker) {
                marker = mapWrap.aMap.addMarker(new MarkerOptions().position(latLng).title(""));
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_loc_marker));
                mapWrap.marker = marker;
            } else {
                marker.setPosition(latLng);
            }
            if (!isDrift) {
                greenT001.f_distance += distance;
            } else {
                initPolyLine(INIT_NEW_LINE);
                mapWrap.newList = new ArrayList<>();
            }
            SystemDebug.e(TAG, "is float:" + isDrift + "--distance:" + distance);
            mapWrap.newList.add(latLng);
            mapWrap.newPolyline.setPoints(mapWrap.newList);
            moveCenter(latLng);
            greenT001.f_xyarr.add(mapWrap.newx);
            greenT001.f_xyarr.add(mapWrap.newy);
            // Weight in kg by sex code: "1" uses 65 and any other value uses 55.
            float weight;
            if ("1".equals(f_sex)) {
                weight = 65;
            } else {
                weight = 55;
            }
            // Energy is recomputed from the total distance rather than added per step. For
            // example, 1000 m at weight 65 gives 1000 * 1.036 * 65 = 67340, which onRefresh shows
            // as 67.34.
            greenT001.f_energy = (int) (greenT001.f_distance * WEIGHT_CALORIE * weight);
            // The end time moves with each fix, so f_dtime2 in the upload is the time of the last
            // fix.
            greenT001.f_time2 = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMMddHHmmss");
            // Copies memory into the entity and writes it, so a later launch can resume from this
            // point.
            greenT001.update();
            SystemDebug.e("update:" + JSONObject.toJSONString(greenT001.t001));
            greenT001.t001Dao.update(greenT001.t001);
            SystemDebug.e("update1:" + JSONObject.toJSONString(greenT001.t001));
            onRefresh();
        }
    }

    private void moveCenter(LatLng latLng) {
        // Camera at zoom 17, tilt 30 and bearing 0.
        mapWrap.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 30, 0)));
    }

    /**
     * Advances the duration by one second while tracking. Morning sessions count no time until the
     * first point is recorded; self sessions count from the start.
     */
    public void onMessageET021(ET021 et021) {
        if (f_is_start) {
            boolean f = true;
            if (ACTIVITY_TYPE_MORNINIG_BUILD.equals(f_activity) && greenT001.f_xyarr.size() < 1) {
                f = false;
            }
            if (f) {
                greenT001.f_tlong++;
            }
            onRefresh();
        }
    }

    public class LocalReceiver extends BaseReceiver {
        @Override
        protected void exe(Context context, Intent intent, JSONObject jsonObject) {
            // Action "1" acts as an extra tick. A location broadcast's payload is re-serialised
            // and parsed into ET001.
            String action = intent.getAction();
            if ("1".equals(action)) {
                onMessageET021(null);
            } else if (AmapLocation.ACTION_LOCATION.equals(action)) {
                ET001 et001 = JSONObject.parseObject(jsonObject.toJSONString(), ET001.class);
                onMessageET001(et001);
            }
        }
    }


    /**
     * Energy factor per metre per kg, used in onMessageET001.
     */
    public final static float WEIGHT_CALORIE = 1.036f;
    /**
     * Types "2" and "4" only display a session; types "1" and "3" record and upload one.
     */
    public final static String ACTIVITY_TYPE_MORNINIG_RECORD = "2";
    public final static String ACTIVITY_TYPE_SELF_RECORD = "4";
    public final static String ACTIVITY_TYPE_MORNINIG_BUILD = "1";
    public final static String ACTIVITY_TYPE_SELF_BUILD = "3";

    /**
     * Result of toEnd's upload. Failure does nothing beyond onEnd, so the row is kept and the
     * button can be pressed again.
     */
    private HttpClientHandler uploadHandler = new HttpClientHandler(this) {
        @Override
        public void Failure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }

        @Override
        public void Success(int statusCode, Header[] headers, JSONObject jsonObject) {
            String F_PASS = jsonObject.getString("F_PASS");
            String F_FAILMSG = jsonObject.getString("F_FAILMSG");
            SystemDebug.e("err:" + F_FAILMSG + "--" + F_PASS);
            // On F_PASS "1" the local row is deleted and the activity closes, so the next launch
            // starts a fresh row. On "0" the server's message is shown and the row is kept.
            if ("1".equals(F_PASS)) {
                greenT001.t001Dao.delete(greenT001.t001);
                finish();
                SnackShow.show(BodyBuildActivity.this, "恭喜~任务完成");
            } else if ("0".equals(F_PASS)) {
                SnackShow.show(BodyBuildActivity.this, F_FAILMSG);
            }
        }

        @Override
        public void onEnd() {
            // Resumes tracking and hides the overlay shown in toEnd.
            f_is_start = true;
            rootView.getRoot1().setVisibility(View.GONE);
        }
    };
}
