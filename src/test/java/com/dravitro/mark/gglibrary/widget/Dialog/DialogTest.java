/*
 * Tests the library's two dialog wrappers against the framework AlertDialog they show, with clicks
 * recording which listeners ran and in what order. Showing AlertDialog again must close the dialog
 * it showed before, label BaseData's two buttons 是 and 否, and close after a button's onclick runs.
 * Dialog001 takes one label as a string resource and one as literal text, runs the clicked
 * listener, closes, and can be shown again.
 */
package com.dravitro.mark.gglibrary.widget.Dialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dravitro.mark.gglibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    StringBuilder clicks = new StringBuilder();

    /**
     * Each button appends its own name, so the final contents of clicks show exactly which onclick
     * ran.
     */
    BaseAlert.BaseButton button(final String name) {
        return new BaseAlert.BaseButton() {
            public void onclick(View v) { clicks.append(name); }
        };
    }

    @Test
    public void alertDialogReplacesTheLastAndAClickCloses() {
        AlertDialog alert = new AlertDialog(activity);
        BaseAlert.BaseData data = new BaseAlert.BaseData();
        data.buttons = new BaseAlert.BaseButton[]{button("y"), button("n")};
        alert.show(data);
        android.app.AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        alert.show(data);
        android.app.AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Idling the main looper lets any posted dismissal of the first dialog finish before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertEquals("是", shown.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals("否", shown.getButton(BUTTON_NEGATIVE).getText().toString());
        shown.getButton(BUTTON_NEGATIVE).performClick();
        // Only "n" is recorded, so a negative click runs the second button alone, and nothing
        // reached the first dialog.
        assertEquals("n", clicks.toString());
        assertFalse(shown.isShowing());
    }

    @Test
    public void baseDialogButtonsRunTheirListenerAndClose() {
        Dialog001 dialog = new Dialog001(activity);
        dialog.setPositive(R.string.dialog_bt_confirm, () -> clicks.append("p"))
                .setNegative("取消", () -> clicks.append("c"));
        for (int which : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            // The latest dialog is fetched after each show, so each round clicks the dialog that
            // is currently on screen, after the previous one has closed.
            dialog.show();
            android.app.AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // In this build the confirm string resource resolves to 确定, and the label is the same
            // in both rounds.
            assertEquals("确定", shown.getButton(BUTTON_POSITIVE).getText().toString());
            shown.getButton(which).performClick();
            assertFalse(shown.isShowing());
        }
        // "pc" means the positive listener ran in the first round and the negative listener in the
        // second, each exactly once.
        assertEquals("pc", clicks.toString());
    }
}
