/*
 * Replacement for the MaterialDialog library (not served from any registry), over
 * android.app.AlertDialog, with the members this app calls. The constructor only keeps the
 * context; the dialog is built when shown. A button runs its listener and leaves closing to it.
 */
package me.drakeet.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MaterialDialog {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private AlertDialog dialog;

    public MaterialDialog(Context context) {
        this.context = context;
    }

    public MaterialDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
        bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
    }

    private static void bind(View button, View.OnClickListener listener) {
        if (button != null && listener != null) {
            button.setOnClickListener(listener);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
