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
import app.ui.rg_anzhzdylb;
import app.ui.ActivityLauncher;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_jddhkl;
import app.ui.rg_kpqzjjchl;
import app.ui.rg_shzhl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdylbk;
import app.ui.rg_zyglq;

/**
 * 收入（支出，总计）列表页面
 */

public class IncomeExpenseActivity extends AndroidWindow {
	protected String phoneNumber="";
	
	protected rg_xxbjq rootContainer;
	protected int titleBarColor = -10921639;
	protected int backgroundColor = -328966;
	protected rg_xxbjq incomeRowLayout;
	protected rg_xxbjq queryButtonLayout;
	protected rg_tpk backButton;
	protected rg_wbk titleText;
	protected rg_xxbjq searchLayout;
	protected rg_tpk searchIcon;
	protected rg_xxbjq summaryLayout;
	protected rg_xxbjq summaryCardLayout;
	protected rg_wbk incomeValueText;
	protected rg_wbk incomeLabelText;
	protected rg_wbk incomeTitleText;
	protected rg_xxbjq expenseLayout;
	protected rg_wbk expenseValueText;
	protected rg_wbk expenseLabelText;
	protected rg_wbk expenseTitleText;
	protected rg_xxbjq balanceLayout;
	protected rg_wbk balanceValueText;
	protected rg_wbk balanceLabelText;
	protected rg_xxbjq dateSelectLayout;
	protected rg_tpk previousDateIcon;
	protected rg_wbk dateText;
	protected rg_tpk nextDateIcon;
	protected rg_xxbjq filterLayout;
	protected rg_zdylbk recordList;
	
	protected rg_shzhl dataLoader=new rg_shzhl();
	protected int pendingCount=3;
	
	protected int statusBarColor;
	protected rg_jddhkl loadingDialog;

    public IncomeExpenseActivity() {
	dataLoader.rg_n10873 = 1000;
	dataLoader.rl_shzhl_n10872(new rg_shzhl.re_n10872() { public int dispatch(rg_shzhl objSource, int nTagNumber) { return onLoadStep(objSource, nTagNumber); } },0 );
    }
    
