package app.xiong;
import android.os.Bundle;
import hsh.Java.jb.rg_rll;
import hsh.Java.jb.rg_wbxl;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_chk;
import app.ui.rg_shzhl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdylbk;

public class AccountHomeActivity extends rg_anzh5mbtbschk {
   
	protected rg_wbk editField2;
	protected rg_xxbjq countdownLayout;
	protected rg_xxbjq accountCardLayout;
	protected rg_wbk aboutTitleText;
	protected rg_wbk aboutSubtitleText;
	protected rg_wbk aboutDetailTitleText;
	protected rg_wbk aboutDetailSubtitleText;
	protected rg_wbk categoryTitleText;
	protected rg_wbk categorySubtitleText;
	protected rg_wbk accountCountTitleView;
	protected rg_zdylbk accountListView;
	protected rg_ann loginButton;
	protected rg_wbk editField22;
	protected rg_wbk editField23;
	protected rg_wbk editField26;
	protected rg_wbk editField25;
	protected rg_wbk editField29;
	protected rg_wbk editField28;
	protected rg_xxbjq bottomLayoutB;
	protected rg_ann adBanner;

	protected rg_shzhl countdownTimer = new rg_shzhl();
	protected String phoneNumber = "";
	protected int backgroundColor = 0xfff7f7f7;
	protected int statusBarColor = 0xff15619d;
	protected String location = "";
	protected int colorMuted = 0xff595959;
	
	/******加载账户列表及资产、负债、净资产合计******/
	protected void loadAccountList() {
		AppDatabase adb = new AppDatabase();
		accountListView.rg_n2644().rg_n109();
		// 单引号转义，避免拼入SQL时出错
		String safeName = phoneNumber == null ? null : phoneNumber.replace("'", "''");
		String sql="";
		// The first branch lists every zhlb='0' account with zero amounts, so accounts with no
		// records still get a row. szlb '0' is summed as income and '1' as expense. Columns come
		// back as zhdm, zhmc, balance, income, expense, which fixes the vs1 indexes below.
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
		accountCountTitleView.rg_n760("全部账户("+String.valueOf(vs0.length)+")");
		for (String v0 : vs0) {
			String[] vs1 = v0.split("\\|");
			// Rows with fewer than five fields, such as a blank line, are skipped and add nothing
			// to the totals.
			if(vs1.length<5){continue;}
			String je = vs1[2];
			// 负数计入负债，其余计入资产
			if ( je.substring(0, 1).equals("-") ){
				String je2 = je;
				je2 = je2.replace("-", "");
				// Running totals stay as plain "%.2f" strings, without thousands separators,
				// because each pass reads them back as numbers. The minus sign is stripped so
				// liabilities add up as positive amounts.
				fy = String.format("%.2f",(rg_wbxl.rg_n38169(fy)+rg_wbxl.rg_n38169(je2)));
			}else{
				sr = String.format("%.2f",(rg_wbxl.rg_n38169(sr)+rg_wbxl.rg_n38169(je)));
			}
			// 第二行留空
			accountListView.rg_n2644().rg_n136(vs1[1]+"\n\n"+je+"\n"+vs1[0]+"\n"+vs1[3]+"\n"+vs1[4],-1);
		}
		// Net worth is worked out from the totals before they are reformatted with separators. For
		// example, balances 100.50 and -30.25 give 资产 100.50, 负债 30.25 and 净资产 70.25.
		yue = String.format("%,.2f",(rg_wbxl.rg_n38169(sr)-rg_wbxl.rg_n38169(fy)));
		fy = String.format("%,.2f",(rg_wbxl.rg_n38169(fy)));
		sr = String.format("%,.2f",(rg_wbxl.rg_n38169(sr)));
		aboutTitleText.rg_n760("资产");
		aboutDetailSubtitleText.rg_n760("负债");
		sr = sr.equals("")?"0.00":sr;
		aboutSubtitleText.rg_n760(sr);
		fy = fy.equals("")?"0.00":fy;
		aboutDetailTitleText.rg_n760(fy);
		categoryTitleText.rg_n760(yue);
		categorySubtitleText.rg_n760("净资产");
	}
	
	protected int handleButtonClick(rg_ann v, int action) {
		if(v == loginButton){
			rg_chk.sStartNewActivity(AccountHomeActivity.this, LoginRegisterActivity.class, null,1,0);
		}else if(v == adBanner){
			openBillEntry();
		}
		return 0;
	}
	protected int onIgnoredEvent(rg_tpk iv, int action) {
		return 0;
	}
	
