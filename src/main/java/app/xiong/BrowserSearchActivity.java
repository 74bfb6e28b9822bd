/*
 * Runs an in-app browser screen. onInitAndroidActivity wraps the layout's views in controls, wires
 * their click listeners and configures the web view. onWindowCreated reads a status bar colour
 * from the intent and creates the loading dialog, and onWindowShown then loads the address held in
 * the input. loadInputUrl hides the web view and shows the dialog until the page-finish callback
 * onUrlChanged writes the finished URL back, reveals the view and dismisses the dialog. The back
 * button closes the screen, the reload area repeats loadInputUrl, and the hardware back key steps
 * through web history.
 */
package app.xiong;

import android.view.View;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import hsh.Java.jb.Strings;
import app.webview.WebSettingsHelper;
import app.webview.WebViewControl;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.ContainerLayout;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.ActivityLauncher;
import app.ui.ProgressDialogControl;
import app.ui.TextControl;

//=============================================================================

public class BrowserSearchActivity extends ActivityLauncher 
{
	/**
	 * Stays null until onWindowCreated runs, yet loadInputUrl and onUrlChanged both call it, so
	 * neither may run before that method.
	 */
	protected ProgressDialogControl loadingDialog;
	protected ImageControl backIcon;
	protected ImageControl searchIcon;
	protected ImageControl refreshIcon;
	protected TextControl discoverLabel;
	protected ContainerLayout searchBoxLayout;
	protected EditControl urlInput;
	protected ContainerLayout backButton;
	protected ContainerLayout reloadLayout;		
	protected WebViewControl webView;
	protected ContainerLayout searchBarLayout;
	protected ContainerLayout rootContainer;
	protected ContainerLayout browserHeaderLayout;		
	/**
	 * Holds the colour read from the launching intent's extras, or 0 when the key is absent.
	 */
	protected int statusBarColor;
	
	//=============================================================================
	   
	@Override
	public AndroidViewGroup GetAndroidActivityContainer()
	{
	    // The framework gets the root container from here, so this returns null until
	    // onInitAndroidActivity has bound it.
	    return rootContainer;
	}

	//=============================================================================
		
