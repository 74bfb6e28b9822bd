/*
 * Totals one phone number's income and expense records in qm_srzc over a date range and draws the
 * selected total as a pie chart with a legend list and a detail list. onInitAndroidActivity wraps
 * the layout views, onWindowCreated reads intent extras, and onWindowShown starts a timer whose
 * first tick runs refreshSummary and closes the loading dialog. The selected total (income,
 * expense or balance) and the selected grouping tab (category, account or member) are held only as
 * text colour, with red 0xffff0000 meaning selected, and every later step reads that colour.
 * showPieChart writes newline-joined row strings that bindLegendItem splits back into row views.
 */
package app.xiong;

import android.view.Gravity;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.AndroidWindow;
import app.ui.CustomListView;
import app.ui.ActivityLauncher;
import app.ui.ItemInfo;
import app.ui.ProgressDialogControl;
import app.ui.ItemControl;
import app.ui.StepController;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.CustomListBox;
import app.ui.UnitConverter;
import app.piechart.PieChartControl;
import app.piechart.PieChartDataSetters;
import app.piechart.SliceCollectionUtils;
import app.piechart.SliceValueSetters;
import app.piechart.ChartDataSetters;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * The lifecycle order matters: onInitAndroidActivity builds every wrapper, onWindowCreated then
 * writes to them, and onWindowShown starts the timer that triggers the first data load.
 */
