/*
 * Concrete dialog adding nothing beyond BaseDialog's chained button setters.
 */
package com.dravitro.mark.gglibrary.widget.Dialog;

import android.content.Context;

public class Dialog001 extends BaseDialog {
    public Dialog001(Context context) {
        super(context);
    }
}
