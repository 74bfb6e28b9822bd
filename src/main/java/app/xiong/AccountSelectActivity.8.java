package app.xiong;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import hsh.Java.jb.rg_rll;
import hsh.Java.jb.rg_wbxl;
import app.media.picker.rg_jtxjl;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_bjk;
import app.ui.rg_chk;
import app.ui.rg_dchrq;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_rjxzdhkl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdybg;
import app.ui.rg_zdylbk;
import app.ui.rg_zyglq;

/**
 * Form screen that reads the selected income/expense tab from its text colour: red (-65536) means
 * selected, black (-16777216) means not. Every place that switches or reads the tab must keep
 * these two colours.
 */
public class AccountSelectActivity extends rg_anzh5mbtbschk {
	protected rg_wbk edit1;
	protected rg_xxbjq addRow;
	protected rg_xxbjq bottomPanel;
	protected rg_wbk incomeTab;
	protected rg_wbk edit3;
	protected rg_wbk expenseLabel;
	protected rg_wbk edit5;
	protected rg_wbk accountSelector;
	protected rg_xxbjq categoryPanel;
	protected rg_xxbjq categoryIcon;
	protected rg_wbk categoryLabel;
	protected rg_wbk amountInput;
	protected rg_wbk edit11;
	protected rg_wbk dateText;
	protected rg_wbk dateValueLabel;
	protected rg_bjk accentBar;
	protected rg_wbk memberLabel;
	protected rg_wbk accountLabel;
	protected rg_xxbjq accountPickerPanel;
	protected rg_ann calcKeyBlank1;
	protected rg_xxbjq attachmentPanelHideButton;
	protected rg_tpk attachmentView1;
	protected rg_wbk attachmentLabel1;
	protected rg_wbk attachmentLabel2;
	protected rg_tpk attachmentView3;
	protected rg_wbk attachmentLabel3;
	protected rg_tpk attachmentView2;
	protected rg_wbk attachmentLabel4;
	protected rg_tpk attachmentView4;
	protected rg_xxbjq footerLabel;
	protected PopupWindow popupWindow = new PopupWindow();
	protected rg_jtxjl activityResultHandler = new rg_jtxjl();
	protected int attachmentIndex = 0;
	protected String phoneNumber = "";
	protected int colorPrimary = -15375971;
	protected String attachmentKey = "";

