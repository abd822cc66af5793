/*
 * Stand-in for Crosswalk's XWalkResourceClient (not served from any registry): the resource
 * callbacks that this app overrides; by default no navigation is overridden.
 */
package org.xwalk.core;

public class XWalkResourceClient {
    public XWalkResourceClient(XWalkView view) {
    }

    public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
        return false;
    }

    public void onLoadStarted(XWalkView view, String url) {
    }

    public void onLoadFinished(XWalkView view, String url) {
    }
}
