package app.xiong;

import android.content.Intent;
import android.widget.PopupWindow;
import app.location.rg_gddwl;
import app.ui.AndroidViewGroup;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_dchrq;
import app.ui.rg_jbanbjshq;
import app.ui.rg_jddhkl;
import app.ui.rg_shzhl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdybg;
import app.ui.rg_zdylbk;
import app.ui.rg_zhbjq;
import hsh.anzh.shb.notify.rg_tzhglq;
import app.piechart.rg_bzht;

public class AccountHomeActivity extends rg_anzh5mbtbschk {

	/**
	 * Resource ids are fixed at build time, so these constants hold the same value for every
	 * instance.
	 */
	private static final int logoIcon = R.drawable.qmlogo64_tm;
	private static final int searchIcon = R.drawable.chazhao64_tm;
	private static final int backIcon2 = R.drawable.fanhui;
	private static final int refreshIcon = R.drawable.shuaxinb64;
	private static final int statsIcon = R.drawable.tongji64_tm;
	private static final int dataTableIcon = R.drawable.shujutb64_lan;
	private static final int databaseIcon = R.drawable.shujuku64_lan;
	/**
	 * The final modifier fixes only the array reference; the elements can still be reassigned.
	 */
	private static final String[] firstMenuLabels = new String[]{"数据上传","数据下载"};
	private static final String[] backupOptions = new String[]{"数据备份","数据恢复"};
	protected PopupWindow popupWindow = new PopupWindow();
	protected rg_shzhl countdownTimer = new rg_shzhl();
	protected int countdownSeconds = 5;
	protected int stateIcon1 = R.drawable.e1;
	protected int stateIcon2 = R.drawable.e2;
	protected int stateIcon3 = R.drawable.a1;
	protected int stateIcon4 = R.drawable.a2;
	protected int stateIcon5 = R.drawable.b1;
	protected int stateIcon6 = R.drawable.b2;
	protected int stateIcon7 = R.drawable.d1;
	protected int stateIcon8 = R.drawable.d2;
	/**
	 * Static, so every instance in the process shares this value. It starts at 0 and outlives any
	 * single activity.
	 */
	private static long lastActionTime;
	/**
	 * Colors are ARGB ints with alpha in the top byte. 0xFF3BA9FE is alpha 255 (opaque), red 59,
	 * green 169 and blue 254.
	 */
	protected int colorPrimary = 0xFF3BA9FE;
	protected int colorSecondary = 0xFF8B8B8D;
	/**
	 * phoneNumber and location start as empty strings, not null, so they can be read before
	 * anything assigns them.
	 */
	protected String phoneNumber = "";
	protected int backgroundColor = 0xFFF7F7F8;
	protected int colorText = 0xFF1C83D0;
	protected int statusBarColor = 0xFF15619D;
	protected rg_gddwl gridView = new rg_gddwl();
	protected String location = "";
	protected int colorMuted = 0xFF595959;
	protected rg_tzhglq messageIcon = new rg_tzhglq();
	protected rg_jbanbjshq broadcastRegistrar = new rg_jbanbjshq();

