/*
 * Shows a weather web page in a WebView under a title bar with a back control.
 * onInitAndroidActivity inflates the layout and wraps each view in a control, wiring the three
 * layout click listeners to onLayoutClicked and the page-finish listener to onPageFinished.
 * onWindowCreated applies a status bar color taken from the launching Intent and creates the
 * loading dialog. onWindowShown shows that dialog while it hides the WebView and starts loading
 * the page. When the page finishes, onPageFinished reveals the WebView and dismisses the dialog,
 * so both methods rely on onWindowCreated having run first.
 */
package app.xiong;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import app.webview.WebViewControl;
import app.webview.WebSettingsHelper;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.BaseActivity;
import app.ui.ProgressDialogControl;
import app.ui.ImageControl;
import app.ui.TextControl;
import app.ui.ViewGroupControl;

public class WeatherActivity extends BaseActivity {
    protected ViewGroupControl rootContainer;
    protected ViewGroupControl topLayout;
    protected ViewGroupControl backArrowLayout;
    protected ImageControl backButton;
    protected TextControl titleView;
    protected ViewGroupControl weatherQueryLayout;
    protected ImageControl searchIcon;
    protected WebViewControl webView;
    protected int statusBarColor;
    protected ProgressDialogControl loadingDialog;

    // 必须重写，返回界面的顶级容器
    @Override
    public AndroidViewGroup GetAndroidActivityContainer(){
        // rootContainer is assigned in onInitAndroidActivity, so this returns null until that
        // method has run.
        return rootContainer;
    }

    // 必须重写，界面内容初始化，这里会进行界面对象的创建和设置
    @Override
    protected boolean onInitAndroidActivity () {
		// 必须调用，先初始化Activity，之后就可以调用Activity的一些基本函数了
        if(!super.onInitAndroidActivity ()){
            // If the base setup fails, no control is created and every field stays null.
            return false;
        }

        // The layout must be set before any findViewById below, or those lookups find nothing.
        this.setContentView(R.layout.rg_tqchk);

        rootContainer = new ViewGroupControl(this,
                (android.widget.LinearLayout)this.findViewById(R.id.rg_tqchk));
        // Every view below follows the same pattern: look it up by id, wrap it in a control, then
        // call onInitControlContent before setting its properties.
        rootContainer.onInitControlContent(this,null);

        topLayout = new ViewGroupControl(this,
                (android.widget.LinearLayout)this.findViewById(R.id.rg_n14304));
        topLayout.onInitControlContent(this,null);
        topLayout.setBackgroundResource(R.drawable.ztbj_lan);
        // All three layouts share onLayoutClicked, which tells them apart by comparing the source
        // with the fields; only backArrowLayout closes the screen.
        topLayout.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onLayoutClicked((ViewGroupControl) objSource, nTagNumber);
            }
        }, 0);

        backArrowLayout = new ViewGroupControl(this,
                (android.widget.LinearLayout)this.findViewById(R.id.rg_n14305));
        backArrowLayout.onInitControlContent(this,null);
        backArrowLayout.setClickable(true);
        backArrowLayout.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onLayoutClicked((ViewGroupControl) objSource, nTagNumber);
            }
        }, 0);

        backButton = new ImageControl(this,
                (ImageView)this.findViewById(R.id.rg_n14306));
        backButton.onInitControlContent(this,null);
        backButton.setBackgroundResource(R.drawable.fanhui);

        titleView = new TextControl(this,
                (TextView)this.findViewById(R.id.rg_n14307));
        titleView.onInitControlContent(this,null);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18.0);
        titleView.setText("天气");

        weatherQueryLayout = new ViewGroupControl(this,
                (android.widget.LinearLayout)this.findViewById(R.id.rg_n14308));
        weatherQueryLayout.onInitControlContent(this,null);
        weatherQueryLayout.setClickable(true);
        weatherQueryLayout.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onLayoutClicked((ViewGroupControl) objSource, nTagNumber);
            }
        }, 0);

        searchIcon = new ImageControl(this,
                (ImageView)this.findViewById(R.id.rg_n14309));
        searchIcon.onInitControlContent(this,null);
        searchIcon.setBackgroundResource(R.drawable.tianqichaxun64_tm);

        webView = new WebViewControl(this,
                (WebView)this.findViewById(R.id.rg_n14310));
        webView.onInitControlContent(this,null);

        // WebView基本属性设置
        WebSettingsHelper.setJavaScriptEnabled(webView.getSettings(),true);
        WebSettingsHelper.setDomStorageEnabled(webView.getSettings(),true);
        WebSettingsHelper.setLoadWithOverviewMode(webView.getSettings(),true);
        WebSettingsHelper.setCacheMode(webView.getSettings(),-1);
        WebSettingsHelper.setUseWideViewPort(webView.getSettings(),true);
        WebSettingsHelper.setSupportZoom(webView.getSettings(),true);
        WebSettingsHelper.setBuiltInZoomControls(webView.getSettings(),true);
        WebSettingsHelper.setAllowFileAccess(webView.getSettings(),true);
        WebSettingsHelper.setDefaultTextEncodingName(webView.getSettings(),"UTF-8");
        webView.setScrollBarFadeDelay(1);

        webView.setBackgroundColor(Color.WHITE);
        // Fires when a page load finishes, which ends the loading state started in onWindowShown.
        webView.setPageFinishListener(new WebViewControl.PageFinishListener() {
            @Override
            public int dispatch(WebViewControl objSource,int nTagNumber,
                                String strPageUrl) {
                return onPageFinished(objSource, nTagNumber, strPageUrl);
            }
        },0);
        return true;
    }

    // 重写，用于获取打开本Activity界面是传递过来的各种参数数据
    @Override
    public void onWindowCreated(android.content.Intent objIntent,Object [] objParamArray,
                                 int nTagNumber){
        super.onWindowCreated(objIntent,objParamArray,nTagNumber);

        // The extra key must match the one the opening screen puts in the Intent. An absent key
        // gives color 0.
        statusBarColor = objIntent.getExtras().getInt("状态栏背景色",0);
        setStatusBarColor(statusBarColor);
        // Created here rather than in onInitAndroidActivity, and used later by onWindowShown and
        // onPageFinished.
        loadingDialog = ProgressDialogControl.create(this);
    }

    @Override
    public void onWindowShown(){
        super.onWindowShown();

        // The WebView stays hidden behind the dialog until onPageFinished, so a half-loaded page
        // is not shown.
        webView.setVisibility(View.INVISIBLE);
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.show();
        webView.loadUrl("https://m.tianqi.com/");
    }

    protected int onLayoutClicked(ViewGroupControl objSource,int nTagNumber){
        if(objSource == backArrowLayout){
            // Only the back layout acts. Clicks on topLayout and weatherQueryLayout fall through
            // and return 0.
            closeActivity();
        }
        return 0;
    }

    protected int onPageFinished(WebViewControl objSource,int nTagNumber,String strPageUrl){
        // Ignores its arguments and acts on the fields. Each finished load repeats this, so later
        // navigations also show the view and dismiss the dialog.
        webView.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        return 0;
    }
}
