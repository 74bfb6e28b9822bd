/*
 * Builds a settings screen whose rows read and write parameter rows in the qm_csxx table, keyed by
 * csdm codes 101 to 104, and that also shows and clears the app cache directory.
 * onInitAndroidActivity wraps each layout view in a control and routes clicks to onRowClick or
 * onTextClick, and switch changes to onSwitchChanged. onWindowCreated then takes the phone number
 * and two colours from the intent extras, and onWindowShown calls loadSettings to fill the rows
 * from the database. Row taps open dialogs whose callbacks check a tag number (1, 12 or 13) before
 * acting, and the save methods write back by counting existing rows and then updating or
 * inserting.
 */
package app.xiong;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.AndroidWindow;
import app.ui.ActivityLauncher;
import app.ui.SingleChoiceDialog;
import app.ui.DialogBox;
import app.ui.SwitchControl;
import app.ui.TimePickerControl;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.UiThread;
import app.ui.CheckableControl;

/**
 * Every control field stays null until onInitAndroidActivity binds it, and onWindowCreated,
 * loadSettings and the handlers all dereference those fields, so that method has to run first.
 */
public class SettingsActivity extends AndroidWindow {

	protected LinearBox rootLayout;

	protected LinearBox backLayout;

	protected LinearBox optionLayout1;

	protected LinearBox categoryManageRowLayout;

	protected LinearBox reminderRowLayout;

	protected LinearBox photoRowLayout;

	protected LinearBox dateRowLayout;

	protected LinearBox locationRowLayout;

	protected LinearBox clearCacheRowLayout;

	protected LinearBox systemRowLayout;

	protected LinearBox checkUpdateRowLayout;

	protected LinearBox agreementRowLayout;

	protected LinearBox exitRowLayout;

	protected LinearBox headerLayout;

	protected PictureBox backIcon;

	protected TextBox titleText;

	protected PictureBox optionIcon1;

	protected LinearBox labelLayout;

	protected TextBox labelHint;

	protected PictureBox categoryManageIcon;

	protected TextBox expenseText;

	protected PictureBox categoryManageArrow;

	protected PictureBox reminderIcon;

	protected TextBox reminderText;

	protected TextBox reminderTimeText;

	protected SwitchControl reminderSwitch;

	protected PictureBox photoIcon;

	protected TextBox photoText;

	protected SwitchControl photoSaveSwitch;

	protected PictureBox dateIcon;

	protected TextBox dateLabelText;

	protected TextBox dateValueText;

	protected PictureBox dateArrow;

	protected PictureBox locationIcon;

	protected TextBox locationText;

	protected SwitchControl locationSwitch;

	protected TextBox locationHint;

	protected PictureBox clearCacheIcon;

	protected TextBox clearCacheText;

	protected TextBox cacheSizeText;

	protected PictureBox systemIcon;

	protected TextBox systemText;

	protected TextBox systemHint;

	protected PictureBox checkUpdateIcon;

	protected TextBox checkUpdateText;

	protected TextBox checkUpdateHint;

	protected PictureBox agreementIcon;

	protected TextBox agreementText;

	protected PictureBox agreementArrow;

	protected PictureBox exitIcon;

	protected TextBox exitText;

	protected PictureBox exitArrow;

	/**
	 * The order of these three labels is the index order used by the date-row branch of onRowClick
	 * and by onPeriodModeSelected, so index 1 means 本月 in both places; reordering the array
	 * without changing those mappings would highlight one label and save another.
	 */
	private static final String[] periodOptions = {"本日", "本月", "本年"};

