/*
 * System WebView on the jsbridge library that enables database, DOM storage, geolocation and app
 * cache, and hands each "jas" bridge message to a caller-supplied JasHandler. The message must
 * parse to JSON with an integer "id"; otherwise it is logged and dropped. A nested chrome client
 * grants location only to the loaded page's origin, passes file-chooser requests to a
 * CustomUploadFile1 helper, and reports load progress to an optional listener. That client is
 * installed by loadUrl, not at construction, so its callbacks only apply after the first load
 * through this class.
 */
package com.dravitro.mark.gglibrary.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

import java.lang.reflect.InvocationTargetException;

/**
 * web view
 */
public class CustomWebView1 extends BridgeWebView {
    private static final String TAG = "CustomWebView";
    private Activity context = null;
    /**
     * One chrome client instance, set again on every loadUrl call.
     */
    private CustomChromeClient webClient = new CustomChromeClient();
    private CustomDefaultHandler defaultHandler = new CustomDefaultHandler();
    /**
     * Created in init from the activity; if replaced with null, file-chooser requests are not
     * served.
     */
    private CustomUploadFile1 uploadFile = null;
    private OnProgressListener onProgressListener = null;

    public CustomWebView1(Activity context) {
        super(context);
        init(context);
    }

    /**
     * The chrome client is attached only after the load call, so loads started any other way run
     * without it.
     */
    public void loadUrl(String url) {
        super.loadUrl(url);
        setWebChromeClient(webClient);
    }

    public CustomWebView1(Activity context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomWebView1(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Activity context) {
        this.context = context;
        uploadFile = new CustomUploadFile1(context);
        WebSettings webSettings = this.getSettings();
        webSettings.setDatabaseEnabled(true);
        // getDir creates the app-private directory if needed; its path is used only as the
        // geolocation database location.
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The dispatcher is attached later through setJasHandler; messages arriving before that
        // are dropped.
        registerHandler("jas", defaultHandler);
    }

    public void setJasHandler(JasHandler jasHandler) {
        defaultHandler.setJasHandler(jasHandler);
    }

    public CustomUploadFile1 getUploadFile() {
        return uploadFile;
    }

    public OnProgressListener getOnProgressListener() {
        return onProgressListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setUploadFile(CustomUploadFile1 uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * web client
     */
    public class CustomChromeClient extends WebChromeClient {


        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Only the origin of the page this view loaded gets the location, for this request.
            Uri page = Uri.parse(getUrl()), asked = Uri.parse(origin);
            callback.invoke(origin, TextUtils.equals(page.getScheme(), asked.getScheme()) && TextUtils.equals(page.getAuthority(), asked.getAuthority()), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // With no helper this stays false, telling the WebView this client will not call
            // filePathCallback.
            Boolean status = false;
            if (uploadFile != null) {
                status = uploadFile.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return status;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            if (uploadFile != null) {
                uploadFile.openFileChooser(uploadMsg);
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (uploadFile != null) {
                uploadFile.openFileChooser(uploadMsg, acceptType);
            }
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (uploadFile != null) {
                uploadFile.openFileChooser(uploadMsg, acceptType, capture);
            }
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The listener receives the WebView's 0 to 100 progress value after the default
            // handling.
            if (onProgressListener != null) {
                onProgressListener.exe(view, newProgress);
            }
        }

    }


    /**
     * Progress Listener
     */
    public interface OnProgressListener {
        public void exe(WebView view, int newProgress);
    }


    /**
     * default handle
     */
    public class CustomDefaultHandler implements BridgeHandler {
        private JasHandler jasHandler = null;


        @Override
        public void handler(String data, CallBackFunction function) {
            SystemDebug.d("handler", TAG);
            // Without a dispatcher the message is dropped and the callback never runs, so the
            // script gets no reply.
            if (jasHandler == null) {
                SystemDebug.d("jasHandler is null", TAG);
                return;
            }
            // A null parse result is also logged and dropped without a reply.
            JSONObject jsonObject = JSONObject.parseObject(data);
            if (jsonObject == null) {
                SystemDebug.d("jsonObject is null", TAG);
                return;
            }
            //分发
            Integer id = jsonObject.getInteger("id");
            // Only the presence of an integer "id" is checked: {"id":7,...} is dispatched whole,
            // while {"type":"x"} is logged and dropped.
            if (id != null) {
                // Reflection exceptions from the dispatcher are printed and swallowed; the
                // callback is answered only if the dispatcher replied before failing.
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

        /**
         * Each call replaces any earlier dispatcher in this single shared handler.
         */
        public void setJasHandler(JasHandler jasHandler) {
            this.jasHandler = jasHandler;
        }
    }

    /**
     * jas handler
     */
    public interface JasHandler {
        /**
         * Receives the parsed message and the reply function; the declared reflection exceptions
         * are caught by the default handler.
         */
        public void dispatcher(JSONObject jsonObject, CallBackFunction function) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException;
    }
}
