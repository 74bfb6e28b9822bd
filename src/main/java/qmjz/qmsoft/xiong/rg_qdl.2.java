package qmjz.qmsoft.xiong;
import android.os.Environment;
import android.widget.LinearLayout;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_anzhzdylb;
import app.ui.rg_dshdhkl;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_kpqzjjchl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdylbk;

import java.io.File;

public class rg_qdl extends rg_anzh5mbtbschk {

	protected rg_xxbjq accountCardLayout;

	protected rg_xxbjq accountCardHeaderLayout;
	protected rg_tpk backIcon;
	protected rg_wbk brandNameText;
	protected rg_xxbjq brandRowLayout;
	protected rg_tpk button2;
	protected rg_wbk aboutText;

	protected rg_xxbjq aboutRowLayout;
	protected rg_xxbjq label21;
	protected rg_xxbjq dropdownCardLayout;
	protected rg_xxbjq backupButton;
	protected rg_xxbjq aboutButton;
	protected rg_xxbjq exitButton;
	protected rg_xxbjq bottomBar;
	protected rg_xxbjq feedbackButton;
	protected rg_xxbjq clearButton;
	protected rg_xxbjq chartPanel;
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

	/**
	 * Odd-numbered state icons are the unselected tab images and even-numbered ones the selected
	 * images; showPage pairs 1/2, 3/4, 5/6 and 7/8 with the four tabs.
	 */
	protected int stateIcon1 = R.drawable.e1;
	protected int stateIcon2 = R.drawable.e2;
	protected int stateIcon3 = R.drawable.a1;
	protected int stateIcon4 = R.drawable.a2;
	protected int stateIcon5 = R.drawable.b1;
	protected int stateIcon6 = R.drawable.b2;
	protected int stateIcon7 = R.drawable.d1;
	protected int stateIcon8 = R.drawable.d2;
	protected int colorPrimary = -12867074;
	protected int colorSecondary = -7631987;

	protected int handleClick(rg_xxbjq clicked, int whichPart) {
		if (clicked == bottomLayoutB) {
			showPage(0);
		} else if (clicked == budgetItemLayout) {
			showPage(1);
		} else if (clicked == budgetItemRowLayout) {
			showPage(2);
		} else if (clicked == budgetItemSecondLayout) {
			showPage(3);
		} else if (clicked == accountCardLayout) {
		} else if (clicked == feedbackButton) {
			this.openAccountFlow();
		} else if (clicked == brandRowLayout) {
			// This branch acts on the label that showPage last put in aboutText, so these literals
			// must match the strings set there. "刷新" and "报表" do nothing, and any other label not
			// listed here, such as "分析", falls through without action.
			if (!String.valueOf(aboutText.GetTextView().getText()).equals("刷新")
				&& !String.valueOf(aboutText.GetTextView().getText()).equals("报表")) {
				if (String.valueOf(aboutText.GetTextView().getText()).equals("备忘录")) {
					this.openBwlPage();
				} else if (String.valueOf(aboutText.GetTextView().getText()).equals("资产")) {
					this.showPage(4);
				} else if (String.valueOf(aboutText.GetTextView().getText()).equals("关于")) {
					this.openCategory("关于");
				} else if (String.valueOf(aboutText.GetTextView().getText()).equals("记一笔")) {
					this.openBillEntry();
				}
			}
		} else if (clicked == accountCardHeaderLayout) {
			// These four titles are only set by showPage for pages 1 to 3. Page 0 shows "小账本", so
			// tapping the header on the home page does not reload it.
			if (String.valueOf(brandNameText.GetTextView().getText()).equals("记账")
				|| String.valueOf(brandNameText.GetTextView().getText()).equals("我的资产")
				|| String.valueOf(brandNameText.GetTextView().getText()).equals("发现")
				|| String.valueOf(brandNameText.GetTextView().getText()).equals("我的")) {
				showPage(0);
			}
		} else if (clicked == clearButton) {
			this.openReport();
		} else if (clicked == dropdownCardLayout) {
			// The labels' order decides the index passed as which: 0 leads to the upload prompt
			// and 1 to the download prompt in onConfirmDialog.
			rg_dshdhkl menuDialog = rg_dshdhkl.rg_n5073(this, firstMenuLabels);
			menuDialog.rl_dshdhkl_n5106(new rg_dshdhkl.re_n5106() {
				@Override
				public int dispatch(rg_dshdhkl source, int tag, int which) {
					return onConfirmDialog(source, tag, which);
				}
			}, 11);
			menuDialog.rl_dshdhkl_n5101(new rg_dshdhkl.re_n5101() {
				@Override
				public int dispatch(rg_dshdhkl source, int tag, int which) {
					return onRestoreDialog(source, tag, which);
				}
			}, 11);
			menuDialog.rg_n5050("请选择数据上传或下载");
			menuDialog.rg_n5084(R.drawable.shujutb64_lan);
			menuDialog.rg_n5056();
		} else if (clicked == backupButton) {
			// Index 0 backs up at once and index 1 opens the restore file list, both through tag
			// 12 in onConfirmDialog.
			rg_dshdhkl backupDialog = rg_dshdhkl.rg_n5073(this, backupOptions);
			backupDialog.rl_dshdhkl_n5106(new rg_dshdhkl.re_n5106() {
				@Override
				public int dispatch(rg_dshdhkl source, int tag, int which) {
					return onConfirmDialog(source, tag, which);
				}
			}, 12);
			backupDialog.rl_dshdhkl_n5101(new rg_dshdhkl.re_n5101() {
				@Override
				public int dispatch(rg_dshdhkl source, int tag, int which) {
					return onRestoreDialog(source, tag, which);
				}
			}, 12);
			backupDialog.rg_n5050("请选择数据备份或恢复");
			backupDialog.rg_n5084(R.drawable.shujuku64_lan);
			backupDialog.rg_n5056();
		} else if (clicked == aboutButton) {
			this.openCategory("关于");
		} else if (clicked == exitButton) {
			this.openAccountSettings();
		}
		return 0;
	}