	/**
	 * Stays empty until onWindowCreated reads "手机号". It is forwarded to the screens opened from here.
	 */
	protected String phoneNumber = "";
	/**
	 * Read from the 状态栏背景色 extra in onWindowCreated and passed on unchanged to AboutActivity; a
	 * missing extra gives 0.
	 */
	protected int statusBarColor;
	/**
	 * Read from the 公用字体颜色1 extra; it replaces the black set on the ten row labels during init and
	 * is forwarded to AboutActivity. As an ARGB int, the default of 0 for a missing extra is fully
	 * transparent.
	 */
	protected int publicFontColor;

	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		// Returns null if called before onInitAndroidActivity has assigned rootLayout.
		return rootLayout;
	}

	@Override
	protected boolean onInitAndroidActivity() {
		// When the base class setup fails, the method returns false before inflating the layout,
		// so none of the control fields get assigned.
		if (!super.onInitAndroidActivity()) {
			return false;
		}

		// The layout must be inflated before any findViewById below, since every control wraps a
		// view looked up from it.
		setContentView(R.layout.rg_shzhchk);

		rootLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_shzhchk));
		rootLayout.onInitControlContent(this, null);

		headerLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19857));
		headerLayout.onInitControlContent(this, null);
		headerLayout.setBackgroundImage(R.drawable.ztbj_lan);
		// The header, the label area and every row share one click target, and onRowClick tells
		// them apart by comparing the source with each field. Sources without a branch there
		// (header, optionLayout1, labelLayout, reminder, photo, location, system, check-update) do
		// nothing when tapped.
		headerLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		backLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19858));
		backLayout.onInitControlContent(this, null);
		// A tap here reaches onRowClick, which calls closeActivity for this source.
		backLayout.setClickable(true);
		backLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		backIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19859));
		backIcon.onInitControlContent(this, null);
		backIcon.setBackgroundImage(R.drawable.fanhui);

		titleText = new TextBox(this, (TextView) findViewById(R.id.rg_n19860));
		titleText.onInitControlContent(this, null);
		// 0xffffffff is opaque white; the title keeps it because onWindowCreated recolours only
		// the row labels.
		titleText.setFontColor(0xffffffff);
		titleText.setFontSize(18);
		titleText.setCaption("设置");
		titleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		optionLayout1 = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19861));
		optionLayout1.onInitControlContent(this, null);
		optionLayout1.setClickable(true);
		optionLayout1.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		optionIcon1 = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19862));
		optionIcon1.onInitControlContent(this, null);
		optionIcon1.setBackgroundImage(R.drawable.settings_light64_tm);

		labelLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19863));
		labelLayout.onInitControlContent(this, null);
		labelLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		labelHint = new TextBox(this, (TextView) findViewById(R.id.rg_n19864));
		labelHint.onInitControlContent(this, null);
		labelHint.setFontColor(0xff888888);
		labelHint.setFontSize(12);
		labelHint.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Tapping this row opens CategoryManageActivity through onRowClick, carrying the phone
		// number.
		categoryManageRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19865));
		categoryManageRowLayout.onInitControlContent(this, null);
		categoryManageRowLayout.setBackgroundImage(R.drawable.bjk1);
		categoryManageRowLayout.setClickable(true);
		categoryManageRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		categoryManageIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19866));
		categoryManageIcon.onInitControlContent(this, null);
		categoryManageIcon.setBackgroundImage(R.drawable.shouzhilb64);

		expenseText = new TextBox(this, (TextView) findViewById(R.id.rg_n19867));
		expenseText.onInitControlContent(this, null);
		// Black is only the starting colour; onWindowCreated overwrites it with publicFontColor
		// for this label and the nine other row labels.
		expenseText.setFontColor(0xff000000);
		expenseText.setFontSize(14);
		expenseText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		categoryManageArrow = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19868));
		categoryManageArrow.onInitControlContent(this, null);
		categoryManageArrow.setBackgroundImage(R.drawable.next_hui);

		reminderRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19869));
		reminderRowLayout.onInitControlContent(this, null);
		reminderRowLayout.setBackgroundImage(R.drawable.bjk1);
		reminderRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		reminderIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19870));
		reminderIcon.onInitControlContent(this, null);
		reminderIcon.setBackgroundImage(R.drawable.jizhangtx64);

		reminderText = new TextBox(this, (TextView) findViewById(R.id.rg_n19871));
		reminderText.onInitControlContent(this, null);
		reminderText.setFontColor(0xff000000);
		reminderText.setFontSize(14);
		reminderText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Made clickable so a tap reaches onTextClick, which opens the time picker only while
		// reminderSwitch is on.
		reminderTimeText = new TextBox(this, (TextView) findViewById(R.id.rg_n19872));
		reminderTimeText.onInitControlContent(this, null);
		reminderTimeText.setFontColor(0xff888888);
		reminderTimeText.setFontSize(12);
		reminderTimeText.setClickable(true);
		reminderTimeText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Wrapped as a SwitchControl so onTextClick can read its state through GetCompoundButton
		// and loadSettings can set it.
		reminderSwitch = new SwitchControl(this, (Switch) findViewById(R.id.rg_n19873));
		reminderSwitch.onInitControlContent(this, null);
		reminderSwitch.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);
		// Check changes on each of the three switches go to onSwitchChanged, which writes the new
		// state at once; there is no separate save step.
		reminderSwitch.setCheckListener(new CheckableControl.CheckListener() {
			@Override
			public int dispatch(CheckableControl objSource, int nTagNumber, boolean blnChecked) {
				return onSwitchChanged((SwitchControl)objSource, nTagNumber, blnChecked);
			}
		}, 0);

		photoRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19874));
		photoRowLayout.onInitControlContent(this, null);
		photoRowLayout.setBackgroundImage(R.drawable.bjk1);
		photoRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		photoIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19875));
		photoIcon.onInitControlContent(this, null);
		photoIcon.setBackgroundImage(R.drawable.tupiafjbc64);

		photoText = new TextBox(this, (TextView) findViewById(R.id.rg_n19876));
		photoText.onInitControlContent(this, null);
		photoText.setFontColor(0xff000000);
		photoText.setFontSize(14);
		photoText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		photoSaveSwitch = new SwitchControl(this, (Switch) findViewById(R.id.rg_n19877));
		photoSaveSwitch.onInitControlContent(this, null);
		photoSaveSwitch.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);
		photoSaveSwitch.setCheckListener(new CheckableControl.CheckListener() {
			@Override
			public int dispatch(CheckableControl objSource, int nTagNumber, boolean blnChecked) {
				return onSwitchChanged((SwitchControl)objSource, nTagNumber, blnChecked);
			}
		}, 0);

		// Tapping opens the 本日/本月/本年 chooser from onRowClick, and dateValueText shows the current
		// choice.
		dateRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19878));
		dateRowLayout.onInitControlContent(this, null);
		dateRowLayout.setBackgroundImage(R.drawable.bjk1);
		dateRowLayout.setClickable(true);
		dateRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		dateIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19879));
		dateIcon.onInitControlContent(this, null);
		dateIcon.setBackgroundImage(R.drawable.riqi64);

		dateLabelText = new TextBox(this, (TextView) findViewById(R.id.rg_n19880));
		dateLabelText.onInitControlContent(this, null);
		dateLabelText.setFontColor(0xff000000);
		dateLabelText.setFontSize(14);
		dateLabelText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Holds the period label loaded from code 104; onRowClick reads its text back to preselect
		// the dialog item.
		dateValueText = new TextBox(this, (TextView) findViewById(R.id.rg_n19881));
		dateValueText.onInitControlContent(this, null);
		dateValueText.setFontColor(0xff888888);
		dateValueText.setFontSize(12);
		dateValueText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		dateArrow = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19882));
		dateArrow.onInitControlContent(this, null);
		dateArrow.setBackgroundImage(R.drawable.next_hui);

		locationRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19883));
		locationRowLayout.onInitControlContent(this, null);
		locationRowLayout.setBackgroundImage(R.drawable.bjk1);
		locationRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		locationIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19884));
		locationIcon.onInitControlContent(this, null);
		locationIcon.setBackgroundImage(R.drawable.diliwz64);

		locationText = new TextBox(this, (TextView) findViewById(R.id.rg_n19885));
		locationText.onInitControlContent(this, null);
		locationText.setFontColor(0xff000000);
		locationText.setFontSize(14);
		locationText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		locationSwitch = new SwitchControl(this, (Switch) findViewById(R.id.rg_n19886));
		locationSwitch.onInitControlContent(this, null);
		locationSwitch.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);
		locationSwitch.setCheckListener(new CheckableControl.CheckListener() {
			@Override
			public int dispatch(CheckableControl objSource, int nTagNumber, boolean blnChecked) {
				return onSwitchChanged((SwitchControl)objSource, nTagNumber, blnChecked);
			}
		}, 0);

		locationHint = new TextBox(this, (TextView) findViewById(R.id.rg_n19887));
		locationHint.onInitControlContent(this, null);
		locationHint.setFontColor(0xff888888);
		locationHint.setFontSize(12);
		locationHint.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Tapping asks for confirmation before the cache directory is deleted in
		// onClearCacheConfirmed.
		clearCacheRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19888));
		clearCacheRowLayout.onInitControlContent(this, null);
		clearCacheRowLayout.setBackgroundImage(R.drawable.bjk1);
		clearCacheRowLayout.setClickable(true);
		clearCacheRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		clearCacheIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19889));
		clearCacheIcon.onInitControlContent(this, null);
		clearCacheIcon.setBackgroundImage(R.drawable.qingchuhc64);

		clearCacheText = new TextBox(this, (TextView) findViewById(R.id.rg_n19890));
		clearCacheText.onInitControlContent(this, null);
		clearCacheText.setFontColor(0xff000000);
		clearCacheText.setFontSize(14);
		clearCacheText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Filled by loadSettings, and refreshed after clearing, with the size of the app cache
		// directory as formatted by DateFileUtil.
		cacheSizeText = new TextBox(this, (TextView) findViewById(R.id.rg_n19891));
		cacheSizeText.onInitControlContent(this, null);
		cacheSizeText.setFontColor(0xff888888);
		cacheSizeText.setFontSize(12);
		cacheSizeText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		systemRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19892));
		systemRowLayout.onInitControlContent(this, null);
		systemRowLayout.setBackgroundImage(R.drawable.bjk1);
		systemRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		systemIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19893));
		systemIcon.onInitControlContent(this, null);
		systemIcon.setBackgroundImage(R.drawable.xitongbb64);

		systemText = new TextBox(this, (TextView) findViewById(R.id.rg_n19894));
		systemText.onInitControlContent(this, null);
		systemText.setFontColor(0xff000000);
		systemText.setFontSize(14);
		systemText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		systemHint = new TextBox(this, (TextView) findViewById(R.id.rg_n19895));
		systemHint.onInitControlContent(this, null);
		systemHint.setFontColor(0xff888888);
		systemHint.setFontSize(12);
		systemHint.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		checkUpdateRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19896));
		checkUpdateRowLayout.onInitControlContent(this, null);
		checkUpdateRowLayout.setBackgroundImage(R.drawable.bjk1);
		checkUpdateRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		checkUpdateIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19897));
		checkUpdateIcon.onInitControlContent(this, null);
		checkUpdateIcon.setBackgroundImage(R.drawable.jianchagx64);

		checkUpdateText = new TextBox(this, (TextView) findViewById(R.id.rg_n19898));
		checkUpdateText.onInitControlContent(this, null);
		checkUpdateText.setFontColor(0xff000000);
		checkUpdateText.setFontSize(14);
		checkUpdateText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		checkUpdateHint = new TextBox(this, (TextView) findViewById(R.id.rg_n19899));
		checkUpdateHint.onInitControlContent(this, null);
		checkUpdateHint.setFontColor(0xff888888);
		checkUpdateHint.setFontSize(12);
		checkUpdateHint.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Tapping opens AboutActivity with 类别 set to 用户协议.
		agreementRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19900));
		agreementRowLayout.onInitControlContent(this, null);
		agreementRowLayout.setBackgroundImage(R.drawable.bjk1);
		agreementRowLayout.setClickable(true);
		agreementRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		agreementIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19901));
		agreementIcon.onInitControlContent(this, null);
		agreementIcon.setBackgroundImage(R.drawable.fuwuxy64);

		agreementText = new TextBox(this, (TextView) findViewById(R.id.rg_n19902));
		agreementText.onInitControlContent(this, null);
		agreementText.setFontColor(0xff000000);
		agreementText.setFontSize(14);
		agreementText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		agreementArrow = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19903));
		agreementArrow.onInitControlContent(this, null);
		agreementArrow.setBackgroundImage(R.drawable.next_hui);

		// Tapping closes the screen, the same as the back area.
		exitRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n19904));
		exitRowLayout.onInitControlContent(this, null);
		exitRowLayout.setBackgroundImage(R.drawable.bjk1);
		exitRowLayout.setClickable(true);
		exitRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onRowClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		exitIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19905));
		exitIcon.onInitControlContent(this, null);
		exitIcon.setBackgroundImage(R.drawable.tuichusz64);

		exitText = new TextBox(this, (TextView) findViewById(R.id.rg_n19906));
		exitText.onInitControlContent(this, null);
		exitText.setFontColor(0xff000000);
		exitText.setFontSize(14);
		exitText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTextClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		exitArrow = new PictureBox(this, (ImageView) findViewById(R.id.rg_n19907));
		exitArrow.onInitControlContent(this, null);
		exitArrow.setBackgroundImage(R.drawable.next_hui);

		// Returning true signals that setup finished and every field above is bound.
		return true;
	}

	@Override
	public void onWindowCreated(Intent in, Object[] objArr, int nDepth) {
		// The base call runs first. The lines after it expect the intent to carry extras, because
		// getExtras() is dereferenced directly.
		super.onWindowCreated(in, objArr, nDepth);
		// Defaults to an empty string when the extra is absent, so the later putString calls
		// forward "" rather than null.
		phoneNumber = in.getExtras().getString("手机号", "");
		statusBarColor = in.getExtras().getInt("状态栏背景色", 0);
		publicFontColor = in.getExtras().getInt("公用字体颜色1", 0);
		// Applies the caller's status bar colour before the labels are recoloured.
		setStatusBarColor(statusBarColor);

		// Runs after onInitAndroidActivity, so these calls replace the 0xff000000 set there.
		// titleText and the grey hint texts keep their init colours.
		expenseText.setFontColor(publicFontColor);
		reminderText.setFontColor(publicFontColor);
		photoText.setFontColor(publicFontColor);
		dateLabelText.setFontColor(publicFontColor);
		locationText.setFontColor(publicFontColor);
		clearCacheText.setFontColor(publicFontColor);
		systemText.setFontColor(publicFontColor);
		checkUpdateText.setFontColor(publicFontColor);
		agreementText.setFontColor(publicFontColor);
		exitText.setFontColor(publicFontColor);

	}

	// 加载时从数据库读取设置
	protected void loadSettings() {
		// One AppDatabase instance serves all four reads below.
		AppDatabase db = new AppDatabase();
		String sql;
		String value;
		// 读取记账提醒设置
		sql = "select csmc from qm_csxx where name='99999999999' and csdm='101'";
		// Code 101 stores the reminder time. A non-empty value turns the switch on and shows that
		// time. An empty result turns it off and shows the placeholder 12:30, which
		// onSwitchChanged would save if the user then switches the reminder on.
		value = db.querySql(sql);
		if (!value.equals("")) {
			reminderTimeText.setCaption(value);
			reminderSwitch.setChecked(true);
		} else {
			reminderSwitch.setChecked(false);
			reminderTimeText.setCaption("12:30");
		}
		// 读取地理位置显示设置
		sql = "select csmc from qm_csxx where name='99999999999' and csdm='102'";
		// For code 102, only the exact string "0" means on; "1", an empty result or any other text
		// leaves the switch off. This matches saveSwitchSetting, which writes "0" for checked and
		// "1" for unchecked.
		value = db.querySql(sql);
		if (value.equals("0")) {
			locationSwitch.setChecked(true);
		} else {
			locationSwitch.setChecked(false);
		}
		// 读取图片附件保存方式设置
		sql = "select csmc from qm_csxx where name='99999999999' and csdm='103'";
		// Code 103 uses the same rule, with "0" meaning on, for the photo switch.
		value = db.querySql(sql);
		if (value.equals("0")) {
			photoSaveSwitch.setChecked(true);
		} else {
			photoSaveSwitch.setChecked(false);
		}
		// 读取起止日期显示方式设置
		sql = "select csmc from qm_csxx where name='99999999999' and csdm='104'";
		value = db.querySql(sql);
		// Code 104 is shown as stored. An empty result falls back to 本月 below, but nothing is
		// written until the user picks a value.
		dateValueText.setCaption(value);
		// The check reads the caption back from the TextView instead of testing value, so whatever
		// setCaption displayed decides the fallback.
		if (String.valueOf(dateValueText.GetTextView().getText()).equals("")) {
			dateValueText.setCaption("本月");
		}
		//显示缓存大小
		String path = UiThread.sGetApp().getCacheDir().getPath();
		String cacheSize = DateFileUtil.formatFileSize(DateFileUtil.getDirectorySize(path));
		cacheSizeText.setCaption(cacheSize);
		
	}

	@Override
	public void onWindowShown() {
		// Loading here rather than in onInitAndroidActivity means the rows are read from the
		// database again every time the window is shown, for example after returning from
		// CategoryManageActivity or AboutActivity.
		super.onWindowShown();
		// 加载设置
		loadSettings();
	}

	@Override
	public boolean onBackKey() {
		return super.onBackKey();
	}

	/**
	 * Dispatches taps from every LinearBox by identity. Each branch closes the screen, starts
	 * another screen or opens a dialog, and the method returns 0 in every case.
	 */
	protected int onRowClick(LinearBox objSource, int nTagNumber) {
		if (objSource == backLayout) {
			closeActivity();
		} else if (objSource == categoryManageRowLayout) {
			// The fixed 添加设置 and 收支类别 values go to CategoryManageActivity along with the phone
			// number; unlike the agreement branch, this one forwards no colours.
			Bundle bundle = new Bundle();
			bundle.putString("手机号", phoneNumber);
			bundle.putString("添加设置", "设置");
			bundle.putString("收支类别", "支出");
			ActivityLauncher.sStartNewActivity(this,
                    CategoryManageActivity.class,
                    bundle,
                    1,
                    0);
		} else if(objSource == exitRowLayout){
			// Exit behaves exactly like back: both call closeActivity.
			closeActivity();
		} else if(objSource == dateRowLayout){
			// Maps the shown label back to its periodOptions index. Any other text, including an
			// empty caption, leaves 0, so 本日 is preselected; for example, a caption of 本年 gives 2.
			int selectedIndex = 0;
			String dateValueStr = String.valueOf(dateValueText.GetTextView().getText());
			if (dateValueStr.equals("本日")) {
				selectedIndex = 0;
			} else if (dateValueStr.equals("本月")) {
				selectedIndex = 1;
			} else if (dateValueStr.equals("本年")) {
				selectedIndex = 2;
			}
			SingleChoiceDialog dialog = SingleChoiceDialog.create(this, periodOptions, selectedIndex, "请选择起止日期方式");
			// The selection is routed to onPeriodModeSelected with tag 12, which that method
			// checks before acting.
			dialog.setSelectListener(new SingleChoiceDialog.SelectListener() {
				@Override
				public int dispatch(SingleChoiceDialog objSource, int nTagNumber, int nSelectedIndex) {
					return onPeriodModeSelected(objSource, nTagNumber, nSelectedIndex);
				}
			}, 12);
		} else if(objSource == clearCacheRowLayout){

			int resourceId = R.drawable.xunwen64_lan;
			DialogBox choiceDialog = DialogBox.createMessageBox(this);
			// The confirmation can't be cancelled and ignores taps outside it, so it closes only
			// through one of its two buttons. Its handler uses tag 13, which onClearCacheConfirmed
			// requires.
			choiceDialog.setCancelable(false);
			choiceDialog.setCanceledOnTouchOutside(false);
			choiceDialog.setButtonHandler(new DialogBox.ButtonHandler() {
				@Override
				public int dispatch(DialogBox objSource, int nTagNumber, int nSelectedIndex) {
					return onClearCacheConfirmed(objSource, nTagNumber, nSelectedIndex);
				}
			}, 13);
			choiceDialog.setIcon(resourceId);
			choiceDialog.setTitle("友情提示");
			choiceDialog.setMessage("你确定要清除程序缓存吗？");
			// The buttons carry the DialogInterface constants, so onClearCacheConfirmed can
			// compare nSelectedIndex with BUTTON_POSITIVE; 取消, as BUTTON_NEGATIVE, leaves the
			// cache alone.
			choiceDialog.setButton("取消", DialogInterface.BUTTON_NEGATIVE);
			choiceDialog.setButton("确认", DialogInterface.BUTTON_POSITIVE);
			choiceDialog.show();
		} else if(objSource == agreementRowLayout){
			Bundle bundle = new Bundle();
			bundle.putString("手机号", phoneNumber);
			bundle.putString("类别", "用户协议");
			// The status bar and font colour keys are the same ones read in onWindowCreated, so the next
			// screen receives this screen's colours under the keys it expects.
			bundle.putInt("状态栏背景色", statusBarColor);
			bundle.putInt("公用字体颜色1", publicFontColor);
			ActivityLauncher.sStartNewActivity(this,
					AboutActivity.class,
					bundle,
					0,
					0);
		}
		// Every path returns 0, so callers can't tell which branch ran.
		return 0;
	}

	protected int onPeriodModeSelected(SingleChoiceDialog objSource, int nTagNumber, int nSelectedIndex) {
		// Tag 12 is the one set on the period dialog in onRowClick; any other tag returns without
		// changing the caption or the database.
		if (nTagNumber != 12) {
			return 0;
		}
		// An index outside 0 to 2 leaves value empty. An empty caption is then saved under code
		// 104, and the next loadSettings shows 本月 in its place.
		String value = "";
		if(nSelectedIndex == 0){
			value = "本日";
		} else if(nSelectedIndex == 1){
			value = "本月";
		} else if(nSelectedIndex == 2){
			value = "本年";
		}
		dateValueText.setCaption(value);
		// Saves the caption read back from the view, which equals value here, so the shown and
		// stored values match.
		saveDateDisplayMode(String.valueOf(dateValueText.GetTextView().getText()));
		return 0;
	}

	// 文本控件点击：提醒开关打开时点击提醒时间弹出时间选择
	protected int onTextClick(TextBox objSource, int nTagNumber) {
		// Taps on any other text control, or on the reminder time while the switch is off, do
		// nothing; this keeps the time editable only while a reminder is active.
		if(objSource == reminderTimeText && reminderSwitch.GetCompoundButton().isChecked()){
			// The picker is created with 12 and 30 rather than with the hour and minute shown in
			// reminderTimeText.
			TimePickerControl timePickerControl = TimePickerControl.create(this, 12, 30, true);
			// Tag 1 on the time listener is the one onTimePicked checks before saving.
			timePickerControl.setTimeListener(new TimePickerControl.TimeSetListener() {
				@Override
				public int dispatch(TimePickerControl objSource, int nTagNumber, int hourOfDay, int minute) {
					return onTimePicked(objSource, nTagNumber, hourOfDay, minute);
				}
			}, 1);
			// The button handler shares onClearCacheConfirmed, but with tag 1 that method returns
			// at its tag 13 check, so the picker's buttons never touch the cache.
			timePickerControl.setButtonHandler(new DialogBox.ButtonHandler() {
				@Override
				public int dispatch(DialogBox objSource, int nTagNumber, int nSelectedIndex) {
					return onClearCacheConfirmed(objSource, nTagNumber, nSelectedIndex);
				}
			}, 1);
			timePickerControl.setTitle("请选择记账提醒时间");
			timePickerControl.show();
		}
		return 0;
	}

	protected int onTimePicked(TimePickerControl timePickerControl, int nTagNumber, int hourOfDay, int minute) {
		// Taps with any tag other than 1 are ignored; otherwise the picked time is formatted as
		// HH:mm and stored under code 101.
		if(nTagNumber == 1){
			String hour = String.valueOf(hourOfDay);
			// Single-digit parts are zero-padded: hour 9 and minute 5 become "09:05", while 14 and
			// 30 stay "14:30", the same format as the 12:30 placeholder.
			if(hour.length() == 1){
				hour = "0"+hour;
			}
			String min = String.valueOf(minute);
			if(min.length() == 1){
				min = "0"+min;
			}
			reminderTimeText.setCaption(hour + ":" + min);
			// Saving the caption read back from the view keeps the stored value equal to the shown
			// one, and loadSettings later treats it as a non-empty value that turns the reminder
			// switch on.
			saveReminderTime(String.valueOf(reminderTimeText.GetTextView().getText()));
		}
		return 0;
	}

	//保存起止日期显示方式
	protected void saveDateDisplayMode(String csmc){
		AppDatabase db = new AppDatabase();
		String sql;
		String csdm = "104";
		// Counts the existing rows for code 104 to choose between update and insert, so a second
		// save updates the row written by the first instead of adding another.
		int csCount = Strings.parseInt(db.querySql("select count(*)jl from qm_csxx where name='99999999999' and csdm='" + csdm + "'"));
		if(csCount > 0){
			// 存在
			sql = "update qm_csxx set csmc='" + csmc + "',cssm='起止日期显示方式' where name='99999999999' and csdm='" + csdm + "'";
		}else{
			// 不存在
			sql = "insert into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','" + csdm + "','" + csmc + "','起止日期显示方式')";
		}
		String result = db.executeSql(sql);
		// Only the exact string "OK" counts as success; any other result is shown to the user
		// after the failure text.
		if (!result.equals("OK")) {
			showMessage("设置保存起止日期显示方式失败！\n" + result);
		}
	}

	//保存记账提醒时间
	protected void saveReminderTime(String csmc){
		AppDatabase db = new AppDatabase();
		String sql;
		String csdm = "101";
		// Uses the same count, then update or insert pattern as saveDateDisplayMode, under code
		// 101. An empty csmc from onSwitchChanged clears the time, so the next loadSettings turns
		// the switch off.
		int csCount = Strings.parseInt(db.querySql("select count(*)jl from qm_csxx where name='99999999999' and csdm='" + csdm + "'"));
		if(csCount > 0){
			// 存在
			sql = "update qm_csxx set csmc='" + csmc + "',cssm='记账提醒' where name='99999999999' and csdm='" + csdm + "'";
		}else{
			// 不存在
			sql = "insert into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','" + csdm + "','" + csmc + "','记账提醒')";
		}
		String result = db.executeSql(sql);
		if (!result.equals("OK")) {
			showMessage("设置保存记账提醒时间失败！\n" + result);
		}
	}
	
	//保存地理位置显示和图片附件保存方式设置
	protected void saveSwitchSetting(boolean checked, int key){
		// Shared by the location and photo switches. The key selects the code and description, and
		// the stored text is "0" for on and "1" for off, which is the form loadSettings tests.
		AppDatabase db = new AppDatabase();
		String sql;
		String csdm = "";
		String csmc;
		String cssm = "";
		// Example: turning the photo switch off calls this with checked false and key 1, which
		// gives csmc "1" under csdm 103.
		if(checked){
			csmc = "0";
		}else{
			csmc = "1";
		}
		// onSwitchChanged passes only 0 or 1 here.
		if(key == 0){
			csdm = "102";
			cssm = "地理位置显示";
		} else if(key == 1){
			csdm = "103";
			cssm = "图片附件保存方式";
		}
		// The count query uses the csdm chosen above, so the existence check and the write below
		// always target the same code.
		int csCount = Strings.parseInt(db.querySql("select count(*)jl from qm_csxx where name='99999999999' and csdm='" + csdm + "'"));
		if(csCount > 0){
			// 存在
			sql = "update qm_csxx set csmc='" + csmc + "',cssm='" + cssm + "' where name='99999999999' and csdm='" + csdm + "'";
		}else{
			// 不存在
			sql = "insert into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','" + csdm + "','" + csmc + "','" + cssm + "')";
		}
		String result = db.executeSql(sql);
		if (!result.equals("OK")) {
			// The failure message names the setting through cssm, for example 地理位置显示 for key 0.
			showMessage("设置保存" + cssm + "失败！\n" + result);
		}
	}
	
	// onCheckedChange事件
	protected int onSwitchChanged(SwitchControl objSource, int nTagNumber, boolean blnChecked) {
		// Matches the source by identity against the three switches. Each change is written at
		// once, so the database follows the switch without a separate save; any other source is
		// ignored and 0 is returned.
		if (objSource == reminderSwitch) {
			//记账提醒：关闭时清空，打开时保存显示的时间
			saveReminderTime(blnChecked ? String.valueOf(reminderTimeText.GetTextView().getText()) : "");
		} else if (objSource == locationSwitch) {
			//地理位置显示
			saveSwitchSetting(blnChecked, 0);
		} else if (objSource == photoSaveSwitch) {
			//保存图片附件方式
			saveSwitchSetting(blnChecked, 1);
		}
		return 0;
	}
	
	//清除缓存
	protected int onClearCacheConfirmed(DialogBox objSource, int nTagNumber, int nSelectedIndex) {
		// Tag 13 is the one set on the confirmation dialog; the time picker reuses this handler
		// with tag 1 and is turned away here.
		if (nTagNumber != 13) {
			return 0;
		}
		// Only the 确认 button, registered as BUTTON_POSITIVE, clears the cache; 取消 falls through to
		// return 0.
		if (nSelectedIndex == DialogInterface.BUTTON_POSITIVE){
			//清除缓存
			String path = UiThread.sGetApp().getCacheDir().getPath();
			// The path comes from the application's getCacheDir, so only the app's own cache
			// directory is passed to deleteDirectory.
			DateFileUtil.deleteDirectory(path);
			// The size is measured again after deletion instead of being set to zero, so the
			// caption shows whatever DateFileUtil.getDirectorySize reports for what remains.
			String cacheSize = DateFileUtil.formatFileSize(DateFileUtil.getDirectorySize(path));
			cacheSizeText.setCaption(cacheSize);
		}
		return 0;
	}
}
