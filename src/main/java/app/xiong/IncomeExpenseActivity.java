/*
 * Shows one user's qm_srzc records for the date range in the date bar, with income, expense and
 * balance totals above a grouped list. onInitAndroidActivity wraps the layout views.
 * onWindowCreated reads the phone number and status bar color from the intent. onWindowShown
 * starts the dataLoader countdown and a loading dialog; when onLoadStep reaches zero it runs
 * loadSummary in day mode. loadSummary stores each list row as five newline-separated fields
 * (title, message, extra, group, child mode). createRecordView parses those fields to draw rows,
 * and openRecordDetail passes them on to BillDetailActivity.
 */
package app.xiong;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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

/**
 * 收入（支出，总计）列表页面
 */

public class IncomeExpenseActivity extends AndroidWindow {
	/**
	 * Read from the 手机号 intent extra. It is SQL-escaped and used as the a.name filter in every
	 * loadSummary query, and it is forwarded to the detail screen.
	 */
	protected String phoneNumber="";
	
	protected LinearBox rootContainer;
	protected int titleBarColor = -10921639;
	/**
	 * Background color applied to group header rows built in createRecordView.
	 */
	protected int backgroundColor = -328966;
	protected LinearBox headerBarLayout;
	protected LinearBox closeLayout;
	protected PictureBox backButton;
	protected TextBox titleText;
	protected LinearBox searchLayout;
	protected PictureBox searchIcon;
	protected LinearBox summaryLayout;
	protected LinearBox incomeLayout;
	protected TextBox incomeValueText;
	protected TextBox incomeLabelText;
	protected TextBox incomeDividerText;
	protected LinearBox expenseLayout;
	protected TextBox expenseValueText;
	protected TextBox expenseLabelText;
	protected TextBox expenseDividerText;
	protected LinearBox balanceLayout;
	protected TextBox balanceValueText;
	protected TextBox balanceLabelText;
	protected LinearBox dateSelectLayout;
	protected PictureBox previousDateIcon;
	protected TextBox dateText;
	protected PictureBox nextDateIcon;
	protected LinearBox recordListLayout;
	protected CustomListBox recordList;
	
	/**
	 * Timer whose ticks are routed to onLoadStep. The constructor sets its interval and listener,
	 * and onWindowShown starts it.
	 */
	protected StepController dataLoader=new StepController();
	/**
	 * Number of ticks left before data is loaded. onWindowShown sets it to 1 before starting the
	 * timer, so the initial 3 is replaced before any tick counts down.
	 */
	protected int pendingCount=3;
	
	/**
	 * Taken from the 状态栏背景色 extra and passed to every child screen this page launches, so they use
	 * the same status bar color.
	 */
	protected int statusBarColor;
	protected ProgressDialogControl loadingDialog;

    public IncomeExpenseActivity() {
	// Sets the spacing between the ticks delivered to onLoadStep. This spacing is therefore the
	// wait before the list is first loaded.
	dataLoader.interval = 1000;
	// Forwards each tick to onLoadStep. The trailing 0 is the tag number that arrives as
	// nTagNumber.
	dataLoader.setTickListener(new StepController.TickListener() { public int dispatch(StepController objSource, int nTagNumber) { return onLoadStep(objSource, nTagNumber); } },0 );
    }
    