public class ReportActivity extends AndroidWindow 
{
	/**
	 * Only wires the timer here, because no view exists yet; the tick handler cannot reach the
	 * views early, since the timer is started in onWindowShown.
	 */
	public ReportActivity()
	{
		//定时检查数据加载任务
		m_objTimer.interval = 1000;
		// Each tick calls onLoadTaskDone, which counts nLoadTaskCount down and stops this timer
		// when the count reaches zero.
		m_objTimer.setTickListener(new StepController.TickListener() {
			@Override
			public int dispatch(StepController objSource, int nTagNumber) {
				return onLoadTaskDone(objSource, nTagNumber);
			}
		}, 0);
		
	}
	/**
	 * Returns the root wrapper, which stays null until onInitAndroidActivity has run.
	 */
	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		return m_lyRoot;
	}
	
	protected LinearBox m_lyTitleBar;
	protected LinearBox m_lyHeader;
	protected LinearBox m_lyClose;
	protected PictureBox m_picBack;
	protected TextBox m_lblTitle;
	protected LinearBox m_lyRecordDate;
	protected PictureBox m_picCalendar;
	protected LinearBox m_lyCalender;
	protected LinearBox m_lyPickDate;
	protected PictureBox m_picArrowLeft;
	protected TextBox m_lblPickDate;
	protected PictureBox m_picArrowRight;
	protected LinearBox m_lySummaryBar;
	
	protected LinearBox m_lySelectIn;
	/**
	 * Holds the income total set by refreshSummary; its text is the chart total for income, and
	 * its colour being red marks income as selected.
	 */
	protected TextBox m_lblTotalIncome;
	protected TextBox m_lblTotalIncomeText;
	
	protected LinearBox m_lySelectOut;
	/**
	 * Expense total; it is coloured red during init, so expense is the selection in force when
	 * refreshSummary first draws the chart.
	 */
	protected TextBox m_lblExpendIn;
	protected TextBox m_lblExpendInText;
	
	protected LinearBox m_lySelectEarnings;
	/**
	 * Balance total, computed in SQL as income sum minus expense sum.
	 */
	protected TextBox m_lblEarnings;
	protected TextBox m_lblEarningsText;
	
	/**
	 * onRowClick makes exactly one of the three down arrows in this bar visible, under the
	 * selected total.
	 */
	protected LinearBox m_lyArrowBar;
	protected LinearBox m_lySelectInArrow;
	protected PictureBox m_picSelectInDownArrow;
	protected LinearBox m_lySelectOutArrow;
	protected PictureBox m_picSelectOutDownArrow;
	protected LinearBox m_lySelectEarningsArrow;
	protected PictureBox m_picSelectEarningsDownArrow;
	protected LinearBox tabBar;
	protected LinearBox m_lyTabRow;
	protected LinearBox m_lyTabCategory;
	/**
	 * Coloured red during init, so category is the default grouping tab.
	 */
	protected TextBox m_lblTabCategory;
	/**
	 * m_lbl1, m_lbl2 and m_lbl3 are red underline bars under the three tabs; a tab click shows
	 * only the bar under the chosen tab.
	 */
	protected TextBox m_lbl1;
	protected LinearBox m_lyTabKmonthAccount;
	protected TextBox m_lblTabKmonthAccount;
	protected TextBox m_lbl2;
	protected LinearBox m_lyTabAccountPerson;
	protected TextBox m_lblTabAccountPerson;
	protected TextBox m_lbl3;
	protected LinearBox m_lyPieChart;
	protected PieChartControl m_pieChart;
	/**
	 * Each item is "name\npercent%\ncode", as written by showPieChart and split by bindLegendItem.
	 */
	protected CustomListBox m_lstLegend;
	protected LinearBox m_lyFooter;
	/**
	 * Each item is five newline-joined fields: name, then percent and signed amount (in the
	 * reverse order for balance rows), then code, then list type.
	 */
	protected CustomListBox m_lstTranDetail1;
	
	/**
	 * Taken from the intent and forwarded unchanged to both child screens.
	 */
	protected int nStatusBarColor;
	protected ProgressDialogControl m_objLoadingDialog;
	protected LinearBox m_lyRoot;
	/**
	 * Every query filters column a.name on this value after escapeSqlText, and it is forwarded to
	 * the detail screen.
	 */
	protected String m_strPhoneNumber = "";//手机号

	/**
	 * Text colour for the name, middle and right labels of detail rows.
	 */
	protected int nMainTextColor = 0xff595959; //主体字体的颜色
	protected StepController m_objTimer = new StepController();
	/**
	 * Replaced by 1 in onWindowShown before the timer starts.
	 */
	protected int nLoadTaskCount= 3;//加载任务的数量
	
	/**
	 * Wraps every view from the rg_bbchk layout. Must run before onWindowCreated, which writes to
	 * m_lblPickDate and reads the status bar colour.
	 */
	@Override
	protected boolean onInitAndroidActivity()
	{
		// If the base initialisation fails, no view is wrapped and the later lifecycle methods
		// would find null fields.
		if (super.onInitAndroidActivity() == false)
			return false;
		
		// The layout must be inflated before any findViewById below can return a view.
		setContentView(R.layout.rg_bbchk);
		
		// Each view is wrapped, then onInitControlContent is called on the wrapper before any
		// styling; every wrapper below follows this same order.
		m_lyRoot = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_bbchk));
		m_lyRoot.onInitControlContent(this, null);
		m_lyTitleBar = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n18673));
		m_lyTitleBar.onInitControlContent(this,null);
		// Most containers route clicks to onRowClick, which acts only for the close button, the
		// three total selectors, the three tabs and the calendar container; for any other source
		// it just returns 0.
		m_lyTitleBar.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lyHeader = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n18674));
		m_lyHeader.onInitControlContent(this,null);
		m_lyHeader.setBackgroundImage(R.drawable.ztbj_lan);
		m_lyHeader.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lyClose = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18675));
		m_lyClose.onInitControlContent(this, null);
		// Tapping this container closes the screen through onRowClick.
		m_lyClose.setClickable(true);
		m_lyClose.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picBack = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18676));
		m_picBack.onInitControlContent(this, null);
		m_picBack.setBackgroundImage(R.drawable.fanhui);
		m_lblTitle = new TextBox(this, (TextView)findViewById(R.id.rg_n18677));
		m_lblTitle.onInitControlContent(this, null);
		m_lblTitle.setFontColor(0xffffffff);
		m_lblTitle.setFontSize(18);
		m_lblTitle.setCaption("报表");
		m_lyRecordDate = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18678));
		m_lyRecordDate .onInitControlContent(this,  null);
		m_lyRecordDate .setClickable(true);
		m_lyRecordDate .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picCalendar = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18679));
		m_picCalendar .onInitControlContent(this, null );
		m_picCalendar .setBackgroundImage(R.drawable.tongji64_tm);
		
		m_lyCalender = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18680));
		m_lyCalender .onInitControlContent(this, null );
		// This is the container whose click opens the date picker.
		m_lyCalender .setClickable(true);
		m_lyCalender .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lyPickDate = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18681));
		m_lyPickDate .onInitControlContent(this, null);
		m_lyPickDate .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picArrowLeft = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18682));
		m_picArrowLeft.onInitControlContent(this, null );
		m_picArrowLeft.setBackgroundImage(R.drawable.xiangzuo);
		// This caption is the only store of the date range; refreshSummary and showPieChart split
		// it on " 至 " to get the start and end dates.
		m_lblPickDate = new TextBox(this, (TextView)findViewById(R.id.rg_n18683));
		m_lblPickDate .onInitControlContent(this, null);
		m_lblPickDate .setFontColor(0xff000000);
		m_lblPickDate .setFontSize(12);
		// Placeholder text. onWindowCreated replaces it with DateFileUtil.getDefaultDateRange().
		m_lblPickDate .setCaption("2019-01-01 至 2019-01-31");
		m_picArrowRight = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18684));
		m_picArrowRight .onInitControlContent(this, null);
		m_picArrowRight .setBackgroundImage(R.drawable.xiangyou);
		
		m_lySummaryBar = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18685));
		m_lySummaryBar .onInitControlContent(this, null);
		m_lySummaryBar .setBackgroundImage(R.drawable.bjk1);
		m_lySummaryBar .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		//收入
		m_lySelectIn = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18686));
		// Tapping this row makes income the selected total.
		m_lySelectIn.onInitControlContent(this, null);
		m_lySelectIn.setClickable(true);
		m_lySelectIn.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		// Black here, so income starts out unselected.
		m_lblTotalIncome = new TextBox(this , (TextView)findViewById(R.id.rg_n18687));
		m_lblTotalIncome .onInitControlContent(this, null);
		m_lblTotalIncome .setFontColor(0xff000000);
		m_lblTotalIncome .setFontSize(12);
		m_lblTotalIncomeText = new TextBox(this , (TextView)findViewById(R.id.rg_n18688));
		m_lblTotalIncomeText.onInitControlContent(this, null);
		m_lblTotalIncomeText.setFontColor(0xff888888);
		m_lblTotalIncomeText.setFontSize(12);
		//支出
		m_lySelectOut = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18689));
		m_lySelectOut .onInitControlContent(this, null);
		m_lySelectOut .setClickable(true);
		m_lySelectOut .setClickHandler(new AndroidView.ClickHandler() { 
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		// Red here; refreshSummary tests this exact colour value, so changing it would change
		// which chart is drawn first.
		m_lblExpendIn = new TextBox(this  , (TextView)findViewById(R.id.rg_n18690));
		m_lblExpendIn .onInitControlContent(this, null);
		m_lblExpendIn .setFontColor(0xffff0000);
		m_lblExpendIn .setFontSize(12);
		m_lblExpendInText = new TextBox(this, (TextView)findViewById(R.id.rg_n18691 ));
		m_lblExpendInText.onInitControlContent(this, null);
		m_lblExpendInText .setFontColor(0xffff0000);
		m_lblExpendInText .setFontSize(12);
		//结余
		m_lySelectEarnings = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18692));
		m_lySelectEarnings .onInitControlContent(this, null);
		m_lySelectEarnings .setClickable(true);
		m_lySelectEarnings.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		// Black here, so balance starts out unselected.
		m_lblEarnings = new TextBox(this, (TextView)findViewById(R.id.rg_n18693));
		m_lblEarnings .onInitControlContent(this, null);
		m_lblEarnings .setFontColor(0xff000000);
		m_lblEarnings .setFontSize(12);
		m_lblEarningsText = new TextBox(this, (TextView)findViewById(R.id.rg_n18694));
		m_lblEarningsText .onInitControlContent(this, null);
		m_lblEarningsText .setFontColor(0xff888888);
		m_lblEarningsText .setFontSize(12);
		
		//选中指示箭头栏
		m_lyArrowBar = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18695));
		m_lyArrowBar .onInitControlContent(this, null);
		m_lyArrowBar .setBackgroundImage(R.drawable.bjk1);
		m_lyArrowBar .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lySelectInArrow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18696));
		m_lySelectInArrow.onInitControlContent(this, null);
		m_lySelectInArrow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picSelectInDownArrow = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18697));
		m_picSelectInDownArrow .onInitControlContent(this, null);
		m_picSelectInDownArrow .setBackgroundImage(R.drawable.down_hong);
		m_lySelectOutArrow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18698));
		m_lySelectOutArrow .onInitControlContent(this, null);
		m_lySelectOutArrow .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picSelectOutDownArrow = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18699));
		m_picSelectOutDownArrow .onInitControlContent(this, null);
		m_picSelectOutDownArrow .setBackgroundImage(R.drawable.down_hong);
		m_lySelectEarningsArrow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18700));
		m_lySelectEarningsArrow .onInitControlContent(this, null);
		m_lySelectEarningsArrow .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_picSelectEarningsDownArrow = new PictureBox(this, (ImageView)findViewById(R.id.rg_n18701));
		m_picSelectEarningsDownArrow .onInitControlContent(this, null);
		m_picSelectEarningsDownArrow .setBackgroundImage(R.drawable.down_hong);
		
		//标签栏
		tabBar = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18702));
		tabBar.onInitControlContent(this, null);
		tabBar.setBackgroundImage(R.drawable.bjk1);
		tabBar.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		
		//外层标签容器
		m_lyTabRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18703));
		m_lyTabRow.onInitControlContent(this, null);
		m_lyTabRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		//分类
		m_lyTabCategory = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18704));
		// Tapping a tab keeps the selected total and regroups the chart by this tab.
		m_lyTabCategory .onInitControlContent(this, null);
		m_lyTabCategory .setClickable(true);
		m_lyTabCategory .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lblTabCategory = new TextBox(this, (TextView)findViewById(R.id.rg_n18705));
		m_lblTabCategory .onInitControlContent(this, null);
		// Red marks category as the selected tab; showPieChart and onLegendItemClick compare
		// against this exact value.
		m_lblTabCategory .setFontColor(0xffff0000);
		m_lblTabCategory .setFontSize(10);
		
		// Underline bar under the category tab, painted solid red.
		m_lbl1 = new TextBox(this, (TextView)findViewById(R.id.rg_n18706));
		m_lbl1 .onInitControlContent(this, null);
		m_lbl1 .setBackColor(0xffff0000);
		//账户
		m_lyTabKmonthAccount = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18707));
		m_lyTabKmonthAccount .onInitControlContent(this, null);
		m_lyTabKmonthAccount .setClickable(true);
		m_lyTabKmonthAccount .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lblTabKmonthAccount = new TextBox(this, (TextView)findViewById(R.id.rg_n18708));
		m_lblTabKmonthAccount .onInitControlContent(this, null);
		m_lblTabKmonthAccount .setFontColor(0xff000000);
		m_lblTabKmonthAccount .setFontSize(10);
		m_lbl2 = new TextBox(this, (TextView)findViewById(R.id.rg_n18709));
		m_lbl2 .onInitControlContent(this, null);
		m_lbl2 .setBackColor(0xffff0000);
		
		//成员
		m_lyTabAccountPerson = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18710));
		m_lyTabAccountPerson .onInitControlContent(this, null);
		m_lyTabAccountPerson .setClickable(true);
		m_lyTabAccountPerson .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		m_lblTabAccountPerson = new TextBox(this, (TextView)findViewById(R.id.rg_n18711));
		m_lblTabAccountPerson .onInitControlContent(this, null);
		m_lblTabAccountPerson .setFontColor(0xff000000);
		m_lblTabAccountPerson .setFontSize(10);
		m_lbl3 = new TextBox(this, (TextView)findViewById(R.id.rg_n18712));
		m_lbl3 .onInitControlContent(this, null);
		m_lbl3 .setBackColor(0xffff0000);
		//饼形图容器
		m_lyPieChart = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18713));
		m_lyPieChart .onInitControlContent(this, null);
		m_lyPieChart .setBackgroundImage(R.drawable.bjk1);
		m_lyPieChart .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		//饼形图
		m_pieChart = new PieChartControl(this, (PieChartView)findViewById(R.id.rg_n18714));
		// Interactive with value selection, so slices can be tapped once data is set in
		// showPieChart.
		m_pieChart .onInitControlContent(this, null);
		m_pieChart .setInteractive(true);
		m_pieChart .enableDataAnimationListener(true);
		m_pieChart .enableViewportChangeListener(true);
		m_pieChart .enableViewportAnimationListener(true);
		// The pie fills 0.9 of the view; the white centre circle set in showPieChart is 0.7 of the
		// pie.
		m_pieChart .setCircleFillRatio(0.9);
		
		//饼形图图例列表框
		m_lstLegend = new CustomListBox(this, (CustomListView)findViewById(R.id.rg_n18715));
		m_lstLegend.onInitControlContent(this, null);
		m_lstLegend.setDividerColor(0xffffffff);
		m_lstLegend.setScrollBarFadeDelay(1);
		// Both lists use bindLegendItem as their row creator; it branches on which list is the
		// source.
		m_lstLegend.setRowCreator(new CustomListBox.RowCreator() {
			@Override 
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo objItem) { 
				return bindLegendItem(objSource, nTagNumber, objItem);
			}
		}, 0);
		// Legend taps reach onLegendItemClick too, but that method acts only for the detail list.
		m_lstLegend.setItemSelectHandler(new ItemControl.ItemSelectHandler() { 
			@Override 
			public int dispatch(ItemControl objSource, int nTagNumber, int nIndex) { 
				return onLegendItemClick((CustomListBox)objSource, nTagNumber, nIndex); 
			}
		}, 0);
		
		m_lyFooter = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n18716));
		m_lyFooter .onInitControlContent(this, null);
		m_lyFooter .setBackgroundImage(R.drawable.bjk1);
		m_lyFooter .setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);
		//明细列表框
		m_lstTranDetail1 = new CustomListBox(this, (CustomListView)findViewById(R.id.rg_n18717));
		m_lstTranDetail1 .onInitControlContent(this, null);
		// Light grey dividers between rows, unlike the legend's white ones.
		m_lstTranDetail1 .setDividerColor(0xffc0c0c0);
		m_lstTranDetail1.setSpacing(1);
		m_lstTranDetail1.setScrollBarFadeDelay(1);
		// Same row creator as the legend; the detail branch needs five fields per item.
		m_lstTranDetail1.setRowCreator(new CustomListBox.RowCreator() {
			@Override 
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo objItem) { 
				return bindLegendItem(objSource, nTagNumber, objItem); 
			} 
		}, 0);
		m_lstTranDetail1.setItemSelectHandler(new ItemControl.ItemSelectHandler() { 
			@Override 
			public int dispatch(ItemControl objSource, int nTagNumber, int nIndex) { 
				return onLegendItemClick((CustomListBox)objSource, nTagNumber, nIndex); 
			} 
		}, 0);

		// Returning true lets the lifecycle go on to onWindowCreated.
		return true;
	}
	
	/**
	 * Reads the phone number and status bar colour extras, with "" and 0 when a key is absent, and
	 * replaces the placeholder date range with the default one.
	 */
	@Override
	public void onWindowCreated(Intent intent,Object[] params, int nTagNumber)
	{
		//手机号赋值
		m_strPhoneNumber = intent.getExtras().getString("手机号", "");
		
		//状态栏背景色
		nStatusBarColor = intent.getExtras().getInt("状态栏背景色", 0);
		// The same colour is later forwarded to the detail and date-picker screens.
		setStatusBarColor(nStatusBarColor);
		//默认日期范围
		m_lblPickDate.setCaption(DateFileUtil.getDefaultDateRange());
		
		//创建加载对话框
		m_objLoadingDialog = ProgressDialogControl.create(this);
		// The loading dialog is created before super runs. onWindowShown uses it.
		super.onWindowCreated(intent, params, nTagNumber);
	}
		
	/**
	 * Shows the loading dialog and starts the timer; no data is read here, only in onLoadTaskDone
	 * once the count runs out.
	 */
	@Override
	public void onWindowShown()
	{
		super.onWindowShown();
		// With the count at 1, the very first tick loads the data.
		nLoadTaskCount= 1;
		m_objTimer.start();
		m_objLoadingDialog.setMessage("数据加载中...");
		m_objLoadingDialog.show();
		
	}
	
	/**
	 * The first tick takes the count from 1 to 0, stops the timer, fills the totals and chart,
	 * then dismisses the dialog; had the count stayed at 3, the work would wait for the third
	 * tick. Always returns 0.
	 */
	protected int onLoadTaskDone(StepController objSource, int nTagNumber)
	{
		nLoadTaskCount--;
		if (nLoadTaskCount == 0){
			m_objTimer.stop();
			//刷新总收入、总支出、结余和饼形图
			refreshSummary();
			m_objLoadingDialog.dismiss();
		}
		return 0;
	}
	
	/**
	 * Takes the "选择日期" extra from any child result; an empty or absent value keeps the current
	 * caption. Only the caption changes here, and the totals and chart read it the next time
	 * refreshSummary or showPieChart runs.
	 */
	@Override
	public void onChildWindowResult(int nRequestCode, int nResultCode, Intent objData)
	{
		String strResult = objData.getExtras().getString("选择日期","");
		if (!strResult.equals("")){
			m_lblPickDate.setCaption(strResult);
		}
		super.onChildWindowResult(nRequestCode, nResultCode, objData);
	}
	
	/**
	 * Plain delegation; back handling is left to the base window.
	 */
	@Override
	public boolean onBackKey()
	{
		return super.onBackKey();
	}
	
	//转义SQL文本中的单引号
	protected static String escapeSqlText(String strText)
	{
		// Doubles each single quote, so a'b becomes a''b inside a quoted SQL literal; null is
		// returned as null.
		return strText == null ? null : strText.replace("'", "''");
	}
	
	//刷新收入、支出、结余的数据
	protected void refreshSummary()
	{
		//获取总收入、总支出、结余
		//获取开始日期结束日期
		AppDatabase objDb = new AppDatabase();
		// Both dates stay empty when the caption lacks " 至 ", which turns the filter into srrq >=
		// '' and srrq <= ''.
		String strStartDate = "";
		String strEndDate = "";
		String strDate = String.valueOf(m_lblPickDate.GetTextView().getText());
		// A caption "A 至 B" splits into start A and end B; any extra parts are ignored.
		String []strDates = strDate.split(" 至 ",0);
		if (strDates.length >= 2){
			strStartDate= strDates[0];
			strEndDate = strDates[1];		
		}
		String strPhone = escapeSqlText(m_strPhoneNumber);
		// The range is inclusive at both ends and compares srrq as text against the caption's date
		// strings.
		String sqlDate = " and a.srrq >='" + escapeSqlText(strStartDate) +"'";
		sqlDate += " and a.srrq <='" + escapeSqlText(strEndDate) +"'";
		
		// The inner union yields one row holding the income sum (szlb '0') with 0 expense and one
		// holding the expense sum (szlb '1') with 0 income; the outer select adds each column and
		// subtracts them, rounding to 2 places. Example: income records of 300 and 200 and one
		// expense of 120 give 500, 120 and 380.
		String sql = "select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from";
		sql += "(select sum(je)sr,0 zc from qm_srzc a where a.name='" + strPhone + "' " + sqlDate + " and a.szlb='0'";
		sql += " union all select 0 sr,sum(je)zc from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='1')";
		// The result is parsed as "|"-separated fields; with fewer than three, the labels and
		// chart keep what they showed before.
		String strResult = objDb.querySql(sql);
		strDates = strResult.split("\\|", 0);
		if (strDates.length >= 3){
			m_lblTotalIncome.setCaption(strDates[0]);
			m_lblExpendIn.setCaption(strDates[1]);
			m_lblEarnings.setCaption(strDates[2]);
			//按当前选中的收入、支出或结余绘制饼形图
					
			//收入
			if (m_lblTotalIncome.GetTextView().getCurrentTextColor() == 0xffff0000){
				showPieChart(0,String.valueOf(m_lblTotalIncome.GetTextView().getText()));
			}
			//支出
			else if (m_lblExpendIn.GetTextView().getCurrentTextColor() == 0xffff0000){
				showPieChart(1,String.valueOf(m_lblExpendIn.GetTextView().getText()));
			}
			//结余
			else if (m_lblEarnings.GetTextView().getCurrentTextColor() == 0xffff0000){
				showPieChart(2,String.valueOf(m_lblEarnings.GetTextView().getText()));
			}
		}
	}
	
	//按收入、支出、结余绘制饼形图和列表
	protected void showPieChart(int nIndex,String strTotalText)
	{
		// nIndex 0 charts income records, 1 expense records and 2 the income and expense pair; for
		// 0 and 1, strTotalText is the divisor for every percentage, and in all cases it is the
		// centre text.
		String sql ="",strResult="";
		AppDatabase objDb = new AppDatabase();
		String strStartDate = "";
		String strEndDate = "";
		DateFileUtil dateFileUtil = new DateFileUtil();
		String strLbdmOrRydm = ""; //列表类型 0：分类 1：账户 2：成员
		IconMapper objImgMap = new IconMapper();
		List<SliceValue> values = null;
		
		String strDate = String.valueOf(m_lblPickDate.GetTextView().getText());
		String []strDates = strDate.split(" 至 ",0);
		if (strDates.length >= 2){
			strStartDate= strDates[0];
			strEndDate = strDates[1];		
		}
		String strPhone = escapeSqlText(m_strPhoneNumber);
		String sqlDate = " and a.srrq >='" + escapeSqlText(strStartDate) +"'";
		sqlDate += " and a.srrq <='" + escapeSqlText(strEndDate) +"'";
		// Parsed once; each group's share is its sum divided by this value, times 100.
		double dbTotalAll = Strings.parseDouble(strTotalText);
		
		//清空列表
		m_lstTranDetail1.getAdapter().clear();
		// Both lists are emptied before refilling, so rows do not pile up across redraws.
		m_lstLegend.getAdapter().clear();
		
		//饼形图->收入
		if (nIndex == 0){
			//分类
			if (m_lblTabCategory.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.szlb,a.lbdm,a.jl";
				// Groups the szlb '0' records by lbdm, summing je and counting rows as jl, and the
				// outer select looks up the name in qm_szlb; rows come out largest sum first. The
				// account and member branches differ only in the grouping column and the name
				// table.
				sql += " from(select a.lbdm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='0' ";
				sql += " group by a.lbdm,a.name,a.szlb) a order by je desc";				
				// This list type travels in every detail row and picks the icon lookup in
				// bindLegendItem.
				strLbdmOrRydm ="0";
			}
			//账户
			else if (m_lblTabKmonthAccount.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.zhmc from qm_zhxx b where b.name=a.name and b.zhdm=a.zhdm)szlb,a.je,a.szlb,a.zhdm,a.jl";
				// Account grouping: the same shape, keyed by zhdm with names from qm_zhxx.
				sql += " from(select a.zhdm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='0' ";
				sql += " group by a.zhdm,a.name,a.szlb) a order by je desc";				
				strLbdmOrRydm ="1";
			}
			//成员
			else if (m_lblTabAccountPerson.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.rymc from qm_ryxx b where b.name=a.name and b.rydm=a.rydm)szlb,a.je,a.szlb,a.rydm,a.jl";
				// Member grouping: keyed by rydm with names from qm_ryxx.
				sql += " from(select a.rydm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='0' ";
				sql += " group by a.rydm,a.name,a.szlb) a order by je desc";	
				strLbdmOrRydm ="2";
			}
			//每行5个字段，以"|"分隔
			strResult = objDb.querySql(sql);
			// Each result line is one group with five fields: name, sum, szlb, code and count;
			// lines with fewer fields are skipped, and the count is not used.
			String []strSum = strResult.split("\n",0);
			values = new ArrayList<SliceValue>();
			String strLbName, strSymbolA, strImage, strAccount;
			for (int i =0; i < strSum.length; i++){
				String []strMoney = strSum[i].split("\\|",0);
				if (strMoney.length >= 5){
					strLbName = strMoney[0];//名称
					//判定收入和支出就是正负号
					if (strMoney[2].equals("0")){
						// This branch only selects szlb '0', so every amount here gets "+".
						strSymbolA = "+"+strMoney[1]; //+
					}else{
						strSymbolA = "-"+strMoney[1];  //-
					}
					SliceValue sliceValue = new SliceValue(); //分片
					strImage = strMoney[3];//分类、账户或成员代码
					// The slice and its legend colour block both come from getCategoryColor of the
					// same code, so they match.
					SliceValueSetters.setSliceColor(sliceValue, objImgMap.getCategoryColor(strImage));
					//小数点要取2位
					double dbValue = dateFileUtil.roundTo(Strings.parseDouble(strMoney[1])/dbTotalAll*100,2);
					sliceValue.setTarget((float) dbValue);
					sliceValue.setLabel(strLbName+dbValue+"%");
					SliceCollectionUtils.addSlice(values, sliceValue);
					
					strAccount = String.valueOf(dbValue)+"%";
					// Detail row fields: name, percent, signed amount, code, list type.
					m_lstTranDetail1.getAdapter().add(strLbName+"\n"+strAccount+"\n"+strSymbolA+"\n"+strImage+"\n"+strLbdmOrRydm,-1);
					// Legend row fields: name, percent, code.
					m_lstLegend.getAdapter().add(strLbName+"\n"+dbValue+"%"+"\n"+strImage,-1);
				}
			}
		}
		//饼形图->支出
		else if (nIndex == 1){
			//分类
			if (m_lblTabCategory.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.szlb,a.lbdm,a.jl";
				// Same as the income query but filtered on szlb '1', so every amount below gets
				// "-".
				sql += " from(select a.lbdm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='1' ";
				sql += " group by a.lbdm,a.name,a.szlb) a order by je desc";
				strLbdmOrRydm ="0";
			}
			//账户
			else if (m_lblTabKmonthAccount.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.zhmc from qm_zhxx b where b.name=a.name and b.zhdm=a.zhdm)szlb,a.je,a.szlb,a.zhdm,a.jl";
				sql += " from(select a.zhdm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='1' ";
				sql += " group by a.zhdm,a.name,a.szlb) a order by je desc";
				strLbdmOrRydm ="1";
			}
			//成员
			else if (m_lblTabAccountPerson.GetTextView().getCurrentTextColor() == 0xffff0000){
				//关联查询语句
				sql = "select (select b.rymc from qm_ryxx b where b.name=a.name and b.rydm=a.rydm)szlb,a.je,a.szlb,a.rydm,a.jl";
				sql += " from(select a.rydm,sum(je)je,a.name,a.szlb,count(*)jl from qm_srzc a where a.name='"+ strPhone +"' "+ sqlDate +" and a.szlb='1' ";
				sql += " group by a.rydm,a.name,a.szlb) a order by je desc";
				strLbdmOrRydm ="2";
			}
			// Parsed exactly as in the income branch.
			strResult = objDb.querySql(sql);
			String []strSum = strResult.split("\n",0);
			values = new ArrayList<SliceValue>();
			String strLbName, strSymbolA, strImage, strAccount;
			for (int i =0; i < strSum.length; i++){
				String []strMoney = strSum[i].split("\\|",0);
				if (strMoney.length >= 5){
					strLbName = strMoney[0];//名称
					//判定收入和支出就是正负号
					if (strMoney[2].equals("0")){
						strSymbolA = "+"+strMoney[1]; //+
					}else{
						strSymbolA = "-"+strMoney[1];  //-
					}
					SliceValue sliceValue = new SliceValue(); //分片
					strImage = strMoney[3];//分类、账户或成员代码
					SliceValueSetters.setSliceColor(sliceValue, objImgMap.getCategoryColor(strImage));
					// Shares are taken against the expense total passed in strTotalText.
					double dbValue = dateFileUtil.roundTo(Strings.parseDouble(strMoney[1])/dbTotalAll*100,2);
					sliceValue.setTarget((float) dbValue);
					sliceValue.setLabel(strLbName+dbValue+"%");
					SliceCollectionUtils.addSlice(values, sliceValue);
					
					strAccount = String.valueOf(dbValue)+"%";
					m_lstTranDetail1.getAdapter().add(strLbName+"\n"+strAccount+"\n"+strSymbolA+"\n"+strImage+"\n"+strLbdmOrRydm,-1);
					m_lstLegend.getAdapter().add(strLbName+"\n"+dbValue+"%"+"\n"+strImage,-1);
				}
			}
		}
		//饼形图->结余
		else if (nIndex == 2){
			//总收入 + 总支出
			double dbTotalAllCheck = Strings.parseDouble(String.valueOf(m_lblTotalIncome.GetTextView().getText())) + Strings.parseDouble(String.valueOf(m_lblExpendIn.GetTextView().getText()));
			//收入和支出两行数据
			sql = "收入|"+m_lblTotalIncome.GetTextView().getText()+"|0|001\n支出|"+m_lblExpendIn.GetTextView().getText()+"|1|101";
			// The balance chart runs no query; it turns the shown income and expense totals into
			// two rows coded '001' and '101' and divides each by income plus expense, not by
			// strTotalText. Example: income 300 and expense 100 give 75.0% and 25.0%.
			strResult = sql;
			String []strSum = strResult.split("\n",0);
			values = new ArrayList<SliceValue>();
			String strLbName, strSymbolA, strImage, strAccount;
			for (int i =0; i < strSum.length; i++){
				String []strMoney = strSum[i].split("\\|",0);
				// These built rows carry four fields, so four are enough here.
				if (strMoney.length >= 4){
					strLbName = strMoney[0];//名称  收入/支出
					//判定收入和支出就是正负号
					if (strMoney[2].equals("0")){
						strSymbolA = "+"+strMoney[1]; //+
					}else{
						strSymbolA = "-"+strMoney[1];  //-
					}
					SliceValue sliceValue = new SliceValue(); //分片
					strImage = strMoney[3];
					SliceValueSetters.setSliceColor(sliceValue, objImgMap.getCategoryColor(strImage));
					double dbValue = dateFileUtil.roundTo(Strings.parseDouble(strMoney[1])/dbTotalAllCheck*100,2);
					sliceValue.setTarget((float) dbValue);
					strAccount = String.valueOf(dbValue)+"%";
					sliceValue.setLabel(strLbName+dbValue+"%");
					SliceCollectionUtils.addSlice(values, sliceValue);
					strLbdmOrRydm = "0";
					// These rows put the signed amount second and the percent third, so the detail
					// row shows the amount in its middle label and the percent on the right; type
					// "0" makes bindLegendItem use getIconForCategory.
					m_lstTranDetail1.getAdapter().add(strLbName+"\n"+strSymbolA+"\n"+strAccount+"\n"+strImage+"\n"+strLbdmOrRydm,-1);
					m_lstLegend.getAdapter().add(strLbName+"\n"+strAccount+"\n"+strImage,-1);
				}
			}
		}
			
		// Slices keep the order of the rows, which for the query branches is largest sum first.
		PieChartData data = new PieChartData(values);
		//保留1位小数
		SimplePieChartValueFormatter objSimplePieChart = new SimplePieChartValueFormatter(1);
		PieChartDataSetters.setFormatter(data, objSimplePieChart);
		// Slice labels are turned off, so the "name25.0%" labels set above are not drawn in the
		// pie; the legend list shows the percentages.
		PieChartDataSetters.setLabels(data, false);
		PieChartDataSetters.setLabelsOutside(data, true);
		ChartDataSetters.setValueLabelTextSize(data, 8);
		ChartDataSetters.setValueLabelsColor(data, 0xffffffff);
	
		//总金额及其标题
		PieChartDataSetters.setCenterText1(data, strTotalText);
		PieChartDataSetters.setCenterText1FontSize(data, 14);
		PieChartDataSetters.setCenterText1Color(data, 0xff000000);
		// The second centre line names the total chosen by nIndex.
		if (nIndex == 0)
			PieChartDataSetters.setCenterText2(data, "总收入");
		else if (nIndex == 1)
			PieChartDataSetters.setCenterText2(data, "总支出");
		else if (nIndex == 2)
			PieChartDataSetters.setCenterText2(data, "总结余");
		PieChartDataSetters.setCenterText2FontSize(data, 12);
		PieChartDataSetters.setCenterText2Color(data, 0xff888888);

		// A white centre circle at 0.7 of the pie turns it into a ring, with the total shown in
		// the middle.
		PieChartDataSetters.setCenterCircleEnabled(data, true);
		PieChartDataSetters.setSlicesSpacing(data, 1);
		PieChartDataSetters.setCenterCircleColor(data, 0xffffffff);
		PieChartDataSetters.setCenterCircleScale(data, 0.7);

		m_pieChart .setInteractive(true);
		m_pieChart .setValueSelectionEnabled(true);
		
		//显示饼形图
		m_pieChart.setChartData(data);
		// Animates each slice from its current value to the target set above.
		m_pieChart.startDataAnimation();
	}
	
	//列表框项目样式
	protected int bindLegendItem(final CustomListBox objSource, int nTagNumber, ItemInfo objItem)
	{
		// Builds the row view for either list from that item's newline-joined text. If the text
		// has too few fields, no view is assigned to itemLayout.
		LinearBox labelContainer = new LinearBox(this,new LinearLayout(this));
		// Each call builds brand new views; nothing is reused between rows.
		labelContainer.onInitControlContent(this,null);
		labelContainer .setOrientation(LinearLayout.HORIZONTAL);
		labelContainer .setPaddingLeft(2);
		labelContainer .setPaddingRight(2);
		labelContainer .setPaddingTop(2);
		labelContainer .setPaddingBottom(2);
		// Vertical inner container; only legend rows use it, to hold the name.
		LinearBox labelContainer2 = new LinearBox(this,new LinearLayout(this));
		labelContainer2.onInitControlContent(this,null);
		labelContainer2.setOrientation(LinearLayout.VERTICAL);
		labelContainer2.setPaddingLeft(15);

		//图标
		PictureBox lblImage = new PictureBox(this,new ImageView(this));
		lblImage.onInitControlContent(this, null);
		lblImage.setPaddingRight(10);
		//名称
		TextBox lbl1 = new TextBox(this,new TextView(this));
		lbl1.onInitControlContent(this, null);
		//百分比或金额
		TextBox lblEarnings = new TextBox(this,new TextView(this));
		lblEarnings .onInitControlContent(this, null);
		lblEarnings .setPaddingTop(2);
		//金额或百分比
		TextBox lblAccount = new TextBox(this,new TextView(this));
		lblAccount.onInitControlContent(this, null);
		IconMapper objImgMap = new IconMapper();   //定义图标
		// Reads the item text at objItem.rowIndex and splits it on newlines.
		if (objSource == m_lstLegend){
			String []strHang = String.valueOf(objSource.getAdapter().getItem(objItem.rowIndex)).split("\n",0);
			if (strHang.length >= 3){
				lblImage.setScaleType(6);
				lbl1.setFontColor(0xff888888);
				lbl1.setCaption(strHang[0]);
				lbl1.setSingleLine(true);
				lbl1.setMaxLines(3);
				lbl1.setFontSize(10.0);
				//分类颜色块
				lblImage.setBackColor(objImgMap.getCategoryColor(strHang[2]));
				
				// Field 1 is the percent, shown on the right.
				lblAccount.setCaption(strHang[1]);
				lblAccount.setFontSize(10.0);
				lblAccount.setFontColor(0xff888888);
				lblAccount.setSingleLine(true);
				lblAccount.setMaxLines(3);
				lblAccount.setVerticalGravity(Gravity.CENTER_VERTICAL);
				
				labelContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
				labelContainer2.appendChild(lbl1, null);
				labelContainer.appendChild(lblImage, null);
				// A 4 by 7 dp colour block stands in for an icon in legend rows.
				lblImage.setSize((int) UnitConverter.dpToPx(4.0), (int) UnitConverter.dpToPx(7.0));
				labelContainer.appendChild(labelContainer2, null);
				labelContainer.appendChild(lblAccount, null);
				lblAccount.setHeight((int) UnitConverter.dpToPx(14.0));
				lblAccount.setGravity(Gravity.RIGHT, Gravity.CENTER_VERTICAL);
				labelContainer.setSize(-1, -1);
				// Weight 1 gives the name column all spare width, which pushes the percent to the
				// right edge.
				labelContainer.setChildWeight(labelContainer2, 1.0);
				objItem.itemLayout = labelContainer;
			}			
		}
		else if (objSource == m_lstTranDetail1)
		{
			// Detail items need all five fields, the last one being the list type.
			String []strHang = String.valueOf(objSource.getAdapter().getItem(objItem.rowIndex)).split("\n",0);
			if (strHang.length >= 5){
				lblImage.setScaleType(6);
				//名称
				lbl1.setFontColor(nMainTextColor);
				lbl1.setCaption(strHang[0]);
				lbl1.setSingleLine(true);
				lbl1.setMaxLines(3);
				lbl1.setFontSize(12.0);
				
				// The middle label shows field 1: the percent for income and expense rows, the
				// signed amount for balance rows.
				lblEarnings .setCaption(strHang[1]);
				lblEarnings .setFontSize(10.0);
				lblEarnings .setFontColor(nMainTextColor);
				lblEarnings.setSingleLine(true);
				lblEarnings .setMaxLines(3);
				
				//按列表类型选择图标
				if (strHang[4].equals("0"))
					lblImage.setPicture(objImgMap.getIconForCategory(strHang[3]));
				else if (strHang[4].equals("1"))
					lblImage.setPicture(objImgMap.getAccountIcon("0", strHang[3]));
				else if (strHang[4].equals("2"))
					//成员
					lblImage.setPicture(objImgMap.getAccountIcon("1", strHang[3]));
				// The icon above depends on field 4: "0" uses getIconForCategory, "1"
				// getAccountIcon with "0", "2" getAccountIcon with "1", each keyed by the code in
				// field 3; any other value leaves no picture. The right label shows field 2.
				lblAccount.setCaption(strHang[2]);
				lblAccount.setFontSize(10.0);
				lblAccount.setFontColor(nMainTextColor);
				lblAccount.setSingleLine(true);
				lblAccount.setMaxLines(3);
				lblAccount.setVerticalGravity(Gravity.CENTER_VERTICAL);
				
				labelContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
				//左边图标
				labelContainer.appendChild(lblImage, null);
				// The icon is fixed at 24 by 24 dp.
				lblImage.setSize((int) UnitConverter.dpToPx(24.0), (int) UnitConverter.dpToPx(24.0));
				
				labelContainer.appendChild(lbl1, null);
				// The name and right labels are fixed at 100 dp wide, so only the middle label
				// stretches.
				lbl1.setWidth((int) UnitConverter.dpToPx(100.0));
				lbl1.setHeight((int) UnitConverter.dpToPx(32.0));
				lbl1.setPadding(15, 0, 0, 0);
				lbl1.setGravity(Gravity.LEFT, Gravity.CENTER_VERTICAL);
				
				labelContainer.appendChild(lblEarnings , null);
				lblEarnings.setGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
				
				labelContainer.appendChild(lblAccount, null);
				lblAccount.setWidth((int) UnitConverter.dpToPx(100.0));
				lblAccount.setGravity(Gravity.RIGHT, Gravity.CENTER_VERTICAL);
				
				labelContainer.setSize(-1, -1);
				// Weight 1 gives the middle label all leftover width.
				labelContainer.setChildWeight(lblEarnings, 1.0);
				objItem.itemLayout = labelContainer;
			}		
		}
		// Always 0; when the text has too few fields, itemLayout is left unset.
		return 0;
	}
		
	//列表框点击事件
	protected int onLegendItemClick(CustomListBox objSource, int nTagNumber, int nIndex)
	{
		//点击明细列表框的一个项目，跳转到资产明细界面
		if (objSource == m_lstTranDetail1){
			// Legend taps fall through; a detail tap passes the row's raw five-field string plus
			// the current tab code to openDetailActivity.
			String strType;
			//分类
			if (m_lblTabCategory.GetTextView().getCurrentTextColor() == 0xffff0000){
				// Tab codes "0", "1" and "2" match the list type that showPieChart stores in each
				// detail row.
				strType = "0";
			}
			//账户
			else if (m_lblTabKmonthAccount.GetTextView().getCurrentTextColor() == 0xffff0000){
				strType = "1";
			}
			//成员
			else if (m_lblTabAccountPerson.GetTextView().getCurrentTextColor() == 0xffff0000){
				strType = "2";
			}
			else
				strType = "";
			// The code is "" when no tab label is red.
			openDetailActivity(String.valueOf(objSource.getAdapter().getItem(nIndex)),strType);
		}
		return 0;
	}
	
	//传入参数并跳转到资产明细界面
	protected void openDetailActivity(String strInOutCategory,String strLbCategory)        
	{
		// The detail screen gets the status bar colour, the phone number, the tab code and the raw
		// row string under these keys.
		Bundle bundle = new Bundle();
		bundle.putInt("状态栏背景色", nStatusBarColor);
		//手机号
		bundle.putString("手机号", m_strPhoneNumber);
		//判定分类、账户或成员
		bundle.putString("资产明细类别", strLbCategory);
		bundle.putString("资产明细内容",strInOutCategory);
		ActivityLauncher.sStartNewActivity(this, qmjz.qmsoft.xiong.AccountDetailActivity.class, bundle,0,0);
	}

	//点击事件
	protected int onRowClick(LinearBox objSource,int nTagNumber)        
	{
		// nIndex and strValueTotal stay 0 and "" unless a branch below sets them before calling
		// showPieChart.
		int nIndex = 0;
		String strValueTotal = "";
		//点击关闭按钮关闭页面
		if (objSource == m_lyClose){
			// Only this source closes the screen.
			closeActivity();
			
		}
		//选中收入
		else if(objSource == m_lySelectIn){
			//重置颜色
			m_lblTotalIncome.setFontColor(0xffff0000);
			// Selecting a total colours its value and caption red and resets the other two to
			// black and grey; later tab clicks and refreshSummary test that red value label.
			m_lblTotalIncomeText.setFontColor(0xffff0000);
			m_lblExpendIn.setFontColor(0xff000000);
			m_lblExpendInText.setFontColor(0xff888888);
			m_lblEarnings.setFontColor(0xff000000);
			m_lblEarningsText.setFontColor(0xff888888);
			//只显示收入下方的箭头
			m_picSelectInDownArrow.setVisibility(View.VISIBLE);
			// Only the arrow under the chosen total stays visible.
			m_picSelectOutDownArrow.setVisibility(View.GONE);
			m_picSelectEarningsDownArrow.setVisibility(View.GONE);
			nIndex = 0;
			// The chart reuses the total already shown; no new summary query runs.
			strValueTotal = String.valueOf(m_lblTotalIncome.GetTextView().getText());
			//显示饼形图+列表框
			showPieChart(nIndex,strValueTotal);
					
		}
		//选中支出
		else if(objSource == m_lySelectOut){
			//重置颜色
			m_lblTotalIncome.setFontColor(0xff000000);
			m_lblTotalIncomeText.setFontColor(0xff888888);
			m_lblExpendIn.setFontColor(0xffff0000);
			m_lblExpendInText.setFontColor(0xffff0000);
			m_lblEarnings.setFontColor(0xff000000);
			m_lblEarningsText.setFontColor(0xff888888);
			//只显示支出下方的箭头
			m_picSelectInDownArrow.setVisibility(View.GONE);
			m_picSelectOutDownArrow.setVisibility(View.VISIBLE);
			m_picSelectEarningsDownArrow.setVisibility(View.GONE);
			// The expense chart uses the shown expense total as its divisor.
			nIndex = 1;
			//总支出
			strValueTotal  = String.valueOf(m_lblExpendIn.GetTextView().getText());		
			//显示饼形图+列表框
			showPieChart(nIndex,strValueTotal);
		}
		//选中结余
		else if(objSource == m_lySelectEarnings){
			//重置颜色
			m_lblTotalIncome.setFontColor(0xff000000);
			m_lblTotalIncomeText.setFontColor(0xff888888);
			m_lblExpendIn.setFontColor(0xff000000);
			m_lblExpendInText.setFontColor(0xff888888);
			m_lblEarnings.setFontColor(0xffff0000);
			m_lblEarningsText.setFontColor(0xffff0000);
			//只显示结余下方的箭头
			m_picSelectInDownArrow.setVisibility(View.GONE);
			m_picSelectOutDownArrow.setVisibility(View.GONE);
			m_picSelectEarningsDownArrow.setVisibility(View.VISIBLE);
			// Balance uses the shown balance as centre text only; its percentages come from income
			// plus expense.
			nIndex = 2;
			strValueTotal  = String.valueOf(m_lblEarnings.GetTextView().getText());	
			//显示饼形图+列表框
			showPieChart(nIndex,strValueTotal);
		}
		
		//点击分类容器
		else if (objSource == m_lyTabCategory){
			//重置颜色
			m_lblTabCategory.setFontColor(0xffff0000);  //分类
			// Only the chosen tab label is red, which is what showPieChart and onLegendItemClick
			// test.
			m_lblTabKmonthAccount.setFontColor(0xff000000);  //账户
			m_lblTabAccountPerson.setFontColor(0xff000000); //成员
			//底部条形条
			m_lbl1.setVisibility(View.VISIBLE);//显示
			// INVISIBLE rather than GONE, so the bars keep their space and the tabs do not shift.
			m_lbl2.setVisibility(View.INVISIBLE);//不显示
			m_lbl3.setVisibility(View.INVISIBLE);
			//收入
			if (m_lblTotalIncome.GetTextView().getCurrentTextColor() == 0xffff0000){
				// The selected total is read back from the value-label colours, so switching tabs
				// keeps income, expense or balance as it was.
				nIndex = 0;
				strValueTotal = String.valueOf(m_lblTotalIncome.GetTextView().getText());
			}
			//支出
			else if (m_lblExpendIn.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 1;
				strValueTotal = String.valueOf(m_lblExpendIn.GetTextView().getText());
			}
			//结余
			else if (m_lblEarnings.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 2;
				strValueTotal = String.valueOf(m_lblEarnings.GetTextView().getText());
			}
			// Regroups the same total by category.
			showPieChart(nIndex,strValueTotal);
			
		}
		//点击账户容器
		else if (objSource == m_lyTabKmonthAccount){
			
			//重置颜色
			m_lblTabCategory.setFontColor(0xff000000);  //分类
			// Makes account the selected tab.
			m_lblTabKmonthAccount.setFontColor(0xffff0000);  //账户
			m_lblTabAccountPerson.setFontColor(0xff000000); //成员
			
			m_lbl1.setVisibility(View.INVISIBLE);//不显示
			m_lbl2.setVisibility(View.VISIBLE);//显示
			m_lbl3.setVisibility(View.INVISIBLE);//不显示
			//收入
			if (m_lblTotalIncome.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 0;
				strValueTotal = String.valueOf(m_lblTotalIncome.GetTextView().getText());
			}
			//支出
			else if (m_lblExpendIn.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 1;
				strValueTotal = String.valueOf(m_lblExpendIn.GetTextView().getText());
			}
			//结余
			else if (m_lblEarnings.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 2;
				strValueTotal = String.valueOf(m_lblEarnings.GetTextView().getText());
			}
			// Regroups the same total by account.
			showPieChart(nIndex,strValueTotal);
			
		}
		//点击成员容器
		else if (objSource == m_lyTabAccountPerson){
			
			//重置颜色
			m_lblTabCategory.setFontColor(0xff000000);  //分类
			m_lblTabKmonthAccount.setFontColor(0xff000000);  //账户
			// Makes member the selected tab.
			m_lblTabAccountPerson.setFontColor(0xffff0000); //成员
			
			m_lbl1.setVisibility(View.INVISIBLE);
			m_lbl2.setVisibility(View.INVISIBLE);
			m_lbl3.setVisibility(View.VISIBLE);		
			//收入
			if (m_lblTotalIncome.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 0;
				strValueTotal = String.valueOf(m_lblTotalIncome.GetTextView().getText());
			}
			//支出
			else if (m_lblExpendIn.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 1;
				strValueTotal = String.valueOf(m_lblExpendIn.GetTextView().getText());
			}
			//结余
			else if (m_lblEarnings.GetTextView().getCurrentTextColor() == 0xffff0000){
				nIndex = 2;
				strValueTotal = String.valueOf(m_lblEarnings.GetTextView().getText());
			}
			// Regroups the same total by member.
			showPieChart(nIndex,strValueTotal);
		}
		//点击自定义
		else if (objSource == m_lyCalender){
			// Opens the date picker; the chosen range arrives later through onChildWindowResult.
			openCustomRangeActivity();
		}
		
		// Returns 0 for every source, including the ones with no branch.
		return 0;
	}
	//日期跳转选择界面
	protected void openCustomRangeActivity()
	{
		// Passes the status bar colour on to the picker along with a source flag.
		Bundle bundle = new Bundle();
		bundle.putInt("状态栏背景色", nStatusBarColor);
		// The picker's result comes back through onChildWindowResult.
		bundle.putInt("选择日期来源", 1);
		
		// The picker's chosen range is read back from the "选择日期" extra in onChildWindowResult.
		ActivityLauncher.sStartNewActivity(this, DatePickerActivity.class, bundle, 1,0);
	}
}