	/**
	 * Every view field below has no initializer and stays null until assigned. Code that touches
	 * them must run only after that.
	 */
	protected rg_xxbjq countdownLayout;
	protected rg_xxbjq label2;
	protected rg_xxbjq label3;
	protected rg_xxbjq label4;
	protected rg_xxbjq helpLayout;
	protected rg_wbk countdownText;
	protected rg_wbk editField2;
	protected rg_xxbjq label6;
	protected rg_xxbjq label7;
	protected rg_xxbjq label8;
	protected rg_xxbjq bannerLayout;
	protected rg_wbk assistantNameText;
	protected rg_wbk assistantSloganText;
	protected rg_zhbjq bannerFrameLayout;
	protected rg_xxbjq accountSectionLayout;
	protected rg_xxbjq accountCardLayout;
	protected rg_xxbjq accountCardHeaderLayout;
	protected rg_tpk backIcon;
	protected rg_wbk brandNameText;
	protected rg_xxbjq brandRowLayout;
	protected rg_tpk button2;
	protected rg_wbk aboutText;
	protected rg_xxbjq aboutRowLayout;
	protected rg_xxbjq aboutCardLayout;
	protected rg_xxbjq aboutContentLayout;
	protected rg_wbk aboutTitleText;
	protected rg_wbk aboutSubtitleText;
	protected rg_wbk aboutVersionText;
	protected rg_xxbjq aboutDetailLayout;
	protected rg_wbk aboutDetailTitleText;
	protected rg_wbk aboutDetailSubtitleText;
	protected rg_wbk aboutDetailValueText;
	protected rg_xxbjq categoryLayout;
	protected rg_wbk categoryTitleText;
	protected rg_wbk categorySubtitleText;
	protected rg_xxbjq allAccountsLayout;
	protected rg_wbk accountCountTitleView;
	protected rg_tpk button3;
	protected rg_xxbjq label20;
	protected rg_zdylbk accountListView;
	protected rg_xxbjq label21;
	protected rg_xxbjq label22;
	protected rg_tpk avatarImage;
	protected rg_xxbjq label23;
	protected rg_ann loginButton;
	protected rg_tpk button5;
	protected rg_xxbjq dropdownLayout;
	protected rg_xxbjq dropdownCardLayout;
	protected rg_tpk button6;
	protected rg_wbk dataTitleText;
	protected rg_tpk button7;
	protected rg_xxbjq backupButton;
	protected rg_tpk button8;
	protected rg_wbk amountLabel;
	protected rg_tpk button9;
	protected rg_xxbjq databaseRowLayout;
	protected rg_tpk button10;
	protected rg_wbk dateLabel;
	protected rg_tpk button11;
	protected rg_xxbjq aboutButton;
	protected rg_tpk button12;
	protected rg_wbk categoryLabel;
	protected rg_tpk button13;
	protected rg_xxbjq helpRowLayout;
	protected rg_tpk button14;
	protected rg_wbk editField20;
	protected rg_tpk button15;
	protected rg_xxbjq exitButton;
	protected rg_tpk button16;
	protected rg_wbk editField21;
	protected rg_tpk button17;
	protected rg_xxbjq label31;
	protected rg_xxbjq bottomBar;
	protected rg_xxbjq footerLayoutB;
	protected rg_xxbjq footerLayoutC;
	protected rg_wbk editField22;
	protected rg_wbk editField23;
	protected rg_wbk editField24;
	protected rg_xxbjq footerRowLayout;
	protected rg_wbk editField25;
	protected rg_wbk editField26;
	protected rg_wbk editField27;
	protected rg_xxbjq footerDetailLayout;
	protected rg_wbk editField28;
	protected rg_wbk editField29;
	protected rg_xxbjq footerDetailRowLayout;
	protected rg_zdylbk dailyItemType;
	protected rg_xxbjq feedbackButton;
	protected rg_wbk editField30;
	protected rg_tpk button18;
	protected rg_xxbjq label39;
	protected rg_tpk button19;
	protected rg_wbk editField31;
	protected rg_xxbjq clearButton;
	protected rg_wbk editField32;
	protected rg_tpk button20;
	protected rg_xxbjq expenseCategoryRowLayout;
	protected rg_bzht expensePieChartView;
	protected rg_zdylbk categoryItemType;
	protected rg_xxbjq chartPanel;
	protected rg_xxbjq label43;
	protected rg_xxbjq label44;
	protected rg_wbk editField33;
	protected rg_wbk dateLabel2;
	protected rg_xxbjq label45;
	protected rg_wbk editField35;
	protected rg_wbk cityText;
	protected rg_xxbjq label46;
	protected rg_xxbjq label47;
	protected rg_tpk button21;
	protected rg_wbk editField37;
	protected rg_xxbjq label48;
	protected rg_zdybg budgetListView;
	protected rg_xxbjq budgetRowLayout;
	protected rg_xxbjq bottomLayoutB;
	protected rg_tpk budgetIconImage;
	protected rg_wbk budgetText;
	protected rg_xxbjq budgetItemLayout;
	protected rg_tpk budgetItemIconImage;
	protected rg_wbk budgetItemText;
	protected rg_xxbjq budgetItemRowLayout;
	protected rg_tpk budgetItemSecondIconImage;
	protected rg_wbk budgetItemSecondText;
	protected rg_xxbjq budgetItemSecondLayout;
	protected rg_tpk budgetItemThirdIconImage;
	protected rg_wbk budgetItemThirdText;
	protected rg_ann adBanner;
	protected rg_jddhkl dialog1;
	protected rg_jddhkl dialog2;
	protected rg_xxbjq rootLabel;

