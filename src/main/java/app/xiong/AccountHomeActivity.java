/*
 * Runs the home screen of a bookkeeping app: on creation it shows a countdown splash, starts
 * location and registers a local broadcast receiver, and when the countdown ends or is skipped it
 * reveals the title and bottom layouts. A location result starts a worker thread with tag 3, and
 * handleDownloadMessage routes that tag to loadWeather; upload (tag 2) and download (tag 1) also
 * run on worker threads through the same handler while a progress dialog steps from 0 to 6.
 * Summary, daily list and pie chart read local queries whose records are split on "\n" and fields
 * on "|". The row builders and click handlers depend on the exact field order those loaders write
 * into each item string.
 */
package app.xiong;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.content.Intent;
import android.widget.PopupWindow;
import app.location.LocationHelper;
import app.ui.AndroidViewGroup;
import app.ui.PushButton;
import app.ui.PopupHelper;
import app.ui.LocalBroadcastHelper;
import app.ui.ProgressDialogControl;
import app.ui.StepController;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.CustomTable;
import app.ui.CustomListBox;
import hsh.anzh.shb.notify.NotificationHelper;
import app.piechart.PieChartControl;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import hsh.Java.gn.JSON.JsonFieldReader;
import hsh.Java.jb.Strings;
import hsh.Java.jb.WorkerThread;
import app.ui.HttpRequest;
import app.ui.ItemInfo;
import app.ui.UnitConverter;
import android.os.Bundle;
import hsh.Java.jb.CalendarDate;
import app.ui.ActivityLauncher;
import android.graphics.Color;
import android.view.View;
import hsh.Java.jb.Charsets;
import hsh.Java.jb.CalendarFields;
import app.ui.BaseWindowActivity;
import app.ui.ButtonView;
import app.ui.ChoiceDialog;
import app.ui.Clock;
import app.ui.ContainerLayout;
import app.ui.GridControl;
import app.ui.ImageControl;
import app.ui.ListControl;
import app.ui.UiThreads;
import hsh.anzh.shb.device.PhoneStateMonitor;
import app.piechart.PieChartDataSetters;
import app.piechart.SliceCollectionUtils;
import app.piechart.SliceValueSetters;
import app.piechart.ChartDataSetters;
import java.util.ArrayList;
import java.util.List;
import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import android.view.KeyEvent;
import app.ui.EditBox;
import app.ui.DialogBox;
import qmjz.qmsoft.xiong.AccountDetailActivity;
import qmjz.qmsoft.xiong.BillDetailActivity;
import qmjz.qmsoft.xiong.HomeWindow;

public class AccountHomeActivity extends HomeWindow {

	private static final int logoIcon = R.drawable.qmlogo64_tm;
	private static final int searchIcon = R.drawable.chazhao64_tm;
	private static final int backIcon2 = R.drawable.fanhui;
	private static final int refreshIcon = R.drawable.shuaxinb64;
	private static final int statsIcon = R.drawable.tongji64_tm;
	private static final int dataTableIcon = R.drawable.shujutb64_lan;
	private static final int databaseIcon = R.drawable.shujuku64_lan;
	/**
	 * Made focusable in the constructor.
	 */
	protected PopupWindow popupWindow = new PopupWindow();
	/**
	 * Ticks are routed to onCountdownTick by the listener set in the constructor, and the timer is
	 * started in onWindowCreated.
	 */
	protected StepController countdownTimer = new StepController();
	/**
	 * Seconds left on the splash. It starts at 5 and loses one per tick, so the splash closes
	 * after the fifth tick unless skipText stops it earlier. It is never reset, so a later start
	 * would begin from whatever value it was left at.
	 */
	protected int countdownSeconds = 5;
	/**
	 * Time of the last "press again to exit" prompt, compared by onBackKey against a 2000 window.
	 * Being static, it is shared by every instance of this activity.
	 */
	private static long lastActionTime;
	/**
	 * Used as the name filter in local queries and passed to every child window. onWindowCreated
	 * assigns it before any query here runs.
	 */
	protected String phoneNumber = "";
	protected int backgroundColor = 0xFFF7F7F8;
	protected int colorText = 0xFF1C83D0;
	protected int statusBarColor = 0xFF15619D;
	/**
	 * Location source whose results go to onRequestResult. Results from any other LocationHelper
	 * are ignored there.
	 */
	protected LocationHelper gridView = new LocationHelper();
	/**
	 * Province from the last location result, forwarded to the bill entry window by openBillEntry.
	 */
	protected String location = "";
	protected int colorMuted = 0xFF595959;
	/**
	 * Notification helper configured in the constructor and posted by showBookkeepingReminder.
	 */
	protected NotificationHelper messageIcon = new NotificationHelper();
	/**
	 * Registered for "广播消息" in onWindowCreated and unregistered in onWindowDestroying.
	 * broadcastMessage sends that same action, and reception opens bill entry.
	 */
	protected LocalBroadcastHelper broadcastRegistrar = new LocalBroadcastHelper();

	/**
	 * Horizontal dialog whose progress runs 0 to 6 during sync. It stays null until
	 * onWindowCreated, so the sync methods must not run before that.
	 */
	protected ProgressDialogControl syncProgressDialog;
	/**
	 * Spinner dialog created in onWindowCreated.
	 */
	protected ProgressDialogControl spinnerDialog;

