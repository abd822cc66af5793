/*
 * Material dialog whose buttons take a no-argument listener: each click runs the listener if one
 * was given, then dismisses the dialog. The setters return the dialog so calls can be chained. The
 * resource-id overloads resolve their text through the stored context and then delegate to the
 * string versions.
 */
package com.dravitro.mark.gglibrary.widget.Dialog;

import android.content.Context;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

public class BaseDialog extends MaterialDialog {
    /**
     * Kept to resolve string resource ids in the int overloads.
     */
    private Context context = null;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog setPositive(int resId, final OnClickListener onClickListener){
        return setPositive(this.context.getString(resId),onClickListener);
    }
    public BaseDialog setPositive(String text, final OnClickListener onClickListener){
        setPositiveButton(text, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null){
                    onClickListener.onclick();
                }
                // Dismissal happens even with a null listener, so these buttons always close the
                // dialog.
                dismiss();
            }
        });
        return this;
    }
    public BaseDialog setNegative(int resId,final OnClickListener onClickListener){
        return setNegative(this.context.getString(resId),onClickListener);
    }
    public BaseDialog setNegative(String text,final OnClickListener onClickListener){
        setNegativeButton(text, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null){
                    onClickListener.onclick();
                }
                dismiss();
            }
        });
        return this;
    }



    public static interface OnClickListener {
        public void onclick();
    }
}
