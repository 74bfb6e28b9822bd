/*
 * Wraps an SDK WebView in an AndroidView control and turns the browser's callbacks into one
 * listener slot per event: page start and finish, resource loads, errors, progress, title, icons,
 * scale, alerts, downloads, file choosers, core init and script messages. Each slot is a listener
 * and an integer tag, written together under the object's lock; each fire method copies both under
 * that lock, calls the listener outside it, and returns the listener's result, or 0 when none is
 * set. OnInitView installs the chrome client, view client, script bridge and download listener. A
 * file chooser request parks the page's callback in a field until the host answers through
 * receiveFile.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.ui.AndroidView;
import app.ui.UiThread;

public class WebViewControl extends AndroidView{
    /**
     * Pending single-file callback from the older openFileChooser overloads; it is held until
     * receiveFile delivers a value and clears it, and a newer request replaces it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser, held and cleared the same way as
     * uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    public WebViewControl(){
        super();
    }

    /**
     * Builds the control without running its content setup; the static factories call
     * onInitControlContent right after this, so prefer them over direct construction.
     */
    public WebViewControl(Context objContext, WebView objView, Object objInitData) {
        super(objContext, objView, objInitData);
    }

    public WebViewControl(Context objContext, WebView objView) {
        this(objContext, objView, null);
    }

    /**
     * The cast holds for controls built through the constructors that take a view, because those
     * accept only a WebView.
     */
    public WebView GetWebView() {
        return (WebView) GetView();
    }

    /**
     * Creates a fresh WebView from the context and goes through the attach factory, so content
     * setup runs exactly as it does for an existing view.
     */
    public static WebViewControl sNewInstance(Context objContext) {
        WebViewControl objWebViewControl = WebViewControl.sNewInstanceAndAttachView(objContext, new WebView(objContext), null);
        return objWebViewControl;
    }

    public static WebViewControl sNewInstance(Context objContext, Object objInitData) {
        WebViewControl objWebViewControl = WebViewControl.sNewInstanceAndAttachView(objContext, new WebView(objContext), objInitData);
        return objWebViewControl;
    }

    public static WebViewControl sNewInstanceAndAttachView(Context objContext, WebView objViewAttach) {
        return sNewInstanceAndAttachView(objContext, objViewAttach, null);
    }

    /**
     * Construction comes first and onInitControlContent second, so setup runs on a control that
     * already holds its view and init data.
     */
    public static WebViewControl sNewInstanceAndAttachView(Context objContext, WebView objViewAttach, Object objInitData) {
        WebViewControl objControl = new WebViewControl(objContext, objViewAttach, objInitData);
        objControl.onInitControlContent(objContext, objInitData);
        return objControl;
    }

    /**
     * Reachable from page script under the bridge name "VolDev"; the missing parameters become
     * empty strings, and the page receives the message listener's result, or 0 when no listener is
     * set.
     */
    @JavascriptInterface
    public int SendMsg(int code){
        return fireMessage(code,"","");
    }

    @JavascriptInterface
    public int SendMsg(int code,String param1){
        return fireMessage(code,param1,"");
    }

    /**
     * Full form; every bridge overload ends here in fireMessage with the same three arguments.
     */
    @JavascriptInterface
    public int SendMsg(int code,String param1,String param2){
        return fireMessage(code,param1,param2);
    }


    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The projection asks only for the DATA column, and only the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider does not supply the column, so
                    // that case keeps data null instead of throwing.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, so a miss does not leave it
                // open.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void OnInitView(Context objContext, Object objInitData) {
        // The base setup runs first so the view is fully prepared before the clients below are
        // attached to it.
        super.OnInitView(objContext, objInitData);

        // Inside the anonymous classes below, this names the anonymous instance, so the control is
        // captured here to reach its fire methods.
        final WebViewControl objSelf = this;

        this.GetWebView().setWebChromeClient(new WebChromeClient() {
            // Each openFileChooser overload handles an older callback signature; each one stores
            // the single-Uri callback and asks the host to show a picker, and the host must answer
            // through receiveFile.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                fireFileChooser();
            }
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                fireFileChooser();
            }
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                fireFileChooser();
            }
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app owns this chooser, so the stored
                // callback must later receive a value, or null on cancel, through receiveFile.
                uploadMessageAboveL = filePathCallback;
                fireFileChooser();
                return true;
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, final int newProgress) {
                // The listener sees the progress value before the base class does; the WebView
                // reports it as a percentage from 0 to 100.
                objSelf.fireProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                objSelf.fireTitle(title);
                super.onReceivedTitle(view, title);
            }

            /***
             * 处理javascript中的alert
             */
            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView paramWebView, final String sawurl, final String message, JsResult paramJsResult)
            {
                // Shows the alert text in a native dialog with a single neutral button; the
                // listener is told only when that button is pressed, with which set to
                // DialogInterface.BUTTON_NEUTRAL.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramWebView.getContext());
                localBuilder.setMessage(message).setNeutralButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        objSelf.fireJsAlert(sawurl, message, which);
                    }
                });
                localBuilder.show();
                // The script's alert is cancelled at once, so the page resumes without waiting for
                // the native dialog, and returning true keeps the WebView from showing its own
                // alert.
                paramJsResult.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url,
                                       String message, JsResult result) {

                return true;
            }

            @Override
            public void onReceivedIcon(com.tencent.smtt.sdk.WebView view, final Bitmap icon)
            {
                // The Bitmap reaches the listener typed as Object, so listeners must cast it back.
                objSelf.fireIcon(icon);
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTouchIconUrl(com.tencent.smtt.sdk.WebView view, String url, boolean precomposed)
            {
                objSelf.fireTouchIcon(url, precomposed);
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

            @Override
            public void onCloseWindow(com.tencent.smtt.sdk.WebView window)
            {
                // The listener is notified before the base class handles the close request.
                objSelf.fireCloseWindow();
                super.onCloseWindow(window);
            }

        });

        this.GetWebView().setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // A nonzero listener result returns true, which stops the WebView from loading the
                // URL itself; with no listener, or a result of 0, the WebView loads it as usual.
                return objSelf.fireUrlOverride(url) != 0;
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, android.graphics.Bitmap favicon)
            {
                // Unlike the chrome callbacks above, these view-client callbacks do not call the
                // base class after notifying the listener.
                objSelf.firePageStart(url, favicon);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, final String url)
            {
                objSelf.firePageFinish(url);
            }

            @Override
            public void onLoadResource(com.tencent.smtt.sdk.WebView view, String url)
            {
                // Fires for every subresource of a page, so this listener can run many times per
                // load.
                objSelf.fireResourceLoad(url);
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl)
            {
                objSelf.fireError(errorCode, description, failingUrl);
            }

            @Override
            public void onScaleChanged(com.tencent.smtt.sdk.WebView view, float oldScale, float newScale)
            {
                // The float scales are widened to double for the listener.
                objSelf.fireScale(oldScale, newScale);
            }

        });

        //支持HTML与Java通讯而设置。addJavascriptInterface为加入的对象定义了一个名字，可以在javascript中直接调用
        this.GetWebView().addJavascriptInterface(objSelf, "VolDev");

        // A download goes to the download listener first; a result of 0, which is also what an
        // unset listener gives, hands the URL to an ACTION_VIEW intent so another app can open it,
        // and any nonzero result means the host has handled it.
        this.GetWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (0 == objSelf.fireDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)) {
                    Context ct = objSelf.GetWebView().getContext();
                    // The fallback needs an Activity to start the intent; with any other kind of
                    // context the download is dropped.
                    if (ct instanceof Activity) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // startActivity must run on the UI thread, so it is posted there when
                        // needed; any exception, such as no app being able to open the URL, is
                        // swallowed.
                        if (UiThread.sIsUiThread()) {
                            try {
                                ((Activity) ct).startActivity(intent);
                            }
                            catch (Exception e) {
                            }
                        } else {
                            UiThread.sRunOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ((Activity) ct).startActivity(intent);
                                    }
                                    catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

    }

    /**
     * Relays the SDK's core preinitialization result to the init-finished listener; that listener
     * fires only if this callback object is the one given to the SDK.
     */
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

        @Override
        public void onCoreInitFinished() {

        }

        @Override
        public void onViewInitFinished(boolean flag) {
            //x5内核初始化完成的回调，为true表示x5内核加载成功
            WebViewControl.this.fireInitFinished(flag);

        }
    };

    /**
     * The error listener and its tag are written and read only under the object's lock; the tag is
     * handed back unchanged, so one listener can tell apart the controls or events it serves.
     */
    private ErrorListener errorListener;
    private int errorListenerTag;
    public interface ErrorListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, int errorCode, String description, String failingUrl);
    }
    /**
     * Listener and tag are set in one locked step so a fire never pairs a listener with another
     * listener's tag; pass null to unregister.
     */
    public void setErrorListener(ErrorListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            errorListener = objListener;
            errorListenerTag = nTagNumber;
        }
    }
    /**
     * Copies the pair under the lock and calls the listener outside it, so a listener may call
     * setters or block without holding the lock. The NONE start value is always overwritten, so
     * the tag is 0 until a setter runs.
     */
    public int fireError(int errorCode, String description, String failingUrl)
    {
        ErrorListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = errorListener;
            nTagNumber = errorListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, errorCode, description, failingUrl) : 0;
    }



    private UrlOverrideListener urlOverrideListener;
    private int urlOverrideListenerTag;
    /**
     * The result decides navigation: nonzero makes shouldOverrideUrlLoading return true and
     * cancels the WebView's own load.
     */
    public interface UrlOverrideListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url);
    }
    public void setUrlOverrideListener(UrlOverrideListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            urlOverrideListener = objListener;
            urlOverrideListenerTag = nTagNumber;
        }
    }
    public int fireUrlOverride(String url)
    {
        UrlOverrideListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = urlOverrideListener;
            nTagNumber = urlOverrideListenerTag;
        }
        // With no listener this yields 0, which lets the WebView load every URL.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url) : 0;
    }


    private TitleListener titleListener;
    private int titleListenerTag;
    /**
     * Receives the page title each time the WebView reports one.
     */
    public interface TitleListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String title);
    }
    public void setTitleListener(TitleListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            titleListener = objListener;
            titleListenerTag = nTagNumber;
        }
    }
    public int fireTitle(String title)
    {
        TitleListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = titleListener;
            nTagNumber = titleListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, title) : 0;
    }



    private IconListener iconListener;
    private int iconListenerTag;
    /**
     * The icon is passed as Object; from this class it is always the Bitmap from onReceivedIcon.
     */
    public interface IconListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, Object icon);
    };
    public void setIconListener(IconListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            iconListener = objListener;
            iconListenerTag = nTagNumber;
        }
    }
    public int fireIcon(Object icon)
    {
        IconListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = iconListener;
            nTagNumber = iconListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, icon) : 0;
    }



    private CloseWindowListener closeWindowListener;
    private int closeWindowListenerTag;
    /**
     * Carries only the control and tag, because the close request has no details.
     */
    public interface CloseWindowListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber);
    };
    public void setCloseWindowListener(CloseWindowListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            closeWindowListener = objListener;
            closeWindowListenerTag = nTagNumber;
        }
    }
    public int fireCloseWindow()
    {
        CloseWindowListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = closeWindowListener;
            nTagNumber = closeWindowListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }




    private ScaleListener scaleListener;
    private int scaleListenerTag;
    /**
     * Receives the zoom factor before and after a change, already widened to double.
     */
    public interface ScaleListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, double nOldScale, double nNewScale);
    };
    public void setScaleListener(ScaleListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            scaleListener = objListener;
            scaleListenerTag = nTagNumber;
        }
    }
    public int fireScale(double nOldScale, double nNewScale)
    {
        ScaleListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = scaleListener;
            nTagNumber = scaleListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, nOldScale, nNewScale) : 0;
    }




    private ResourceLoadListener resourceLoadListener;
    private int resourceLoadListenerTag;
    /**
     * May fire many times per page, once for each resource the WebView loads.
     */
    public interface ResourceLoadListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url);
    };
    public void setResourceLoadListener(ResourceLoadListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            resourceLoadListener = objListener;
            resourceLoadListenerTag = nTagNumber;
        }
    }
    public int fireResourceLoad(String url)
    {
        ResourceLoadListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = resourceLoadListener;
            nTagNumber = resourceLoadListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url) : 0;
    }



    private PageStartListener pageStartListener;
    private int pageStartListenerTag;
    /**
     * favicon is the Bitmap the WebView passes to onPageStarted, typed as Object, and may be null.
     */
    public interface PageStartListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url, Object favicon);
    };
    public void setPageStartListener(PageStartListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            pageStartListener = objListener;
            pageStartListenerTag = nTagNumber;
        }
    }
    public int firePageStart(String url, Object favicon)
    {
        PageStartListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = pageStartListener;
            nTagNumber = pageStartListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url, favicon) : 0;
    }




    private PageFinishListener pageFinishListener;
    private int pageFinishListenerTag;
    public interface PageFinishListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url);
    };
    public void setPageFinishListener(PageFinishListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            pageFinishListener = objListener;
            pageFinishListenerTag = nTagNumber;
        }
    }
    public int firePageFinish(String url)
    {
        PageFinishListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = pageFinishListener;
            nTagNumber = pageFinishListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url) : 0;
    }




    private ProgressListener progressListener;
    private int progressListenerTag;
    /**
     * The tag and the progress value are separate arguments, so the tag does not shift the
     * percentage.
     */
    public interface ProgressListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, int progress);
    };
    public void setProgressListener(ProgressListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            progressListener = objListener;
            progressListenerTag = nTagNumber;
        }
    }
    public int fireProgress(int progress)
    {
        ProgressListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = progressListener;
            nTagNumber = progressListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, progress) : 0;
    }




    private TouchIconListener touchIconListener;
    private int touchIconListenerTag;
    /**
     * precomposed is forwarded unchanged from the WebView's touch-icon callback.
     */
    public interface TouchIconListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url, boolean precomposed);
    };
    public void setTouchIconListener(TouchIconListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            touchIconListener = objListener;
            touchIconListenerTag = nTagNumber;
        }
    }
    public int fireTouchIcon(String url, boolean precomposed)
    {
        TouchIconListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = touchIconListener;
            nTagNumber = touchIconListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url, precomposed) : 0;
    }




    private DownloadStartListener downloadStartListener;
    private int downloadStartListenerTag;
    /**
     * Returning 0 lets the download fall back to the ACTION_VIEW intent in OnInitView, and any
     * other value suppresses that fallback.
     */
    public interface DownloadStartListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
    };
    public void setDownloadStartListener(DownloadStartListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            downloadStartListener = objListener;
            downloadStartListenerTag = nTagNumber;
        }
    }
    public int fireDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        DownloadStartListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = downloadStartListener;
            nTagNumber = downloadStartListenerTag;
        }
        // An unset listener gives 0 here, which is the value that triggers the intent fallback.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url, userAgent, contentDisposition, mimetype, contentLength) : 0;
    }





    private JsAlertListener jsAlertListener;
    private int jsAlertListenerTag;
    /**
     * which is the dialog button code; from the alert dialog it is always
     * DialogInterface.BUTTON_NEUTRAL.
     */
    public interface JsAlertListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, String url, String message, int which);
    };
    public void setJsAlertListener(JsAlertListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            jsAlertListener = objListener;
            jsAlertListenerTag = nTagNumber;
        }
    }
    public int fireJsAlert(String url, String message, int which)
    {
        JsAlertListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = jsAlertListener;
            nTagNumber = jsAlertListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, url, message, which) : 0;
    }




    private FileChooserListener fileChooserListener;
    private int fileChooserListenerTag;
    /**
     * The listener should open a picker and later call receiveFile; its result is ignored by every
     * chrome-client caller.
     */
    public interface FileChooserListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber);
    };
    public void setFileChooserListener(FileChooserListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            fileChooserListener = objListener;
            fileChooserListenerTag = nTagNumber;
        }
    }
    public int fireFileChooser()
    {
        FileChooserListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = fileChooserListener;
            nTagNumber = fileChooserListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }

    // 把选中的文件交还网页（取消时传 null），网页才能再次选择文件
    public void receiveFile(Uri uri)
    {
        // Both callbacks get the same Uri when both are pending; the multi-file one gets it
        // wrapped in a one-element array, and a null Uri is passed as null to both. Each field is
        // cleared after delivery so a later call cannot answer the same request twice.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }



    private InitFinishedListener initFinishedListener;
    private int initFinishedListenerTag;
    /**
     * bSuccess is the flag the SDK passes to onViewInitFinished through cb.
     */
    public interface InitFinishedListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, boolean bSuccess);
    };
    public void setInitFinishedListener(InitFinishedListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            initFinishedListener = objListener;
            initFinishedListenerTag = nTagNumber;
        }
    }
    public int fireInitFinished(boolean bSuccess)
    {
        InitFinishedListener objDispatcher = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            objDispatcher = initFinishedListener;
            nTagNumber = initFinishedListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, bSuccess) : 0;
    }



    private MessageListener messageListener;
    private int messageListenerTag;
    /**
     * Receives what page script sends through the SendMsg bridge methods; param1 and param2 are
     * empty strings when the script omits them.
     */
    public interface MessageListener
    {
        int dispatch(WebViewControl objControl, int nTagNumber, int code,String param1,String param2);
    };
    public void setMessageListener(MessageListener objListener, int nTagNumber)
    {
        synchronized(this)
        {
            messageListener = objListener;
            messageListenerTag = nTagNumber;
        }
    }
    /**
     * Script bridge calls may arrive off the UI thread, so the copy under the lock keeps the
     * listener and tag consistent with concurrent setters.
     */
    public int fireMessage(int code,String param1,String param2)
    {
        MessageListener messageListener = null;
        int nTagNumber = WebViewConstants.NONE;
        synchronized(this)
        {
            // The local variable shadows the field, so the field has to be read through this.
            messageListener = this.messageListener;
            nTagNumber = messageListenerTag;
        }
        return messageListener != null ? messageListener.dispatch(this, nTagNumber, code,param1,param2) : 0;
    }




    /**
     * Returns the view's settings object directly, and unlike loadUrl and goBack it does not
     * switch to the UI thread.
     */
    public WebSettings getSettings()
    {
        return this.GetWebView().getSettings();
    }


    public void loadUrl(final String url)
    {
        // Loads at once on the UI thread and otherwise posts the load there, so from a background
        // thread the method returns before loading starts; exceptions are swallowed in both paths,
        // so a failed load is silent.
        if (UiThread.sIsUiThread()) {
            try {
                this.GetWebView().loadUrl(url);
            }
            catch (Exception e) {
            }
        }
        else {
            UiThread.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetWebView().loadUrl(url);
                    }
                    catch (Exception e) {
                    }
                }
            });
        }
    }


    public void goBack()
    {
        // Follows the same thread rule as loadUrl: runs now on the UI thread, otherwise posts and
        // returns, with any exception swallowed.
        if (UiThread.sIsUiThread()) {
            try {
                this.GetWebView().goBack();
            }
            catch (Exception e) {
            }
        }
        else {
            UiThread.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetWebView().goBack();
                    }
                    catch (Exception e) {
                    }
                }
            });
        }
    }


}