	/**
	 * Wires the timer, location and broadcast callbacks to this instance's handler methods, each
	 * registered with tag 0. No view is touched here, so the constructor is safe to run before the
	 * window exists.
	 */
	public AccountHomeActivity() {
		PopupHelper.setFocusable(popupWindow, true);
		// Paired with the one-step decrement in onCountdownTick and the "秒" caption, so each tick
		// counts one displayed second.
		countdownTimer.interval = 1000;
		messageIcon.setSmallIcon(R.drawable.xiaoxi32_lan);
		messageIcon.setDefaults(1);
		// The anonymous listener only forwards, so the countdown logic can be changed in
		// onCountdownTick alone.
		countdownTimer.setTickListener(new StepController.TickListener() {
			@Override
			public int dispatch(StepController objSource, int nTagNumber) {
				return AccountHomeActivity.this.onCountdownTick(objSource, nTagNumber);
			}
		}, 0);
		// Forwards every location field unchanged. onRequestResult reads only the province, city
		// code, street and street number.
		gridView.setCallback(new LocationHelper.LocationCallback() {
			@Override
			public int dispatch(
					LocationHelper objSource,
					int nTagNumber,
					int nErrorCode,
					int nLocateType,
					double dLatitude,
					double dLongitude,
					double dAccuracyMeters,
					double dAltitude,
					double dSpeedKmph,
					double dBearingDegree,
					String strBuildingId,
					String strFloor,
					String strAddress,
					String strCountry,
					String strProvince,
					String strCity,
					String strDistrict,
					String strStreet,
					String strStreetNumber,
					String strCitycode,
					String strAdcode,
					String strPois,
					String strAoi,
					int nGpsAccuracy) {
				return AccountHomeActivity.this.onRequestResult(
						objSource,
						nTagNumber,
						nErrorCode,
						nLocateType,
						dLatitude,
						dLongitude,
						dAccuracyMeters,
						dAltitude,
						dSpeedKmph,
						dBearingDegree,
						strBuildingId,
						strFloor,
						strAddress,
						strCountry,
						strProvince,
						strCity,
						strDistrict,
						strStreet,
						strStreetNumber,
						strCitycode,
						strAdcode,
						strPois,
						strAoi,
						nGpsAccuracy
				);
			}
		}, 0);
		// Any matching broadcast reaches onBroadcastReceived, which ignores the intent and its
		// action array.
		broadcastRegistrar.setReceiveListener(new LocalBroadcastHelper.ReceiveListener() {
			@Override
			public int dispatch(
					LocalBroadcastHelper objSource,
					int nTagNumber,
					Intent intent,
					Object[] oActionArray,
					int nActionArrayCount) {
				return AccountHomeActivity.this.onBroadcastReceived(
						objSource,
						nTagNumber,
						intent,
						oActionArray,
						nActionArrayCount
				);
			}
		}, 0);
	}

	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		// homeRootLayout is the view group handed back as this activity's container. It is null until a
		// value is assigned to it, so callers get null before that.
		return homeRootLayout;
	}


	@Override
	public void onWindowCreated(Intent intent, Object[] parasArray, int nRequestCode) {
		// super runs first so the window's views exist before the status bar, layouts and captions
		// below are changed.
		super.onWindowCreated(intent, parasArray, nRequestCode);
		// During the splash the status bar uses the background color. onCountdownTick and
		// handleResetClick switch it to statusBarColor when the splash ends.
		this.setStatusBarColor(backgroundColor); 
		// The timer starts before the first caption is set, so the caption shows the full count
		// until the first tick.
		countdownTimer.start(); 
		countdownLayout.setVisibility(View.VISIBLE); 
		countdownText.setCaption(String.valueOf(countdownSeconds)+"秒");
		countdownLayout.setBackColor(backgroundColor); 
		// Any value other than 0 hides the title bar and bottom layout, so they stay hidden behind
		// the splash until the countdown ends or is skipped.
		setBottomLayoutsVisibility(2);
		// The result arrives asynchronously in onRequestResult, which stops location once a
		// non-empty province is found.
		gridView.startLocation(0,3,false,-1L,true,true,30000L,true); 
		backIcon.setScaleType(6);
		headerActionIcon.setScaleType(6);
		// The queries later in this method and in the loaders filter on this value, so it must be
		// set before any of them runs.
		phoneNumber="99999999999"; 
		AppDatabase appDb = new AppDatabase();
		appDb.initDatabase();
		// 先建库再查提醒设置：查询会先建出空的库文件，initDatabase 就不再建表
		showBookkeepingReminder();
		dataTitleText.setFontColor(colorMuted); 
		backupMenuText.setFontColor(colorMuted); 
		skinMenuText.setFontColor(colorMuted); 
		categoryLabel.setFontColor(colorMuted); 
		encourageMenuText.setFontColor(colorMuted); 
		settingsMenuText.setFontColor(colorMuted); 

		// Makes the bottom layout and its three tab layouts accept clicks.
		bottomLayoutB.setClickable(true); 
		bookkeepingTabLayout.setClickable(true); 
		assetTabLayout.setClickable(true); 
		profileTabLayout.setClickable(true); 
		// Both dialogs are created here rather than in the constructor because they need the
		// created window as their context.
		syncProgressDialog = ProgressDialogControl.create(this); 
		syncProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); 
		spinnerDialog = ProgressDialogControl.create(this); 
		spinnerDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
		// The receiver is registered last, after the window is fully set up, so a broadcast cannot
		// open bill entry before the views exist.
		broadcastRegistrar.MyRegisterLocalReceiver("广播消息"); 
	}

	// 显示记账提醒
	protected void showBookkeepingReminder() {
		// querySql returns the matching value as text. The notification is posted only when that
		// text is non-empty, i.e. a reminder row exists with a value.
		AppDatabase appDb = new AppDatabase();
		String userId = appDb.querySql("select csmc from qm_csxx where name='99999999999' and csdm='101'");
		if (!userId.equals("")) {
			messageIcon.setTitle("记账时间到了，赶紧来记录一下吧！");
			messageIcon.setContent("点击记账");
			messageIcon.showNotification(1, "记账提醒", 16);
		}
	}

	// 定位结果回调：取得地址后停止定位并启动后台线程
	protected int onRequestResult(LocationHelper location, int nTagNumber, int nErrorCode, int nLocationType, double dfLatitude, double dfLongitude, double dfAccuracy, double dfAltitude, double dfSpeed, double dfBearing, String strBuildingId, String strFloor, String strAddress, String strCountry, String strProvince, String strCity, String strDistrict, String strStreet, String strStreetNumber, String strCitycode, String strAdcode, String strPoi, String strAoi, int nGpsAccuracy) {
		// Results from any other locator are ignored. Only this.gridView drives the weather
		// thread.
		if (location == this.gridView) {
			// The province is stored even when empty. Location keeps running in that case, and a
			// later result can overwrite it.
			this.location = strProvince;
			if (!Strings.isNullOrEmpty(strProvince))
			{
				// Location is stopped only after a usable province, so an empty result leaves the
				// locator running for another attempt.
				this.gridView.stopLocation();		
				WorkerThread weatherThread = new WorkerThread();
				// Tag 3 makes handleDownloadMessage call loadWeather with arg1 as the city code
				// and arg2 as the street text.
				weatherThread.setDispatcher(new WorkerThread.Dispatcher() {
					@Override
					public int dispatch(WorkerThread objSource, int nTagNumber, Object arg1, Object arg2) {
						return AccountHomeActivity.this.handleDownloadMessage(objSource, nTagNumber, arg1, arg2);
					}
				}, 3); 
				// arg1 is the city code and arg2 is street plus street number, joined by a single
				// space.
				weatherThread.execute(strCitycode, strStreet +" "+ strStreetNumber);
			}
		}
		return 0;
	}

	// 查询实时天气并显示
	protected void loadWeather(String city,String streetAddressText) {
		// The four parts default to empty, so the caption is still written when the response has
		// no "lives" entry.
		String weather = "";
		String temperature = "";
		String windDirection = "";
		String windPower = "";
		// The base can be overridden through the "weather.base" system property. The city code
		// from the location result is appended as the query value.
		byte[] data = HttpRequest.fetch(
							System.getProperty("weather.base", "https://restapi.amap.com")+"/v3/weather/weatherInfo?city="+city+"&key=YOUR_AMAP_KEY",
							0, null, null, null, true, null, 0, 5000, null);
		String json = Strings.bytesToString(data, Charsets.UTF_8);
		// Only the first element of the "lives" array is read.
		String[] lives = JsonFieldReader.getStringArrayFromJson(json, "lives", null);
		if (lives.length >= 1) {
			weather = JsonFieldReader.getStringFromJson(lives[0], "weather","");
			temperature = JsonFieldReader.getStringFromJson(lives[0], "temperature","");
			windDirection = JsonFieldReader.getStringFromJson(lives[0], "winddirection", "");
			windPower = JsonFieldReader.getStringFromJson(lives[0], "windpower", "");
			JsonFieldReader.getStringFromJson(lives[0], "humidity", "");
		}
		// For example, weather "晴", temperature "25", direction "东" and power "3" give "晴 25℃
		// 东风3". With no data, the caption degrades to " ℃ 风".
		weatherText.setCaption(weather + " " + temperature + "℃ " + windDirection + "风" + windPower);
		this.streetAddressText.setCaption(streetAddressText);
	}

	// 倒计时每秒回调，归零后停止计时并隐藏倒计时布局
	protected int onCountdownTick(StepController timer, int timerId) {
		// Decrementing before drawing means the first tick shows 4 after a start of 5, and the
		// fifth tick shows 0 and closes the splash.
		countdownSeconds--;
		countdownText.setCaption(String.valueOf(countdownSeconds)+"秒");
		// The equality check works only because the timer is stopped at zero. Without the stop,
		// the count would go negative and the splash would never close.
		if (countdownSeconds == 0) {
			countdownTimer.stop();
			countdownLayout.setVisibility(View.GONE); 
			// Mirrors handleResetClick: restore the normal status bar color and show the title and
			// bottom layouts.
			setStatusBarColor(statusBarColor);
			setBottomLayoutsVisibility(0);
		}
		return 0;
		}

		// 按列表类型构建列表项视图
		protected int onCreateListRow(CustomListBox listView, int type, ItemInfo holder) {
		// A new row is built on every call. It is stored in holder.itemLayout only when the item text
		// splits into enough parts. Otherwise holder keeps whatever it had.
		LinearBox layout = new LinearBox(this,new LinearLayout(this));
		// Every control built below must be initialised this way before its setters are called.
		layout.onInitControlContent(this,null);
		layout.setOrientation(LinearLayout.HORIZONTAL); 
		layout.setPaddingLeft(2); 
		layout.setPaddingRight(2);
		layout.setPaddingTop(2);
		layout.setPaddingBottom(2);

		LinearBox containerLayout1 = new LinearBox(this,new LinearLayout(this));
		containerLayout1.onInitControlContent(this,null);
		containerLayout1.setOrientation(LinearLayout.VERTICAL); 
		containerLayout1.setPaddingLeft(15); 

		PictureBox _imageView = new PictureBox(this,new ImageView(this));
		_imageView.onInitControlContent(this,null);
		_imageView.setPaddingRight(10); 
		TextBox _textView = new TextBox(this,new TextView(this));
		_textView.onInitControlContent(this,null);

		TextBox _textView1 = new TextBox(this,new TextView(this));
		_textView1.onInitControlContent(this,null);


		_textView1.setPaddingTop(2); 
		TextBox _textView2 = new TextBox(this,new TextView(this));
		_textView2.onInitControlContent(this,null);

		IconMapper iconMapper = new IconMapper();

		// Type 11 rows show this fixed drawable, whereas account and daily rows choose their icon
		// through IconMapper.
		int defaultColor = R.drawable.shujuku32_hui;
		// The type check comes first, so a type 11 request uses this layout whichever list asked
		// for it.
		if(type == 11) {
			String listItemText1 = String.valueOf(listView.getAdapter().getItem(holder.rowIndex));
			// A limit of 0 drops trailing empty strings, so a row whose last fields are empty can
			// fall below the length check and get no layout.
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 4)
			{
			_imageView.setScaleType(6); 
			_textView.setFontColor(0xff000000); 
			_textView.setCaption(h[0]); 
			_textView.setSingleLine(true); 
			_textView.setMaxLines(3);
			_textView.setFontSize(10.0);
			_textView1.setCaption(h[1]); 
			_textView1.setFontSize(8.0); 
			_textView1.setFontColor(0xff888888); 
			_textView1.setSingleLine(true); 
			_textView1.setMaxLines(3);
			_imageView.setPicture(defaultColor);
			_textView2.setCaption(h[2]); 
			_textView2.setFontSize(10.0); 
			_textView2.setFontColor(0xff000000); 
			_textView2.setSingleLine(true); 
			_textView2.setMaxLines(3);
			_textView2.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			layout.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			containerLayout1.appendChild(_textView,null); 
			containerLayout1.appendChild(_textView1,null); 
			layout.appendChild(_imageView,null); 
			_imageView.setSize((int)UnitConverter.dpToPx(24.0),(int)UnitConverter.dpToPx(24.0)); 
			layout.appendChild(containerLayout1,null); 
			layout.appendChild(_textView2,null); 
			_textView2.setHeight((int)UnitConverter.dpToPx(28.0)); 
			layout.setSize(-1, -1); 
			// Weight 1 on the middle column makes it take the remaining width and pushes the
			// amount text to the right edge.
			layout.setChildWeight(containerLayout1, 1.0); 
			holder.itemLayout = layout;
			}
		} else if(listView == accountListView) {
			// Account rows come from loadAccountList as name, an empty line, balance, account
			// code, income and expense. That gives six fields here, with h[3] being the code.
			String listItemText1 = String.valueOf(listView.getAdapter().getItem(holder.rowIndex));
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 4)
			{
			_imageView.setScaleType(6); 
			_textView.setFontColor(0xff000000); 
			_textView.setCaption(h[0]); 
			_textView.setSingleLine(true); 
			_textView.setMaxLines(3);
			_textView.setFontSize(12.0);
			_textView1.setCaption(h[1]); 
			_textView1.setFontSize(9.0); 
			_textView1.setFontColor(0xff888888); 
			_textView1.setSingleLine(true); 
			_textView1.setMaxLines(3);
			_imageView.setPicture(iconMapper.getAccountIcon("0",h[3]));
			_textView2.setCaption(h[2]); 
			_textView2.setFontSize(12.0); 
			_textView2.setFontColor(0xff000000); 
			_textView2.setSingleLine(true); 
			_textView2.setMaxLines(3); 
			_textView2.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			layout.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			containerLayout1.appendChild(_textView,null); 
			// The second line is left empty by loadAccountList, so normally only the name is added
			// to the column.
			if (!String.valueOf(_textView1.GetTextView().getText()).equals("")) {
				containerLayout1.appendChild(_textView1,null); 
			}
			layout.appendChild(_imageView,null); 
			_imageView.setSize((int)UnitConverter.dpToPx(32.0),(int)UnitConverter.dpToPx(32.0)); 
			layout.appendChild(containerLayout1,null); 
			layout.appendChild(_textView2,null); 
			_textView2.setHeight((int)UnitConverter.dpToPx(40.0)); 
			layout.setSize(-1, -1); 
			layout.setChildWeight(containerLayout1, 1.0); 
			holder.itemLayout = layout;
			}
		}
		else if(listView == dailyEntryList) {
			String listItemText1 = String.valueOf(listView.getAdapter().getItem(holder.rowIndex));
			String[] h = listItemText1.split("\n", 0);
			// Rows come from loadMonthlyStats: a day summary as text, income, expense, "0", "0",
			// or a transaction as category, detail, signed amount, category code, id.
			if(h.length >= 5)
			{
			// Both trailing fields "0" mark a day summary row. A transaction whose category code
			// and id were both "0" would render the same way.
			if(h[3].equals("0") && h[4].equals("0")) { 
				_textView.setFontColor(colorMuted); 
				_textView.setCaption(h[0]); 
				_textView.setSingleLine(true); 
				_textView.setMaxLines(3);
				_textView.setFontSize(9.0);
				_textView.setPadding((int)UnitConverter.dpToPx(18.0),0,0,0); 
				// The summary row shows the day's totals in one right-aligned caption. No icon is
				// added, so it is narrower than a transaction row.
				_textView2.setCaption("收入：" + h[1] + "  支出：" + h[2]); 
				_textView2.setFontSize(9.0); 
				_textView2.setFontColor(colorMuted); 
				_textView2.setSingleLine(true); 
				_textView2.setMaxLines(3); 
				_textView2.setVerticalGravity(Gravity.CENTER_VERTICAL); 
				_textView2.setHorizontalGravity(Gravity.RIGHT); 
				_textView2.setPadding(0,0,(int)UnitConverter.dpToPx(18.0),0); 
				layout.setVerticalGravity(Gravity.CENTER_VERTICAL); 
				containerLayout1.setPadding(0,0,0,0); 
				containerLayout1.appendChild(_textView,null); 
				layout.appendChild(containerLayout1,null); 
				layout.appendChild(_textView2,null); 
				_textView2.setHeight((int)UnitConverter.dpToPx(26.0)); 
				layout.setSize(-1, -1); 
				layout.setChildWeight(containerLayout1, 1.0); 
				layout.setBackColor(backgroundColor); 
			} else {
				_imageView.setScaleType(6); 
				// A transaction row's icon is chosen from its category code in h[3].
				_imageView.setPicture(iconMapper.getIconForCategory(h[3]));
				_textView.setFontColor(colorMuted); 
				_textView.setCaption(h[0]); 
				_textView.setSingleLine(true); 
				_textView.setMaxLines(3);
				_textView.setFontSize(13.0);
				_textView1.setCaption(h[1]); 
				_textView1.setFontSize(9.0); 
				_textView1.setFontColor(0xff888888); 
				_textView1.setSingleLine(true); 
				_textView1.setMaxLines(3);
				_textView2.setCaption(h[2]); 
				_textView2.setFontSize(13.0); 
				_textView2.setFontColor(colorMuted); 
				_textView2.setSingleLine(true); 
				_textView2.setMaxLines(3); 
				_textView2.setVerticalGravity(Gravity.CENTER_VERTICAL); 
				layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
				layout.appendChild(_imageView,null); 
				_imageView.setSize((int)UnitConverter.dpToPx(32.0),(int)UnitConverter.dpToPx(32.0)); 
				_imageView.setPaddingLeft(5); 
				containerLayout1.appendChild(_textView,null); 
				// Left out when the detail line is empty, so a row without detail keeps a single
				// text line.
				if (!String.valueOf(_textView1.GetTextView().getText()).equals("")) {
					containerLayout1.appendChild(_textView1,null); 
				}
				layout.appendChild(containerLayout1,null); 
				containerLayout1.setPadding((int)UnitConverter.dpToPx(5.0),3,0,3); 
				layout.appendChild(_textView2,null); 
				_textView2.setHeight((int)UnitConverter.dpToPx(40.0)); 
				layout.setSize(-1, -1); 
				layout.setChildWeight(containerLayout1, 1.0); 
				layout.setPadding((int)UnitConverter.dpToPx(18.0),0,(int)UnitConverter.dpToPx(18.0),0); 
				
			}
			holder.itemLayout = layout;
			}
		}
		else if(listView == expenseCategoryList) {
			// Rows come from the category query in loadMonthlyStats as name, amount, category
			// code. The code sets the strip color, and the same color is used for the matching pie
			// slice.
			String listItemText1 = String.valueOf(listView.getAdapter().getItem(holder.rowIndex));
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 3)
			{
			_imageView.setScaleType(6); 
			_textView.setFontColor(colorMuted); 
			_textView.setCaption(h[0]); 
			_textView.setSingleLine(true); 
			_textView.setMaxLines(3);
			_textView.setFontSize(9.0);
			_imageView.setBackColor(iconMapper.getCategoryColor(h[2])); 
			_textView2.setCaption(h[1]); 
			_textView2.setFontSize(9.0); 
			_textView2.setFontColor(0xff888888); 
			_textView2.setSingleLine(true); 
			_textView2.setMaxLines(3); 
			_textView2.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			layout.setVerticalGravity(Gravity.CENTER_VERTICAL); 
			containerLayout1.appendChild(_textView,null); 
			layout.appendChild(_imageView,null); 
			// A 3 by 6 dp image carrying only a background color acts as a colored marker beside
			// the category name.
			_imageView.setSize((int)UnitConverter.dpToPx(3.0),(int)UnitConverter.dpToPx(6.0)); 
			layout.appendChild(containerLayout1,null); 
			layout.appendChild(_textView2,null); 
			_textView2.setHeight((int)UnitConverter.dpToPx(12.0)); 
			_textView2.setGravity(Gravity.RIGHT, Gravity.CENTER_VERTICAL); 
			layout.setSize(-1, -1); 
			layout.setChildWeight(containerLayout1, 1.0); 
			holder.itemLayout = layout;
			}
		}
		return 0;
	}
	
	/******加载账户列表及资产、负债、净资产合计******/
	protected void loadAccountList() {
		AppDatabase adb = new AppDatabase();
		// Cleared first so repeated calls do not append duplicate accounts.
		accountListView.getAdapter().clear();
		// 单引号转义，避免拼入SQL时出错
		String safeName = phoneNumber == null ? null : phoneNumber.replace("'", "''");
		String sql="";
		// The first branch adds a zero row for every account with category '0', so accounts
		// without records still appear. The other branches add income (szlb '0') and expense (szlb
		// '1') per account, and the outer group nets them into balance, income and expense.
		sql = "select zhdm,zhmc,round(sum(sr)-sum(zc),2)jy,round(sum(sr),2)sr,round(sum(zc),2)zc from("
		+ "select zhdm,zhmc,0 sr,0 zc from qm_zhxx where zhlb='0' and name='"+safeName+"'"
		+ " union all select zhdm,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)zhmc,sum(je)sr,0 zc from qm_srzc a where a.name='"+safeName+"' "
		+ " and a.szlb='0' group by zhdm"
		+ " union all select zhdm,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)zhmc,0 sr,sum(je)zc from qm_srzc a where a.name='"+safeName+"' "
		+ " and a.szlb='1' group by zhdm"
		+ ") d group by zhdm,zhmc order by zhdm";
		String www = adb.querySql(sql);
		//接收记录集
		String[] vs0 = www.split("\n");
		String fy="",sr="",yue="";
		// An empty result still splits into one empty element, so the explicit empty check is
		// needed to show 0 rather than 1.
		accountCountTitleView.setCaption("全部账户("+String.valueOf(www.equals("")?0:vs0.length)+")");
		for (String v0 : vs0) {
			String[] vs1 = v0.split("\\|");
			if(vs1.length<5){continue;}
			String je = vs1[2];
			// 负数计入负债，其余计入资产
			if ( je.substring(0, 1).equals("-") ){
				String je2 = je;
				je2 = je2.replace("-", "");
				// The running totals are kept as plain "%.2f" text without grouping separators, so
				// they can be parsed again on the next pass.
				fy = String.format("%.2f",(Strings.parseDouble(fy)+Strings.parseDouble(je2)));
			}else{
				sr = String.format("%.2f",(Strings.parseDouble(sr)+Strings.parseDouble(je)));
			}
			// 第二行留空
			accountListView.getAdapter().add(vs1[1]+"\n\n"+je+"\n"+vs1[0]+"\n"+vs1[3]+"\n"+vs1[4],-1);
		}
		// Net assets are computed before the totals are reformatted with grouping separators. In
		// the example above they come to 110.50.
		yue = String.format("%,.2f",(Strings.parseDouble(sr)-Strings.parseDouble(fy)));
		fy = String.format("%,.2f",(Strings.parseDouble(fy)));
		sr = String.format("%,.2f",(Strings.parseDouble(sr)));
		totalAssetsTitleText.setCaption("资产");
		totalLiabilitiesTitleText.setCaption("负债");
		sr = sr.equals("")?"0.00":sr;
		totalAssetsText.setCaption(sr);
		fy = fy.equals("")?"0.00":fy;
		totalLiabilitiesText.setCaption(fy);
		netAssetsText.setCaption(yue);
		netAssetsTitleText.setCaption("净资产");
	}
	
	protected int handleButtonClick(PushButton v, int action) {
		// The login window returns through onChildWindowResult, which reads its "用户登录" extra.
		if(v == loginButton){
			ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, LoginRegisterActivity.class, null,1,0);
		}else if(v == newEntryButton){
			// Follows the same path as a received broadcast.
			openBillEntry();
		}
		return 0;
	}
	protected int onIgnoredEvent(PictureBox iv, int action) {
		return 0;
	}
	
	// 0 显示账户卡片和底部布局，其它值隐藏
	protected void setBottomLayoutsVisibility(int v) {
		// Only 0 shows the layouts. onWindowCreated passes 2 to hide them during the splash.
		if (v == 0){
			titleBarLayout.setVisibility(View.VISIBLE);
			bottomLayoutB.setVisibility(View.VISIBLE);
		}else{
			titleBarLayout.setVisibility(View.GONE);
			bottomLayoutB.setVisibility(View.GONE);
		}
	}
	
	/**
	 * detail is the full row string from the account list, and category is the code chosen by the
	 * caller ("3" from onListRowSelect).
	 */
	protected void openAssetDetail(String detail,String category) {
		Bundle bundle = new Bundle();
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putString("手机号",phoneNumber);
		bundle.putString("资产明细类别",category);
		bundle.putString("资产明细内容",detail);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, AccountDetailActivity.class, bundle,0, 0);
	}
	
	/**
	 * Besides the phone number and status bar color, also passes the white background color for
	 * the income/expense window.
	 */
	protected void openAccountFlow() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putInt("整体背景色白",backgroundColor);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, IncomeExpenseActivity.class, bundle, 0, 0);
	}

	protected void openReport() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, ReportActivity.class, bundle, 0, 0);
	}
	
	protected void openBwlPage() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, MemoListActivity.class, bundle, 0, 0);
	}
	
	/**
	 * 打开设置页面
	 */
	protected void openAccountSettings() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putInt("公用字体颜色1",colorMuted);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, SettingsActivity.class, bundle, 0, 0);
	}
	
	/**
	 * 打开关于页面
	 */
	protected void openCategory(String title) {
		Bundle b = new Bundle();
		b.putString("手机号", phoneNumber);
		b.putString("类别", title);
		b.putInt("状态栏背景色",statusBarColor);
		b.putInt("公用字体颜色1",colorMuted);
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, AboutActivity.class, b, 0, 0);
	}
	
	/**
	 * Passes the located province and leaves the target-window and bill-detail keys empty, which
	 * distinguishes this from opening an existing bill.
	 */
	public void openBillEntry() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putString("定位地址", location);
		bundle.putString("对应界面", "");
		bundle.putString("单据详情", "");
		ActivityLauncher.sStartNewActivity(AccountHomeActivity.this, AccountSelectActivity.class, bundle,1,0);
	}
	
	protected int handleResetClick(TextBox tv, int action) {
		// Ends the splash early with the same steps as the final tick. countdownSeconds is left at
		// its current value.
		if(tv == skipText){
			countdownTimer.stop();
			setStatusBarColor(statusBarColor);
			countdownLayout.setVisibility(View.GONE);
			setBottomLayoutsVisibility(0);
		}
		return 0;
	}
	protected void loadMonthlySummary() {
		AppDatabase adb = new AppDatabase();
		CalendarDate date =  new CalendarDate();
		
		// Makes sure the tables exist before querying, because this method is also reached from
		// onWindowActivated and after a download.
		adb.initDatabase();
		date.getTime();
		
		String today = date.format("yyyy-MM-dd");
		Strings.right(today,2);
		String ii = today;
		String m = ii.substring(0, 7);
		m.substring(0, 4);
		ii = String.valueOf(date.getField(CalendarFields.MONTH));
		// today has the form yyyy-MM-dd, so its first seven characters give a yyyy-MM prefix that
		// matches every record date in the current month.
		String de = " and srrq like'"+today.substring(0, 7)+"%'";
		// 单引号转义，避免拼入SQL时出错
		String safeName = phoneNumber == null ? null : phoneNumber.replace("'", "''");
		//收入
		String sql ="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from"
	  		+ " (select sum(je) sr,0 zc from qm_srzc where name='"+safeName+"' and szlb='0' "+de
	  		+ " union all select 0 sr,sum(je) zc from qm_srzc where name='"+safeName+"' and szlb='1' "+de+")";
		String ssy = adb.querySql(sql);
		String[] js = ssy.split("\\|");
		// The three cards are updated only when the row has all three fields. Otherwise the
		// previous captions stay.
		if(js.length>=3){
			monthIncomeTitleText.setCaption(ii+"月收入");
			monthIncomeText.setCaption(String.format("%,.2f",Strings.parseDouble(js[0])));
			//支出
			monthExpenseTitleText.setCaption(ii+"月支出");
			monthExpenseText.setCaption(String.format("%,.2f",Strings.parseDouble(js[1])));
			//结余
			monthBalanceTitleText.setCaption(ii+"月差额");
			monthBalanceText.setCaption(String.format("%,.2f", Strings.parseDouble(js[2])));
		}
		
		// 取最近一条记录的日期，没有记录时仍用今天
		sql = "select ifnull(max(srrq),'')rq from qm_srzc where name='"+safeName+"'";
		ssy = adb.querySql(sql);
		
		if(!ssy.equals("")){
			today = ssy;
		}
		
		loadMonthlyStats(0, today);
	}
	

	/**
	 * 加载月度统计数据：每日收支列表和本月支出类别饼图
	 * @param iCalcType 统计类型，为0时才加载
	 * @param endDate 日期，取前7位（年-月）作为统计月份
	 */
	protected void loadMonthlyStats(int iCalcType,String endDate) {
		// All working variables are declared up front and reused across the three queries.
		// strWhere in particular is reassigned before each query.
		String sql;
		String[] rows, r;
		String szlb,spsj,lbmc,bz,id;
		String month,day,lb;
		String text,je;
		String[] p;
		String strWhere="";
		double dblTotal=0,dblPercent;
		int nRows;//循环

		AppDatabase objSource =new AppDatabase();
		IconMapper iconMapper=new IconMapper();
		DateFileUtil objDFU=new DateFileUtil();

		// Only type 0 is handled, and any other value leaves the list and chart untouched.
		if(iCalcType==0) {
			//每日收支列表
			strWhere +=" and srrq like'" + endDate.substring(0,7)+"%'";
			// One row per day with records in that month, newest first, giving date, income total
			// and expense total.
			sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(" +
					"select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='" +
					phoneNumber + "' " + strWhere + " and szlb='0' group by srrq " +
					"union all " +
					"select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='" +
					phoneNumber + "' " + strWhere + " and szlb='1' group by srrq) " +
					"group by srrq order by srrq desc";
			text = objSource.querySql(sql);
			rows = text.split("\n", 0);
			int count=0;
			// Cleared so each call rebuilds the list from scratch.
			dailyEntryList.getAdapter().clear();
			// count grows by one per added row, summary or transaction, and both loops stop once
			// it reaches 7. A day's summary can therefore be the last row, without its
			// transactions.
			for(int i=0; i<rows.length && count<=6; i++){
				r = rows[i].split("\\|", 0);
				if(r.length >= 3){
					// The last five characters of a yyyy-MM-dd date are month and day. parseInt
					// drops their leading zeros, so 07 becomes 7.
					spsj = Strings.right(r[0], 5);
					//月
					month = spsj.substring(0, 2);
					month=String.valueOf(Strings.parseInt(month));
					//日
					day = Strings.right(spsj, 2);
					day=String.valueOf(Strings.parseInt(day));
					text = month+ "月" + day + "日  " +DateFileUtil.getWeekdayName(r[0]);
					je = String.format("%,.2f", Strings.parseDouble(r[1]));
					bz = String.format("%,.2f", Strings.parseDouble(r[2]));
					// The two "0" fields mark this as a summary row for onCreateListRow and
					// onListRowSelect.
					lb="0";
					szlb="0";
					dailyEntryList.getAdapter().add(text + "\n" + je + "\n" + bz+ "\n" + lb+ "\n" + szlb, -1);
					count++;

					//当天交易单列表
					strWhere =" and a.srrq like'"+r[0]+ "%'";
					sql="";
					// Columns in order: category name, account name, amount, note, person name,
					// category code, income/expense flag, date and id.
					sql+="select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb," +
							"(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh," +
							"je,bz1,";
					sql+="(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id " +
							"from qm_srzc a where a.name='"+ phoneNumber+"' "+strWhere+" order by id desc";
					text = objSource.querySql(sql);
					p = text.split("\n", 0);
					for (nRows = 0; nRows < p.length && count<=6; nRows++) {
						r = p[nRows].split("\\|", 0);
						if (r.length >= 7) {
							//收支类别名称
							lbmc=r[0];
							bz = r[3];
							if(!bz.equals("")){
								// Notes are stored encrypted and decrypted only when non-empty.
								bz=objDFU.decrypt(r[3]);
							}
							// Detail line is person, then account in parentheses, then the note.
							text=r[4]+" ("+r[1]+") "+bz;
							// Flag "0" is income and is shown with "+". Anything else is shown as
							// expense with "-".
							if(r[6].equals("0")){
								je="+"+String.format("%.2f", Strings.parseDouble(r[2]));
							}else{
								je="-"+String.format("%.2f", Strings.parseDouble(r[2]));
							}
							lb=r[5];
							id=r[8];
							// Fourth and fifth fields are category code and record id, which
							// onListRowSelect uses to tell this row from a summary row.
							dailyEntryList.getAdapter().add(lbmc + "\n" + text + "\n" + je + "\n" + lb+ "\n" + id, -1);
							count++;
						}
					}
				}
			}

			//本月支出类别统计
			List<SliceValue> sliceList1 = new ArrayList<SliceValue>();
			expenseCategoryList.getAdapter().clear();
			// Resets the filter to the whole month, because the daily loop left it at a single
			// day.
			strWhere =" and srrq like'"+endDate.substring(0,7)+"%'";
			dblTotal=0;
			sql="";
			// Expense totals per category for the month, largest first, with the category name
			// looked up from qm_szlb.
			sql+="select (select b.lbmc from qm_szlb b " +
					"where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.lbdm " +
					"from (select sum(je)je,a.lbdm,a.name from qm_srzc a where a.name='" +
					phoneNumber + "' "+strWhere+" and szlb='1' group by name,lbdm)a " +
					"order by a.je desc";
			text = objSource.querySql(sql);
			p = text.split("\n", 0);
			//先求出支出总额，用于计算各类别占比
			for (nRows = 0; nRows < p.length; nRows++) {
				r = p[nRows].split("\\|", 0);
				if (r.length >= 3) {
					dblTotal+=Strings.parseDouble(r[1]);
				}
			}
			for (nRows = 0; nRows < p.length; nRows++) {
				r = p[nRows].split("\\|", 0);
				if (r.length >= 3) {
					//类别名称
					text = r[0];
					//金额
					je = r[1];
					bz = r[2];
					expenseCategoryList.getAdapter().add(text + "\n" + je + "\n" + bz, -1);
					SliceValue sliceValue=new SliceValue();
					SliceValueSetters.setSliceColor(sliceValue,iconMapper.getCategoryColor(bz));
					//设定百分比
					dblPercent=dblTotal==0?0:Strings.parseDouble(je) / dblTotal * 100;
					dblPercent= objDFU.roundTo(dblPercent,2);
					sliceValue.setTarget((float)dblPercent);
					sliceValue.setLabel(text + String.valueOf(dblPercent)+"%");
					SliceCollectionUtils.addSlice(sliceList1,sliceValue);
				}
			}
			// The chart shows the total expense in its center circle, with value labels placed
			// outside the slices.
			PieChartData pieChartData=new PieChartData(sliceList1);
			SimplePieChartValueFormatter pieFormatter=new SimplePieChartValueFormatter(1);
			PieChartDataSetters.setFormatter(pieChartData,pieFormatter);
			PieChartDataSetters.setLabels(pieChartData,false);
			PieChartDataSetters.setLabelsOutside(pieChartData,true);
			ChartDataSetters.setValueLabelTextSize(pieChartData,8);
			ChartDataSetters.setValueLabelsColor(pieChartData,Color.WHITE);
			PieChartDataSetters.setCenterText1(pieChartData,String.format("%.2f",dblTotal));
			PieChartDataSetters.setCenterText1FontSize(pieChartData,12);
			PieChartDataSetters.setCenterText1Color(pieChartData,Color.BLACK);
			PieChartDataSetters.setCenterText2(pieChartData,"总支出");
			PieChartDataSetters.setCenterText2FontSize(pieChartData,10);
			PieChartDataSetters.setCenterText2Color(pieChartData,Color.GRAY);
			PieChartDataSetters.setCenterCircleEnabled(pieChartData,true);
			PieChartDataSetters.setSlicesSpacing(pieChartData,1);
			PieChartDataSetters.setCenterCircleColor(pieChartData,Color.WHITE);
			PieChartDataSetters.setCenterCircleScale(pieChartData,0.7);

			expensePieChartView.setInteractive(true);
			expensePieChartView.setValueSelectionEnabled(true);
			expensePieChartView.setChartData(pieChartData);
			// Data is set before the animation starts, so the animation runs on the new slices.
			expensePieChartView.startDataAnimation();
		}
	}

	// ===== 子界面返回结果 =====
	@Override
	public void onChildWindowResult(int requestCode, int resultCode, Intent data) {
		String text;
		int imgId;
		imgId= R.drawable.user_ydl;
		int imgId1= R.drawable.user_wdl;
		// A "收支统计" extra equal to "更新" means the child changed records, so only the summary is
		// reloaded. Otherwise the result is treated as a login result.
		text=data.getExtras().getString("收支统计","");
		if(text.equals("更新")){
			loadMonthlySummary();
		}else {
			text=data.getExtras().getString("用户登录","");
			// "00000" restores the enabled register/login button and the other avatar. Any other
			// value is shown on the button, which is then disabled.
			if (!text.equals("00000")) {
				phoneNumber=text;
				phoneNumber="99999999999";
				loginButton.setText(text);
				loginButton.setEnabled(false);
				// 设置头像
				avatarImage.setBackgroundResource(imgId);
			} else {
				loginButton.setText("注册/登录");
				loginButton.setEnabled(true);
				// 设置头像
				avatarImage.setBackgroundResource(imgId1);
			}
		}
		// The base handling runs after the local refresh.
		super.onChildWindowResult(requestCode,resultCode,data);
	}

	// ===== 返回键处理 =====

	@Override
	public boolean onBackKey() {
		// 有子页面显示时返回主页；否则两秒内再按一次才不拦截（退出）
		boolean consumed = true;

		// Any visible sub page means back returns to the home page and the key is consumed.
		if (bookkeepingPageLayout.GetView().getVisibility() != View.VISIBLE
				&& assetPageLayout.GetView().getVisibility() != View.VISIBLE
				&& profilePageLayout.GetView().getVisibility() != View.VISIBLE) {
			// First press shows a prompt and records the time. A second press within 2000 returns
			// false, leaving the key to default handling. A press at 1500 after the prompt exits,
			// while one at 2500 prompts again.
			if (Clock.now(true) - lastActionTime > 2000) {
				UiThreads.showMessage("再按一次退出", false);
				lastActionTime = Clock.now(true);
			} else {
				consumed = false;
			}
		} else {
			showPage(0);
		}
		return consumed;
	}

	// ===== 列表点击事件 =====
	protected int onListRowSelect(ListControl list, int action, int position) {
		// Action 11 only records the fourth field as the list's content description. Every other
		// action opens a detail window.
		switch (action){
			case 11:
				String text;
				String[] parts = String.valueOf(list.getAdapter().getItem(position)).split("\n", 0);
				if(parts.length>=4){
					text=parts[3];
					list.setContentDescription(text);
				}
				else{
					list.setContentDescription("");
				}
				break;
			default:
				if (list == accountListView) {
					// The whole account row string is forwarded, so the detail window depends on
					// the field order written by loadAccountList.
					openAssetDetail(String.valueOf(list.getAdapter()
									.getItem(position)),
							"3");

					// 每日收支列表：点击交易单跳转详情
				} else if (list == dailyEntryList) {
					Bundle d;
					String x, lb,szlb;
					String[] rows;
					x = String.valueOf(list.getAdapter().getItem(position));
					rows = x.split("\n", 0);
					if(rows.length>=5) {
						lb=rows[3];
						szlb=rows[4];
						// Day summary rows, marked by both fields being "0", do nothing when
						// tapped.
						if(!lb.equals("0") || !szlb.equals("0")) {
							//不是每日汇总行
							d = new Bundle();
							//状态栏背景色
							d.putInt("状态栏背景色",statusBarColor);
							//手机号
							d.putString("手机号",phoneNumber);
							//单据来源对象
							d.putString("单据来源对象", "0");
							//单据来源数据
							d.putString("单据来源数据",x);
							//打开界面
							ActivityLauncher.sStartNewActivity(this,
									BillDetailActivity.class, d, 0, 0);
						}
					}
				}
		}
		return 0;
	}

	protected int handleItemAction(GridControl item, int action, int position) {
		return 0;
	}

	protected int handleItemSwipe(GridControl item, int action, int position) {
		return 0;
	}

	// ===== 上传数据到云端 =====
	protected void uploadDataToCloud(ChoiceDialog dialog) {
		// The choice dialog is closed before the progress dialog appears.
		dialog.dismiss();
		WorkerThread objSource = new WorkerThread();
		PhoneStateMonitor phone = new PhoneStateMonitor();
		// 修改提示文本
		syncProgressDialog.setMessage("正在上传数据到云端");
		// 显示提示框
		syncProgressDialog.show();

		// Six steps match the six data classes that uploadAllData sends, each step raising the
		// progress by one.
		syncProgressDialog.setMaxProgress(6);
		syncProgressDialog.setProgressValue(0);

		String address;
		// The device identifier becomes arg1 of the worker, and uploadAllData uses it as the
		// remote owner name.
		address = phone.getDeviceIdentifier();

		// 启动线程，事件交给 handleDownloadMessage 处理
		objSource.setDispatcher(new WorkerThread.Dispatcher() {
			@Override
			public int dispatch(WorkerThread objSource, int nTagNumber,
								Object arg1, Object arg2) {
				return handleDownloadMessage(objSource, nTagNumber, arg1, arg2);
			}
		}, 2);
		objSource.execute(address, null);
	}

	// ===== 上传所有数据到云端 =====
	protected void uploadAllData(String phone) {
		// Runs as a chain: each stage replaces one class of remote rows and starts only after the
		// previous submitQuery returned "OK". The first failure shows a message and ends the
		// chain, and remote rows deleted by earlier stages are not restored.
		AppDatabase objSource = new AppDatabase();
		HttpQueryClient objHQC = new HttpQueryClient();

		// 单引号转义，避免拼接SQL被注入
		String npName = phone == null ? null : phone.replace("'", "''");
		String sql;
		String exportInsertSql, text;

		// 删除云端记录
		text = objHQC.submitQuery("delete from qm_jz_jczl where name='"
				+ npName + "' and zlfl in('0','1','2','3')");

		if (text.equals("OK")) {

			// 设置进度条为1
			syncProgressDialog.setProgressValue(1);
			// 导出人员信息
			sql = "select '"
					+ npName
					+ "'name,"
					+
					// 0=人员信息
					"'0'fl,rydm,rylb,rymc,bz,"
					+ "''bz2,''bz3,''bz4,''bz5,"
					+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
					//本地数据
					"from qm_ryxx where name='99999999999' order by rylb,rydm";
			// exportInserts turns the local query result into insert statements for the named
			// remote table.
			exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

			// 上传
			text = objHQC.submitQuery(exportInsertSql);
			if (!text.equals("OK")) {
				showError("人员信息同步上传失败！\n" + text);
			} else {
				// 设置进度条为2
				syncProgressDialog.setProgressValue(2);
				// 导出收支类别
				sql = "select '"
						+ npName
						+ "'name,"
						+
						// 1=收支类别
						"'1'fl,lbdm,lb,lbmc,"
						+ "bz1,bz2,''bz3,''bz4,''bz5,"
						+

						"datetime(CURRENT_TIMESTAMP,'localtime') " +
						//本地数据
						"from qm_szlb where name='99999999999' order by lb,lbdm";
				exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

				// 上传
				text = objHQC.submitQuery(exportInsertSql);
				if (!text.equals("OK")) {
					showError("收支类别同步上传失败！\n" + text);
				} else {
					// 设置进度条为3
					syncProgressDialog.setProgressValue(3);
					// 导出账户信息
					sql = "select '"
							+ npName
							+ "'name,"
							+
							// 2=账户信息
							"'2'fl,zhdm,zhlb,zhmc,bz,"
							+ "''bz2,''bz3,''bz4,''bz5,"
							+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
							//本地数据
							"from qm_zhxx where name='99999999999' order by zhlb,zhdm";
					exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

					// 上传
					text = objHQC.submitQuery(exportInsertSql);
					if (!text.equals("OK")) {
						showError("账户信息同步上传失败！\n" + text);
					} else {
						// 设置进度条为4
						syncProgressDialog.setProgressValue(4);
						// 导出颜色
						sql = "select '"
								+ npName
								+ "'name,"
								+
								// 3=颜色
								"'3'fl,ysdm,'0'yslb,ysmc,bz,"
								+ "''bz2,''bz3,''bz4,''bz5,"
								+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
								//本地数据
								"from qm_ysb where name='99999999999' order by ysdm";

						exportInsertSql = objSource
								.exportInserts(sql, "qm_jz_jczl");

						// 上传
						text = objHQC.submitQuery(exportInsertSql);
						if (!text.equals("OK")) {
							showError("颜色信息同步上传失败！\n" + text);
						} else {
							// 设置进度条为5
							syncProgressDialog.setProgressValue(5);
							// 删除云端记录
							text = objHQC.submitQuery("delete from qm_jz_srzc where name='"
									+ npName + "'");

							if (text.equals("OK")) {

								// 导出收支数据
								sql = "select id,'"
										+ npName
										+ "'name,szlb,lbdm,zhdm,"
										+ "srrq,je,rydm,zp,wz,"
										+ "bz1,bz2,bz3,bz4,bz5,"
										+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
										//本地数据
										"from qm_srzc where name='"+phoneNumber+"' order by id";
								exportInsertSql = objSource.exportInserts(sql,
										"qm_jz_srzc");

								// 上传
								text = objHQC.submitQuery(exportInsertSql);
								if (!text.equals("OK")) {
									showError("收入支出数据同步上传失败！\n" + text);
								} else {
									// 设置进度条为6
									syncProgressDialog.setProgressValue(6);
									// 删除云端记录
									text = objHQC
											.submitQuery("delete from qm_jz_bwl where name='"
													+ npName + "'");

									if (text.equals("OK")) {
										// 导出备忘录数据
										sql = "select id,'"
												+ npName
												+ "'name,djrq,nr,djsj,"
												+

												"bz1,bz2,bz3,bz4,bz5,"
												+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
												//本地数据
												"from qm_bwl where name='"+phoneNumber+"' order by id";
										exportInsertSql = objSource
												.exportInserts(sql, "qm_jz_bwl");

										// 上传
										text = objHQC.submitQuery(exportInsertSql);
										if (!text.equals("OK")) {
											showError("备忘录数据同步上传失败！\n"
													+ text);
										}
									} else {
										showError("备忘录数据同步上传失败！\n"
												+ text);
									}
								}
							} else {
								showError("收入支出数据同步上传失败！\n" + text);
							}
						}
					}
				}
			}
		} else {
			showError("基础资料同步上传失败！\n" + text);
		}
	}

	// 上传出错时提示信息
	protected void showError(String text) {
		// Kept separate so every sync failure passes through one place.
		showMessage(text);
	}

	

    
    //生成sql插入语句并执行
    protected String buildInsertSql(String data,String table){
    	AppDatabase db=new AppDatabase();
    	// Input uses the same layout as a query result: records on "\n", fields on "|".
    	String [] rec=data.split("\n",0);
    	// All inserts are gathered into one string and sent in a single executeSql call.
    	String sql="";for(int i=0;i<rec.length;i++){
    		// A limit of -1 keeps trailing empty fields, so each insert has as many values as the
    		// record has columns.
    		String [] fields=rec[i].split("\\|",-1);
    		StringBuilder row=new StringBuilder();
    		for(int j=0;j<fields.length;j++){
    			if(j>0){
    				row.append("','");
    			}
    			row.append(escapeSqlLiteral(fields[j]));
    		}
    		// For example, the record a|b'c| becomes insert into t values('a','b''c','').
    		sql=sql+"insert into "+table+" values('"+row+"')\n"; 
    	}
    	// The executeSql result is returned unchanged, and callers treat only "OK" as success. An
    	// empty input still yields one insert with a single empty value.
    	String result=db.executeSql(sql);
    	return result;
    }
    
    //字符串常量中的单引号转义
    private static String escapeSqlLiteral(String value){
    	// Doubling single quotes lets a value like it's be stored as the literal 'it''s'.
    	return value.replace("'", "''");
    }
    
    
    
    protected void downloadCloudData(DialogBox dlg){
    	// Mirrors uploadDataToCloud, but with tag 1 so the worker runs downloadAllData.
    	dlg.dismiss();
    	WorkerThread task=new WorkerThread();
    	PhoneStateMonitor phoneState=new PhoneStateMonitor();
    	syncProgressDialog.setMessage("正在下载云端数据");
        syncProgressDialog.show();
    	syncProgressDialog.setMaxProgress(6);
    	syncProgressDialog.setProgressValue(0);
		// The device identifier selects which remote rows are downloaded.
		String id=phoneState.getDeviceIdentifier();
		task.setDispatcher(new WorkerThread.Dispatcher(){
			@Override
			public int dispatch(WorkerThread objSource, int nTagNumber, Object arg1, Object arg2) {
				return handleDownloadMessage(objSource,nTagNumber,arg1,arg2);
			}
		},1);
    	task.execute(id,null);    	
    }
    
    protected int handleDownloadMessage(WorkerThread objSource, int nTagNumber, Object arg1, Object arg2) {
    	// Tags 1 and 2 dismiss the progress dialog after the sync returns, whether it succeeded or
    	// stopped early. Tag 3 never touches the dialog.
    	if(nTagNumber==1){
    		String selectPhoneNumber=String.valueOf(arg1);
    		downloadAllData(selectPhoneNumber);
    		syncProgressDialog.dismiss();
        }else if(nTagNumber==2){
    		String selectPhoneNumber=String.valueOf(arg1);
    		uploadAllData(selectPhoneNumber);
    		syncProgressDialog.dismiss();
        }else if(nTagNumber==3) {
    		String city=String.valueOf(arg1);
    		// arg2 is the street text from onRequestResult. String.valueOf turns a null into the
    		// text "null".
    		String weather=String.valueOf(arg2);
    		loadWeather(city,weather);
        }
    	return 0;
    }
    
    /**
     * name is the remote owner (the device identifier), and phone is written into the local name
     * column of every downloaded row.
     */
    protected void downloadAllData(String selectPhoneNumber) {
    	AppDatabase db=new AppDatabase();
    	HttpQueryClient wb=new HttpQueryClient();
    	String errMsg="";
    	String name=escapeSqlLiteral(selectPhoneNumber);
    	String phone=escapeSqlLiteral(phoneNumber);
    	String sql="select count(*)jl from qm_jz_srzc where name='"+name+"'";
    	String data=wb.fetchArticleBody(sql);
    	// With no remote income/expense rows, nothing local is deleted and the method stops after
    	// the message.
    	if(Strings.parseInt(data)==0){
    		showMessage("您的数据未同步到云端,请确认后再操作!\n"+errMsg);
    	}else{
	    	syncProgressDialog.setProgressValue(1);
	    	//人员信息表
	    	if(db.executeSql("delete from qm_ryxx where name='99999999999'").equals("OK")){ 
		    	sql="select '"+phone+"'name,zldm,zlmc,zllb,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='0' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    		
		    	// An insert failure returns at once and leaves later tables unchanged. Their local
		    	// rows are then still the pre-download ones.
		    	errMsg=buildInsertSql(data,"qm_ryxx");	
	    		if(errMsg.equals("OK")==false){
	    			showMessage("人员信息同步下载失败!\n"+errMsg);
	    			return;
	    		}	
	    	}
	    	syncProgressDialog.setProgressValue(2);
	    	//收支类别表
	    	if(db.executeSql("delete from qm_szlb where name='99999999999'").equals("OK")){
		    	sql="select '"+phone+"'name,zllb,zldm,zlmc,bz1,bz2 from qm_jz_jczl where name='"+name+"' and zlfl='1' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);
		    	errMsg=buildInsertSql(data,"qm_szlb");
		    	if(errMsg.equals("OK")==false){
		    		showMessage("收支类别同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	syncProgressDialog.setProgressValue(3);
	    	//账户信息表 
	    	if(db.executeSql("delete from qm_zhxx where name='99999999999'").equals("OK")){
		    	sql="select '"+phone+"'name,zldm,zlmc,zllb,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='2' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_zhxx");
		    	if(errMsg.equals("OK")==false){
		    		showMessage("账户资料同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	syncProgressDialog.setProgressValue(4);
	    	//颜色资料表    	
	    	if(db.executeSql("delete from qm_ysb where name='99999999999'").equals("OK")){
		    	// Color rows carry no category column, so only code, name and note are selected.
		    	sql="select '"+phone+"'name,zldm,zlmc,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='3' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_ysb");
		    	if(errMsg.equals("OK")==false){
		    		showMessage("颜色资料同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	syncProgressDialog.setProgressValue(5);
	    	//收支数据表
	    	if(db.executeSql("delete from qm_srzc where name='"+phone+"'").equals("OK")){
		    	sql="select id,'"+phone+"'name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5 from qm_jz_srzc where name='"+name+"' order by id";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_srzc");
		    	if(errMsg.equals("OK")==false){
		    		showMessage("收支数据同步下载失败!\n"+errMsg);		
		    		return;
		    	}		        	
	    	}
	    	syncProgressDialog.setProgressValue(6);
	    	//备忘录表   
	    	if(db.executeSql("delete from qm_bwl where name='"+phone+"'").equals("OK")){
		    	sql="select id,'"+phone+"'name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5 from qm_jz_bwl where name='"+name+"' order by id";
		    	data=wb.fetchArticleBody(sql);		    	
		    	// An empty remote memo set returns here, which also skips the summary refresh at
		    	// the end.
		    	if(data.equals("")){
		    		return;
		    	}
		    	errMsg=buildInsertSql(data,"qm_bwl");
		    	if(errMsg.equals("OK")==false){
		    		showMessage("备忘录数据同步下载失败!\n"+errMsg);		
		    		return;
		    	}	
	    	}
	    	//刷新界面
	    	loadMonthlySummary();
    	}
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
    }

    @Override
    public void onWindowActivated() {
        super.onWindowActivated();
        // The header and menu grid are rebuilt on every activation, so the newest record date is
        // current when the window returns from a child.
        refreshHeader();
        //底部栏可见时刷新汇总
        if (bookkeepingPageLayout.GetView().getVisibility() == 0) {
            loadMonthlySummary();
        }
    }

    protected void refreshHeader() {
    	AppDatabase db=new AppDatabase();
    	// Returns an empty caption when there are no records, because of the ifnull.
    	String sql="select ifnull(max(srrq),'')rq from qm_srzc where name='"+escapeSqlLiteral(phoneNumber)+"'";
    	String result=db.querySql(sql);
    	dateLabel2.setCaption(result);
    	//菜单项初始化
    	homeMenuGrid.getAdapter().clear();
        homeMenuGrid.getAdapter().add("记账",-1);
        homeMenuGrid.getAdapter().add("报表",-1);
        homeMenuGrid.getAdapter().add("资产",-1);
        homeMenuGrid.getAdapter().add("备忘录",-1);
        homeMenuGrid.getAdapter().add("发现",-1);
        homeMenuGrid.getAdapter().add("我的",-1);
        homeMenuGrid.getAdapter().add("天气",-1);
        homeMenuGrid.getAdapter().add("设置",-1);
    }

    protected int onTableItemSelect(CustomTable listView, int itemType, int itemPosition) {

        if (listView==homeMenuGrid) {
        	String inputString= String.valueOf(listView.getAdapter().getItem(itemPosition));
        	// Three labels switch pages within this window. The others open separate windows,
        	// passing the phone number and status bar color.
        	if(inputString.equals("记账")){        		
        		showPage(1);
        	}else if(inputString.equals("报表")){
        		openReport();
        	}else if(inputString.equals("资产")){
        		showPage(2);
        	}else if(inputString.equals("备忘录")){
        		openBwlPage();
        	}else if(inputString.equals("发现")){ 
        		Bundle mapBundle = new Bundle();
                mapBundle.putString("手机号", phoneNumber);
                mapBundle.putInt("状态栏背景色",statusBarColor);
            	ActivityLauncher.sStartNewActivity(this,BrowserSearchActivity.class,mapBundle,0,0);
        	}else if(inputString.equals("我的")){
        		showPage(3);
        	}else if(inputString.equals("天气")){
        		Bundle mapBundle = new Bundle();
                mapBundle.putString("手机号", phoneNumber);
                mapBundle.putInt("状态栏背景色",statusBarColor);
            	ActivityLauncher.sStartNewActivity(this,WeatherActivity.class,mapBundle,0,0);
        	}else if(inputString.equals("设置")){        		
        		openAccountSettings();
        	}        	
        }
        return 0;
    }




    protected int onCreateTableItem(CustomTable listView, int menuItemType, ItemInfo holder) {
        LinearBox objItem = new LinearBox(this, new LinearLayout(this));
        objItem.onInitControlContent(this, null);
        objItem.setOrientation(LinearLayout.VERTICAL);
        objItem.setVerticalGravity(Gravity.CENTER_VERTICAL);
        objItem.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        PictureBox calendarIcon = new PictureBox(this, new ImageView(this));
        calendarIcon.onInitControlContent(this, null);
        calendarIcon.setPaddingBottom(5);
        calendarIcon.setPaddingTop(5);

        TextBox adtText = new TextBox(this, new TextView(this));
        adtText.onInitControlContent(this, null);
        adtText.setPaddingTop(5);
        int tb=R.drawable.zjm_jz_lan,tb2=R.drawable.zjm_bb_lan,tb3=R.drawable.zjm_zc_lan,tb4=R.drawable.zjm_bwl_lan,tb5=R.drawable.zjm_fx_lan
        		,tb6=R.drawable.zjm_wd_lan,tb7=R.drawable.zjm_tq_lan,tb8=R.drawable.zjm_sz_lan;
        // Only the menu grid gets a layout. Any other table leaves holder untouched.
        if ((listView==homeMenuGrid)) {
        	String inputString= String.valueOf(listView.getAdapter().getItem(holder.rowIndex));
        	calendarIcon.setScaleType(6);
            adtText.setFontColor(0xff000000);
            adtText.setCaption(inputString);
            adtText.setSingleLine(true);
            adtText.setMaxLines(3);
            adtText.setFontSize(13.0);
            adtText.setGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);            
            // Icon is chosen by position, matching the label order set in refreshHeader. A row
            // past position 7 gets no picture.
            if(holder.rowIndex==0){
            	calendarIcon.setPicture(tb);
            }else if(holder.rowIndex==1){
            	calendarIcon.setPicture(tb2);
            }else if(holder.rowIndex==2){
            	calendarIcon.setPicture(tb3);
            }else if(holder.rowIndex==3){
            	calendarIcon.setPicture(tb4);
            }else if(holder.rowIndex==4){
            	calendarIcon.setPicture(tb5);
            }else if(holder.rowIndex==5){
            	calendarIcon.setPicture(tb6);
            }else if(holder.rowIndex==6){
            	calendarIcon.setPicture(tb7);
            }else if(holder.rowIndex==7){
            	calendarIcon.setPicture(tb8);
            }
            objItem.appendChild(calendarIcon, null);
            calendarIcon.setSize((int) UnitConverter.dpToPx(48.0), (int) UnitConverter.dpToPx(48.0));
            objItem.appendChild(adtText, null);
            adtText.setHeight(-2);
            objItem.setSize(-1, -2);
            holder.itemLayout = objItem;
        }
        return 0;
    }
    

    protected int onKeyDown(EditBox objInput, int keyCode, int eventType, KeyEvent objEvent) {
    	return 0;
    }

    
    /**
     * Sends the action this activity registered in onWindowCreated, so a live instance responds by
     * opening bill entry.
     */
    public static void broadcastMessage(){
    	LocalBroadcastHelper.sMySendLocalBroadcast("广播消息", null, false);
    }
    protected int onBroadcastReceived(LocalBroadcastHelper objSource, int nTagNumber, Intent objIntentFilter, Object [] arg, int obj) {
    	// Every received broadcast opens bill entry, and the intent and action arguments are not
    	// inspected.
    	openBillEntry();
    	return 0;
    }
    
    @Override
    public void onWindowDestroying() {
    	super.onWindowDestroying();
    	// Unregisters the receiver registered in onWindowCreated, so broadcasts sent after
    	// destruction do not reach this instance.
    	broadcastRegistrar.unregisterLocalReceiver();
    }
    @Override 
    public void onWindowPaused(){
    	super.onWindowPaused();
    }
}
