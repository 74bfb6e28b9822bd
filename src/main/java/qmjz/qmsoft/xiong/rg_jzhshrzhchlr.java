package qmjz.qmsoft.xiong;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import hsh.Java.jb.rg_rll;
import hsh.Java.jb.rg_wbxl;
import app.media.picker.rg_jtxjl;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_bjk;
import app.ui.rg_dchrq;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;

import java.io.File;

public class rg_jzhshrzhchlr  extends rg_anzh5mbtbschk
{
	protected rg_wbk edit1;
	protected rg_xxbjq addRow;
	protected rg_xxbjq bottomPanel;
	protected rg_wbk incomeTab;
	protected rg_wbk expenseLabel;
	protected rg_xxbjq categoryPanel;
	protected rg_wbk categoryLabel;
	protected rg_wbk amountInput;
	protected rg_wbk edit11;
	protected rg_wbk dateText;
	protected rg_bjk accentBar;
	protected rg_ann clearButton;
	protected rg_wbk locationView;
	protected rg_wbk accountView;
	protected rg_wbk accountLabel;
	protected rg_wbk amountView;
	protected rg_xxbjq accountPickerPanel;
	protected rg_ann backspaceButton;
	protected rg_ann backspaceKey;
	protected rg_xxbjq attachmentPanelHideButton;
	protected rg_tpk attachmentView1;
	protected rg_tpk attachmentView3;
	protected rg_tpk attachmentView2;
	protected rg_tpk attachmentView4;
	protected rg_ann attachmentAddButton;
	protected rg_xxbjq footerLabel;
	protected rg_wbk dialogTitle;
	protected rg_ann confirmButton;
	protected rg_ann clearButton2;
	protected rg_bjk list2;
	protected PopupWindow popupWindow = new PopupWindow();
	protected PopupWindow attachmentPopup = new PopupWindow();
	protected rg_jtxjl activityResultHandler = new rg_jtxjl();
	protected String phoneNumber = "";