	// 0 显示账户卡片和底部布局，其它值隐藏
	protected void setBottomLayoutsVisibility(int v) {
		// 0 and 8 are the values Android uses for VISIBLE and GONE.
		if (v == 0){
			accountCardLayout.rg_n4389(0);
			bottomLayoutB.rg_n4389(0);
		}else{
			accountCardLayout.rg_n4389(8);
			bottomLayoutB.rg_n4389(8);
		}
	}
	
	protected void openAssetDetail(String detail,String category) {
		Bundle bundle = new Bundle();
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putString("手机号",phoneNumber);
		bundle.putString("资产明细类别",category);
		bundle.putString("资产明细内容",detail);
		rg_chk.sStartNewActivity(AccountHomeActivity.this, AssetDetailActivity.class, bundle,0, 0);
	}
	
	protected void openAccountFlow() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putInt("整体背景色白",backgroundColor);
		rg_chk.sStartNewActivity(AccountHomeActivity.this, IncomeExpenseActivity.class, bundle, 0, 0);
	}

	protected void openReport() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		rg_chk.sStartNewActivity(AccountHomeActivity.this, ReportActivity.class, bundle, 0, 0);
	}
	
	protected void openBwlPage() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		rg_chk.sStartNewActivity(AccountHomeActivity.this, MemoListActivity.class, bundle, 0, 0);
	}
	
	/**
	 * 打开设置页面
	 */
	protected void openAccountSettings() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putInt("状态栏背景色",statusBarColor);
		bundle.putInt("公用字体颜色1",colorMuted);
		rg_chk.sStartNewActivity(AccountHomeActivity.this, SettingsActivity.class, bundle, 0, 0);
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
		rg_chk.sStartNewActivity(AccountHomeActivity.this, AboutActivity.class, b, 0, 0);
	}
	
	public void openBillEntry() {
		Bundle bundle = new Bundle();
		bundle.putString("手机号", phoneNumber);
		bundle.putString("定位地址", location);
		bundle.putString("对应界面", "");
		bundle.putString("单据详情", "");
		rg_chk.sStartNewActivity(AccountHomeActivity.this, AccountSelectActivity.class, bundle,1,0);
	}
	
	protected int handleResetClick(rg_wbk tv, int action) {
		if(tv == editField2){
			// This hides the countdown and brings the account card and bottom layout back,
			// restoring the status bar colour.
			countdownTimer.rg_n10880();
			rg_n13807(statusBarColor);
			countdownLayout.rg_n4389(8);
			setBottomLayoutsVisibility(0);
		}
		return 0;
	}
	protected void loadMonthlySummary() {
		AppDatabase adb = new AppDatabase();
		rg_rll date =  new rg_rll();
		
		adb.initDatabase();
		date.getTime();
		
		String today = date.rg_n46321("yyyy-MM-dd");
		rg_wbxl.rg_n38304(today,2);
		String ii = today;
		String m = ii.substring(0, 7);
		m.substring(0, 4);
		ii = String.valueOf(date.rg_n46260(2));
		// today is "yyyy-MM-dd", so its first seven characters give a "yyyy-MM%" LIKE pattern that
		// matches every record of the current month.
		String de = " and srrq like'"+today.substring(0, 7)+"%'";
		// 单引号转义，避免拼入SQL时出错
		String safeName = phoneNumber == null ? null : phoneNumber.replace("'", "''");
		//收入
		String sql ="select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from"
	  		+ " (select sum(je) sr,0 zc from qm_srzc where name='"+safeName+"' and szlb='0' "+de
	  		+ " union all select 0 sr,sum(je) zc from qm_srzc where name='"+safeName+"' and szlb='1' "+de+")";
		String ssy = adb.querySql(sql);
		String[] js = ssy.split("\\|");
		// With fewer than three fields, the monthly labels keep their previous text.
		if(js.length>=3){
			editField22.rg_n760(ii+"月收入");
			editField23.rg_n760(String.format("%,.2f",rg_wbxl.rg_n38169(js[0])));
			//支出
			editField26.rg_n760(ii+"月支出");
			editField25.rg_n760(String.format("%,.2f",rg_wbxl.rg_n38169(js[1])));
			//结余
			editField29.rg_n760(ii+"月差额");
			editField28.rg_n760(String.format("%,.2f", rg_wbxl.rg_n38169(js[2])));
		}
		
		// 取最近一条记录的日期，没有记录时仍用今天
		sql = "select ifnull(max(srrq),'')rq from qm_srzc where name='"+safeName+"'";
		ssy = adb.querySql(sql);
		
		// ifnull turns "no records" into an empty string, and in that case today's date is passed
		// on.
		if(!ssy.equals("")){
			today = ssy;
		}
		
		loadMonthlyStats(0, today);
	}
	
}