	/**
	 * Field initializers run before this body, so popupWindow, countdownTimer, messageIcon,
	 * gridView and broadcastRegistrar already exist when they are used here.
	 */
	public AccountHomeActivity() {
		rg_dchrq.rg_n5254(popupWindow, true);
		countdownTimer.rg_n10873 = 1000;
		messageIcon.rg_n10067(R.drawable.xiaoxi32_lan);
		messageIcon.rg_n10079(1);
		// Each handler is an anonymous inner class that holds a reference to this activity. The
		// activity stays reachable for as long as the source object keeps the handler.
		countdownTimer.rl_shzhl_n10872(new rg_shzhl.re_n10872() {
			@Override
			public int dispatch(rg_shzhl objSource, int nTagNumber) {
				// The activity method's return value is passed back to the caller unchanged.
				return AccountHomeActivity.this.onCountdownTick(objSource, nTagNumber);
			}
		}, 0);
		gridView.rl_gddwl_n18021(new rg_gddwl.re_n18021() {
			@Override
			public int dispatch(
					rg_gddwl objSource,
					int nTagNumber,
					int nLocateType,
					int nPermissionType,
					double dLatitude,
					double dLongitude,
					double dAltitude,
					double dSpeedKmph,
					double dBearingDegree,
					double dAccuracyMeters,
					String strPrivacy,
					String strProvider,
					String strOkType,
					String strCreationTime,
					String strCountry,
					String strProvince,
					String strCity,
					String strDistrict,
					String strStreet,
					String strStreetNumber,
					String strFloor,
					String strAddress,
					String strRoad,
					String strPois,
					int nErrorCode) {
				// All arguments are forwarded in the order they arrive. A change to either
				// signature must keep both lists aligned position by position.
				return AccountHomeActivity.this.onRequestResult(
						objSource,
						nTagNumber,
						nLocateType,
						nPermissionType,
						dLatitude,
						dLongitude,
						dAltitude,
						dSpeedKmph,
						dBearingDegree,
						dAccuracyMeters,
						strPrivacy,
						strProvider,
						strOkType,
						strCreationTime,
						strCountry,
						strProvince,
						strCity,
						strDistrict,
						strStreet,
						strStreetNumber,
						strFloor,
						strAddress,
						strRoad,
						strPois,
						nErrorCode
				);
			}
		}, 0);
		broadcastRegistrar.rl_jbanbjshq_n1037(new rg_jbanbjshq.re_n1037() {
			@Override
			public int dispatch(
					rg_jbanbjshq objSource,
					int nTagNumber,
					Intent intent,
					Object[] oActionArray,
					int nActionArrayCount) {
				// The intent and the action array are forwarded as received, with no copying or
				// null check in between.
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
		// rootLabel is the view group handed back as this activity's container. It is null until a
		// value is assigned to it, so callers get null before that.
		return rootLabel;
	}

}
