package app.xiong;

import android.content.Intent;
import android.widget.PopupWindow;

import hsh.Java.jb.rg_rll;
import hsh.Java.jb.rg_wbxl;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_bjk;
import app.ui.rg_dchrq;
import app.ui.rg_dchrqshjl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.card.rg_shtrq;

/**
 * Screen that opens from an intent carrying "对应界面". An empty value starts a new entry. Memo values
 * ("备忘录编辑", "备忘录新增") change nothing here. Any other value keeps "单据详情" so the record can be bound
 * later.
 */
public	class	AccountSelectActivity	extends	rg_anzh5mbtbschk	{
	
	protected  rg_xxbjq categoryPanel;
	protected  rg_xxbjq categoryIcon;
	protected  rg_wbk amountInput;
	protected  rg_wbk edit11;
	protected  rg_wbk edit12;
	protected  rg_shtrq pager;
	protected  rg_xxbjq categoryPickerPanel;
	protected  rg_wbk dateText;
	protected  rg_wbk dateValueLabel;
	protected  rg_bjk accentBar;
	protected  rg_wbk amountView;
	protected  rg_wbk accountLabel;
	protected  rg_wbk accountView;
	protected  rg_wbk locationView;
	protected  rg_wbk edit19;
	protected  rg_ann calcKeyBlank1;
	protected  rg_tpk attachmentView1;
	protected  rg_wbk attachmentLabel1;
	protected  rg_wbk attachmentLabel2;
	protected  rg_tpk attachmentView3;
	protected  rg_wbk attachmentLabel3;
	protected  rg_tpk attachmentView2;
	protected  rg_wbk attachmentLabel4;
	protected  rg_tpk attachmentView4;
	protected  rg_xxbjq footerLabel;

	protected	PopupWindow	popupWindow=new	PopupWindow();
	protected	PopupWindow	attachmentPopup=new	PopupWindow();
	protected	rg_dchrqshjl	parser=new	rg_dchrqshjl();

	protected	String	phoneNumber="";
	protected	int	colorLight=0xFFF7F7F8;
	protected	String	attachmentKey="";
	protected	int	accentColor=0xFF595959;

	@Override
	public	void	rg_n13716(Intent	intent,Object[]	a_parentArrayList,int	a_parentSelectIndex)	{
		rg_dchrq.rg_n5324(popupWindow,parser);//初始化弹出窗口
		rg_dchrq.rg_n5324(attachmentPopup,parser);//初始化弹出窗口
		categoryPanel.rg_n4573(this.colorLight);
		footerLabel.rg_n4573(this.colorLight);
		categoryPickerPanel.rg_n4573(this.colorLight);
		accentBar.rg_n816(accentColor);
		dateText.rg_n816(accentColor);
		accountLabel.rg_n816(accentColor);
		amountView.rg_n816(accentColor);
		accountView.rg_n816(accentColor);
		locationView.rg_n816(accentColor);
		edit19.rg_n816(accentColor);
		attachmentLabel1.rg_n816(accentColor);
		attachmentLabel3.rg_n816(accentColor);
		attachmentLabel2.rg_n816(accentColor);
		attachmentLabel4.rg_n816(accentColor);
		this.phoneNumber=intent.getExtras().getString("手机号", "");
		locationView.rg_n760(intent.getExtras().getString("定位地址", ""));
		rg_rll	calendar=new	rg_rll();
		
		IconMapper iconMapper=new IconMapper();
		calendar.getTime();
		String laiWeiJiZhang=intent.getExtras().getString("对应界面", "");
		pager.rg_n9299(true);
		// The mode is parked in edit12 because rg_n13720 reads it back from there rather than from
		// the intent.
		edit12.rg_n760(laiWeiJiZhang);
		edit11.rg_n760("");
		attachmentView1.rg_n4396("");
		attachmentView2.rg_n4396("");
		attachmentView3.rg_n4396("");
		attachmentView4.rg_n4396("");
		attachmentView1.rg_n4414("");
		attachmentView2.rg_n4414("");
		attachmentView3.rg_n4414("");
		attachmentView4.rg_n4414("");
		// Only this branch creates the tables and seeds defaults; opening an existing record never
		// does.
		if(laiWeiJiZhang.equals("")){
			dateText.rg_n760(calendar.rg_n46321("yyyy-MM-dd"));//设置日期文本为当前时间
			// This reads back the text set on the line above, so the two lines must stay in this
			// order.
			dateValueLabel.rg_n760(rg_wbxl.rg_n38304(String.valueOf(dateText.GetTextView().getText()), 5));//设置日期
			edit11.rg_n760("");
			
			createTables();
			loadCategories("支出");
			// "101" is the first expense code seeded in createTables. It only resolves once
			// createTables has run above.
			categoryIcon.rg_n4573(iconMapper.getCategoryColor("101"));
			Calculator.onKeyInput(calcKeyBlank1,amountInput);
		}else if(!laiWeiJiZhang.equals("备忘录编辑")&&!laiWeiJiZhang.equals("备忘录新增")){
			String m_strTheSelectedRecord=intent.getExtras().getString("单据详情", "");//被选择的记录
			// Set only here. Modes that skip this branch leave attachmentKey as "".
			attachmentKey=m_strTheSelectedRecord;
		}
		super.rg_n13716(intent,a_parentArrayList,a_parentSelectIndex);
	}

