package app.xiong;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.gn.JSON.rg_JSONgjl;
import hsh.Java.jb.rg_wbxl;
import hsh.Java.jb.rg_xchl;
import app.location.rg_gddwl;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_anzhwlczl;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_jbanbjshq;
import app.ui.rg_jddhkl;
import app.ui.rg_shzhl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdylbk;
import app.ui.rg_zyglq;
import hsh.anzh.shb.notify.rg_tzhglq;

/**
 * Home page. A countdown panel shows first; when it reaches zero the page switches to
 * statusBarColor and shows the bottom layouts. It also loads weather from the located city and
 * builds the list rows.
 */
public class AccountHomeActivity extends rg_anzh5mbtbschk{

	protected rg_wbk countdownText;
	protected rg_shzhl countdownTimer = new rg_shzhl();
	protected rg_xxbjq countdownLayout;
	/**
	 * Starts at 5 and is decremented once per tick. Nothing here resets it, so the countdown runs
	 * once per instance.
	 */
	protected int countdownSeconds = 5;
	protected String phoneNumber = "";
	/**
	 * Used for the page, the countdown panel and the day summary rows, so changing it changes all
	 * three.
	 */
	protected int backgroundColor = 0xfff7f7f8; 
	protected int statusBarColor = 0xff15619d; 
	protected rg_gddwl location = new rg_gddwl();
	protected rg_tzhglq messageIcon = new rg_tzhglq();
	protected rg_jbanbjshq broadcastRegistrar = new rg_jbanbjshq();

	@Override
	public void rg_n13716(Intent intent, Object[] parasArray, int nRequestCode) {
		super.rg_n13716(intent, parasArray, nRequestCode);
		showBookkeepingReminder();
		// Until the countdown ends, the page uses backgroundColor. onCountdownTick switches it to
		// statusBarColor at zero.
		this.rg_n13800(backgroundColor); 
		countdownTimer.rg_n10879(); 
		countdownLayout.rg_n4389(0); 
		// Shows the starting value, e.g. "5秒", before the first tick arrives.
		countdownText.rg_n760(String.valueOf(countdownSeconds)+"秒");
		countdownLayout.rg_n4573(backgroundColor); 
		// onCountdownTick sets this back to 0 when the countdown ends.
		setBottomLayoutsVisibility(2);
		location.rg_n18045(0,3,false,-1L,true,true,30000L,true); 
		backIcon.rg_n7080(6);
		button2.rg_n7080(6);
		// The same literal is written into the reminder query in showBookkeepingReminder, so
		// change both together.
		phoneNumber="99999999999"; 
		AppDatabase appDb = new AppDatabase();
		appDb.initDatabase();
		dataTitleText.rg_n816(colorMuted); 
		amountLabel.rg_n816(colorMuted); 
		dateLabel.rg_n816(colorMuted); 
		categoryLabel.rg_n816(colorMuted); 
		editField20.rg_n816(colorMuted); 
		editField21.rg_n816(colorMuted); 

		bottomLayoutB.rg_n4366(true); 
		budgetItemLayout.rg_n4366(true); 
		budgetItemRowLayout.rg_n4366(true); 
		budgetItemSecondLayout.rg_n4366(true); 
		dialog1 = rg_jddhkl.rg_n5108(this); 
		dialog1.rg_n5128(1); 
		dialog2 = rg_jddhkl.rg_n5108(this); 
		dialog2.rg_n5128(0); 
		broadcastRegistrar.MyRegisterLocalReceiver("广播消息"); 
	}

	// 显示记账提醒
	protected void showBookkeepingReminder() {
		AppDatabase appDb = new AppDatabase();
		String userId = appDb.querySql("select csmc from qm_csxx where name='99999999999' and csdm='101'");
		// A non-empty csmc for this user turns the reminder on. An empty result posts no
		// notification.
		if (!userId.equals("")) {
			messageIcon.rg_n10059("记账时间到了，赶紧来记录一下吧！");
			messageIcon.rg_n10061("点击记账");
			messageIcon.rg_n10051(1, "记账提醒", 16);
		}
	}