	/**
	 * Dispatches by control identity first and by button text after that, so the identity checks
	 * win if a text ever matches too. Always returns 0.
	 */
	protected int handleKeyClick(rg_ann anInput, int dynamicControls) {
		if (anInput==clearButton)
		{
			accentBar.setText("");
		}
		else if(rg_wbxl.equalsWithCase(anInput.text,"计算器收入",false))
		{
			rg_xjsjczl.onKeyInput(anInput,amountInput);
		}
		else if (anInput == backspaceKey)
		{
			// The backspace key sends the separate backspaceButton through onKeyInput. Then it
			// strips one trailing operator before saving, so "12+" is stored as "12".
			rg_xjsjczl.onKeyInput(backspaceButton,amountInput);
			// drop a trailing operator left after the key input
			if (!String.valueOf(amountInput.GetTextView().getText()).equals("")) {
				String lastChar = rg_wbxl.right(String.valueOf(amountInput.GetTextView().getText()), 1);
				if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
					amountInput.setText(String.valueOf(amountInput.GetTextView().getText()).substring(0, String.valueOf(amountInput.GetTextView().getText()).length() - 1));
				}
			}
			// Saving happens right here, after the trim, so the amount read by saveRecord never
			// ends in +, -, × or ÷.
			saveRecord();
		}
		else if (anInput == confirmButton)
		{
			list2.setText("");
		}
		else if (anInput==clearButton2)
		{
			if(String.valueOf(dialogTitle.GetTextView().getText()).equals("输入备注"))
			{
				// Only applies when the dialog shows that exact title. The typed text is copied
				// into accentBar, and the main panels come back.
				accentBar.setText(String.valueOf(list2.GetTextView().getText()));
				footerLabel.setVisibility(View.GONE);
				categoryPanel.setVisibility(View.VISIBLE);
				bottomPanel.setVisibility(View.VISIBLE);
				edit1.setVisibility(View.GONE);
				addRow.setVisibility(View.VISIBLE);
			}
		}
		else if (anInput==attachmentAddButton)
		{
			updateAttachmentCount();
			accountPickerPanel.setVisibility(View.VISIBLE);
			attachmentPanelHideButton.setVisibility(View.GONE);
		}
		else if (anInput.text.equals("附件从相册选择"))
		{
			// The folder is created before the picker or camera starts. mkdir makes only the last
			// level, so the storage root must already exist.
			if(!new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").exists()) {
				new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").mkdir();
			}
			activityResultHandler.pickImage(rg_jzhshrzhchlr.this);
		}
		else if (anInput.text.equals("附件手机拍摄"))
		{
			final rg_rll calendar = new rg_rll();
			calendar.getTime();
			// A millisecond timestamp names the photo, for example 17 digits followed by ".jpg".
			// Two shots in the same millisecond would get the same name.
			String fileName = calendar.format2("yyyyMMddHHmmssSSS") + ".jpg";
			if(!new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").exists()) {
				new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").mkdir();
			}
			String newImgPath = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj" + "/" + fileName;
			activityResultHandler.takePhoto(newImgPath,rg_jzhshrzhchlr.this);
		}
		else if (anInput.text.equals("附件取消"))
		{
			rg_dchrq.hide(attachmentPopup);
		}
		else if (anInput.text.equals("选择取消"))
		{
			rg_dchrq.hide(popupWindow);
		}
		return 0;
	}
	/**
	 * A slot counts when String.valueOf of its content description is not "". A null description
	 * becomes "null" and so counts as well.
	 */
	protected void updateAttachmentCount()
	{
		// an attachment slot is in use when its content description is set
		int attachments=0;
		if(!String.valueOf(attachmentView1.GetView().getContentDescription()).equals("")){
			attachments = attachments + 1;
		}
		if(!String.valueOf(attachmentView2.GetView().getContentDescription()).equals("")){
			attachments = attachments + 1;
		}
		if(!String.valueOf(attachmentView3.GetView().getContentDescription()).equals("")){
			attachments = attachments + 1;
		}
		if(!String.valueOf(attachmentView4.GetView().getContentDescription()).equals("")){
			attachments = attachments + 1;
		}
		// With two slots in use the label reads "附件(2)".
		accountLabel.setText("附件(" + String.valueOf(attachments) + ")");
	}
	/**
	 * Checks run in a fixed order: category, amount, date, account, member. The first failure
	 * shows a message and stops. Only the tab drawn in red is saved, with szlb '0' for income and
	 * '1' for expense. If neither tab is red, nothing happens.
	 */
	protected void saveRecord()
	{
		rg_bdshjkcz sqlite = new rg_bdshjkcz();
		rg_lm_wbcz sm4 = new rg_lm_wbcz();
		// the selected tab (income or expense) is shown in red
		if (incomeTab.GetTextView().getCurrentTextColor() == Color.RED)
		{
			// Single quotes are doubled so the name stays one SQL literal: O'Neil becomes O''Neil.
			String lbdm = sqlite.querySql("select lbdm from qm_szlb where name='" + "99999999999" + "' and lb='0' and lbmc='"+String.valueOf(categoryLabel.GetTextView().getText()).replace("'", "''")+"'");
			if (lbdm.trim().equals(""))
				showMessage("收入对应类别不能为空,请选择类别！");
			else {
				String je = String.valueOf(amountInput.GetTextView().getText());
				// An amount that parses to 0 is rejected along with an empty one. The raw text is
				// appended to the message.
				if (rg_wbxl.parseDouble(je)==0)
					showMessage("收入金额不能为空,请输入金额！" + "\n" + je);
				else{
					String srrq = String.valueOf(dateText.GetTextView().getText());
					if(srrq.equals(""))
						showMessage("收入日期不能为空,请选择日期！");
					else{
						// bz1 is passed through sm4.encrypt before it is written.
						String bz1 = sm4.encrypt(String.valueOf(accentBar.GetTextView().getText()));
						// Both branches look up accounts with zhlb='0'.
						String zhdm = sqlite.querySql("select zhdm from qm_zhxx where name='" + "99999999999" + "' and zhlb='0' and zhmc='" + String.valueOf(accountView.GetTextView().getText()).replace("'", "''") + "'");
						if (zhdm.trim().equals(""))
							showMessage("收入对应账户不能为空,请选择账户！");
						else {
							String rydm = sqlite.querySql("select rydm from qm_ryxx where name='" + "99999999999" + "' and rylb='0' and rymc='" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "'");
							if (rydm.trim().equals(""))
								showMessage("收入对应成员不能为空,请选择成员！");
							else {
								String sql,ls_id;
								// An empty edit11 means a new record. The id is max(id)+1, and
								// ifnull makes it 1 on an empty table.
								if (String.valueOf(edit11.GetTextView().getText()).equals("")) {
									ls_id = sqlite.querySql("select ifnull(max(id),0)+1 zdjl from qm_srzc");
									ls_id = String.valueOf(rg_wbxl.parseInt(ls_id)) ;
									sql = "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5) values('" + ls_id + "','" + phoneNumber + "','0','" + lbdm + "','" + zhdm + "','" + srrq.replace("'", "''") + "'," + String.valueOf(rg_wbxl.parseDouble(je)) + ",'" + rydm + "','','" + String.valueOf(amountView.GetTextView().getText()).replace("'", "''") + "','" + bz1 + "',datetime(CURRENT_TIMESTAMP,'localtime'),'','','')";
								}
								else {
									// The update is keyed by the id in edit11, and bz2 is
									// refreshed to local time.
									sql = "update qm_srzc set szlb='0',lbdm='" + lbdm + "',zhdm='" + zhdm + "',srrq='" + srrq.replace("'", "''") + "',je=" + String.valueOf(rg_wbxl.parseDouble(je)) + ",rydm='" + rydm + "',zp='',wz='" + String.valueOf(amountView.GetTextView().getText()).replace("'", "''") + "',bz1='" + bz1+ "',bz2=datetime(CURRENT_TIMESTAMP,'localtime'),bz3='',bz4='',bz5='' where id='" + String.valueOf(edit11.GetTextView().getText()).replace("'", "''") + "'" ;
									ls_id = String.valueOf(edit11.GetTextView().getText());
								}
								String result = sqlite.executeSql(sql);
								// Only the exact string "OK" counts as success. The id is passed
								// on only after the write succeeds.
								if(!result.equals("OK")){
									showMessage("收入记账保存失败！"+"\n"+result);
								}
								else
								{
									saveEntries(ls_id);
									showStatistics();
								}
							}
						}
					}}
			}
		}
		else if(expenseLabel.GetTextView().getCurrentTextColor() == Color.RED){
			String ydqm = sqlite.querySql("select lbdm from qm_szlb where name='" + "99999999999" + "' and lb='1' and lbmc='"+String.valueOf(categoryLabel.GetTextView().getText()).replace("'", "''")+"'");
			if (ydqm.trim().equals(""))
				showMessage("支出对应类别不能为空,请选择类别！");
			else {
				String je = String.valueOf(amountInput.GetTextView().getText());
				if (rg_wbxl.parseDouble(je)==0)
					showMessage("支出金额不能为空,请输入金额！"+"\n"+je);
				else{
					String srrq = String.valueOf(dateText.GetTextView().getText());
					if(srrq.equals(""))
						showMessage("支出日期不能为空,请选择日期！");
					else{
						String bz1 = sm4.encrypt(String.valueOf(accentBar.GetTextView().getText()));
						String zhdm = sqlite.querySql("select zhdm from qm_zhxx where name='" + "99999999999" + "' and zhlb='0' and zhmc='" + String.valueOf(accountView.GetTextView().getText()).replace("'", "''") + "'");
						if (zhdm.trim().equals(""))
							showMessage("支出对应账户不能为空,请选择账户！");
						else {
							String rydm = sqlite.querySql("select rydm from qm_ryxx where name='" + "99999999999" + "' and rylb='0' and rymc='" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "'");
							if (rydm.trim().equals(""))
								showMessage("支出对应成员不能为空,请选择成员！");
							else {
								String sql,ls_id;
								if (String.valueOf(edit11.GetTextView().getText()).equals("")) {
									// Expense rows go into the same qm_srzc table, so ids run
									// through income and expense together.
									ls_id = sqlite.querySql("select ifnull(max(id),0)+1 zdjl from qm_srzc");
									ls_id = String.valueOf(rg_wbxl.parseInt(ls_id))  ;
									sql = "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5) values('" + ls_id + "','" + phoneNumber + "','1','"+ydqm+"','" + zhdm + "','" + srrq.replace("'", "''") + "'," + String.valueOf(rg_wbxl.parseDouble(je)) + ",'" + rydm + "','','" + String.valueOf(amountView.GetTextView().getText()).replace("'", "''") + "','" + bz1 + "',datetime(CURRENT_TIMESTAMP,'localtime'),'','','')";
								}
								else{
									sql = "update qm_srzc set szlb='1',lbdm='"+ydqm+"',zhdm='" + zhdm + "',srrq='" + srrq.replace("'", "''") + "',je=" + String.valueOf(rg_wbxl.parseDouble(je)) + ",rydm='" + rydm + "',zp='',wz='" + String.valueOf(amountView.GetTextView().getText()).replace("'", "''") + "',bz1='" + bz1+ "',bz2=datetime(CURRENT_TIMESTAMP,'localtime'),bz3='',bz4='',bz5='' where id='" + String.valueOf(edit11.GetTextView().getText()).replace("'", "''") + "'" ;
									ls_id = String.valueOf(edit11.GetTextView().getText());
								}
								String result = sqlite.executeSql(sql);
								if(!result.equals("OK"))
								{
									showMessage("支出记账保存失败！"+"\n"+result+"\n"+ls_id);
								}
								else
								{
									saveEntries(ls_id);
									showStatistics();
								}
							}
						}
					}	}

			}
		}
	}
}
