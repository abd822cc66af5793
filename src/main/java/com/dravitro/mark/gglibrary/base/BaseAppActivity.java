/*
 * Base screen for the app. onCreate inflates the shared layout, wires the toolbar's back arrow to
 * onBackPressed, and parses the "name" intent extra into jsonObject. It then calls the three hooks
 * in a fixed order: data, view, else. Subclasses override the hooks and can count on rootView and
 * a non-null jsonObject in each one.
 */
package com.dravitro.mark.gglibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.R;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;
import com.dravitro.mark.gglibrary.widget.CustomToolbar;

/**
 * Base screen: a toolbar, a container for the screen's own views and a busy overlay; the "name"
 * extra arrives as jsonObject.
 */
public class BaseAppActivity extends Activity {
    protected JSONObject jsonObject;
    protected RootView rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg_activity_base);
        rootView = new RootView();
        rootView.getToolbar().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra, or one that parses to null, leaves jsonObject as an empty object; text
        // that is not JSON throws from parseObject.
        String name = getIntent().getStringExtra(ActivityUtil.INTENTDATA.NAME);
        if (name != null) {
            jsonObject = JSONObject.parseObject(name);
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The hooks run only after the layout exists, so gginitview can add views to the container
        // and gginitelse can use views built before it.
        gginitdata();
        gginitview();
        gginitelse();
    }

    protected void gginitdata() {
    }

    protected void gginitview() {
    }

    protected void gginitelse() {
    }

    /**
     * Each getter looks its view up again on every call; the ids come from the base layout.
     */
    public class RootView {
        public CustomToolbar getToolbar() {
            return findViewById(R.id.toolbar);
        }

        public ViewGroup getContainer() {
            return findViewById(R.id.container);
        }

        public View getRoot1() {
            return findViewById(R.id.root1);
        }
    }
}