	protected void resetForm() {
		this.attachmentIndex = 0;
		this.attachmentKey = "";
		this.edit11.rg_n760("");
		this.attachmentView1.rg_n4396("");
		this.attachmentView2.rg_n4396("");
		this.attachmentView3.rg_n4396("");
		this.attachmentView4.rg_n4396("");
		this.attachmentView1.rg_n4414("");
		this.attachmentView2.rg_n4414("");
		this.attachmentView3.rg_n4414("");
		this.attachmentView4.rg_n4414("");
		rg_rll calendarDate = new rg_rll();
		IconMapper iconMapper = new IconMapper();
		byte[] emptyBytes = new byte[0];
		this.attachmentView1.rg_n7096(emptyBytes);
		this.attachmentView2.rg_n7096(emptyBytes);
		this.attachmentView3.rg_n7096(emptyBytes);
		this.attachmentView4.rg_n7096(emptyBytes);
		this.attachmentView1.rg_n4389(8);
		this.attachmentView2.rg_n4389(8);
		this.attachmentView3.rg_n4389(8);
		this.attachmentView4.rg_n4389(8);
		this.attachmentLabel1.rg_n4389(0);
		this.attachmentLabel3.rg_n4389(0);
		this.attachmentLabel2.rg_n4389(0);
		this.attachmentLabel4.rg_n4389(0);
		this.updateAttachmentCount();
		this.dateText.rg_n760(calendarDate.rg_n46321("yyyy-MM-dd"));
		// The tab whose text is drawn in red is the selected one
		if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
			// If neither tab is red, the categories are not reloaded and the category icon keeps
			// its colour.
			this.loadCategories("收入");
			this.categoryIcon.rg_n4573(iconMapper.getCategoryColor("001"));
		} else if (this.expenseLabel.GetTextView().getCurrentTextColor() == -65536) {
			this.loadCategories("支出");
			this.categoryIcon.rg_n4573(iconMapper.getCategoryColor("101"));
		}
		this.accentBar.rg_n760("");
		// Runs last, after the amount input has been cleared along with the rest of the form.
		Calculator.onKeyInput(this.calcKeyBlank1, this.amountInput);
	}

	protected int onDateSet(rg_rjxzdhkl datePicker, int dialogId, int year, int month, int day) {
		// Month and day are zero-padded to two digits, so 3 and 7 become "03" and "07". This keeps
		// the text in the same yyyy-MM-dd shape that resetForm writes.
		String monthText = String.valueOf(month);
		if (month < 10) {
			monthText = "0" + String.valueOf(month);
		}
		String dayText = String.valueOf(day);
		if (day < 10) {
			dayText = "0" + String.valueOf(day);
		}
		this.dateText.rg_n760(String.valueOf(year) + "-" + monthText + "-" + dayText);
		this.dateValueLabel.rg_n760(rg_wbxl.rg_n38304(String.valueOf(this.dateText.GetTextView().getText()), 5));
		return 0;
	}

	protected void showStatistics() {
		// A visible footer (getVisibility() == 0 is View.VISIBLE) means the panel is open, so this
		// call closes it instead of refreshing the statistics.
		if (this.footerLabel.GetView().getVisibility() == 0) {
			this.footerLabel.rg_n4389(8);
			this.categoryPanel.rg_n4389(0);
			this.bottomPanel.rg_n4389(0);
			this.edit1.rg_n4389(8);
			this.addRow.rg_n4389(0);
		} else {
			Bundle statisticsBundle = new Bundle();
			statisticsBundle.putString("收支统计", "更新");
			this.rg_n13839(1, statisticsBundle);
			this.rg_n13845();
		}
	}

	@Override
	public boolean rg_n13767() {
		// Returns true only when the call closed the footer panel. In the other branch the footer
		// is not visible, so showStatistics always takes its refresh path and this returns false.
		boolean handled = false;
		if (this.footerLabel.GetView().getVisibility() == 0) {
			this.footerLabel.rg_n4389(8);
			this.categoryPanel.rg_n4389(0);
			this.bottomPanel.rg_n4389(0);
			this.edit1.rg_n4389(8);
			this.addRow.rg_n4389(0);
			handled = true;
		} else {
			this.showStatistics();
		}

		return handled;
	}

	protected int buildDetailItem(rg_zdybg list, int viewType, rg_dxshjkpxx holder) {
		rg_xxbjq rowLayout = new rg_xxbjq(this, new LinearLayout(this));
		rowLayout.onInitControlContent(this, null);
		rowLayout.rg_n2464(1);
		rowLayout.rg_n2482(16);
		rowLayout.rg_n2480(1);
		rg_tpk rowIcon = new rg_tpk(this, new ImageView(this));
		rowIcon.onInitControlContent(this, null);
		rowIcon.rg_n4474(8);
		rg_wbk rowLabel = new rg_wbk(this, new TextView(this));
		rowLabel.onInitControlContent(this, null);
		IconMapper iconMapper = new IconMapper();
		if (viewType == 101 || viewType == 102 || viewType == 103) {
			// Items are stored as "icon|name"
			String[] parts = String.valueOf(list.rg_n2710().rg_n129(holder.rg_n118)).split("\\|", 0);
			if (parts.length >= 2) {
				rowIcon.rg_n7080(6);
				rowLabel.rg_n816(-16777216);
				rowLabel.rg_n760(parts[1]);
				rowLabel.rg_n769(true);
				rowLabel.rg_n774(3);
				rowLabel.rg_n810(11.0);
				rowLabel.rg_n875(1, 16);
				rowIcon.rg_n7074(iconMapper.getIconForCategory(parts[0]));
				rowLayout.rg_n4812(rowIcon, null);
				rowIcon.rg_n4623((int) rg_zyglq.rg_n12119(24.0), (int) rg_zyglq.rg_n12119(24.0));
				rowLayout.rg_n4812(rowLabel, null);
				rowLabel.rg_n4620(-2);
				rowLayout.rg_n4623(-1, -2);
				// Only set for view types 101-103 with at least two parts; otherwise the holder is
				// left unchanged.
				holder.rg_n121 = rowLayout;
			}
		}
		return 0;
	}

	protected int onDetailItemClick(rg_zdybg list, int viewType, int position) {
		if (viewType == 101 || viewType == 102 || viewType == 103) {
			IconMapper iconMapper = new IconMapper();
			Bundle extras = new Bundle();
			String[] parts = String.valueOf(list.rg_n2710().rg_n129(position)).split("\\|", 0);
			if (parts.length >= 2) {
				// Both "设置" and "添加" open CategoryManageActivity with request code 11 and the
				// current tab. The result comes back through rg_n13743, which checks that same
				// code. Any other entry is treated as a category and selected directly.
				if (parts[1].equals("设置")) {
					extras.putString("手机号", this.phoneNumber);
					extras.putString("添加设置", parts[1]);
					if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
						extras.putString("收支类别", "收入");
					} else {
						extras.putString("收支类别", "支出");
					}
					rg_chk.sStartNewActivity(this, CategoryManageActivity.class, extras, 11, 0);
				} else if (parts[1].equals("添加")) {
					extras.putString("手机号", this.phoneNumber);
					extras.putString("添加设置", parts[1]);
					if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
						extras.putString("收支类别", "收入");
					} else {
						extras.putString("收支类别", "支出");
					}
					rg_chk.sStartNewActivity(this, CategoryManageActivity.class, extras, 11, 0);
				} else {
					this.categoryIcon.rg_n4573(iconMapper.getCategoryColor(parts[0]));
					this.categoryLabel.rg_n760(parts[1]);
				}
			}
		}
		return 0;
	}

	protected int buildRecordItem(rg_zdylbk list, int viewType, rg_dxshjkpxx holder) {
		rg_xxbjq outerLayout = new rg_xxbjq(this, new LinearLayout(this));
		outerLayout.onInitControlContent(this, null);
		outerLayout.rg_n2464(0);
		rg_xxbjq innerLayout = new rg_xxbjq(this, new LinearLayout(this));
		innerLayout.onInitControlContent(this, null);
		innerLayout.rg_n2464(1);
		innerLayout.rg_n4477(10);
		innerLayout.rg_n2482(16);
		innerLayout.rg_n2480(1);
		rg_tpk recordIcon = new rg_tpk(this, new ImageView(this));
		recordIcon.onInitControlContent(this, null);
		recordIcon.rg_n4480(10);
		rg_wbk titleLabel = new rg_wbk(this, new TextView(this));
		titleLabel.onInitControlContent(this, null);
		rg_wbk subtitleLabel = new rg_wbk(this, new TextView(this));
		subtitleLabel.onInitControlContent(this, null);
		IconMapper iconMapper = new IconMapper();
		if (viewType == 11) {
			// Items are stored as "icon|name|detail"
			String[] parts = String.valueOf(list.rg_n2644().rg_n129(holder.rg_n118)).split("\\|", 0);
			if (parts.length >= 3) {
				recordIcon.rg_n7080(6);
				titleLabel.rg_n816(-16777216);
				titleLabel.rg_n760(parts[1]);
				titleLabel.rg_n769(true);
				titleLabel.rg_n774(3);
				titleLabel.rg_n810(12.0);
				// The first argument to getAccountIcon is "0" only when the selector reads "选择账户";
				// every other selector text uses "1".
				if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择账户")) {
					recordIcon.rg_n7074(iconMapper.getAccountIcon("0", parts[0]));
				} else {
					recordIcon.rg_n7074(iconMapper.getAccountIcon("1", parts[0]));
				}
				subtitleLabel.rg_n760(parts[2]);
				subtitleLabel.rg_n810(12.0);
				subtitleLabel.rg_n816(-7829368);
				subtitleLabel.rg_n769(true);
				subtitleLabel.rg_n774(3);
				subtitleLabel.rg_n825(16);
				outerLayout.rg_n2482(16);
				innerLayout.rg_n4812(titleLabel, null);
				outerLayout.rg_n4812(recordIcon, null);
				recordIcon.rg_n4623((int) rg_zyglq.rg_n12119(32.0), (int) rg_zyglq.rg_n12119(32.0));
				outerLayout.rg_n4812(innerLayout, null);
				outerLayout.rg_n4812(subtitleLabel, null);
				subtitleLabel.rg_n4620((int) rg_zyglq.rg_n12119(36.0));
				outerLayout.rg_n4623(-1, -2);
				// Weight 1 on the inner layout lets the title take the space left between the icon
				// and the fixed-width subtitle.
				outerLayout.rg_n2493(innerLayout, 1.0);
				holder.rg_n121 = outerLayout;
			}
		}
		return 0;
	}

	protected int onRecordItemClick(rg_zdylbk list, int viewType, int position) {
		if (viewType == 11) {
			String[] parts = String.valueOf(list.rg_n2644().rg_n129(position)).split("\\|", 0);
			if (parts.length >= 3) {
				// A selector text other than the two checked here updates neither label.
				if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择账户")) {
					this.accountLabel.rg_n760(parts[1]);
				} else if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择成员")) {
					this.memberLabel.rg_n760(parts[1]);
				}
			}
			// The panels are switched and the popup handled even when the entry has too few
			// fields.
			this.attachmentPanelHideButton.rg_n4389(8);
			this.accountPickerPanel.rg_n4389(0);
			rg_dchrq.rg_n5322(this.popupWindow);
		}
		return 0;
	}

	protected int onAttachmentTapped(rg_tpk view, int index) {
		if (view == this.attachmentView1) {
			// A tap only opens the page when rg_n38165 of the view's rg_n4413 value is positive.
			// The slot number "1"-"4" becomes the default order.
			if (rg_wbxl.rg_n38165(view.rg_n4413()) > 0) {
				this.openAttachmentPage("1", view);
			}
		} else if (view == this.attachmentView2) {
			if (rg_wbxl.rg_n38165(view.rg_n4413()) > 0) {
				this.openAttachmentPage("2", view);
			}
		} else if (view == this.attachmentView3) {
			if (rg_wbxl.rg_n38165(view.rg_n4413()) > 0) {
				this.openAttachmentPage("3", view);
			}
		} else if (view == this.attachmentView4 && rg_wbxl.rg_n38165(view.rg_n4413()) > 0) {
			this.openAttachmentPage("4", view);
		}
		return 0;
	}

	protected void openAttachmentPage(String defaultOrder, rg_tpk view) {
		Bundle extras = new Bundle();
		extras.putString("手机号", this.phoneNumber);
		// With no 单据编号, the local path and size come from the view. Once a number exists, both are
		// sent blank, so the page works from the number instead.
		if (String.valueOf(this.edit11.GetTextView().getText()).equals("")) {
			extras.putString("附件路径", String.valueOf(view.GetView().getContentDescription()));
			extras.putString("附件大小", view.rg_n4413());
		} else {
			extras.putString("附件路径", "");
			extras.putString("附件大小", "");
		}
		extras.putString("单据编号", String.valueOf(this.edit11.GetTextView().getText()));
		extras.putString("默认序号", defaultOrder);
		extras.putInt("状态栏背景色", this.colorPrimary);
		extras.putString("单据详情", String.valueOf(this.dateText.GetTextView().getText()));
		rg_chk.sStartNewActivity(this, AttachmentPreviewActivity.class, extras, 0, 0);
	}

	@Override
	public void rg_n13743(int requestCode, int resultCode, Intent data) {
		// super and the result handler run for every request code before the code-11 check.
		super.rg_n13743(requestCode, resultCode, data);
		this.activityResultHandler.rg_n42030(requestCode, resultCode, data);
		if (requestCode == 11) {
			String addedType = data.getExtras().getString("添加收支", "");
			// An empty result leaves the tab and categories as they were.
			if (!addedType.equals("")) {
				if (addedType.equals("收入")) {
					// These colours are what resetForm and onDetailItemClick read to pick the tab,
					// so the red/black pair must stay mutually exclusive.
					this.incomeTab.rg_n816(-65536);
					this.expenseLabel.rg_n816(-16777216);
					this.edit3.rg_n4573(-65536);
					this.edit3.rg_n4389(0);
					this.edit5.rg_n4389(4);
				} else {
					this.expenseLabel.rg_n816(-65536);
					this.incomeTab.rg_n816(-16777216);
					this.edit3.rg_n4389(4);
					this.edit5.rg_n4389(0);
					this.edit5.rg_n4573(-65536);
				}
				this.loadCategories(addedType);
			}
		}
	}

}
