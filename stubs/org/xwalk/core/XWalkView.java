/*
 * Stand-in for Crosswalk's XWalkView (not served from any registry; a renderer, not rebuilt here):
 * a FrameLayout that renders nothing and runs no script. It keeps the address it loads and tells
 * its clients of each load; a navigation that the resource client overrides goes no further, and a
 * javascript: load leaves the address as it is.
 */
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XWalkView extends FrameLayout {
    private XWalkUIClient uiClient;
    private XWalkResourceClient resourceClient;
    private String url;

    public XWalkView(Context context) {
        super(context);
    }

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUIClient(XWalkUIClient client) {
        uiClient = client;
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public String getUrl() {
        return url;
    }

    public void load(String url, String content) {
        boolean script = url.startsWith("javascript:");
        if (!script && resourceClient != null && resourceClient.shouldOverrideUrlLoading(this, url)) {
            return;
        }
        if (!script) {
            this.url = url;
        }
        if (uiClient != null) {
            uiClient.onPageLoadStarted(this, url);
        }
        if (resourceClient != null) {
            resourceClient.onLoadStarted(this, url);
            resourceClient.onLoadFinished(this, url);
        }
        if (uiClient != null) {
            uiClient.onPageLoadStopped(this, url, XWalkUIClient.LoadStatus.FINISHED);
        }
    }
}