	// 定位结果回调：取得地址后停止定位并启动后台线程
	protected int onRequestResult(rg_gddwl location, int nAccuracy, int nErrorCode, int nLocationType, double dfLatitude, double dfLongitude, double dfAccuracy, double dfBearing, double dfSpeed, double dfAltitude, String strAddress, String strCountry, String strProvince, String strCity, String strDistrict, String strStreet, String strStreetNumber, String strPoi, String strAoi, String strAdcode, String strCitycode, String strTime, String strDescribe, int nSatellite) {
		// Results from any other locator are ignored. Only this.location drives the weather
		// thread.
		if (location == this.location) {
			// Set on every result from this locator, including ones that fail the check below.
			locationAddress = strProvince;
			if (!rg_wbxl.rg_n38175(strProvince))
			{
				this.location.rg_n18054();		
				rg_xchl mpddtDeletdownloadthread = new rg_xchl();
				mpddtDeletdownloadthread.rl_xchl_n45389(new rg_xchl.re_n45389() {
					@Override
					public int dispatch(rg_xchl objSource, int nTagNumber, Object arg1, Object arg2) {
						return AccountHomeActivity.this.handleDownloadMessage(objSource, nTagNumber, arg1, arg2);
					}
				}, 3); 
				// Passes the city code and "street number", e.g. "人民路 12号".
				mpddtDeletdownloadthread.rg_n45386(strCitycode, strStreet +" "+ strStreetNumber);
			}
		}
		return 0;
	}

	// 查询实时天气并显示
	protected void loadWeather(String city,String cityText) {
		String weather = "";
		String temperature = "";
		String windDirection = "";
		String windPower = "";
		byte[] data = rg_anzhwlczl.rg_n14006(
							"https://restapi.amap.com/v3/weather/weatherInfo?city="+city+"&key=YOUR_AMAP_KEY",
							0, null, null, null, true, null, 0, 5000, null);
		String json = rg_wbxl.rg_n38177(data);
		String[] lives = rg_JSONgjl.rg_n24956(json, "lives", null);
		// With no "lives" entry all four fields stay empty, and the label reads " ℃ 风".
		if (lives.length >= 1) {
			weather = rg_JSONgjl.rg_n24911(lives[0], "weather","");
			temperature = rg_JSONgjl.rg_n24911(lives[0], "temperature","");
			windDirection = rg_JSONgjl.rg_n24911(lives[0], "winddirection", "");
			windPower = rg_JSONgjl.rg_n24911(lives[0], "windpower", "");
			rg_JSONgjl.rg_n24911(lives[0], "humidity", "");
		}
		// For example, weather "晴", temperature "25", direction "东" and power "≤3" give "晴 25℃
		// 东风≤3".
		editField35.rg_n760(weather + " " + temperature + "℃ " + windDirection + "风" + windPower);
		cityLabel.rg_n760(cityText);
	}

	// 倒计时每秒回调，归零后停止计时并隐藏倒计时布局
	protected int onCountdownTick(rg_shzhl timer, int timerId) {
		// The count is decremented before it is shown, so ticks display 4, 3, 2, 1 and then "0秒"
		// on the fifth tick.
		countdownSeconds--;
		countdownText.rg_n760(String.valueOf(countdownSeconds)+"秒");
		// The equality test fires once. Stopping the timer here keeps the count from going below
		// zero.
		if (countdownSeconds == 0) {
			countdownTimer.rg_n10880();
			countdownLayout.rg_n4389(8); 
			rg_n13807(statusBarColor);
			setBottomLayoutsVisibility(0);
		}
		return 0;
		}
	protected rg_wbk dataTitleText;
	protected int colorMuted = 0xff595959; 
	protected rg_wbk amountLabel;
	protected rg_wbk dateLabel;
	protected rg_wbk categoryLabel;
	protected rg_wbk editField20;
	protected rg_wbk editField21;
	protected rg_zdylbk dailyItemType;
	protected rg_zdylbk categoryItemType;
	protected rg_zdylbk accountListView;
	protected rg_tpk backIcon;
	protected rg_tpk button2;
	protected rg_xxbjq bottomLayoutB;
	protected rg_xxbjq budgetItemLayout;
	protected rg_xxbjq budgetItemRowLayout;
	protected rg_xxbjq budgetItemSecondLayout;
	protected rg_jddhkl dialog1;
	protected rg_jddhkl dialog2;
	protected rg_wbk editField35;
	protected rg_wbk cityLabel;
	protected String locationAddress = "";

