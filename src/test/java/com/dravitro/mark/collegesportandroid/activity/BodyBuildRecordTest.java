/*
 * Opens the exercise screen with f_activity "2" and a finished run in the extra. It checks the
 * figures shown, and that the upload button is invisible in this mode.
 */
package com.dravitro.mark.collegesportandroid.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravitro.mark.collegesportandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BodyBuildRecordTest {
    @Test
    public void recordModeShowsTheGivenRun() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyBuildActivity.class);
        // 5000 m in 3600 s gives a distance of 5.0 and a speed of 5.0 km/h, 3600 s shows as
        // 01:00:00, and energy 12345 shows as 12.35.
        intent.putExtra("name", "{\"f_activity\":\"2\",\"f_tlong\":3600,\"f_energy\":12345,\"f_distance\":5000,"
                + "\"f_xyarr\":[116.397,39.908,116.398,39.909]}");
        BodyBuildActivity activity = Robolectric.buildActivity(BodyBuildActivity.class, intent).setup().get();
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.distance)).getText().toString());
        assertEquals("01:00:00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals("12.35", ((TextView) activity.findViewById(R.id.calorie)).getText().toString());
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.speed)).getText().toString());
        // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottom_bt).getVisibility());
    }
}