	/*
	 * 获得本Activity对应的AndroidViewGroup
	 * @return AndroidViewGroup
	 */
	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		return rootContainer;
	}
	
	
	/*
	 * 初始化界面控件
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected boolean onInitAndroidActivity() {
		if(super.onInitAndroidActivity()==false){return false;}
	       setContentView(R.layout.rg_shzhlshchk);
	       rootContainer = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_shzhlshchk));
	       rootContainer.onInitControlContent(this, null);
	       incomeRowLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14347));
	       incomeRowLayout.onInitControlContent(this, null);
	       incomeRowLayout.setBackgroundImage(R.drawable.ztbj_lan);
	       incomeRowLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       queryButtonLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14348));
	       queryButtonLayout.onInitControlContent(this, null);
	       queryButtonLayout.setClickable(true);
	       queryButtonLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       backButton = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n14349));
	       backButton.onInitControlContent(this, null);
	       backButton.setBackgroundImage(R.drawable.fanhui);
	       titleText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14350));
	       titleText.onInitControlContent(this, null);
	       titleText.rg_n760("收支流水");
	       titleText.rg_n816(-1);
	       titleText.rg_n810(18);
	       searchLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14351));
	       searchLayout.onInitControlContent(this, null);
	       searchLayout.setClickable(true);
	       searchLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       searchIcon = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n14352));
	       searchIcon.onInitControlContent(this, null);
	       searchIcon.setBackgroundImage(R.drawable.chazhao64_tm);
	       summaryLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14353));
	       summaryLayout.onInitControlContent(this, null);
	       summaryLayout.setBackgroundImage(R.drawable.ztbj_lan);
	       summaryLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       summaryCardLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14354));
	       summaryCardLayout.onInitControlContent(this, null);
	       summaryCardLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       incomeValueText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14355));
	       incomeValueText.onInitControlContent(this, null);
	       incomeValueText.rg_n816(-1);
	       incomeValueText.rg_n810(13);
	       incomeLabelText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14356));
	       incomeLabelText.onInitControlContent(this, null);
	       incomeLabelText.rg_n816(-1);
	       incomeLabelText.rg_n810(11);
	       incomeTitleText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14357));
	       incomeTitleText.onInitControlContent(this, null);
	       incomeTitleText.setBackColor(-1);
	       expenseLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14358));
	       expenseLayout.onInitControlContent(this, null);
	       expenseLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       expenseValueText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14359));
	       expenseValueText.onInitControlContent(this, null);
	       expenseValueText.rg_n816(-1);
	       expenseValueText.rg_n810(13);
	       expenseLabelText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14360));
	       expenseLabelText.onInitControlContent(this, null);
	       expenseLabelText.rg_n816(-1);
	       expenseLabelText.rg_n810(11);
	       expenseTitleText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14361));
	       expenseTitleText.onInitControlContent(this, null);
	       expenseTitleText.setBackColor(-1);
	       balanceLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14362));
	       balanceLayout.onInitControlContent(this, null);
	       balanceLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       balanceValueText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14363));
	       balanceValueText.onInitControlContent(this, null);
	       balanceValueText.rg_n816(-1);
	       balanceValueText.rg_n810(13);
	       balanceLabelText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14364));
	       balanceLabelText.onInitControlContent(this, null);
	       balanceLabelText.rg_n816(-1);
	       balanceLabelText.rg_n810(11);
	       dateSelectLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14365));
	       dateSelectLayout.onInitControlContent(this, null);
	       dateSelectLayout.setClickable(true);
	       dateSelectLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       previousDateIcon = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n14366));
	       previousDateIcon.onInitControlContent(this, null);
	       previousDateIcon.setBackgroundImage(R.drawable.xiangzuo);
	       dateText = new rg_wbk(this,(TextView)findViewById(R.id.rg_n14367));
	       dateText.onInitControlContent(this, null);
	       dateText.rg_n816(-16777216);
	       dateText.rg_n810(12);
	       dateText.rg_n760("2019-03-19");
	       nextDateIcon = new rg_tpk(this,(ImageView)findViewById(R.id.rg_n14368));
	       nextDateIcon.onInitControlContent(this, null);
	       nextDateIcon.setBackgroundImage(R.drawable.xiangyou);
	       filterLayout = new rg_xxbjq(this,(LinearLayout)findViewById(R.id.rg_n14369));
	       filterLayout.onInitControlContent(this, null);
	       filterLayout.setBackgroundImage(R.drawable.bjk1);
	       filterLayout.setClickHandler(new AndroidView.ClickHandler() { public int dispatch(AndroidView objSource, int nTagNumber) { return onControlClick((rg_xxbjq)objSource, nTagNumber); } },0);
	       recordList = new rg_zdylbk(this,(rg_anzhzdylb)findViewById(R.id.rg_n14370));
	       recordList.onInitControlContent(this, null);
	       recordList.rg_n263(-4144960);
	       recordList.rg_n259(1);
	       recordList.setScrollBarFadeDelay(1);
	       recordList.rl_zdylbk_n2635(new rg_zdylbk.re_n2635() { public int dispatch(rg_zdylbk objSource, int nTagNumber, rg_dxshjkpxx item) { return createRecordView(objSource, nTagNumber, item); } },0);
	       recordList.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168() { public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int index) { return openRecordDetail((rg_zdylbk)objSource, nTagNumber, index); } },0);
		return true;
	}
	/*
	 * 读取启动参数
	 */
	
	@Override
	public void onWindowCreated(Intent intent,Object[] data, int tagNumber) {
		super.onWindowCreated(intent,data,tagNumber);
		loadingDialog=rg_jddhkl.rg_n5108(this);
		phoneNumber=intent.getExtras().getString("手机号","");
		statusBarColor=intent.getExtras().getInt("状态栏背景色",0);
		setStatusBarColor(statusBarColor);		
		dateText.rg_n760(DateFileUtil.getCurrentDateRange());		
	}
	
	
	/*
	 * 开始读取数据
	 */
	
	@Override
	public void onWindowShown() {
		super.onWindowShown();
		pendingCount=1;
		dataLoader.rg_n10879();
		loadingDialog.rg_n5086("数据加载中...");
		loadingDialog.rg_n5056();
	}

	
	/*
	 * 定时器触发，计数归零后停止定时器并加载数据
	 */
	protected int onLoadStep(rg_shzhl objSource, int tagNumber){
		pendingCount--;
		if(pendingCount==0){
			dataLoader.rg_n10880();
			loadSummary(1,"0");
			loadingDialog.rg_n5059();
		}
		return 0;
	}
	
	
	/*
	 * 响应从后台Activity运行结果
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onChildWindowResult(int requestCode,int resultCode, Intent data) {
		String tmp=data.getExtras().getString("选择日期","");
		if(!tmp.equals("")){
			dateText.rg_n760(tmp);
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
		AppDatabase tdb=new AppDatabase();
		DateFileUtil tutil=new DateFileUtil();		
		String tmp="";
		String sql="";
		String records="";
		String name=DatabaseUtils.sqlEscapeString(phoneNumber);
		String[] fields = dateText.GetTextView().getText().toString().split(" 至 ",0);
		if(fields.length>=2){tmp=" and srrq >="+DatabaseUtils.sqlEscapeString(fields[0])+" and srrq <="+DatabaseUtils.sqlEscapeString(fields[1]);}
		tmp+=type.equals("0")?"":type;
		String result=null;
		if(groupMode==0){
			sql="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from("+
		            "select sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='0' "+
		          "union all "+
		            "select 0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='1')";
			result=tdb.querySql(sql);
			fields = result.split("\\|",0);
			if(fields.length>=3){
				incomeLabelText.rg_n760("收入");
				expenseLabelText.rg_n760("支出");
				incomeValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[0])));
				expenseValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[1])));
				balanceValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[2])));
			}
			
			recordList.rg_n2644().rg_n109();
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
					String group="0";
					String childMode="0";
					recordList.rg_n2644().rg_n136(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
					
					String child=" and a.srrq like "+DatabaseUtils.sqlEscapeString(title+"%");					
					sql="select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.szlb,a.lbdm from("+
						"select a.lbdm,sum(je)je,a.name,a.szlb from qm_srzc a where a.name="+name+" "+child+" group by a.lbdm,a.name,a.szlb"+
						") a order by lbdm";
					result=tdb.querySql(sql);
					for(String r:result.split("\n",0)){
						fields = r.split("\\|",0);
						if(fields.length>=4){
							title=fields[0];
							message="";
							if(fields[2].equals("0"))
								extra="+"+fields[1];
							else
								extra="-"+fields[1];
							group=fields[3];
							childMode="0";
							recordList.rg_n2644().rg_n136(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
						}
					}
				}
			}			
		}else if(groupMode==1){
			sql="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from("+
		            "select sum(je)sr,0 zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='0' "+
		          "union all "+
		            "select 0 sr,sum(je)zc from qm_srzc a where a.name="+name+" "+tmp+" and a.szlb='1')";
			result=tdb.querySql(sql);
			fields = result.split("\\|",0);
			if(fields.length>=3){
				incomeLabelText.rg_n760("收入");
				expenseLabelText.rg_n760("支出");
				incomeValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[0])));
				expenseValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[1])));
				balanceValueText.rg_n760(String.format("%,.2f",Strings.parseDouble(fields[2])));
			}
			
			recordList.rg_n2644().rg_n109();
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
					recordList.rg_n2644().rg_n136(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
					
					String child=" and a.srrq like "+DatabaseUtils.sqlEscapeString(title+"%");					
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
							if(!note.equals("")) note=tutil.decrypt(fields[3]);
							message=fields[4]+" ("+fields[1]+") "+note;
							if(fields[6].equals("0"))
								extra="+"+fields[2];
							else
								extra="-"+fields[2];
							group=fields[5];
							childMode=fields[8];
							recordList.rg_n2644().rg_n136(title+"\n"+message+"\n"+extra+"\n"+group+"\n"+childMode,-1);
						}
					}
				}
			}			
		}
	}
	
	
	/*
	 * 为列表项创建显示视图，分组标题行与明细行样式不同
	 */
	protected int createRecordView(rg_zdylbk objSource,int tagNumber,rg_dxshjkpxx item){
		rg_xxbjq rowLayout=new rg_xxbjq(this, new LinearLayout(this));
		rowLayout.onInitControlContent(this,null);
		rowLayout.rg_n2464(0);
		rowLayout.setPaddingLeft(2);
		rowLayout.setPaddingRight(2);
		rowLayout.setPaddingTop(2);
		rowLayout.setPaddingBottom(2);
		
		rg_xxbjq textColumn=new rg_xxbjq(this,new LinearLayout(this));
		textColumn.onInitControlContent(this,null);
		textColumn.rg_n2464(1);
		textColumn.setPaddingLeft(15);
		rg_tpk icon=new rg_tpk(this,new ImageView(this));
		icon.onInitControlContent(this, null);
		icon.setPaddingRight(10);
		rg_wbk titleText=new rg_wbk(this,new TextView(this));
		titleText.onInitControlContent(this,null);
		rg_wbk messageText=new rg_wbk(this,new TextView(this));
		messageText.onInitControlContent(this,null);
		messageText.setPaddingTop(2);
		rg_wbk extraText=new rg_wbk(this,new TextView(this));
		extraText.onInitControlContent(this,null);
		IconMapper eIcon=new IconMapper();
		
		String title="",message="",extra="",group="0",child="0";
		String[] cell;
		if(objSource==recordList){
			cell=String.valueOf(objSource.rg_n2644().rg_n129(item.rg_n118)).split("\n",0);
			if(cell.length>=4){
				title=cell[0];
				message=cell[1];
				extra=cell[2];
				group=cell[3];
				child=cell[4];
				
				if(group.equals("0") && child.equals("0")){
					titleText.rg_n816(Color.GRAY);
					titleText.rg_n760(title);
					titleText.rg_n769(true);
					titleText.rg_n774(3);
					titleText.rg_n810(10);
					titleText.setPadding( (int)(rg_zyglq.rg_n12119(18)), 0, 0, 0 );
					extraText.rg_n760("收入："+message+"  支出："+extra);
					extraText.rg_n810(10);
					extraText.rg_n816(Color.GRAY);
					extraText.rg_n769(true);
					extraText.rg_n774(3);
					extraText.rg_n825(Gravity.CENTER_VERTICAL);
					extraText.setPadding(0, 0, (int)(rg_zyglq.rg_n12119(18)), 0 );
					                
					rowLayout.rg_n2482(Gravity.CENTER_VERTICAL);
					
					textColumn.setPadding(0, 0, 0, 0);
					textColumn.appendChild(titleText,null);
					rowLayout.appendChild(textColumn,null);
					rowLayout.appendChild(extraText,null);
					extraText.setHeight((int)rg_zyglq.rg_n12119(22));
					
					rowLayout.setSize(-1,-1);
					rowLayout.rg_n2493(textColumn,(double)1);
					rowLayout.setBackColor(backgroundColor);
				}else{
					icon.rg_n7080(6);
					icon.rg_n7074(eIcon.getIconForCategory(group));
					titleText.rg_n816(Color.BLACK);
					titleText.rg_n760(title);
					titleText.rg_n769(true);
					titleText.rg_n774(3);
					titleText.rg_n810(12);
					messageText.rg_n760(message);
					messageText.rg_n810(9);
					messageText.rg_n816(Color.GRAY);
					messageText.rg_n769(true);
					messageText.rg_n774(3);
					extraText.rg_n760(extra);
					extraText.rg_n810(12);
					extraText.rg_n816(Color.BLACK);
					extraText.rg_n769(true);
					extraText.rg_n774(3);
					extraText.rg_n825(Gravity.CENTER_VERTICAL);
					                
					rowLayout.rg_n2482(Gravity.CENTER_VERTICAL);
					rowLayout.appendChild(icon,null);
					icon.setSize((int)(rg_zyglq.rg_n12119( 24)),(int)(rg_zyglq.rg_n12119( 24)));						
					textColumn.appendChild(titleText,null);
					if(!String.valueOf(messageText.GetTextView().getText()).equals("")) textColumn.appendChild(messageText,null);
					                
					rowLayout.appendChild(textColumn,null);
					rowLayout.appendChild(extraText,null);
					extraText.setHeight((int)rg_zyglq.rg_n12119(36));
					
					rowLayout.setSize(-1,-1);
					rowLayout.rg_n2493(textColumn,(double)1);
					rowLayout.setPadding((int)(rg_zyglq.rg_n12119( 18)), 0, (int)(rg_zyglq.rg_n12119( 18)), 0);
				}
				item.rg_n121=rowLayout;
			}
		}
		return 0;
	}
	protected int openRecordDetail(rg_zdylbk objSource,int tagNumber,int index){
		if(objSource==recordList){
			Bundle bundle=new Bundle();
			String data=String.valueOf(objSource.rg_n2644().rg_n129(index));
			String[] cell=data.split("\n",0);
			if(cell.length>=5 && (!cell[3].equals("0") || !cell[4].equals("0"))){
				bundle.putInt("状态栏背景色",statusBarColor);
				bundle.putString("手机号",phoneNumber);
				bundle.putString("单据来源对象","1");
				bundle.putString("单据来源数据",data);
				ActivityLauncher.sStartNewActivity(this,qmjz.qmsoft.xiong.BillDetailActivity.class,bundle,0,0);
			}
		}
		return 0;
	}
	
	
	protected int onControlClick(rg_xxbjq objSource,int tagNumber){
		if(objSource==queryButtonLayout){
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
		bundle.putInt("选择日期来源",2);
		ActivityLauncher.sStartNewActivity(this,DatePickerActivity.class,bundle,2,0);
	}	
}
