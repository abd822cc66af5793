/*
 * Shows one MaterialDialog at a time, shared by every AlertDialog object through the static
 * instance. show builds it from BaseData, closing any dialog still open; each button runs its
 * callback and then dismiss. isShow tracks this object's own calls.
 */
package com.dravitro.mark.gglibrary.widget.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

public class AlertDialog extends BaseAlert {
    private Context context;
    public static MaterialDialog instance = null;
    public AlertDialog(Context context){
        this.context = context;
    }



    @Override
    public boolean show(BaseData data) {
        String title = data.title==null?"提示":data.title;
        String message = data.message==null?"":data.message;
        BaseButton[] buttons = data.buttons;
        // Index 0 is the confirm button and index 1 the cancel button; both must be set, since the
        // default BaseData array holds nulls.
        final BaseButton confirm = buttons[0];
        final BaseButton cancel = buttons[1];
        // A cancel button still carrying BaseButton's default label gets a negative label, so the
        // two buttons differ.
        if("是".equals(cancel.text))
            cancel.text = "否";
        if(AlertDialog.instance != null){
            this.dismiss();
        }
        AlertDialog.instance = new MaterialDialog(this.context);

        // Clearing the static reference on dismiss lets the next show skip dismissing.
        // A replaced dialog's late dismiss leaves the newer one in place.
        AlertDialog.instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Captured when the listener is created, right after the new dialog was stored, so it
            // refers to that dialog.
            private final MaterialDialog own = AlertDialog.instance;
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(AlertDialog.instance == own)
                    AlertDialog.instance = null;
            }
        });


        AlertDialog.instance.setMessage(message);
        AlertDialog.instance.setTitle(title);
        AlertDialog.instance.setPositiveButton(confirm.text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onclick(v);
                AlertDialog.this.dismiss();
            }
        });
        AlertDialog.instance.setNegativeButton(cancel.text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.onclick(v);
                AlertDialog.this.dismiss();
            }
        });
        AlertDialog.instance.show();
        this.isShow = true;
        return true;
    }

    /**
     * Always returns false, and closes whichever dialog is in the static field, even one another
     * object showed.
     */
    @Override
    public boolean dismiss() {

        if(AlertDialog.instance != null)
            AlertDialog.instance.dismiss();
        this.isShow = false;
        return false;
    }
}
