/*
 * Exercises the library's small helpers. It covers the Aes round trip, JavaUtils' keyed encoding
 * and rounding, DateUtils' seconds formatting, PartenMatch's whole-string matching, and
 * ActivityUtil handing a JSONObject to the started activity as its string form.
 */
package com.dravitro.mark.gglibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void aesRoundTripCutsTheKeyAt32Bytes() throws Exception {
        String text = "{\"body\":{\"name\":\"中文\"}}", key = "0123456789abcdef0123456789abcdef";
        String sealed = Aes.encrypt(text, key);
        assertNotEquals(text, sealed);
        // Decrypting with a 33-character key still gives back the text, so only the first 32 key
        // characters take part.
        assertEquals(text, Aes.decrypt(sealed, key + "x"));
    }

    @Test
    public void javaUtilsRules() {
        // key "de" -> salt 0x61,0x62; bytes 0x41^0x61, 0x42^(0x62^0xC3), 0x43^0xC3
        assertEquals("IOOA\n", JavaUtils.cryptData("ABC", "de"));
        // Rounding here is half-down at the given number of decimals: 1.25 is a tie and goes to
        // 1.2, while 1.26 is above the tie and goes to 1.3.
        assertEquals(1.2, JavaUtils.getFormatDoubleDown(1.25, 1), 0);
        assertEquals(1.3, JavaUtils.getFormatDoubleDown(1.26, 1), 0);
    }

    @Test
    public void dateFormatAndPatternMatch() {
        // The input is in seconds, and mode 1 gives zero-padded hours, minutes and seconds: 3725 =
        // 1×3600 + 2×60 + 5.
        assertEquals("01:02:05", DateUtils.formatCustom(3725, 1));
        // 36610 = 10×3600 + 10×60 + 10, so each field fills both of its digits.
        assertEquals("10:10:10", DateUtils.formatCustom(36610, 1));
        assertTrue(PartenMatch.isMatch("13800138000", "1\\d{10}"));
        // Adding one leading character makes the match fail, so the pattern must cover the whole
        // string rather than a part of it.
        assertFalse(PartenMatch.isMatch("x13800138000", "1\\d{10}"));
    }

    @Test
    public void activityUtilHandsTheJsonOnAsName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject json = new JSONObject();
        json.put("f_id", 1);
        ActivityUtil.toActivity(activity, Activity.class, json);
        assertEquals("{\"f_id\":1}", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        // A null body still arrives as "{}", and the request code passed in comes back as the
        // started activity's request code.
        ActivityUtil.toRequestActivity(activity, Activity.class, null, ActivityUtil.INTENTDATA.REQUEST_BODY_BUILD);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityUtil.INTENTDATA.REQUEST_BODY_BUILD, started.requestCode);
        assertEquals("{}", started.intent.getStringExtra("name"));
    }
}
