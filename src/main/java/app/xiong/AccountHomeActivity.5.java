package app.xiong;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import hsh.Java.jb.rg_wbxl;
import hsh.Java.jb.rg_xchl;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_bjk;
import app.ui.rg_chk;
import app.ui.rg_dshdhkl;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_jbanbjshq;
import app.ui.rg_jddhkl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdybg;
import app.ui.rg_zyglq;
import hsh.anzh.shb.device.rg_dhglql;

public class AccountHomeActivity extends rg_anzh5mbtbschk {

	protected String phoneNumber="";
    protected rg_zdybg budgetListView;
	protected rg_wbk dateLabel2;
	protected rg_xxbjq bottomBar;
	protected int statusBarColor=0xff15619d;


	protected rg_jbanbjshq broadcastRegistrar=new rg_jbanbjshq();
	

    
    //生成sql插入语句并执行
    protected String buildInsertSql(String data,String table){
    	AppDatabase db=new AppDatabase();
    	String [] rec=data.split("\n",0);
    	String sql="";for(int i=0;i<rec.length;i++){
    		String [] fields=rec[i].split("\\|",-1);
    		StringBuilder row=new StringBuilder();
    		for(int j=0;j<fields.length;j++){
    			if(j>0){
    				row.append("','");
    			}
    			row.append(escapeSqlLiteral(fields[j]));
    		}
    		sql=sql+"insert into "+table+" values('"+row+"')\n"; 
    	}
    	String result=db.executeSql(sql);
    	return result;
    }
    
    //字符串常量中的单引号转义
    private static String escapeSqlLiteral(String value){
    	return value.replace("'", "''");
    }
    
    protected rg_jddhkl dialog1;
    
    
    protected void downloadCloudData(rg_dshdhkl dlg){
    	dlg.rg_n5059();
    	rg_xchl task=new rg_xchl();
    	rg_dhglql phoneState=new rg_dhglql();
    	dialog1.rg_n5086("正在下载云端数据");
        dialog1.rg_n5056();
    	dialog1.rg_n5111(6);
    	dialog1.rg_n5114(0);
		String id=phoneState.rg_n21975();
		task.rl_xchl_n45389(new rg_xchl.re_n45389(){
			@Override
			public int dispatch(rg_xchl objSource, int nTagNumber, Object arg1, Object arg2) {
				return handleDownloadMessage(objSource,nTagNumber,arg1,arg2);
			}
		},1);
    	task.rg_n45386(id,null);    	
    }
    
    protected int handleDownloadMessage(rg_xchl objSource, int nTagNumber, Object arg1, Object arg2) {
    	if(nTagNumber==1){
    		String selectPhoneNumber=String.valueOf(arg1);
    		downloadAllData(selectPhoneNumber);
    		dialog1.rg_n5059();
        }else if(nTagNumber==2){
    		String selectPhoneNumber=String.valueOf(arg1);
    		uploadAllData(selectPhoneNumber);
    		dialog1.rg_n5059();
        }else if(nTagNumber==3) {
    		String city=String.valueOf(arg1);
    		String weather=String.valueOf(arg2);
    		loadWeather(city,weather);
        }
    	return 0;
    }
    