		// 按列表类型构建列表项视图
		protected int buildListItem(rg_zdylbk listView, int type, rg_dxshjkpxx holder) {
		// A new row is built on every call. It is stored in holder.rg_n121 only when the item text
		// splits into enough parts. Otherwise holder keeps whatever it had.
		rg_xxbjq layout = new rg_xxbjq(this,new LinearLayout(this));
		layout.onInitControlContent(this,null);
		layout.rg_n2464(0); 
		layout.rg_n4477(2); 
		layout.rg_n4480(2);
		layout.rg_n4471(2);
		layout.rg_n4474(2);

		rg_xxbjq containerLayout1 = new rg_xxbjq(this,new LinearLayout(this));
		containerLayout1.onInitControlContent(this,null);
		containerLayout1.rg_n2464(1); 
		containerLayout1.rg_n4477(15); 

		rg_tpk _imageView = new rg_tpk(this,new ImageView(this));
		_imageView.onInitControlContent(this,null);
		_imageView.rg_n4480(10); 
		rg_wbk _textView = new rg_wbk(this,new TextView(this));
		_textView.onInitControlContent(this,null);

		rg_wbk _textView1 = new rg_wbk(this,new TextView(this));
		_textView1.onInitControlContent(this,null);


		_textView1.rg_n4471(2); 
		rg_wbk _textView2 = new rg_wbk(this,new TextView(this));
		_textView2.onInitControlContent(this,null);

		IconMapper iconMapper = new IconMapper();

		// This holds a drawable id, not a color. Only the type 11 branch uses it.
		int defaultColor = R.drawable.shujuku32_hui;
		// type 11 is checked before the list identity, so any list passing 11 gets this compact
		// row.
		if(type == 11) {
			String listItemText1 = String.valueOf(listView.rg_n2644().rg_n129(holder.rg_n118));
			// A limit of 0 drops trailing empty strings. An item ending in empty fields yields
			// fewer parts and is skipped by the length check.
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 4)
			{
			_imageView.rg_n7080(6); 
			_textView.rg_n816(0xff000000); 
			_textView.rg_n760(h[0]); 
			_textView.rg_n769(true); 
			_textView.rg_n774(3);
			_textView.rg_n810(10.0);
			_textView1.rg_n760(h[1]); 
			_textView1.rg_n810(8.0); 
			_textView1.rg_n816(0xff888888); 
			_textView1.rg_n769(true); 
			_textView1.rg_n774(3);
			// The type 11 rows always use the same icon; h[3] is not used here.
			_imageView.rg_n7074(defaultColor);
			_textView2.rg_n760(h[2]); 
			_textView2.rg_n810(10.0); 
			_textView2.rg_n816(0xff000000); 
			_textView2.rg_n769(true); 
			_textView2.rg_n774(3);
			_textView2.rg_n825(16); 
			layout.rg_n2482(16); 
			containerLayout1.rg_n4812(_textView,null); 
			containerLayout1.rg_n4812(_textView1,null); 
			layout.rg_n4812(_imageView,null); 
			_imageView.rg_n4623((int)rg_zyglq.rg_n12119(24.0),(int)rg_zyglq.rg_n12119(24.0)); 
			layout.rg_n4812(containerLayout1,null); 
			layout.rg_n4812(_textView2,null); 
			_textView2.rg_n4620((int)rg_zyglq.rg_n12119(28.0)); 
			layout.rg_n4623(-1, -1); 
			layout.rg_n2493(containerLayout1, 1.0); 
			holder.rg_n121 = layout;
			}
		} else if(listView == accountListView) {
			String listItemText1 = String.valueOf(listView.rg_n2644().rg_n129(holder.rg_n118));
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 4)
			{
			_imageView.rg_n7080(6); 
			_textView.rg_n816(0xff000000); 
			_textView.rg_n760(h[0]); 
			_textView.rg_n769(true); 
			_textView.rg_n774(3);
			_textView.rg_n810(12.0);
			_textView1.rg_n760(h[1]); 
			_textView1.rg_n810(9.0); 
			_textView1.rg_n816(0xff888888); 
			_textView1.rg_n769(true); 
			_textView1.rg_n774(3);
			// The account icon is chosen by h[3]; the first argument is fixed at "0".
			_imageView.rg_n7074(iconMapper.getAccountIcon("0",h[3]));
			_textView2.rg_n760(h[2]); 
			_textView2.rg_n810(12.0); 
			_textView2.rg_n816(0xff000000); 
			_textView2.rg_n769(true); 
			_textView2.rg_n774(3); 
			_textView2.rg_n825(16); 
			layout.rg_n2482(16); 
			containerLayout1.rg_n4812(_textView,null); 
			// The second line is added only when h[1] is non-empty, so a row without a subtitle
			// holds just the title.
			if (!String.valueOf(_textView1.GetTextView().getText()).equals("")) {
				containerLayout1.rg_n4812(_textView1,null); 
			}
			layout.rg_n4812(_imageView,null); 
			_imageView.rg_n4623((int)rg_zyglq.rg_n12119(32.0),(int)rg_zyglq.rg_n12119(32.0)); 
			layout.rg_n4812(containerLayout1,null); 
			layout.rg_n4812(_textView2,null); 
			_textView2.rg_n4620((int)rg_zyglq.rg_n12119(40.0)); 
			layout.rg_n4623(-1, -1); 
			layout.rg_n2493(containerLayout1, 1.0); 
			holder.rg_n121 = layout;
			}
		}
		else if(listView == dailyItemType) {
			String listItemText1 = String.valueOf(listView.rg_n2644().rg_n129(holder.rg_n118));
			String[] h = listItemText1.split("\n", 0);
			if(h.length >= 4)
			{
			// When h[3] and h[4] are both "0", the item is a day summary row. It shows the date
			// and the income and expense totals, with no icon, on backgroundColor.
			if(h[3].equals("0") && h[4].equals("0")) { 
				_textView.rg_n816(colorMuted); 
				_textView.rg_n760(h[0]); 
				_textView.rg_n769(true); 
				_textView.rg_n774(3);
				_textView.rg_n810(9.0);
				_textView.rg_n4602((int)rg_zyglq.rg_n12119(18.0),0,0,0); 
				// For example, h[1] "120" and h[2] "45" give "收入：120  支出：45".
				_textView2.rg_n760("收入：" + h[1] + "  支出：" + h[2]); 
				_textView2.rg_n810(9.0); 
				_textView2.rg_n816(colorMuted); 
				_textView2.rg_n769(true); 
				_textView2.rg_n774(3); 
				_textView2.rg_n825(16); 
				_textView2.rg_n823(5); 
				_textView2.rg_n4602(0,0,(int)rg_zyglq.rg_n12119(18.0),0); 
				layout.rg_n2482(16); 
				containerLayout1.rg_n4602(0,0,0,0); 
				containerLayout1.rg_n4812(_textView,null); 
				layout.rg_n4812(containerLayout1,null); 
				layout.rg_n4812(_textView2,null); 
				_textView2.rg_n4620((int)rg_zyglq.rg_n12119(26.0)); 
				layout.rg_n4623(-1, -1); 
				layout.rg_n2493(containerLayout1, 1.0); 
				layout.rg_n4573(backgroundColor); 
			} else {
				_imageView.rg_n7080(6); 
				// Entry rows take their icon from the category in h[3].
				_imageView.rg_n7074(iconMapper.getIconForCategory(h[3]));
				_textView.rg_n816(colorMuted); 
				_textView.rg_n760(h[0]); 
				_textView.rg_n769(true); 
				_textView.rg_n774(3);
				_textView.rg_n810(13.0);
				_textView1.rg_n760(h[1]); 
				_textView1.rg_n810(9.0); 
				_textView1.rg_n816(0xff888888); 
				_textView1.rg_n769(true); 
				_textView1.rg_n774(3);
				_textView2.rg_n760(h[2]); 
				_textView2.rg_n810(13.0); 
				_textView2.rg_n816(colorMuted); 
				_textView2.rg_n769(true); 
				_textView2.rg_n774(3); 
				_textView2.rg_n825(16); 
				layout.rg_n2482(16);
				layout.rg_n4812(_imageView,null); 
				_imageView.rg_n4623((int)rg_zyglq.rg_n12119(32.0),(int)rg_zyglq.rg_n12119(32.0)); 
				_imageView.rg_n4477(5); 
				containerLayout1.rg_n4812(_textView,null); 
				if (!String.valueOf(_textView1.GetTextView().getText()).equals("")) {
					containerLayout1.rg_n4812(_textView1,null); 
				}
				layout.rg_n4812(containerLayout1,null); 
				containerLayout1.rg_n4602((int)rg_zyglq.rg_n12119(5.0),3,0,3); 
				layout.rg_n4812(_textView2,null); 
				_textView2.rg_n4620((int)rg_zyglq.rg_n12119(40.0)); 
				layout.rg_n4623(-1, -1); 
				layout.rg_n2493(containerLayout1, 1.0); 
				layout.rg_n4602((int)rg_zyglq.rg_n12119(18.0),0,(int)rg_zyglq.rg_n12119(18.0),0); 
				
			}
			holder.rg_n121 = layout;
			}
		}
		else if(listView == categoryItemType) {
			String listItemText1 = String.valueOf(listView.rg_n2644().rg_n129(holder.rg_n118));
			String[] h = listItemText1.split("\n", 0);
			// Category rows need only three parts: name, amount and a color key in h[2].
			if(h.length >= 3)
			{
			_imageView.rg_n7080(6); 
			_textView.rg_n816(colorMuted); 
			_textView.rg_n760(h[0]); 
			_textView.rg_n769(true); 
			_textView.rg_n774(3);
			_textView.rg_n810(9.0);
			// The image view carries no picture. It is a small block colored by the category in
			// h[2].
			_imageView.rg_n4573(iconMapper.getCategoryColor(h[2])); 
			_textView2.rg_n760(h[1]); 
			_textView2.rg_n810(9.0); 
			_textView2.rg_n816(0xff888888); 
			_textView2.rg_n769(true); 
			_textView2.rg_n774(3); 
			_textView2.rg_n825(16); 
			layout.rg_n2482(16); 
			containerLayout1.rg_n4812(_textView,null); 
			layout.rg_n4812(_imageView,null); 
			_imageView.rg_n4623((int)rg_zyglq.rg_n12119(3.0),(int)rg_zyglq.rg_n12119(6.0)); 
			layout.rg_n4812(containerLayout1,null); 
			layout.rg_n4812(_textView2,null); 
			_textView2.rg_n4620((int)rg_zyglq.rg_n12119(12.0)); 
			_textView2.rg_n875(0x05,0x10); 
			layout.rg_n4623(-1, -1); 
			layout.rg_n2493(containerLayout1, 1.0); 
			holder.rg_n121 = layout;
			}
		}
		return 0;
	}
}