	/*
	 * 获得本Activity对应的AndroidViewGroup
	 * @return AndroidViewGroup
	 */
	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		// Returns the root wrapper created in onInitAndroidActivity, so it is null until that
		// method has run.
		return rootContainer;
	}
	
	
	/*
	 * 初始化界面控件
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected boolean onInitAndroidActivity() {
		// If base initialisation fails, stop before any view is looked up and leave every control
		// field null.
		if(super.onInitAndroidActivity()==false){return false;}
	       // The content view must be set before the findViewById calls below, or they would find
	       // nothing.
	       setContentView(R.layout.rg_shzhlshchk);
	       rootContainer = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_shzhlshchk));
	       // Each wrapper gets onInitControlContent right after construction and before any
	       // styling call on it.
	       rootContainer.onInitControlContent(this, null);
	       headerBarLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14347));
	       headerBarLayout.onInitControlContent(this, null);
	       headerBarLayout.setBackgroundImage(R.drawable.ztbj_lan);
	       // The header and summary panels get the shared handler too, but onControlClick only
	       // acts on closeLayout and dateSelectLayout. Clicks on other panels return 0 and do
	       // nothing.
	       headerBarLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       closeLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14348));
	       closeLayout.onInitControlContent(this, null);
	       closeLayout.setClickable(true);
	       closeLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       backButton = new PictureBox(this,(ImageView)findViewById(R.id.rg_n14349));
	       backButton.onInitControlContent(this, null);
	       backButton.setBackgroundImage(R.drawable.fanhui);
	       titleText = new TextBox(this,(TextView)findViewById(R.id.rg_n14350));
	       titleText.onInitControlContent(this, null);
	       titleText.setCaption("收支流水");
	       titleText.setFontColor(-1);
	       titleText.setFontSize(18);
	       searchLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14351));
	       searchLayout.onInitControlContent(this, null);
	       searchLayout.setClickable(true);
	       searchLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       searchIcon = new PictureBox(this,(ImageView)findViewById(R.id.rg_n14352));
	       searchIcon.onInitControlContent(this, null);
	       searchIcon.setBackgroundImage(R.drawable.chazhao64_tm);
	       summaryLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14353));
	       summaryLayout.onInitControlContent(this, null);
	       summaryLayout.setBackgroundImage(R.drawable.ztbj_lan);
	       summaryLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       incomeLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14354));
	       incomeLayout.onInitControlContent(this, null);
	       incomeLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       incomeValueText = new TextBox(this,(TextView)findViewById(R.id.rg_n14355));
	       incomeValueText.onInitControlContent(this, null);
	       incomeValueText.setFontColor(-1);
	       incomeValueText.setFontSize(13);
	       incomeLabelText = new TextBox(this,(TextView)findViewById(R.id.rg_n14356));
	       incomeLabelText.onInitControlContent(this, null);
	       incomeLabelText.setFontColor(-1);
	       incomeLabelText.setFontSize(11);
	       incomeDividerText = new TextBox(this,(TextView)findViewById(R.id.rg_n14357));
	       incomeDividerText.onInitControlContent(this, null);
	       incomeDividerText.setBackColor(-1);
	       expenseLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14358));
	       expenseLayout.onInitControlContent(this, null);
	       expenseLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       expenseValueText = new TextBox(this,(TextView)findViewById(R.id.rg_n14359));
	       expenseValueText.onInitControlContent(this, null);
	       expenseValueText.setFontColor(-1);
	       expenseValueText.setFontSize(13);
	       expenseLabelText = new TextBox(this,(TextView)findViewById(R.id.rg_n14360));
	       expenseLabelText.onInitControlContent(this, null);
	       expenseLabelText.setFontColor(-1);
	       expenseLabelText.setFontSize(11);
	       expenseDividerText = new TextBox(this,(TextView)findViewById(R.id.rg_n14361));
	       expenseDividerText.onInitControlContent(this, null);
	       expenseDividerText.setBackColor(-1);
	       balanceLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14362));
	       balanceLayout.onInitControlContent(this, null);
	       balanceLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       balanceValueText = new TextBox(this,(TextView)findViewById(R.id.rg_n14363));
	       balanceValueText.onInitControlContent(this, null);
	       balanceValueText.setFontColor(-1);
	       balanceValueText.setFontSize(13);
	       balanceLabelText = new TextBox(this,(TextView)findViewById(R.id.rg_n14364));
	       balanceLabelText.onInitControlContent(this, null);
	       balanceLabelText.setFontColor(-1);
	       balanceLabelText.setFontSize(11);
	       dateSelectLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14365));
	       dateSelectLayout.onInitControlContent(this, null);
	       dateSelectLayout.setClickable(true);
	       dateSelectLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       previousDateIcon = new PictureBox(this,(ImageView)findViewById(R.id.rg_n14366));
	       previousDateIcon.onInitControlContent(this, null);
	       previousDateIcon.setBackgroundImage(R.drawable.xiangzuo);
	       dateText = new TextBox(this,(TextView)findViewById(R.id.rg_n14367));
	       dateText.onInitControlContent(this, null);
	       dateText.setFontColor(-16777216);
	       dateText.setFontSize(12);
	       // onWindowCreated overwrites this caption with DateFileUtil.getCurrentDateRange().
	       // loadSummary later parses whatever caption is current to build its date filter.
	       dateText.setCaption("2019-03-19");
	       nextDateIcon = new PictureBox(this,(ImageView)findViewById(R.id.rg_n14368));
	       nextDateIcon.onInitControlContent(this, null);
	       nextDateIcon.setBackgroundImage(R.drawable.xiangyou);
	       recordListLayout = new LinearBox(this,(LinearLayout)findViewById(R.id.rg_n14369));
	       recordListLayout.onInitControlContent(this, null);
	       recordListLayout.setBackgroundImage(R.drawable.bjk1);
	       recordListLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((LinearBox)objSource, nTagNumber); } },0);
	       recordList = new CustomListBox(this,(CustomListView)findViewById(R.id.rg_n14370));
	       recordList.onInitControlContent(this, null);
	       recordList.setDividerColor(-4144960);
	       recordList.setSpacing(1);
	       recordList.setScrollBarFadeDelay(1);
	       // Row views are built on demand by createRecordView from each item's encoded five-field
	       // string.
	       recordList.setRowCreator(new CustomListBox.RowCreator() { public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo item) { return createRecordView(objSource, nTagNumber, item); } },0);
	       // A tapped row's index goes to openRecordDetail, which opens only detail rows.
	       recordList.setItemSelectHandler(new ItemControl.ItemSelectHandler() { public int dispatch(ItemControl objSource, int nTagNumber, int index) { return openRecordDetail((CustomListBox)objSource, nTagNumber, index); } },0);
		return true;
	}
	/*
	 * 读取启动参数
	 */
	
	@Override
	public void onWindowCreated(Intent intent,Object[] data, int tagNumber) {
		super.onWindowCreated(intent,data,tagNumber);
		// The dialog is created here and shown in onWindowShown, so this method has to run before
		// the window is shown.
		loadingDialog=ProgressDialogControl.create(this);
		// Reads the launching intent's extras bundle directly. A missing key falls back to an
		// empty phone number, or to 0 for the color.
		phoneNumber=intent.getExtras().getString("手机号","");
		statusBarColor=intent.getExtras().getInt("状态栏背景色",0);
		setStatusBarColor(statusBarColor);		
		// loadSummary splits this caption on " 至 " to get its start and end bounds. A caption
		// without that separator gives no date filter.
		dateText.setCaption(DateFileUtil.getCurrentDateRange());		
	}
	
	
	/*
	 * 开始读取数据
	 */
	
	@Override
	public void onWindowShown() {
		super.onWindowShown();
		// Reset on every showing so the very next tick triggers a fresh load.
		pendingCount=1;
		dataLoader.start();
		loadingDialog.setMessage("数据加载中...");
		// The dialog stays up until onLoadStep dismisses it after loadSummary returns.
		loadingDialog.show();
	}

	
	/*
	 * 定时器触发，计数归零后停止定时器并加载数据
	 */
	protected int onLoadStep(StepController objSource, int tagNumber){
		// With pendingCount at 1, the first tick brings it to 0 and loads the data. With 3,
		// loading would wait for the third tick.
		pendingCount--;
		if(pendingCount==0){
			// Stopping first keeps later ticks from pushing the count below zero and from piling
			// up while the load runs.
			dataLoader.stop();
			// Mode 1 groups by day, and "0" means no extra SQL condition.
			loadSummary(1,"0");
			loadingDialog.dismiss();
		}
		return 0;
	}
	
	
	/*
	 * 响应从后台Activity运行结果
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onChildWindowResult(int requestCode,int resultCode, Intent data) {
		// Only a non-empty 选择日期 value replaces the date caption. The list itself is rebuilt only
		// by a later loadSummary call.
		String tmp=data.getExtras().getString("选择日期","");
		if(!tmp.equals("")){
			dateText.setCaption(tmp);
		}
		super.onChildWindowResult(requestCode,resultCode,data);
	}
	
	
	/*
	 * 手机退出的响应事件
	 */
	@Override
	public boolean onBackKey() {
		return super.onBackKey();
	}

	
	/*
	 * 按日期范围查询收支汇总并填充列表
	 * Parameters
	 * groupMode 0=按月分组 1=按日分组
	 * type 附加查询条件，"0"表示无
	 */
	protected void loadSummary(int groupMode,String type){
		// querySql results are parsed below as rows separated by newlines and columns separated by
		// "|".
		AppDatabase tdb=new AppDatabase();
		DateFileUtil tutil=new DateFileUtil();		
		String tmp="";
		String sql="";
		String records="";
		// Quotes and escapes the phone number so it can be used as a literal in the a.name
		// comparisons.
		String name=DatabaseUtils.sqlEscapeString(phoneNumber);
		// For a caption "A 至 B", fields becomes ["A","B"] and the filter becomes srrq >= 'A' and
		// srrq <= 'B'. Both bounds are inclusive, and the comparison is on text.
		String[] fields = dateText.GetTextView().getText().toString().split(" 至 ",0);
		if(fields.length>=2){tmp=" and srrq >="+DatabaseUtils.sqlEscapeString(fields[0])+" and srrq <="+DatabaseUtils.sqlEscapeString(fields[1]);}
		// Any type other than "0" is appended verbatim to the filter, so it has to begin with its
		// own " and".
		tmp+=type.equals("0")?"":type;
		String result=null;
		if(groupMode==0){
			// Sums szlb '0' rows into sr and szlb '1' rows into zc, and the outer query rounds
			// both and takes jy = sr - zc. For example, sr 150.5 and zc 40.25 give jy 110.25.
			sql="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from("+
		            "select sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='0' "+
		          "union all "+
		            "select 0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='1')";
			result=tdb.querySql(sql);
			fields = result.split("\\|",0);
			// If the result has fewer than three columns, the total captions keep their previous
			// text.
			if(fields.length>=3){
				incomeLabelText.setCaption("收入");
				expenseLabelText.setCaption("支出");
				// %,.2f adds grouping separators and two decimals, so 1234.5 shows as 1,234.50 in
				// the default locale.
				incomeValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[0])));
				expenseValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[1])));
				balanceValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[2])));
			}
			
			// The adapter is cleared first so that reloading replaces the rows instead of
			// appending to them.
			recordList.getAdapter().clear();
			// Groups records by substr(srrq,1,7), the first seven characters of the date, and
			// lists the newest period first.
			sql="select substr(srrq,1,7)yf,round(sum(sr),2)sr,round(sum(zc),2)zc from("+
				    "select srrq,sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and szlb='0' group by substr(srrq,1,7) "+				    
				  "union all "+
				    "select substr(srrq,1,7)yf,0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and szlb='1' group by substr(srrq,1,7)"+
				  ") group by yf order by yf desc";
			result=tdb.querySql(sql);
			records=result;
			for(String record:records.split("\n",0)){
				fields = record.split("\\|",0);
				if(fields.length>=3){
					String title=fields[0];
					String message=fields[1];
					String extra=fields[2];
					// Group and child mode both "0" mark this as a period header. Its message
					// holds the income sum and its extra holds the expense sum.
					String group="0";
					String childMode="0";
					recordList.getAdapter().add(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
					
					// A LIKE prefix on the period title selects that period's records for the
					// category breakdown under the header.
					String child=" and a.srrq like "+DatabaseUtils.sqlEscapeString(title+"%");					
					// Totals the period per lbdm and looks up the category name from qm_szlb. The
					// columns are name, amount, szlb and lbdm.
					sql="select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.szlb,a.lbdm from("+
						"select a.lbdm,sum(je)je,a.name,a.szlb from qm_srzc a where a.name="+name+" "+child+" group by a.lbdm,a.name,a.szlb"+
						") a order by lbdm";
					result=tdb.querySql(sql);
					for(String r:result.split("\n",0)){
						fields = r.split("\\|",0);
						if(fields.length>=4){
							title=fields[0];
							message="";
							// szlb "0" rows get a "+" prefix on the amount, and all others get
							// "-".
							if(fields[2].equals("0"))
								extra="+"+fields[1];
							else
								extra="-"+fields[1];
							// lbdm becomes the row's group. createRecordView uses it to choose the
							// icon, and openRecordDetail uses it to decide whether the row opens.
							group=fields[3];
							childMode="0";
							recordList.getAdapter().add(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
						}
					}
				}
			}			
		}else if(groupMode==1){
			// Same totals query as the month branch, so the header figures do not depend on the
			// grouping mode.
			sql="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from("+
		            "select sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='0' "+
		          "union all "+
		            "select 0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='1')";
			result=tdb.querySql(sql);
			fields = result.split("\\|",0);
			if(fields.length>=3){
				incomeLabelText.setCaption("收入");
				expenseLabelText.setCaption("支出");
				incomeValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[0])));
				expenseValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[1])));
				balanceValueText.setCaption(String.format("%,.2f",Strings.parseDouble(fields[2])));
			}
			
			recordList.getAdapter().clear();
			// Same income and expense split as the month branch, but grouped by the full srrq
			// value and ordered newest first.
			sql="select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from("+
				    "select srrq,sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and szlb='0' group by srrq "+				    
				  "union all "+
				    "select srrq,0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and szlb='1' group by srrq"+
				  ") group by srrq order by srrq desc";
			result=tdb.querySql(sql);
			records=result;
			for(String record:records.split("\n",0)){
				fields = record.split("\\|",0);
				if(fields.length>=3){
					String title=fields[0];
					String message=fields[1];
					String extra=fields[2];
					String group="0";
					String childMode="0";
					recordList.getAdapter().add(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
					
					String child=" and a.srrq like "+DatabaseUtils.sqlEscapeString(title+"%");					
					// Selects one row per record in id order. Columns 0–8 are category name,
					// account name (zhlb '0'), amount, bz1 note, person name, lbdm, szlb, srrq and
					// id.
					sql=""+
					    "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,"+
					    "(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,"+
					           "je,bz1,"+
					           "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,"+
					           "a.lbdm,a.szlb,"+
					           "a.srrq,"+
					           "a.id "+
					      "from qm_srzc a "+
					     "where a.name="+name+" "+child+" "+
					     "order by id";
					result=tdb.querySql(sql);
					for(String r:result.split("\n",0)){
						fields = r.split("\\|",0);
						if(fields.length>=7){
							title=fields[0];
							String note=fields[3];
							// Non-empty notes go through tutil.decrypt before display, while empty
							// notes are kept as they are.
							if(!note.equals("")) note=tutil.decrypt(fields[3]);
							// Builds the message line as "person (account) note", for example "P
							// (Cash) lunch".
							message=fields[4]+" ("+fields[1]+") "+note;
							if(fields[6].equals("0"))
								extra="+"+fields[2];
							else
								extra="-"+fields[2];
							group=fields[5];
							// The record id becomes the child mode. A non-"0" value makes the row
							// render as a detail row and lets it open the detail screen.
							childMode=fields[8];
							recordList.getAdapter().add(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
						}
					}
				}
			}			
		}
	}
	
	
	/*
	 * 为列表项创建显示视图，分组标题行与明细行样式不同
	 */
	protected int createRecordView(CustomListBox objSource,int tagNumber,ItemInfo item){
		// A new row layout is built on every call and handed back through item.itemLayout.
		LinearBox rowLayout=new LinearBox(this, new LinearLayout(this));
		rowLayout.onInitControlContent(this,null);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setPaddingLeft(2);
		rowLayout.setPaddingRight(2);
		rowLayout.setPaddingTop(2);
		rowLayout.setPaddingBottom(2);
		
		LinearBox textColumn=new LinearBox(this,new LinearLayout(this));
		textColumn.onInitControlContent(this,null);
		textColumn.setOrientation(LinearLayout.VERTICAL);
		textColumn.setPaddingLeft(15);
		PictureBox icon=new PictureBox(this,new ImageView(this));
		icon.onInitControlContent(this, null);
		icon.setPaddingRight(10);
		TextBox titleText=new TextBox(this,new TextView(this));
		titleText.onInitControlContent(this,null);
		TextBox messageText=new TextBox(this,new TextView(this));
		messageText.onInitControlContent(this,null);
		messageText.setPaddingTop(2);
		TextBox extraText=new TextBox(this,new TextView(this));
		extraText.onInitControlContent(this,null);
		// Maps a row's group value (lbdm) to the picture shown beside detail rows.
		IconMapper eIcon=new IconMapper();
		
		String title="",message="",extra="",group="0",child="0";
		String[] cell;
		if(objSource==recordList){
			// Re-reads the stored string for this row and splits it back into title, message,
			// extra, group and child mode.
			cell=String.valueOf(objSource.getAdapter().getItem(item.rowIndex)).split("\n",0);
			if(cell.length>=4){
				title=cell[0];
				message=cell[1];
				extra=cell[2];
				group=cell[3];
				child=cell[4];
				
				// Rows with both markers "0" are period headers. They get a small gray title on
				// the left and an income/expense summary on the right.
				if(group.equals("0") && child.equals("0")){
					titleText.setFontColor(Color.GRAY);
					titleText.setCaption(title);
					titleText.setSingleLine(true);
					titleText.setMaxLines(3);
					titleText.setFontSize(10);
					titleText.setPadding( (int)(UnitConverter.dpToPx(18)), 0, 0, 0 );
					extraText.setCaption("收入："+message+"  支出："+extra);
					extraText.setFontSize(10);
					extraText.setFontColor(Color.GRAY);
					extraText.setSingleLine(true);
					extraText.setMaxLines(3);
					extraText.setVerticalGravity(Gravity.CENTER_VERTICAL);
					extraText.setPadding(0, 0, (int)(UnitConverter.dpToPx(18)), 0 );
					                
					rowLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
					
					textColumn.setPadding(0, 0, 0, 0);
					textColumn.appendChild(titleText,null);
					rowLayout.appendChild(textColumn,null);
					rowLayout.appendChild(extraText,null);
					extraText.setHeight((int)UnitConverter.dpToPx(22));
					
					rowLayout.setSize(-1,-1);
					// Weight 1 lets the text column take the spare width, which pushes the amount
					// text to the right edge.
					rowLayout.setChildWeight(textColumn,(double)1);
					rowLayout.setBackColor(backgroundColor);
				}else{
					icon.setScaleType(6);
					icon.setPicture(eIcon.getIconForCategory(group));
					titleText.setFontColor(Color.BLACK);
					titleText.setCaption(title);
					titleText.setSingleLine(true);
					titleText.setMaxLines(3);
					titleText.setFontSize(12);
					messageText.setCaption(message);
					messageText.setFontSize(9);
					messageText.setFontColor(Color.GRAY);
					messageText.setSingleLine(true);
					messageText.setMaxLines(3);
					extraText.setCaption(extra);
					extraText.setFontSize(12);
					extraText.setFontColor(Color.BLACK);
					extraText.setSingleLine(true);
					extraText.setMaxLines(3);
					extraText.setVerticalGravity(Gravity.CENTER_VERTICAL);
					                
					rowLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
					rowLayout.appendChild(icon,null);
					icon.setSize((int)(UnitConverter.dpToPx( 24)),(int)(UnitConverter.dpToPx( 24)));						
					textColumn.appendChild(titleText,null);
					// The message line is added only when it is non-empty. Month-mode category
					// rows have an empty message and show a single line.
					if(!String.valueOf(messageText.GetTextView().getText()).equals("")) textColumn.appendChild(messageText,null);
					                
					rowLayout.appendChild(textColumn,null);
					rowLayout.appendChild(extraText,null);
					extraText.setHeight((int)UnitConverter.dpToPx(36));
					
					rowLayout.setSize(-1,-1);
					rowLayout.setChildWeight(textColumn,(double)1);
					rowLayout.setPadding((int)(UnitConverter.dpToPx( 18)), 0, (int)(UnitConverter.dpToPx( 18)), 0);
				}
				// The layout is assigned only when the stored string parsed; otherwise
				// item.itemLayout is left unchanged.
				item.itemLayout=rowLayout;
			}
		}
		return 0;
	}
	protected int openRecordDetail(CustomListBox objSource,int tagNumber,int index){
		if(objSource==recordList){
			Bundle bundle=new Bundle();
			String data=String.valueOf(objSource.getAdapter().getItem(index));
			String[] cell=data.split("\n",0);
			// Only detail rows open, that is rows where group or child mode is not "0". A header
			// ending in "\n0\n0" is ignored, while a day row whose record id is 42 opens.
			if(cell.length>=5 && (!cell[3].equals("0") || !cell[4].equals("0"))){
				bundle.putInt("状态栏背景色",statusBarColor);
				bundle.putString("手机号",phoneNumber);
				// Passes the whole encoded row string, with source marker "1", so
				// BillDetailActivity can read the row's fields.
				bundle.putString("单据来源对象","1");
				bundle.putString("单据来源数据",data);
				ActivityLauncher.sStartNewActivity(this,qmjz.qmsoft.xiong.BillDetailActivity.class,bundle,0,0);
			}
		}
		return 0;
	}
	
	
	protected int onControlClick(LinearBox objSource,int tagNumber){
		// Only the close panel and the date panel react. Close ends the activity, and the date
		// panel opens the picker.
		if(objSource==closeLayout){
			this.closeActivity();
		}
		else if(objSource==dateSelectLayout){
			openDateSelector();
		}
		return 0;
	}
	protected void openDateSelector(){
		Bundle bundle=new Bundle();
		bundle.putInt("状态栏背景色",statusBarColor);
		// Sends the status bar color and a source tag of 2 to DatePickerActivity.
		// onChildWindowResult reads any returned 选择日期 extra into the date caption.
		bundle.putInt("选择日期来源",2);
		ActivityLauncher.sStartNewActivity(this,DatePickerActivity.class,bundle,2,0);
	}	
}