	@Override
    protected boolean onInitAndroidActivity()
    {
        // A failed base initialisation returns before any layout is set, so no control fields get
        // bound.
        if(!super.onInitAndroidActivity())
            return false; 
          
        // The layout has to be set first, or every findViewById call below would find no view to
        // wrap.
        setContentView(R.layout.rg_fxllqchk);

        rootContainer = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_fxllqchk));
        rootContainer.onInitControlContent(BrowserSearchActivity.this, null);
        
        browserHeaderLayout = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_n14323));
        browserHeaderLayout.onInitControlContent(BrowserSearchActivity.this, null);
        browserHeaderLayout.setBackgroundResource(R.drawable.ztbj_lan);
        // The header and both search bar containers also route to onViewClicked, but that method
        // acts only on backButton and reloadLayout, so clicks on these do nothing further.
        browserHeaderLayout.setClickListener(new AndroidView.ClickListener() {
        	@Override
        	public int dispatch(AndroidView objSource, int nTagNumber) { return onViewClicked((ContainerLayout)objSource,nTagNumber);} }, 0);
        backButton = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_n14324));
        backButton.onInitControlContent(BrowserSearchActivity.this, null);
        backButton.setClickable(true);
        backButton.setClickListener(new AndroidView.ClickListener() {
        	@Override
        	public int dispatch(AndroidView objSource, int nTagNumber) { return onViewClicked((ContainerLayout)objSource,nTagNumber);} }, 0);
        backIcon = new ImageControl(BrowserSearchActivity.this,(ImageView)findViewById(R.id.rg_n14325));
        backIcon.onInitControlContent(BrowserSearchActivity.this, null);
        backIcon.setBackgroundResource(R.drawable.fanhui);
        discoverLabel = new TextControl(BrowserSearchActivity.this,(TextView)findViewById(R.id.rg_n14326));
        discoverLabel.onInitControlContent(BrowserSearchActivity.this, null);
        // -1 as an ARGB int is opaque white (0xFFFFFFFF).
        discoverLabel.setTextColor(-1);
        discoverLabel.setTextSize(18.0);
        discoverLabel.setText("\u53d1\u73b0");
        reloadLayout = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_n14327));
        reloadLayout.onInitControlContent(BrowserSearchActivity.this, null);
        reloadLayout.setClickable(true);
        reloadLayout.setClickListener(new AndroidView.ClickListener() {
        	@Override
        	public int dispatch(AndroidView objSource, int nTagNumber) { return onViewClicked((ContainerLayout)objSource,nTagNumber);} }, 0);
        refreshIcon = new ImageControl(BrowserSearchActivity.this,(ImageView)findViewById(R.id.rg_n14328));
        refreshIcon.onInitControlContent(BrowserSearchActivity.this, null);
        refreshIcon.setBackgroundResource(R.drawable.shuaxinb64);
        searchBarLayout = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_n14329));
        searchBarLayout.onInitControlContent(BrowserSearchActivity.this, null);
        searchBarLayout.setClickListener(new AndroidView.ClickListener() {
        	@Override
        	public int dispatch(AndroidView objSource, int nTagNumber) { return onViewClicked((ContainerLayout)objSource,nTagNumber);} }, 0);
        searchBoxLayout = new ContainerLayout(BrowserSearchActivity.this,(LinearLayout)findViewById(R.id.rg_n14330));
        searchBoxLayout.onInitControlContent(BrowserSearchActivity.this, null);
        searchBoxLayout.setBackgroundResource(R.drawable.bjk);
        searchBoxLayout.setClickListener(new AndroidView.ClickListener() {
        	@Override
        	public int dispatch(AndroidView objSource, int nTagNumber) { return onViewClicked((ContainerLayout)objSource,nTagNumber);} }, 0);
        searchIcon = new ImageControl(BrowserSearchActivity.this,(ImageView)findViewById(R.id.rg_n14331));
        searchIcon.onInitControlContent(BrowserSearchActivity.this, null);
        searchIcon.setBackgroundResource(R.drawable.chazhao64_hui);
        urlInput = new EditControl(BrowserSearchActivity.this,(EditText)findViewById(R.id.rg_n14332));
        urlInput.onInitControlContent(BrowserSearchActivity.this, null);
        urlInput.setBackgroundColor(-1);
        // -16777216 is opaque black (0xFF000000), and the hint colour -7829368 is opaque grey
        // (0xFF888888).
        urlInput.setTextColor(-16777216);
        urlInput.setHintTextColor(-7829368);
        urlInput.setHint("\u641c\u7d22\u6216\u8f93\u5165\u7f51\u5740");
        urlInput.setTextSize(12.0);
        urlInput.setKeyEventEnabled(true);
        urlInput.setSingleLine(true);
        urlInput.setText("m.baidu.com");        
        webView = new WebViewControl(BrowserSearchActivity.this,(WebView)findViewById(R.id.rg_n14333));
        webView.onInitControlContent(BrowserSearchActivity.this, null);
        WebSettingsHelper.setJavaScriptEnabled(webView.getSettings(), true);
        WebSettingsHelper.setDomStorageEnabled(webView.getSettings(), true);
        WebSettingsHelper.setUseWideViewPort(webView.getSettings(), true);
        WebSettingsHelper.setCacheMode(webView.getSettings(), -1);
        WebSettingsHelper.setLoadWithOverviewMode(webView.getSettings(), true);
        WebSettingsHelper.setSupportZoom(webView.getSettings(), true);
        WebSettingsHelper.setBuiltInZoomControls(webView.getSettings(), true);
        WebSettingsHelper.setDisplayZoomControls(webView.getSettings(), true);
        WebSettingsHelper.setDefaultTextEncodingName(webView.getSettings(), "UTF-8");
		// Scroll bars start fading 1 ms after scrolling stops.
		webView.setScrollBarFadeDelay(1);
        webView.setBackgroundColor(-1);
        // Only this callback ends a load: it restores visibility and dismisses the dialog that
        // loadInputUrl showed.
        webView.setPageFinishListener(new WebViewControl.PageFinishListener() {
        	@Override
    		public int dispatch(WebViewControl objSource, int nTagNumber, String url){ return onUrlChanged(objSource, nTagNumber, url); }
    	}, 0);
            
        return true;        
    }

	//=============================================================================
	
	@Override
	public void onWindowCreated(Intent sourceIntent, Object[] result, int requestCode)
	{
		super.onWindowCreated(sourceIntent, result, requestCode);
		
		android.os.Bundle extras = sourceIntent.getExtras();
		// A missing key yields 0, which is then passed to setStatusBarColor unchanged.
		statusBarColor = extras.getInt("\u72b6\u6001\u680f\u80cc\u666f\u8272", 0);
		setStatusBarColor(statusBarColor);
		
		// The dialog is created here, after the views exist, because onWindowShown immediately
		// calls loadInputUrl, which shows it.
		loadingDialog = ProgressDialogControl.create(this);
	}
	
	//=============================================================================

	@Override
	public void onWindowShown()
	{
		super.onWindowShown();
		loadInputUrl();
	}

	//=============================================================================
	
	protected void loadInputUrl()
	{
		// If the input is empty, the method returns before hiding the view or showing the dialog,
		// so the screen is left as it was.
		if(Strings.equalsWithCase(String.valueOf(urlInput.GetTextView().getText()), "", false))
			return;

		// The view stays hidden until onUrlChanged makes it visible again on page finish.
		webView.setVisibility(View.INVISIBLE);
		loadingDialog.setMessage("\u6570\u636e\u52a0\u8f7d\u4e2d...");
		loadingDialog.show();
		if(String.valueOf(urlInput.GetTextView().getText()).startsWith("http://"))
		{
			webView.loadUrl(String.valueOf(urlInput.GetTextView().getText()));
		}
		else if(String.valueOf(urlInput.GetTextView().getText()).startsWith("https://"))
		{
			webView.loadUrl(String.valueOf(urlInput.GetTextView().getText()));
		}
		else
		{
			webView.loadUrl("http://" + urlInput.GetTextView().getText());
		}
	}

	//=============================================================================

	protected int onViewClicked(ContainerLayout view, int errorCode)
	{
		// Matching is by reference against the fields, so any other container falls through and
		// only 0 is returned.
		if(view == backButton)
			closeActivity();
		else if(view == reloadLayout)
			loadInputUrl();
			
		return 0;
	}

	//=============================================================================

	protected int onUrlChanged(WebViewControl view, int errorCode, String url)
	{
		// Writing back the finished URL means a later reload requests that page rather than the
		// originally typed text.
		urlInput.setText(url);
		webView.setVisibility(View.VISIBLE);
		loadingDialog.dismiss();
			
		return 0;
	}

	//=============================================================================
	   
	@Override
    public boolean onBackKey()
    { 
    	// Returning false leaves the key unconsumed here when there is no history; otherwise the
    	// view steps back one page and true consumes the key.
    	if(webView.GetWebView().canGoBack() == false)
    		return false;
    		
        webView.goBack();
        return true;
    }
}