	@Override
	public	void	rg_n13720()	{
		// The base class runs first; the record is bound afterwards.
		super.rg_n13720();
		String	laiWeiJiZhang=String.valueOf(edit12.GetTextView().getText());
		// Only modes "0", "1" and "2" bind a record. These values are neither empty nor memo
		// values, so the intent branch above has already set attachmentKey for them.
		if(laiWeiJiZhang.equals("0")||laiWeiJiZhang.equals("1")||laiWeiJiZhang.equals("2")){
			bindRecord(attachmentKey);
		}
	}
	
	// 建表；默认颜色表未初始化时写入默认颜色并重建收支类别
	protected	void	createTables(){
		AppDatabase db = new AppDatabase();
		db.executeSql("create table if not exists qm_bwl(id int PRIMARY KEY,name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5)");
		db.executeSql("create table if not exists qm_srzcfj(id int PRIMARY KEY,name,fjid,fjxh,fjnr,bz1,bz2,bz3,bz4,bz5)");
		// Only the outcome of this statement is checked; the two creates above it can fail without
		// stopping the seeding.
		String result=db.executeSql("create table if not exists qm_ysb(name,ysdm,ysmc,bz)");
		if( result.equals("OK")){
			// The '001' color row for name '99999999999' marks the seed as done. qm_ysb declares
			// no key, so each replace below adds a row. If this row goes missing, the whole block
			// runs again, duplicates the color rows and clears qm_szlb.
			if(db.querySql("select ysdm from qm_ysb where name='99999999999' and ysdm='001'").equals("")){	
				// ysdm matches the category code lbdm in qm_szlb, and ysmc holds an ARGB color as
				// text. Codes 0xx are income and 1xx are expense; 099 and 199 are the catch-all
				// "other" entries.
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','001','0xFFF29500','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','002','0xFFFF4D4D','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','003','0xFF289FFF','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','004','0xFF66B34A','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','005','0xFFC260E3','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','006','0xFFF29500','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','007','0xFF10C5D0','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','008','0xFFD89488','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','009','0xFFFF9ACC','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','010','0xFFFD5B59','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','011','0xFFFFD240','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','012','0xFF549FFF','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','013','0xFF27D5C5','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','014','0xFFD4237A','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','015','0xFFFC835A','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','016','0xFF8F96CD','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','017','0xFF8EBA88','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','099','0xFF8A8A8A','')");
				
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','101','0xFFFA8D14','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','102','0xFF23B7EE','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','103','0xFFEC5953','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','104','0xFF36AB60','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','105','0xFF27B6C9','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','106','0xFFE885A3','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','107','0xFF2A9FE4','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','108','0xFFFF444D','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','109','0xFFFDAD43','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','110','0xFF63D8FF','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','111','0xFFFD5B59','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','112','0xFFF4A439','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','113','0xFF279EFF','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','114','0xFF9ADB3B','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','115','0xFF72B5DC','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','116','0xFFD5237A','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','117','0xFFEFD0C2','')");
				db.executeSql("replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','199','0xFF8A8A8A','')");
				// This removes every row in qm_szlb, for all names and not only the defaults,
				// before the defaults are written back. The table is not created in this method.
				db.executeSql("delete from qm_szlb");
				// lb '0' marks income categories and lb '1' marks expense ones.
				// loadCategories("支出") relies on the expense rows.
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','001','工资','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','002','收红包','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','003','生活费','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','004','奖金','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','005','报销','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','006','兼职','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','007','借入款','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','008','投资收益','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','009','福利','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','099','其他收入','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','101','餐饮','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','102','交通','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','103','购物','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','104','通讯费','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','105','居住','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','106','娱乐','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','107','医疗','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','108','教育','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','109','人情','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','110','数码','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','111','宠物','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','112','养车','','')");
				db.executeSql("replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','199','其他支出','','')");
			}
		}
	}
}
