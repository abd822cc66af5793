/*
 * XWalk-based bridge view that sends each message addressed to the "jas" handler to a
 * caller-supplied JasHandler, and forwards page and resource load events to optional listeners.
 * Construction registers the handler and installs custom UI and resource clients. Each client runs
 * its bridge superclass first, then the matching listener if one is set. Listeners are plain
 * public fields, while the dispatcher goes through setJasHandler into the single default handler.
 */
package com.dravitro.mark.gglibrary.widget.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.SystemDebug;
import com.dravitro.mark.gglibrary.webview.BridgeHandler;
import com.dravitro.mark.gglibrary.webview.BridgeResourceClient;
import com.dravitro.mark.gglibrary.webview.BridgeUiClient;
import com.dravitro.mark.gglibrary.webview.BridgeWebView;
import com.dravitro.mark.gglibrary.webview.CallBackFunction;

import java.lang.reflect.InvocationTargetException;

import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class CustomWebView extends BridgeWebView {
    private static final String TAG = "CustomWebView";
    private Activity context = null;
    /**
     * Assigned directly by callers; while null, page-load events stop at the bridge UI client.
     */
    public UiClientHandler uiClientHandler = null;
    public ResouceClientHandler resouceClientHandler = null;

    public CustomWebView(Activity context) {
        super(context);
        init(context);
    }

    /**
     * Field initializers run after the superclass constructor returns and before init, so this
     * handler already exists when init registers it.
     */
    private CustomDefaultHandler defaultHandler = new CustomDefaultHandler();

    /**
     * Null content makes the view load the URL itself rather than supplied markup.
     */
    public void loadUrl(String url) {
        super.load(url, null);
    }

    public CustomWebView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Activity context) {
        this.context = context;
        // Registered before any page loads; until setJasHandler is called, incoming messages are
        // logged and dropped.
        registerHandler("jas", defaultHandler);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // The switch is static on android.webkit.WebView and exists only from KitKat on, so it
        // affects system WebViews app-wide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setUIClient(new CustomUiClient(this));
        setResourceClient(new CustomResourceClient(this));
    }


    /**
     * default handle
     */
    public class CustomDefaultHandler implements BridgeHandler {
        private JasHandler jasHandler = null;

        public void setJasHandler(JasHandler jasHandler) {
            this.jasHandler = jasHandler;
        }

        @Override
        public void handler(String data, CallBackFunction function) {
            SystemDebug.d("handler:" + data);
            // A dropped message never invokes the callback, so the calling script gets no reply.
            if (jasHandler == null) {
                SystemDebug.d("jasHandler is null", TAG);
                return;
            }
            JSONObject jsonObject = JSONObject.parseObject(data);
            if (jsonObject == null) {
                SystemDebug.d("jsonObject is null", TAG);
                return;
            }
            //分发
            Integer id = jsonObject.getInteger("id");
            // Only the presence of an integer "id" is checked, and the whole object goes to the
            // dispatcher: {"id":3,...} is dispatched, {"name":"x"} is logged and dropped.
            if (id != null) {
                // Reflection exceptions are printed and swallowed, so a failed dispatch also
                // leaves the callback unanswered unless the dispatcher replied first.
                try {
                    jasHandler.dispatcher(jsonObject, function);

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                } catch (InvocationTargetException e) {
                    e.printStackTrace();

                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            } else {
                SystemDebug.d("id is null", TAG);

            }

        }
    }

    /**
     * Each call replaces the dispatcher in the one shared default handler.
     */
    public void setJasHandler(JasHandler jasHandler) {
        defaultHandler.setJasHandler(jasHandler);
    }

    /**
     * jas handler
     */
    public interface JasHandler {
        /**
         * Receives the parsed message and the reply function; its checked reflection exceptions
         * are caught by the default handler.
         */
        public void dispatcher(JSONObject jsonObject, CallBackFunction function) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException;
    }

    /**
     * Ui Handler
     */
    public interface UiClientHandler {
        public void onPageLoadStopped(XWalkView view, String url, XWalkUIClient.LoadStatus status);

        public void onPageLoadStarted(XWalkView view, String url);
    }

    /**
     * Resource Client Handler
     */
    public interface ResouceClientHandler {
        public void onLoadFinished(XWalkView view, String url);

        public void onLoadStarted(XWalkView view, String url);
    }


    /**
     * Bridge processing runs before the optional listener in both callbacks.
     */
    public class CustomResourceClient extends BridgeResourceClient {
        public CustomResourceClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

        @Override
        public void onLoadFinished(XWalkView view, String url) {
            super.onLoadFinished(view, url);
            if (resouceClientHandler != null) {
                resouceClientHandler.onLoadFinished(view, url);
            }
        }

        @Override
        public void onLoadStarted(XWalkView view, String url) {
            super.onLoadStarted(view, url);
            if (resouceClientHandler != null) {
                resouceClientHandler.onLoadStarted(view, url);
            }
        }
    }

    public class CustomUiClient extends BridgeUiClient {

        public CustomUiClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void openFileChooser(XWalkView webview,
                                    ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            super.openFileChooser(webview, uploadFile, acceptType, capture);
        }

        @Override
        public void onPageLoadStarted(XWalkView webview, String url) {
            super.onPageLoadStarted(webview, url);
            if (uiClientHandler != null) {
                uiClientHandler.onPageLoadStarted(webview, url);
            }
        }

        @Override
        public void onPageLoadStopped(XWalkView webview, String url, XWalkUIClient.LoadStatus status) {
            super.onPageLoadStopped(webview, url, status);
            if (uiClientHandler != null) {
                uiClientHandler.onPageLoadStopped(webview, url, status);
            }
        }
    }

}
