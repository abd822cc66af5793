/*
 * A toolbar layout that adds a back-arrow image as tall as the toolbar. getBack exposes that image
 * so screens can attach their own click handler.
 */
package com.dravitro.mark.gglibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravitro.mark.gglibrary.R;

public class CustomToolbar extends FrameLayout {
    private final ImageView back;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new ImageView(context);
        back.setImageResource(R.mipmap.toolbar_back);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBack() {
        return back;
    }
}