    protected void downloadAllData(String selectPhoneNumber) {
    	AppDatabase db=new AppDatabase();
    	HttpQueryClient wb=new HttpQueryClient();
    	String errMsg="";
    	String name=escapeSqlLiteral(selectPhoneNumber);
    	String phone=escapeSqlLiteral(phoneNumber);
    	String sql="select count(*)jl from qm_jz_srzc where name='"+name+"'";
    	String data=wb.fetchArticleBody(sql);
    	if(rg_wbxl.rg_n38165(data)==0){
    		rg_n13872("您的数据未同步到云端,请确认后再操作!\n"+errMsg);
    	}else{
	    	dialog1.rg_n5114(1);
	    	//人员信息表
	    	if(db.executeSql("delete from qm_ryxx where name='99999999999'").equals("OK")){ 
		    	sql="select '"+phone+"'name,zldm,zlmc,zllb,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='0' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    		
		    	errMsg=buildInsertSql(data,"qm_ryxx");	
	    		if(errMsg.equals("OK")==false){
	    			rg_n13872("人员信息同步下载失败!\n"+errMsg);
	    			return;
	    		}	
	    	}
	    	dialog1.rg_n5114(2);
	    	//收支类别表
	    	if(db.executeSql("delete from qm_szlb where name='99999999999'").equals("OK")){
		    	sql="select '"+phone+"'name,zllb,zldm,zlmc,bz1,bz2 from qm_jz_jczl where name='"+name+"' and zlfl='1' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);
		    	errMsg=buildInsertSql(data,"qm_szlb");
		    	if(errMsg.equals("OK")==false){
		    		rg_n13872("收支类别同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	dialog1.rg_n5114(3);
	    	//账户信息表 
	    	if(db.executeSql("delete from qm_zhxx where name='99999999999'").equals("OK")){
		    	sql="select '"+phone+"'name,zldm,zlmc,zllb,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='2' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_zhxx");
		    	if(errMsg.equals("OK")==false){
		    		rg_n13872("账户资料同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	dialog1.rg_n5114(4);
	    	//颜色资料表    	
	    	if(db.executeSql("delete from qm_ysb where name='99999999999'").equals("OK")){
		    	sql="select '"+phone+"'name,zldm,zlmc,bz1 from qm_jz_jczl where name='"+name+"' and zlfl='3' order by zllb,zldm";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_ysb");
		    	if(errMsg.equals("OK")==false){
		    		rg_n13872("颜色资料同步下载失败!\n"+errMsg);		
		    		return;
		    	}	    		
	    	}
	    	dialog1.rg_n5114(5);
	    	//收支数据表
	    	if(db.executeSql("delete from qm_srzc where name='"+phone+"'").equals("OK")){
		    	sql="select id,'"+phone+"'name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5 from qm_jz_srzc where name='"+name+"' order by id";
		    	data=wb.fetchArticleBody(sql);	    	
		    	errMsg=buildInsertSql(data,"qm_srzc");
		    	if(errMsg.equals("OK")==false){
		    		rg_n13872("收支数据同步下载失败!\n"+errMsg);		
		    		return;
		    	}		        	
	    	}
	    	dialog1.rg_n5114(6);
	    	//备忘录表   
	    	if(db.executeSql("delete from qm_bwl where name='"+phone+"'").equals("OK")){
		    	sql="select id,'"+phone+"'name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5 from qm_jz_bwl where name='"+name+"' order by id";
		    	data=wb.fetchArticleBody(sql);		    	
		    	if(data.equals("")){
		    		return;
		    	}
		    	errMsg=buildInsertSql(data,"qm_bwl");
		    	if(errMsg.equals("OK")==false){
		    		rg_n13872("备忘录数据同步下载失败!\n"+errMsg);		
		    		return;
		    	}	
	    	}
	    	//刷新界面
	    	loadMonthlySummary();
    	}
    }

    @Override
    public void rg_n13720() {
        super.rg_n13720();
    }

    @Override
    public void rg_n13724() {
        super.rg_n13724();
        refreshHeader();
        //底部栏可见时刷新汇总
        if (bottomBar.GetView().getVisibility() == 0) {
            loadMonthlySummary();
        }
    }

    protected void refreshHeader() {
    	AppDatabase db=new AppDatabase();
    	String sql="select ifnull(max(srrq),'')rq from qm_srzc where name='"+escapeSqlLiteral(phoneNumber)+"'";
    	String result=db.querySql(sql);
    	dateLabel2.rg_n760(result);
    	//菜单项初始化
    	budgetListView.rg_n2710().rg_n109();
        budgetListView.rg_n2710().rg_n136("记账",-1);
        budgetListView.rg_n2710().rg_n136("报表",-1);
        budgetListView.rg_n2710().rg_n136("资产",-1);
        budgetListView.rg_n2710().rg_n136("备忘录",-1);
        budgetListView.rg_n2710().rg_n136("发现",-1);
        budgetListView.rg_n2710().rg_n136("我的",-1);
        budgetListView.rg_n2710().rg_n136("天气",-1);
        budgetListView.rg_n2710().rg_n136("设置",-1);
    }

    protected int onMenuItemClick(rg_zdybg listView, int itemType, int itemPosition) {

        if (listView==budgetListView) {
        	String inputString= String.valueOf(listView.rg_n2710().rg_n129(itemPosition));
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
            	rg_chk.sStartNewActivity(this,BrowserSearchActivity.class,mapBundle,0,0);
        	}else if(inputString.equals("我的")){
        		showPage(3);
        	}else if(inputString.equals("天气")){
        		Bundle mapBundle = new Bundle();
                mapBundle.putString("手机号", phoneNumber);
                mapBundle.putInt("状态栏背景色",statusBarColor);
            	rg_chk.sStartNewActivity(this,WeatherActivity.class,mapBundle,0,0);
        	}else if(inputString.equals("设置")){        		
        		openAccountSettings();
        	}        	
        }
        return 0;
    }




    protected int createMenuItemView(rg_zdybg listView, int menuItemType, rg_dxshjkpxx holder) {
        rg_xxbjq objItem = new rg_xxbjq(this, new LinearLayout(this));
        objItem.onInitControlContent(this, null);
        objItem.rg_n2464(1);
        objItem.rg_n2482(16);
        objItem.rg_n2480(1);

        rg_tpk calendarIcon = new rg_tpk(this, new ImageView(this));
        calendarIcon.onInitControlContent(this, null);
        calendarIcon.rg_n4474(5);
        calendarIcon.rg_n4471(5);

        rg_wbk adtText = new rg_wbk(this, new TextView(this));
        adtText.onInitControlContent(this, null);
        adtText.rg_n4471(5);
        int tb=R.drawable.zjm_jz_lan,tb2=R.drawable.zjm_bb_lan,tb3=R.drawable.zjm_zc_lan,tb4=R.drawable.zjm_bwl_lan,tb5=R.drawable.zjm_fx_lan
        		,tb6=R.drawable.zjm_wd_lan,tb7=R.drawable.zjm_tq_lan,tb8=R.drawable.zjm_sz_lan;
        if ((listView==budgetListView)) {
        	String inputString= String.valueOf(listView.rg_n2710().rg_n129(holder.rg_n118));
        	calendarIcon.rg_n7080(6);
            adtText.rg_n816(0xff000000);
            adtText.rg_n760(inputString);
            adtText.rg_n769(true);
            adtText.rg_n774(3);
            adtText.rg_n810(13.0);
            adtText.rg_n875(1,16);            
            if(holder.rg_n118==0){
            	calendarIcon.rg_n7074(tb);
            }else if(holder.rg_n118==1){
            	calendarIcon.rg_n7074(tb2);
            }else if(holder.rg_n118==2){
            	calendarIcon.rg_n7074(tb3);
            }else if(holder.rg_n118==3){
            	calendarIcon.rg_n7074(tb4);
            }else if(holder.rg_n118==4){
            	calendarIcon.rg_n7074(tb5);
            }else if(holder.rg_n118==5){
            	calendarIcon.rg_n7074(tb6);
            }else if(holder.rg_n118==6){
            	calendarIcon.rg_n7074(tb7);
            }else if(holder.rg_n118==7){
            	calendarIcon.rg_n7074(tb8);
            }
            objItem.rg_n4812(calendarIcon, null);
            calendarIcon.rg_n4623((int) rg_zyglq.rg_n12119(48.0), (int) rg_zyglq.rg_n12119(48.0));
            objItem.rg_n4812(adtText, null);
            adtText.rg_n4620(-2);
            objItem.rg_n4623(-1, -2);
            holder.rg_n121 = objItem;
        }
        return 0;
    }
    

    protected int onKeyDown(rg_bjk objInput, int keyCode, int eventType, KeyEvent objEvent) {
    	return 0;
    }

    
    public static void broadcastMessage(){
    	rg_jbanbjshq.sMySendLocalBroadcast("广播消息", null, false);
    }
    protected int onBroadcastReceived(rg_jbanbjshq objSource, int nTagNumber, Intent objIntentFilter, Object [] arg, int obj) {
    	openBillEntry();
    	return 0;
    }
    
    @Override
    public void rg_n13726() {
    	super.rg_n13726();
    	broadcastRegistrar.rg_n1049();
    }
    @Override 
    public void rg_n13728(){
    	super.rg_n13728();
    }
}