	// Tag 11: upload/download menu, tag 12: backup/restore menu
	protected int onConfirmDialog(rg_dshdhkl source, int tag, int which) {
		if (tag == 11) {
			if (which == 0) {
				// The message dialog's tag, 2 or 3, is what onRestoreDialog checks when the
				// confirm button is pressed.
				showMessageDialog("友情提示", "你确定要上传数据到云端吗？", 2);
			} else if (which == 1) {
				showMessageDialog("友情提示", "你确定要从云端下载数据吗？", 3);
			}
		} else if (tag == 12) {
			if (which == 0) {
				rg_bdshjkcz db = new rg_bdshjkcz();
				boolean success = db.backupDatabase();
				if (!success) {
					this.rg_n13872("数据备份失败！");
				} else {
					this.rg_n13864("数据备份成功！");
				}
			} else if (which == 1) {
				this.showRestoreDialog();
			}
		}
		return 0;
	}

	protected void showRestoreDialog() {
		String path = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/backup";
		File dir = new File(path);
		// File.list() returns null when the directory is missing or cannot be read. Replacing it
		// with an empty array keeps the sort and loop below from failing and shows an empty list.
		String[] files = dir.list();
		if (files == null) {
			files = new String[0];
		}
		rg_xxbjq inner = new rg_xxbjq(this, new LinearLayout(this));
		inner.onInitControlContent(this, null);
		inner.rg_n2464(1);
		inner.rg_n4573(-1);
		inner.rg_n4477(15);
		inner.rg_n4480(15);
		inner.rg_n4571(R.drawable.bjk1);
		rg_zdylbk sel = new rg_zdylbk(this, new rg_anzhzdylb(this));
		sel.onInitControlContent(this, null);
		sel.rg_n263(-4144960);
		sel.rg_n259(1);
		sel.rg_n206(-3355444);
		sel.rg_n4536(1);
		sel.rg_n4477(18);
		sel.rg_n4480(18);
		sel.rg_n4471(5);
		sel.rg_n4474(5);
		// The list is looked up by this id when the dialog is confirmed
		sel.rg_n4402(1001);
		sel.rg_n4396("");
		int rid = R.drawable.shujuku64_lan;
		rg_dshdhkl dlg = rg_dshdhkl.rg_n5071(this);
		dlg.rg_n5052(false);
		dlg.rg_n5054(false);
		// The restore dialog reuses tag 11 for both listeners, while onRestoreDialog treats tag 11
		// as a restore. Changing this tag means changing that branch too.
		dlg.rl_dshdhkl_n5106(new rg_dshdhkl.re_n5106() {
			@Override
			public int dispatch(rg_dshdhkl source, int tag, int which) {
				return onConfirmDialog(source, tag, which);
			}
		}, 11);
		dlg.rl_dshdhkl_n5101(new rg_dshdhkl.re_n5101() {
			@Override
			public int dispatch(rg_dshdhkl source, int tag, int which) {
				return onRestoreDialog(source, tag, which);
			}
		}, 11);
		dlg.rg_n5050("请选择你要恢复的数据文件");
		dlg.rg_n5084(rid);
		inner.rg_n4812(sel, null);
		sel.rl_zdylbk_n2635(new rg_zdylbk.re_n2635() {
			@Override
			public int dispatch(rg_zdylbk source, int tag, rg_dxshjkpxx holder) {
				return buildListItem(source, tag, holder);
			}
		}, 11);
		sel.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168() {
			@Override
			public int dispatch(rg_kpqzjjchl source, int tag, int which) {
				return handleListClick((rg_zdylbk) source, tag, which);
			}
		}, 11);
		sel.rg_n2644().rg_n109();
		rg_lm_wbcz.sortStrings(files, 1);
		for (int i = 0; i < files.length; i++) {
			String file = files[i];
			String fpath = path + "/" + file;
			File fobj = new File(fpath);
			String len = rg_lm_wbcz.formatFileSize(fobj.length());
			String mtime = rg_lm_wbcz.formatDateTime(fobj.lastModified());
			// Each row holds four newline-separated fields: the name, the modification time, the
			// size and the full path, e.g. "a.db", its formatted date, its formatted size and path
			// + "/a.db".
			sel.rg_n2644().rg_n136(file + "\n" + mtime + "\n" + len + "\n" + fpath, -1);
		}
		dlg.rg_n5093(inner, 20, 40, 20, 20);
		dlg.rg_n5088("确认", -1);
		dlg.rg_n5088("取消", -2);
		dlg.rg_n5056();
	}

	protected void showMessageDialog(String title, String message, int dataTag) {
		int rid = R.drawable.xunwen64_lan;
		rg_dshdhkl dlg = rg_dshdhkl.rg_n5071(this);
		dlg.rg_n5052(false);
		dlg.rg_n5054(false);
		dlg.rl_dshdhkl_n5106(new rg_dshdhkl.re_n5106() {
			@Override
			public int dispatch(rg_dshdhkl source, int tag, int which) {
				return onConfirmDialog(source, tag, which);
			}
		}, dataTag);
		dlg.rl_dshdhkl_n5101(new rg_dshdhkl.re_n5101() {
			@Override
			public int dispatch(rg_dshdhkl source, int tag, int which) {
				return onRestoreDialog(source, tag, which);
			}
		}, dataTag);
		dlg.rg_n5084(rid);
		dlg.rg_n5050(title);
		dlg.rg_n5086(message);
		dlg.rg_n5088("确认", -1);
		dlg.rg_n5088("取消", -2);
		dlg.rg_n5056();
	}

	// Tag 2: upload, tag 3: download, tag 11: restore from the chosen file; -1 is the confirm button
	protected int onRestoreDialog(rg_dshdhkl source, int tag, int which) {
		// Only which == -1, the confirm button added as "确认", starts an action. Cancel (-2) falls
		// through and returns 0.
		if (tag == 1) {
		} else if (tag == 2) {
			if (which == -1) {
				// A local backup is taken before each cloud transfer. Its result is not checked,
				// so the transfer starts even if the backup fails.
				rg_bdshjkcz db = new rg_bdshjkcz();
				db.backupDatabase();
				this.uploadDataToCloud(source);
			}
		} else if (tag == 3) {
			if (which == -1) {
				rg_bdshjkcz db = new rg_bdshjkcz();
				db.backupDatabase();
				this.downloadCloudData(source);
			}
		} else if (tag == 11) {
			if (which == -1) {
				rg_bdshjkcz db = new rg_bdshjkcz();
				// The file list is found by the id 1001 that showRestoreDialog assigned. An empty
				// content description means no file was picked, and the user is prompted instead
				// of restoring.
				rg_zdylbk sel = (rg_zdylbk) source.rg_n5066(1001);
				String what = "";
				if (sel != null) {
					what = String.valueOf(sel.GetView().getContentDescription());
				}
				if (what.equals("")) {
					this.rg_n13872("请选择你要恢复的数据文件！");
				} else {
					boolean success = db.restoreDatabase(what);
					if (!success) {
						this.rg_n13872("恢复数据失败！");
					} else {
						this.rg_n13864("恢复数据成功，请重新运行程序！");
					}
				}
			}
		}
		return 0;
	}

	private static final String[] firstMenuLabels = {"数据上传","数据下载"};
	private static final String[] backupOptions = {"数据备份","数据恢复"};


	// Visibility values: 0 visible, 8 gone
	protected void showPage(int pageIndex) {
		// First every tab goes back to its unselected icon and secondary colour, then the chosen
		// branch highlights one tab. Without this reset the previously selected tab would stay
		// highlighted. An index outside 0 to 3 leaves all tabs unselected and every other view
		// unchanged.
		budgetIconImage.rg_n7074(stateIcon1);
		budgetItemIconImage.rg_n7074(stateIcon3);
		budgetItemSecondIconImage.rg_n7074(stateIcon5);
		budgetItemThirdIconImage.rg_n7074(stateIcon7);

		budgetText.rg_n816(colorSecondary);
		budgetItemText.rg_n816(colorSecondary);
		budgetItemSecondText.rg_n816(colorSecondary);
		budgetItemThirdText.rg_n816(colorSecondary);

		if (pageIndex == 0) {
			backIcon.rg_n4571(R.drawable.qmlogo64_tm);
			button2.rg_n4571(R.drawable.tongji64_tm);
			accountCardHeaderLayout.rg_n4389(0);
			brandRowLayout.rg_n4389(0);
			brandNameText.rg_n760("小账本");
			// Whatever label is set here decides the action handleClick takes when brandRowLayout
			// is tapped. Keep the two in step.
			aboutText.rg_n760("关于");
			brandNameText.rg_n823(3);
			chartPanel.rg_n4389(0);
			bottomBar.rg_n4389(8);
			brandNameText.rg_n4389(0);
			aboutRowLayout.rg_n4389(8);
			label21.rg_n4389(8);
			budgetRowLayout.rg_n4389(8);
			budgetIconImage.rg_n7074(stateIcon2);
			budgetText.rg_n816(colorPrimary);
			adBanner.rg_n4389(8);
		} else if (pageIndex == 1) {
			backIcon.rg_n4571(R.drawable.fanhui);
			backIcon.rg_n4389(0);
			accountCardHeaderLayout.rg_n4389(0);
			brandRowLayout.rg_n4389(0);
			button2.rg_n4571(R.drawable.shuaxinb64);
			brandNameText.rg_n760("记账");
			aboutText.rg_n760("记一笔");
			brandNameText.rg_n823(3);
			bottomBar.rg_n4389(0);
			brandNameText.rg_n4389(0);
			chartPanel.rg_n4389(8);
			aboutRowLayout.rg_n4389(8);
			label21.rg_n4389(8);
			budgetRowLayout.rg_n4389(0);
			budgetItemIconImage.rg_n7074(stateIcon4);
			budgetItemText.rg_n816(colorPrimary);
			adBanner.rg_n4389(0);
			// Pages 1 and 2 reload their data on every call, so switching back to them refreshes
			// the content.
			loadMonthlySummary();
		} else if (pageIndex == 2) {
			backIcon.rg_n4571(R.drawable.fanhui);
			backIcon.rg_n4389(0);
			accountCardHeaderLayout.rg_n4389(0);
			brandRowLayout.rg_n4389(0);
			button2.rg_n4571(R.drawable.shuaxinb64);
			brandNameText.rg_n760("我的资产");
			aboutText.rg_n760("分析");
			brandNameText.rg_n823(3);
			bottomBar.rg_n4389(8);
			brandNameText.rg_n4389(0);
			chartPanel.rg_n4389(8);
			aboutRowLayout.rg_n4389(0);
			label21.rg_n4389(8);
			budgetRowLayout.rg_n4389(0);
			adBanner.rg_n4389(8);
			budgetItemSecondIconImage.rg_n7074(stateIcon6);
			budgetItemSecondText.rg_n816(colorPrimary);
			loadAccountList();
		} else if (pageIndex == 3) {
			backIcon.rg_n4571(R.drawable.fanhui);
			backIcon.rg_n4389(0);
			accountCardHeaderLayout.rg_n4389(0);
			brandRowLayout.rg_n4389(0);
			button2.rg_n4571(R.drawable.chazhao64_tm);
			brandNameText.rg_n760("我的");
			aboutText.rg_n760("备忘录");
			brandNameText.rg_n823(3);
			bottomBar.rg_n4389(8);
			brandNameText.rg_n4389(0);
			aboutRowLayout.rg_n4389(8);
			bottomBar.rg_n4389(8);
			label21.rg_n4389(0);
			chartPanel.rg_n4389(8);
			budgetRowLayout.rg_n4389(0);
			budgetItemThirdIconImage.rg_n7074(stateIcon8);
			budgetItemThirdText.rg_n816(colorPrimary);
			adBanner.rg_n4389(8);
		}
	}

}
