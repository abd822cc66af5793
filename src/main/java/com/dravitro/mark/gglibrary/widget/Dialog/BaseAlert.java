/*
 * Base for alert dialogs: subclasses implement show and dismiss, BaseData carries title, message
 * and a two-slot button array, and each BaseButton pairs a label with a click callback.
 */
package com.dravitro.mark.gglibrary.widget.Dialog;

import android.view.View;

public abstract class BaseAlert {
    protected boolean isShow = false;

    public abstract boolean show(BaseData data);
    public abstract boolean dismiss();

    public static class BaseData{
        public String title = null;
        public String message = null;
        /**
         * Both slots start null, so callers must fill them before show.
         */
        public BaseButton[] buttons = new BaseButton[2];

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public BaseButton[] getButtons() {
            return this.buttons;
        }

        public void setButtons(BaseButton[] buttons) {
            this.buttons = buttons;
        }
    }
    public static abstract class BaseButton{
        public abstract void onclick(View v);
        /**
         * Default label; AlertDialog swaps it on the cancel button.
         */
        public String text = "是";
    }
}
