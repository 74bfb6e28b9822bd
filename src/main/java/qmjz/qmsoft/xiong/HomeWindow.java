/*
 * Abstract base for the main window. onInitAndroidActivity inflates the layout, wraps each view in
 * its control, gives the controls fixed captions, colours and images, and sends every event to a
 * shared handler chosen by control type. handleClick then acts on the tapped layout control: it
 * switches between four pages through showPage or opens the upload/download and backup/restore
 * menus. Those menus chain through DialogBox tags: onConfirmDialog takes list choices and
 * onRestoreDialog takes the confirm button. Loading data and opening other screens are left to the
 * abstract methods a subclass supplies.
 */
package qmjz.qmsoft.xiong;

import app.xiong.AppDatabase;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.os.Environment;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.AndroidView;
import app.ui.ChoiceDialog;
import app.ui.ListControl;
import app.ui.PushButton;
import app.ui.AndroidWindow;
import app.ui.CustomListView;
import app.ui.DialogBox;
import app.ui.ItemInfo;
import app.ui.ItemControl;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.CustomTable;
import app.ui.CustomListBox;
import app.ui.FrameControl;
import app.piechart.PieChartControl;
import lecho.lib.hellocharts.view.PieChartView;
import java.io.File;

/**
 * Activity whose every control is built and wired inside onInitAndroidActivity. The protected
 * fields can be reached from subclasses and from this package. Each one is null until that method
 * has run past the super check.
 */
public abstract class HomeWindow extends AndroidWindow {
	/**
	 * Each field is assigned exactly once, in onInitAndroidActivity. If the superclass init
	 * returns false, all of them stay null, so code that reads them must not run before a
	 * successful init.
	 */
	protected LinearBox countdownLayout;
	/**
	 * The countdown rows, texts and logo layouts are only wrapped and styled here; neither
	 * showPage nor handleClick refers to them, so their visibility is whatever the inflated layout
	 * gives them.
	 */
	protected LinearBox countdownTopRow;
	protected LinearBox countdownTopInnerRow;
	protected LinearBox countdownTopInnermostRow;
	protected LinearBox countdownSkipRow;
	/**
	 * countdownText and skipText get no caption in this class, so their text comes from the layout
	 * or from a subclass.
	 */
	protected TextBox countdownText;
	protected TextBox skipText;
	protected LinearBox countdownLogoOuterLayout;
	protected LinearBox countdownLogoInnerLayout;
	protected LinearBox countdownLogoLayout;
	protected LinearBox bannerLayout;
	protected TextBox assistantNameText;
	protected TextBox assistantSloganText;
	/**
	 * No method in this class touches mainFrameLayout after init.
	 */
	protected FrameControl mainFrameLayout;
	protected LinearBox mainContentLayout;
	/**
	 * handleClick has an empty branch for titleBarLayout, so a tap on the bar background does
	 * nothing and never reaches the later branches.
	 */
	protected LinearBox titleBarLayout;
	/**
	 * Tapping this row returns to page 0 when pageTitleText shows one of the titles of pages 1 to
	 * 3; showPage makes the row visible on every page.
	 */
	protected LinearBox titleBarRow;
	/**
	 * showPage swaps this image between the logo on page 0 and R.drawable.fanhui on pages 1 to 3;
	 * taps on it go to onIgnoredEvent.
	 */
	protected PictureBox backIcon;
	/**
	 * Its caption is read back in handleClick: showPage writes a fixed title per page, and the
	 * titleBarRow branch compares against those same strings.
	 */
	protected TextBox pageTitleText;
	/**
	 * Tap target for the per-page action whose label sits in headerActionText; showPage makes it
	 * visible on every page.
	 */
	protected LinearBox headerActionLayout;
	/**
	 * Fields named buttonN here are image controls (PictureBox), not buttons. Their events go to
	 * onIgnoredEvent, never to handleButtonClick.
	 */
	protected PictureBox headerActionIcon;
	/**
	 * Its caption works as a command key: showPage writes one label per page, and handleClick
	 * compares the current text to decide which screen opens when headerActionLayout is tapped.
	 */
	protected TextBox headerActionText;
	/**
	 * Page 2 container; only showPage(2) makes it visible, and every other page index from 0 to 3
	 * hides it.
	 */
	protected LinearBox assetPageLayout;
	protected LinearBox assetSummaryCardLayout;
	protected LinearBox totalAssetsLayout;
	protected TextBox totalAssetsTitleText;
	/**
	 * The totals texts on the asset card get colour and size but no caption in this class.
	 */
	protected TextBox totalAssetsText;
	protected TextBox assetsLiabilitiesDividerText;
	protected LinearBox totalLiabilitiesLayout;
	protected TextBox totalLiabilitiesText;
	protected TextBox totalLiabilitiesTitleText;
	protected TextBox liabilitiesNetAssetsDividerText;
	protected LinearBox netAssetsLayout;
	protected TextBox netAssetsText;
	protected TextBox netAssetsTitleText;
	protected LinearBox allAccountsLayout;
	protected TextBox accountCountTitleView;
	protected PictureBox allAccountsIcon;
	protected LinearBox accountListLayout;
	/**
	 * accountListView is one of three CustomListBox lists, with dailyEntryList and expenseCategoryList.
	 * All three share the same item-creation and item-selection callbacks.
	 */
	protected CustomListBox accountListView;
	/**
	 * Page 3 container; only showPage(3) makes it visible.
	 */
	protected LinearBox profilePageLayout;
	protected LinearBox profileUserRow;
	protected PictureBox avatarImage;
	protected LinearBox loginButtonLayout;
	/**
	 * One of two Button controls; handleButtonClick receives it together with newEntryButton and
	 * has to tell them apart by identity.
	 */
	protected PushButton loginButton;
	protected PictureBox profileUserArrowIcon;
	protected LinearBox profileMenuLayout;
	/**
	 * A tap here opens the upload/download list dialog, whose listeners carry tag 11.
	 */
	protected LinearBox cloudSyncMenuRow;
	protected PictureBox cloudSyncMenuIcon;
	protected TextBox dataTitleText;
	protected PictureBox cloudSyncMenuArrowIcon;
	/**
	 * backupButton, aboutButton, settingsMenuRow, incomeExpenseDetailRow and clearButton all wrap
	 * LinearLayouts. Like every other layout control here, their events go to handleClick, not
	 * handleButtonClick.
	 */
	protected LinearBox backupButton;
	protected PictureBox backupMenuIcon;
	protected TextBox backupMenuText;
	protected PictureBox backupMenuArrowIcon;
	protected LinearBox skinMenuRow;
	protected PictureBox skinMenuIcon;
	protected TextBox skinMenuText;
	protected PictureBox skinMenuArrowIcon;
	protected LinearBox aboutButton;
	protected PictureBox aboutMenuIcon;
	protected TextBox categoryLabel;
	protected PictureBox aboutMenuArrowIcon;
	protected LinearBox encourageMenuRow;
	protected PictureBox encourageMenuIcon;
	protected TextBox encourageMenuText;
	protected PictureBox encourageMenuArrowIcon;
	protected LinearBox settingsMenuRow;
	protected PictureBox settingsMenuIcon;
	protected TextBox settingsMenuText;
	protected PictureBox settingsMenuArrowIcon;
	protected LinearBox profileBottomLayout;
	/**
	 * Page 1 container; showPage(1) makes it visible and reloads the monthly summary in the same
	 * call.
	 */
	protected LinearBox bookkeepingPageLayout;
	protected LinearBox monthSummaryCardLayout;
	protected LinearBox monthIncomeLayout;
	protected TextBox monthIncomeTitleText;
	protected TextBox monthIncomeText;
	protected TextBox incomeExpenseDividerText;
	protected LinearBox monthExpenseLayout;
	protected TextBox monthExpenseText;
	protected TextBox monthExpenseTitleText;
	protected TextBox expenseBalanceDividerText;
	protected LinearBox monthBalanceLayout;
	protected TextBox monthBalanceText;
	protected TextBox monthBalanceTitleText;
	protected LinearBox dailyEntryListLayout;
	protected CustomListBox dailyEntryList;
	/**
	 * A tap here calls openAccountFlow.
	 */
	protected LinearBox incomeExpenseDetailRow;
	protected TextBox incomeExpenseDetailText;
	protected PictureBox incomeExpenseDetailArrowIcon;
	protected LinearBox expenseCategoryTitleRow;
	protected PictureBox expenseCategoryIcon;
	protected TextBox expenseCategoryTitleText;
	/**
	 * A tap here calls openReport.
	 */
	protected LinearBox clearButton;
	protected TextBox reportLinkText;
	protected PictureBox reportLinkArrowIcon;
	protected LinearBox expenseCategoryRowLayout;
	/**
	 * Chart control built over a PieChartView. No event listener is registered for it in this
	 * class.
	 */
	protected PieChartControl expensePieChartView;
	protected CustomListBox expenseCategoryList;
	/**
	 * Page 0 container; only showPage(0) makes it visible.
	 */
	protected LinearBox homePageLayout;
	protected LinearBox homeInfoCardLayout;
	protected LinearBox lastEntryLayout;
	protected TextBox lastEntryTitleText;
	protected TextBox dateLabel2;
	protected LinearBox weatherLayout;
	protected TextBox weatherText;
	protected TextBox streetAddressText;
	protected LinearBox noticeLayout;
	protected LinearBox noticeRow;
	protected PictureBox noticeIcon;
	protected TextBox noticeText;
	protected LinearBox homeMenuGridLayout;
	/**
	 * Three-column grid whose cells come from onCreateTableItem and whose selections go to
	 * onTableItemSelect.
	 */
	protected CustomTable homeMenuGrid;
	/**
	 * showPage hides this bar on page 0 and shows it on pages 1 to 3.
	 */
	protected LinearBox tabBarLayout;
	/**
	 * Tapping this layout shows page 0; with bookkeepingTabLayout, assetTabLayout and
	 * profileTabLayout it forms the four tab targets for pages 0 to 3.
	 */
	protected LinearBox bottomLayoutB;
	/**
	 * Starts on the selected home image e2 (stateIcon2) while the other three tab icons start
	 * unselected, the same icons showPage(0) sets.
	 */
	protected PictureBox homeTabIcon;
	protected TextBox homeTabText;
	protected LinearBox bookkeepingTabLayout;
	protected PictureBox bookkeepingTabIcon;
	protected TextBox bookkeepingTabText;
	protected LinearBox assetTabLayout;
	protected PictureBox assetTabIcon;
	protected TextBox assetTabText;
	protected LinearBox profileTabLayout;
	protected PictureBox profileTabIcon;
	protected TextBox profileTabText;
	/**
	 * Visible only while page 1 is shown; pages 0, 2 and 3 hide it.
	 */
	protected PushButton newEntryButton;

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
	/**
	 * Text colour of the selected tab. -12867074 is the same int as the literal 0xff3ba9fe that
	 * homeTabText gets at init, so the first look matches what showPage produces.
	 */
	protected int colorPrimary = -12867074;
	/**
	 * Text colour of the unselected tabs; -7631987 is the same int as 0xff8b8b8d, the literal the
	 * other three tab texts get at init.
	 */
	protected int colorSecondary = -7631987;
	/**
	 * Root wrapper; it is assigned first in onInitAndroidActivity although it is declared last.
	 */
	protected LinearBox homeRootLayout;

	// Wraps each view of the layout in its control and routes its events to the shared handlers.
	@Override
	protected boolean onInitAndroidActivity() {
		// The base init runs first. On failure the method returns false before setContentView, so
		// no view is looked up and no field is assigned.
		if (!super.onInitAndroidActivity()) {
			return false;
		}

		// The layout has to be inflated before any findViewById call below. Moving a lookup above
		// this line makes findViewById return null.
		setContentView(R.layout.rg_qdl);

		// Root of the layout, looked up by the id that carries the layout's own name. Only this
		// control, mainFrameLayout and expensePieChartView get no event listener.
		homeRootLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_qdl));
		// Every control is initialised with onInitControlContent(this, null) straight after it is
		// constructed. Only then are its properties set and its listener registered. New controls
		// should keep that order.
		homeRootLayout.onInitControlContent(this, null);

		// In Java a cast of null succeeds. An id missing from the layout is therefore not caught
		// here: the wrapper is constructed with null. A view of a different class under this id
		// throws ClassCastException during init instead.
		countdownLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23572));
		countdownLayout.onInitControlContent(this, null);
		// The second argument is 0 for every registration in this method. The shared handlers
		// receive the control itself as objSource, and telling controls apart has to rely on that.
		countdownLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				// The cast holds because this listener is registered only on a LinearBox.
				// Registering the same listener object on a control of another type would fail at
				// this cast.
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// The countdown rows are wired like every other layout, but handleClick has no branch for
		// them, so their taps only return 0.
		countdownTopRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23573));
		countdownTopRow.onInitControlContent(this, null);
		countdownTopRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownTopInnerRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23574));
		countdownTopInnerRow.onInitControlContent(this, null);
		countdownTopInnerRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownTopInnermostRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23575));
		countdownTopInnermostRow.onInitControlContent(this, null);
		countdownTopInnermostRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownSkipRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23576));
		countdownSkipRow.onInitControlContent(this, null);
		countdownSkipRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownText = new TextBox(this, (TextView) findViewById(R.id.rg_n23577));
		countdownText.onInitControlContent(this, null);
		// The literal 0xff000000 has its top bit set, so as a Java int it is negative (-16777216).
		// Hex literals like this fit an int parameter without a cast. The same holds for every
		// 0xff… value in this method.
		countdownText.setFontColor(0xff000000);
		// TextControl.setTextSize narrows the value to float, and TextView.setTextSize(float)
		// reads it as scaled pixels, so 12.0 means 12sp.
		countdownText.setFontSize(12.0);
		countdownText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				// Handler choice follows the control type, not the role suggested by its name.
				// Every TextBox text control here goes to handleResetClick, whatever its field is
				// called.
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		skipText = new TextBox(this, (TextView) findViewById(R.id.rg_n23578));
		skipText.onInitControlContent(this, null);
		skipText.setFontColor(0xff000000);
		skipText.setFontSize(12.0);
		// skipText is the only text control marked clickable in this method; the other clickable
		// controls are layouts or the two buttons.
		skipText.setClickable(true);
		skipText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		countdownLogoOuterLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23579));
		countdownLogoOuterLayout.onInitControlContent(this, null);
		countdownLogoOuterLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownLogoInnerLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23580));
		countdownLogoInnerLayout.onInitControlContent(this, null);
		countdownLogoInnerLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		countdownLogoLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23581));
		countdownLogoLayout.onInitControlContent(this, null);
		// R.drawable constants are resolved at compile time. Removing or renaming a drawable
		// resource breaks the build at every line that references it.
		countdownLogoLayout.setBackgroundImage(R.drawable.jz_logo);
		countdownLogoLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		bannerLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23582));
		bannerLayout.onInitControlContent(this, null);
		bannerLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		assistantNameText = new TextBox(this, (TextView) findViewById(R.id.rg_n23583));
		assistantNameText.onInitControlContent(this, null);
		// The same name literal is also set on pageTitleText and repeated inside the notice text
		// on noticeText. Changing it means editing all three.
		assistantNameText.setCaption("青禾管家");
		assistantNameText.setFontColor(0xff000000);
		assistantNameText.setFontSize(12.0);
		// setTextStyle takes a Typeface style, and Typeface.BOLD is 1, so the name is drawn bold
		// in its current family.
		assistantNameText.setTextStyle(1);
		assistantNameText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		assistantSloganText = new TextBox(this, (TextView) findViewById(R.id.rg_n23584));
		assistantSloganText.onInitControlContent(this, null);
		assistantSloganText.setCaption("您身边的日常小帮手");
		assistantSloganText.setFontColor(0xff000000);
		assistantSloganText.setFontSize(10.0);
		assistantSloganText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// The FrameLayout wrapper gets no listener, so events on it never reach handleClick.
		mainFrameLayout = new FrameControl(this, (FrameLayout) findViewById(R.id.rg_n23585));
		mainFrameLayout.onInitControlContent(this, null);

		mainContentLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23586));
		mainContentLayout.onInitControlContent(this, null);
		mainContentLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		titleBarLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23587));
		titleBarLayout.onInitControlContent(this, null);
		// The same ztbj_lan background goes on the title bar and on the asset, month and home
		// summary cards.
		titleBarLayout.setBackgroundImage(R.drawable.ztbj_lan);
		titleBarLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		titleBarRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23588));
		titleBarRow.onInitControlContent(this, null);
		// Marked clickable; its tap is the one that brings the user from pages 1 to 3 back to page
		// 0 in handleClick.
		titleBarRow.setClickable(true);
		titleBarRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// Every PictureBox image control in this method routes to onIgnoredEvent. The cast in the
		// callback relies on that type.
		backIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23589));
		backIcon.onInitControlContent(this, null);
		// Page 0 shows this same logo; pages 1 to 3 replace it with R.drawable.fanhui through
		// showPage.
		backIcon.setBackgroundImage(R.drawable.qmlogo64_tm);
		backIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		pageTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23590));
		pageTitleText.onInitControlContent(this, null);
		// Same literal as assistantNameText; keep the two in step.
		pageTitleText.setCaption("青禾管家");
		pageTitleText.setFontColor(0xffffffff);
		pageTitleText.setFontSize(18.0);
		pageTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		headerActionLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23591));
		headerActionLayout.onInitControlContent(this, null);
		// A tap here runs whichever action matches the current headerActionText label at tap time.
		headerActionLayout.setClickable(true);
		headerActionLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// headerActionIcon wraps an ImageView. It routes to onIgnoredEvent like the other
		// images.
		headerActionIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23592));
		headerActionIcon.onInitControlContent(this, null);
		// showPage replaces this image per page: shuaxinb64 on pages 1 and 2, chazhao64_tm on page
		// 3, and tongji64_tm again on page 0.
		headerActionIcon.setBackgroundImage(R.drawable.tongji64_tm);
		// setScaleType(6) is also applied to the four budget icons further down. The other image
		// controls do not get it.
		headerActionIcon.setScaleType(6);
		headerActionIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		headerActionText = new TextBox(this, (TextView) findViewById(R.id.rg_n23593));
		headerActionText.onInitControlContent(this, null);
		headerActionText.setFontColor(0xffffffff);
		headerActionText.setFontSize(16.0);
		// The initial label 关于 equals the one showPage(0) sets, so even before any showPage call a
		// tap on headerActionLayout calls openCategory with 关于.
		headerActionText.setCaption("关于");
		headerActionText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// The page containers keep the visibility inflated from R.layout.rg_qdl until the first
		// showPage call.
		assetPageLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23594));
		assetPageLayout.onInitControlContent(this, null);
		assetPageLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		assetSummaryCardLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23595));
		assetSummaryCardLayout.onInitControlContent(this, null);
		assetSummaryCardLayout.setBackgroundImage(R.drawable.ztbj_lan);
		assetSummaryCardLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		totalAssetsLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23596));
		totalAssetsLayout.onInitControlContent(this, null);
		totalAssetsLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// The titles and figures of the asset card get colour and size here; none of them is given
		// a caption.
		totalAssetsTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23597));
		totalAssetsTitleText.onInitControlContent(this, null);
		totalAssetsTitleText.setFontColor(0xffffffff);
		totalAssetsTitleText.setFontSize(13.0);
		totalAssetsTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		totalAssetsText = new TextBox(this, (TextView) findViewById(R.id.rg_n23598));
		totalAssetsText.onInitControlContent(this, null);
		totalAssetsText.setFontColor(0xffffffff);
		totalAssetsText.setFontSize(11.0);
		totalAssetsText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		assetsLiabilitiesDividerText = new TextBox(this, (TextView) findViewById(R.id.rg_n23599));
		assetsLiabilitiesDividerText.onInitControlContent(this, null);
		// The divider texts get only a background colour and no caption, yet like every TextBox
		// they still send taps to handleResetClick.
		assetsLiabilitiesDividerText.setBackColor(0xffffffff);
		assetsLiabilitiesDividerText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		totalLiabilitiesLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23600));
		totalLiabilitiesLayout.onInitControlContent(this, null);
		totalLiabilitiesLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		totalLiabilitiesText = new TextBox(this, (TextView) findViewById(R.id.rg_n23601));
		totalLiabilitiesText.onInitControlContent(this, null);
		totalLiabilitiesText.setFontColor(0xffffffff);
		totalLiabilitiesText.setFontSize(13.0);
		totalLiabilitiesText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		totalLiabilitiesTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23602));
		totalLiabilitiesTitleText.onInitControlContent(this, null);
		totalLiabilitiesTitleText.setFontColor(0xffffffff);
		totalLiabilitiesTitleText.setFontSize(11.0);
		totalLiabilitiesTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		liabilitiesNetAssetsDividerText = new TextBox(this, (TextView) findViewById(R.id.rg_n23603));
		liabilitiesNetAssetsDividerText.onInitControlContent(this, null);
		liabilitiesNetAssetsDividerText.setBackColor(0xffffffff);
		liabilitiesNetAssetsDividerText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		netAssetsLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23604));
		netAssetsLayout.onInitControlContent(this, null);
		netAssetsLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		netAssetsText = new TextBox(this, (TextView) findViewById(R.id.rg_n23605));
		netAssetsText.onInitControlContent(this, null);
		netAssetsText.setFontColor(0xffffffff);
		netAssetsText.setFontSize(13.0);
		netAssetsText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		netAssetsTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23606));
		netAssetsTitleText.onInitControlContent(this, null);
		netAssetsTitleText.setFontColor(0xffffffff);
		netAssetsTitleText.setFontSize(11.0);
		netAssetsTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		allAccountsLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23607));
		allAccountsLayout.onInitControlContent(this, null);
		allAccountsLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		accountCountTitleView = new TextBox(this, (TextView) findViewById(R.id.rg_n23608));
		accountCountTitleView.onInitControlContent(this, null);
		accountCountTitleView.setFontColor(0xff595959);
		accountCountTitleView.setFontSize(14.0);
		accountCountTitleView.setCaption("全部账户");
		accountCountTitleView.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		allAccountsIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23609));
		allAccountsIcon.onInitControlContent(this, null);
		allAccountsIcon.setBackgroundImage(R.drawable.xiangmu64_hui);
		allAccountsIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		accountListLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23610));
		accountListLayout.onInitControlContent(this, null);
		// bjk1 is the background shared by the list containers, the profile menu rows and the
		// inner layout of the restore dialog.
		accountListLayout.setBackgroundImage(R.drawable.bjk1);
		accountListLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// The layout must declare this id as the custom CustomListView class. A plain list view
		// there would throw ClassCastException at this cast.
		accountListView = new CustomListBox(this, (CustomListView) findViewById(R.id.rg_n23611));
		accountListView.onInitControlContent(this, null);
		accountListView.setDividerColor(0xffc0c0c0);
		accountListView.setSpacing(1);
		// onCreateListRow is registered on three different lists. Any per-list item content has to
		// be chosen from objSource.
		accountListView.setRowCreator(new CustomListBox.RowCreator() {
			@Override
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo itemHolder) {
				// itemHolder is passed through unchanged to the shared callback.
				return onCreateListRow(objSource, nTagNumber, itemHolder);
			}
		}, 0);
		// The selection callback is typed on ItemControl and cast back to CustomListBox. The cast
		// assumes objSource is the list this listener was registered on.
		accountListView.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl objSource, int nTagNumber, int nItemSelect) {
				// onListRowSelect is shared by the same three lists as onCreateListRow. nItemSelect
				// alone does not say which list it indexes; objSource does.
				return onListRowSelect(((CustomListBox)objSource), nTagNumber, nItemSelect);
			}
		}, 0);

		profilePageLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23612));
		profilePageLayout.onInitControlContent(this, null);
		profilePageLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		profileUserRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23613));
		profileUserRow.onInitControlContent(this, null);
		profileUserRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// Shows the user_wdl image; nothing in this class changes it after init.
		avatarImage = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23614));
		avatarImage.onInitControlContent(this, null);
		avatarImage.setBackgroundImage(R.drawable.user_wdl);
		avatarImage.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		loginButtonLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23615));
		loginButtonLayout.onInitControlContent(this, null);
		loginButtonLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// loginButton and newEntryButton are the only Button controls. They are the only ones routed to
		// handleButtonClick, which has to separate them by objSource.
		loginButton = new PushButton(this, (Button) findViewById(R.id.rg_n23616));
		loginButton.onInitControlContent(this, null);
		// The login button gets its look from an image background and white 10sp text instead of a
		// caption set here.
		loginButton.setBackgroundImage(R.drawable.an);
		loginButton.setFontSize(10.0);
		loginButton.setFontColor(0xffffffff);
		loginButton.setClickable(true);
		loginButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleButtonClick((PushButton)objSource, nTagNumber);
			}
		}, 0);

		profileUserArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23617));
		profileUserArrowIcon.onInitControlContent(this, null);
		profileUserArrowIcon.setBackgroundImage(R.drawable.arrdown);
		profileUserArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		profileMenuLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23618));
		profileMenuLayout.onInitControlContent(this, null);
		profileMenuLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		cloudSyncMenuRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23619));
		cloudSyncMenuRow.onInitControlContent(this, null);
		cloudSyncMenuRow.setBackgroundImage(R.drawable.bjk1);
		// Marked clickable; its tap builds the upload/download list dialog in handleClick.
		cloudSyncMenuRow.setClickable(true);
		cloudSyncMenuRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		cloudSyncMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23620));
		cloudSyncMenuIcon.onInitControlContent(this, null);
		cloudSyncMenuIcon.setBackgroundImage(R.drawable.shujutb64_hei);
		cloudSyncMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		dataTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23621));
		dataTitleText.onInitControlContent(this, null);
		dataTitleText.setFontSize(14.0);
		dataTitleText.setFontColor(0xff000000);
		dataTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		cloudSyncMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23622));
		cloudSyncMenuArrowIcon.onInitControlContent(this, null);
		cloudSyncMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		cloudSyncMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		// backupButton is a layout control (LinearBox over a LinearLayout). Its
		// clicks go to handleClick.
		backupButton = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23623));
		backupButton.onInitControlContent(this, null);
		backupButton.setBackgroundImage(R.drawable.bjk1);
		backupButton.setClickable(true);
		backupButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		backupMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23624));
		backupMenuIcon.onInitControlContent(this, null);
		backupMenuIcon.setBackgroundImage(R.drawable.shujuku64_hei);
		backupMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		backupMenuText = new TextBox(this, (TextView) findViewById(R.id.rg_n23625));
		backupMenuText.onInitControlContent(this, null);
		backupMenuText.setFontSize(14.0);
		backupMenuText.setFontColor(0xff000000);
		backupMenuText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		backupMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23626));
		backupMenuArrowIcon.onInitControlContent(this, null);
		backupMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		backupMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		skinMenuRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23627));
		skinMenuRow.onInitControlContent(this, null);
		skinMenuRow.setBackgroundImage(R.drawable.bjk1);
		// handleClick has no branch for skinMenuRow or encourageMenuRow, so their taps do nothing
		// in this class although both rows are clickable.
		skinMenuRow.setClickable(true);
		skinMenuRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		skinMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23628));
		skinMenuIcon.onInitControlContent(this, null);
		skinMenuIcon.setBackgroundImage(R.drawable.pifu64);
		skinMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		skinMenuText = new TextBox(this, (TextView) findViewById(R.id.rg_n23629));
		skinMenuText.onInitControlContent(this, null);
		skinMenuText.setFontSize(14.0);
		skinMenuText.setFontColor(0xff000000);
		skinMenuText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		skinMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23630));
		skinMenuArrowIcon.onInitControlContent(this, null);
		skinMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		skinMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		// aboutButton is a layout control that routes to handleClick.
		aboutButton = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23631));
		aboutButton.onInitControlContent(this, null);
		aboutButton.setBackgroundImage(R.drawable.bjk1);
		// A tap here calls openCategory with 关于, the same call the header action makes on page 0.
		aboutButton.setClickable(true);
		aboutButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		aboutMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23632));
		aboutMenuIcon.onInitControlContent(this, null);
		aboutMenuIcon.setBackgroundImage(R.drawable.bangzhu64);
		aboutMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		categoryLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n23633));
		categoryLabel.onInitControlContent(this, null);
		categoryLabel.setFontSize(14.0);
		categoryLabel.setFontColor(0xff000000);
		categoryLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		aboutMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23634));
		aboutMenuArrowIcon.onInitControlContent(this, null);
		aboutMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		aboutMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		encourageMenuRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23635));
		encourageMenuRow.onInitControlContent(this, null);
		encourageMenuRow.setBackgroundImage(R.drawable.bjk1);
		encourageMenuRow.setClickable(true);
		encourageMenuRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		encourageMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23636));
		encourageMenuIcon.onInitControlContent(this, null);
		encourageMenuIcon.setBackgroundImage(R.drawable.guli64);
		encourageMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		encourageMenuText = new TextBox(this, (TextView) findViewById(R.id.rg_n23637));
		encourageMenuText.onInitControlContent(this, null);
		encourageMenuText.setFontSize(14.0);
		encourageMenuText.setFontColor(0xff000000);
		encourageMenuText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		encourageMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23638));
		encourageMenuArrowIcon.onInitControlContent(this, null);
		encourageMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		encourageMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		// settingsMenuRow is a layout control that routes to handleClick.
		settingsMenuRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23639));
		settingsMenuRow.onInitControlContent(this, null);
		// A tap on this row calls openAccountSettings.
		settingsMenuRow.setBackgroundImage(R.drawable.bjk1);
		settingsMenuRow.setClickable(true);
		settingsMenuRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		settingsMenuIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23640));
		settingsMenuIcon.onInitControlContent(this, null);
		settingsMenuIcon.setBackgroundImage(R.drawable.shezhi64_hei);
		settingsMenuIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		settingsMenuText = new TextBox(this, (TextView) findViewById(R.id.rg_n23641));
		settingsMenuText.onInitControlContent(this, null);
		settingsMenuText.setFontSize(14.0);
		settingsMenuText.setFontColor(0xff000000);
		settingsMenuText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		settingsMenuArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23642));
		settingsMenuArrowIcon.onInitControlContent(this, null);
		settingsMenuArrowIcon.setBackgroundImage(R.drawable.next_hui);
		settingsMenuArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		profileBottomLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23643));
		profileBottomLayout.onInitControlContent(this, null);
		profileBottomLayout.setBackgroundImage(R.drawable.bjk1);
		profileBottomLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		bookkeepingPageLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23644));
		// Shown only by showPage(1), which also calls loadMonthlySummary, so this page's figures
		// are reloaded every time it is opened.
		bookkeepingPageLayout.onInitControlContent(this, null);
		bookkeepingPageLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		monthSummaryCardLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23645));
		monthSummaryCardLayout.onInitControlContent(this, null);
		monthSummaryCardLayout.setBackgroundImage(R.drawable.ztbj_lan);
		monthSummaryCardLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		monthIncomeLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23646));
		monthIncomeLayout.onInitControlContent(this, null);
		monthIncomeLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		monthIncomeTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23647));
		monthIncomeTitleText.onInitControlContent(this, null);
		monthIncomeTitleText.setFontColor(0xffffffff);
		monthIncomeTitleText.setFontSize(13.0);
		monthIncomeTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		monthIncomeText = new TextBox(this, (TextView) findViewById(R.id.rg_n23648));
		monthIncomeText.onInitControlContent(this, null);
		monthIncomeText.setFontColor(0xffffffff);
		monthIncomeText.setFontSize(11.0);
		monthIncomeText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		incomeExpenseDividerText = new TextBox(this, (TextView) findViewById(R.id.rg_n23649));
		incomeExpenseDividerText.onInitControlContent(this, null);
		incomeExpenseDividerText.setBackColor(0xffe9e9e9);
		incomeExpenseDividerText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		monthExpenseLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23650));
		monthExpenseLayout.onInitControlContent(this, null);
		monthExpenseLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		monthExpenseText = new TextBox(this, (TextView) findViewById(R.id.rg_n23651));
		monthExpenseText.onInitControlContent(this, null);
		monthExpenseText.setFontColor(0xffffffff);
		monthExpenseText.setFontSize(13.0);
		monthExpenseText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		monthExpenseTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23652));
		monthExpenseTitleText.onInitControlContent(this, null);
		monthExpenseTitleText.setFontColor(0xffffffff);
		monthExpenseTitleText.setFontSize(11.0);
		monthExpenseTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		expenseBalanceDividerText = new TextBox(this, (TextView) findViewById(R.id.rg_n23653));
		expenseBalanceDividerText.onInitControlContent(this, null);
		expenseBalanceDividerText.setBackColor(0xffe9e9e9);
		expenseBalanceDividerText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		monthBalanceLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23654));
		monthBalanceLayout.onInitControlContent(this, null);
		monthBalanceLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		monthBalanceText = new TextBox(this, (TextView) findViewById(R.id.rg_n23655));
		monthBalanceText.onInitControlContent(this, null);
		monthBalanceText.setFontColor(0xffffffff);
		monthBalanceText.setFontSize(13.0);
		monthBalanceText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		monthBalanceTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23656));
		monthBalanceTitleText.onInitControlContent(this, null);
		monthBalanceTitleText.setFontColor(0xffffffff);
		monthBalanceTitleText.setFontSize(11.0);
		monthBalanceTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		dailyEntryListLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23657));
		dailyEntryListLayout.onInitControlContent(this, null);
		dailyEntryListLayout.setBackgroundImage(R.drawable.bjk1);
		dailyEntryListLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// Second of the three CustomListBox lists. It registers the same onCreateListRow / onListRowSelect
		// pair as accountListView, so changes to either callback affect this list too.
		dailyEntryList = new CustomListBox(this, (CustomListView) findViewById(R.id.rg_n23658));
		dailyEntryList.onInitControlContent(this, null);
		dailyEntryList.setDividerColor(0xffffffff);
		dailyEntryList.setRowCreator(new CustomListBox.RowCreator() {
			@Override
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo itemHolder) {
				// Same item-creation callback as accountListView; only objSource differs.
				return onCreateListRow(objSource, nTagNumber, itemHolder);
			}
		}, 0);
		dailyEntryList.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl objSource, int nTagNumber, int nItemSelect) {
				return onListRowSelect(((CustomListBox)objSource), nTagNumber, nItemSelect);
			}
		}, 0);

		// incomeExpenseDetailRow is a layout control that routes to handleClick.
		incomeExpenseDetailRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23659));
		incomeExpenseDetailRow.onInitControlContent(this, null);
		// Marked clickable; its tap calls openAccountFlow.
		incomeExpenseDetailRow.setClickable(true);
		incomeExpenseDetailRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		incomeExpenseDetailText = new TextBox(this, (TextView) findViewById(R.id.rg_n23660));
		incomeExpenseDetailText.onInitControlContent(this, null);
		incomeExpenseDetailText.setFontColor(0xff888888);
		incomeExpenseDetailText.setFontSize(12.0);
		incomeExpenseDetailText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		incomeExpenseDetailArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23661));
		incomeExpenseDetailArrowIcon.onInitControlContent(this, null);
		incomeExpenseDetailArrowIcon.setBackgroundImage(R.drawable.next_hui);
		incomeExpenseDetailArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		expenseCategoryTitleRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23662));
		expenseCategoryTitleRow.onInitControlContent(this, null);
		expenseCategoryTitleRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		expenseCategoryIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23663));
		expenseCategoryIcon.onInitControlContent(this, null);
		expenseCategoryIcon.setBackgroundImage(R.drawable.tongji64_hei);
		expenseCategoryIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		expenseCategoryTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23664));
		expenseCategoryTitleText.onInitControlContent(this, null);
		expenseCategoryTitleText.setFontColor(0xff000000);
		expenseCategoryTitleText.setFontSize(13.0);
		expenseCategoryTitleText.setCaption("支出分类");
		expenseCategoryTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// clearButton is a layout control that routes to handleClick.
		clearButton = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23665));
		clearButton.onInitControlContent(this, null);
		// Marked clickable; its tap calls openReport.
		clearButton.setClickable(true);
		clearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		reportLinkText = new TextBox(this, (TextView) findViewById(R.id.rg_n23666));
		reportLinkText.onInitControlContent(this, null);
		reportLinkText.setFontColor(0xff888888);
		reportLinkText.setFontSize(12.0);
		reportLinkText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		reportLinkArrowIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23667));
		reportLinkArrowIcon.onInitControlContent(this, null);
		reportLinkArrowIcon.setBackgroundImage(R.drawable.next_hui);
		reportLinkArrowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		expenseCategoryRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23668));
		expenseCategoryRowLayout.onInitControlContent(this, null);
		expenseCategoryRowLayout.setBackgroundImage(R.drawable.bjk1);
		expenseCategoryRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// The pie chart is wrapped but not wired to any event. Only its construction and
		// onInitControlContent happen here.
		expensePieChartView = new PieChartControl(this, (PieChartView) findViewById(R.id.rg_n23669));
		expensePieChartView.onInitControlContent(this, null);

		// Third list sharing onCreateListRow / onListRowSelect with accountListView and dailyEntryList.
		expenseCategoryList = new CustomListBox(this, (CustomListView) findViewById(R.id.rg_n23670));
		expenseCategoryList.onInitControlContent(this, null);
		expenseCategoryList.setDividerColor(0xffffffff);
		// Only this list calls setScrollBarFadeDelay, and only accountListView calls setSpacing. The three lists
		// are therefore not configured identically despite sharing callbacks.
		expenseCategoryList.setScrollBarFadeDelay(1);
		expenseCategoryList.setRowCreator(new CustomListBox.RowCreator() {
			@Override
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo itemHolder) {
				return onCreateListRow(objSource, nTagNumber, itemHolder);
			}
		}, 0);
		expenseCategoryList.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl objSource, int nTagNumber, int nItemSelect) {
				return onListRowSelect(((CustomListBox)objSource), nTagNumber, nItemSelect);
			}
		}, 0);

		homePageLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23671));
		// Shown only by showPage(0); that page calls no load method, so its contents stay as init
		// or a subclass left them.
		homePageLayout.onInitControlContent(this, null);
		homePageLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		homeInfoCardLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23672));
		homeInfoCardLayout.onInitControlContent(this, null);
		homeInfoCardLayout.setBackgroundImage(R.drawable.ztbj_lan);
		homeInfoCardLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		lastEntryLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23673));
		lastEntryLayout.onInitControlContent(this, null);
		lastEntryLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		lastEntryTitleText = new TextBox(this, (TextView) findViewById(R.id.rg_n23674));
		lastEntryTitleText.onInitControlContent(this, null);
		lastEntryTitleText.setFontColor(0xffffffff);
		lastEntryTitleText.setFontSize(13.0);
		// The texts set on lastEntryTitleText, dateLabel2 and weatherText are fixed literals. Nothing in
		// this method computes them.
		lastEntryTitleText.setCaption("上次记账日期");
		lastEntryTitleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		dateLabel2 = new TextBox(this, (TextView) findViewById(R.id.rg_n23675));
		dateLabel2.onInitControlContent(this, null);
		dateLabel2.setFontColor(0xffffffff);
		dateLabel2.setFontSize(10.0);
		// This text is a fixed literal set once at init. This method never refreshes it.
		dateLabel2.setCaption("2019-04-25");
		dateLabel2.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		weatherLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23676));
		weatherLayout.onInitControlContent(this, null);
		weatherLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		weatherText = new TextBox(this, (TextView) findViewById(R.id.rg_n23677));
		weatherText.onInitControlContent(this, null);
		weatherText.setFontColor(0xffffffff);
		weatherText.setFontSize(13.0);
		weatherText.setCaption("18℃");
		weatherText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		streetAddressText = new TextBox(this, (TextView) findViewById(R.id.rg_n23678));
		// Unlike weatherText beside it, this text gets no caption here.
		streetAddressText.onInitControlContent(this, null);
		streetAddressText.setFontColor(0xffffffff);
		streetAddressText.setFontSize(10.0);
		streetAddressText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		noticeLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23679));
		noticeLayout.onInitControlContent(this, null);
		noticeLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		noticeRow = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23680));
		noticeRow.onInitControlContent(this, null);
		noticeRow.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		noticeIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23681));
		noticeIcon.onInitControlContent(this, null);
		noticeIcon.setBackgroundImage(R.drawable.tongzhi64_hui);
		noticeIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		noticeText = new TextBox(this, (TextView) findViewById(R.id.rg_n23682));
		noticeText.onInitControlContent(this, null);
		noticeText.setFontColor(0xff888888);
		noticeText.setFontSize(12.0);
		// The notice embeds the same name literal as assistantNameText and pageTitleText.
		noticeText.setCaption("通知公告：青禾管家APP成功上线啦！");
		noticeText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		homeMenuGridLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23683));
		homeMenuGridLayout.onInitControlContent(this, null);
		homeMenuGridLayout.setBackgroundImage(R.drawable.bjk1);
		homeMenuGridLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// The table control is a different type (CustomTable) from the lists above. It has its own
		// callback pair, onCreateTableItem and onTableItemSelect, so changes to the list callbacks
		// do not reach it.
		homeMenuGrid = new CustomTable(this, (CustomListView) findViewById(R.id.rg_n23684));
		homeMenuGrid.onInitControlContent(this, null);
		homeMenuGrid.setPressedColor(0xfff2f2f2);
		// Three columns per row; a selection reports the cell index through onTableItemSelect with
		// tag 0.
		homeMenuGrid.setColumnCount(3);
		homeMenuGrid.setRowSpacing(50);
		homeMenuGrid.setItemCreator(new CustomTable.ItemCreator() {
			@Override
			public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo itemHolder) {
				// itemHolder is passed through unchanged to the table-specific creation callback.
				return onCreateTableItem(objSource, nTagNumber, itemHolder);
			}
		}, 0);
		homeMenuGrid.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl objSource, int nTagNumber, int nItemSelect) {
				// As with the lists, the cast assumes objSource is the table this listener was
				// registered on.
				return onTableItemSelect(((CustomTable)objSource), nTagNumber, nItemSelect);
			}
		}, 0);

		tabBarLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23685));
		tabBarLayout.onInitControlContent(this, null);
		// tabBarLayout is the only layout in this method given padding and a plain background
		// colour instead of an image.
		tabBarLayout.setBackColor(0xfff7f7f7);
		tabBarLayout.setPaddingTop(5);
		tabBarLayout.setPaddingBottom(5);
		tabBarLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		bottomLayoutB = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23686));
		// handleClick maps this layout to page 0 and the three tab layouts below to pages 1, 2 and
		// 3.
		bottomLayoutB.onInitControlContent(this, null);
		bottomLayoutB.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		homeTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23687));
		homeTabIcon.onInitControlContent(this, null);
		// The four budget icons use setPicture together with setScaleType(6), where the other image
		// controls use setBackgroundImage. A new budget icon should follow the same pair to match its
		// siblings.
		homeTabIcon.setPicture(R.drawable.e2);
		homeTabIcon.setScaleType(6);
		homeTabIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		homeTabText = new TextBox(this, (TextView) findViewById(R.id.rg_n23688));
		homeTabText.onInitControlContent(this, null);
		// 0xff3ba9fe equals colorPrimary, so the home tab text starts highlighted, matching the
		// selected home icon.
		homeTabText.setFontColor(0xff3ba9fe);
		homeTabText.setFontSize(12.0);
		homeTabText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		bookkeepingTabLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23689));
		bookkeepingTabLayout.onInitControlContent(this, null);
		bookkeepingTabLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		bookkeepingTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23690));
		bookkeepingTabIcon.onInitControlContent(this, null);
		// a1 is stateIcon3, the unselected bookkeeping image; showPage(1) switches it to
		// stateIcon4.
		bookkeepingTabIcon.setPicture(R.drawable.a1);
		bookkeepingTabIcon.setScaleType(6);
		bookkeepingTabIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		bookkeepingTabText = new TextBox(this, (TextView) findViewById(R.id.rg_n23691));
		bookkeepingTabText.onInitControlContent(this, null);
		// 0xff8b8b8d equals colorSecondary, the colour showPage gives every unselected tab text.
		bookkeepingTabText.setFontColor(0xff8b8b8d);
		bookkeepingTabText.setFontSize(12.0);
		bookkeepingTabText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		assetTabLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23692));
		assetTabLayout.onInitControlContent(this, null);
		assetTabLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		assetTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23693));
		assetTabIcon.onInitControlContent(this, null);
		// Same setPicture / setScaleType(6) pairing as the other budget icons.
		assetTabIcon.setPicture(R.drawable.b1);
		assetTabIcon.setScaleType(6);
		assetTabIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		assetTabText = new TextBox(this, (TextView) findViewById(R.id.rg_n23694));
		assetTabText.onInitControlContent(this, null);
		assetTabText.setFontColor(0xff8b8b8d);
		assetTabText.setFontSize(12.0);
		assetTabText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		profileTabLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n23695));
		profileTabLayout.onInitControlContent(this, null);
		profileTabLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleClick((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		profileTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n23696));
		profileTabIcon.onInitControlContent(this, null);
		// d1 is stateIcon7, the unselected profile image; showPage(3) switches it to stateIcon8.
		profileTabIcon.setPicture(R.drawable.d1);
		profileTabIcon.setScaleType(6);
		profileTabIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onIgnoredEvent((PictureBox)objSource, nTagNumber);
			}
		}, 0);

		profileTabText = new TextBox(this, (TextView) findViewById(R.id.rg_n23697));
		profileTabText.onInitControlContent(this, null);
		profileTabText.setFontColor(0xff8b8b8d);
		profileTabText.setFontSize(12.0);
		profileTabText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleResetClick((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// newEntryButton wraps a Button. It shares handleButtonClick with loginButton.
		newEntryButton = new PushButton(this, (Button) findViewById(R.id.rg_n23698));
		newEntryButton.onInitControlContent(this, null);
		// newEntryButton is shown only on page 1 by showPage; pages 0, 2 and 3 hide it.
		newEntryButton.setBackgroundImage(R.drawable.add64_lan);
		newEntryButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				// handleButtonClick receives both loginButton and newEntryButton. objSource is the only
				// thing here that tells them apart.
				return handleButtonClick((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// This is reached only after every control is wrapped and wired. Because null casts
		// succeed, a view missing from the layout does not stop init from reporting true.
		return true;
	}

	/**
	 * Receives every LinearBox tap and compares the source by identity with the fields, so a
	 * control has to be assigned before its tap can match a branch. whichPart is the tag given at
	 * registration, always 0 here, and is not read. The first matching branch wins, and the result
	 * is always 0.
	 */
	protected int handleClick(LinearBox clicked, int whichPart) {
		if (clicked == bottomLayoutB) {
			// Tab taps: bottomLayoutB, bookkeepingTabLayout, assetTabLayout and profileTabLayout
			// select pages 0 to 3 in that order.
			showPage(0);
		} else if (clicked == bookkeepingTabLayout) {
			showPage(1);
		} else if (clicked == assetTabLayout) {
			showPage(2);
		} else if (clicked == profileTabLayout) {
			showPage(3);
		} else if (clicked == titleBarLayout) {
		} else if (clicked == incomeExpenseDetailRow) {
			// The titleBarLayout branch just above is empty, so only this row among the title bar
			// controls has a tap action.
			this.openAccountFlow();
		} else if (clicked == headerActionLayout) {
			// This branch acts on the label that showPage last put in headerActionText, so these literals
			// must match the strings set there. "刷新" and "报表" do nothing, and any other label not
			// listed here, such as "分析", falls through without action.
			if (!String.valueOf(headerActionText.GetTextView().getText()).equals("刷新")
				&& !String.valueOf(headerActionText.GetTextView().getText()).equals("报表")) {
				// Each test reads the TextView again, so the action follows whatever caption is
				// current at tap time. For example, after showPage(1) the label is 记一笔: the outer
				// test passes, the 备忘录, 资产 and 关于 tests fail, and openBillEntry runs.
				if (String.valueOf(headerActionText.GetTextView().getText()).equals("备忘录")) {
					this.openBwlPage();
				} else if (String.valueOf(headerActionText.GetTextView().getText()).equals("资产")) {
					// 4 is outside 0 to 3, so showPage only resets the four tabs to unselected and
					// leaves the page containers as they are.
					this.showPage(4);
				} else if (String.valueOf(headerActionText.GetTextView().getText()).equals("关于")) {
					// This is the same call aboutButton makes.
					this.openCategory("关于");
				} else if (String.valueOf(headerActionText.GetTextView().getText()).equals("记一笔")) {
					this.openBillEntry();
				}
			}
		} else if (clicked == titleBarRow) {
			// These four titles are only set by showPage for pages 1 to 3. Page 0 shows "小账本", so
			// tapping the header on the home page does not reload it.
			if (String.valueOf(pageTitleText.GetTextView().getText()).equals("记账")
				|| String.valueOf(pageTitleText.GetTextView().getText()).equals("我的资产")
				|| String.valueOf(pageTitleText.GetTextView().getText()).equals("发现")
				|| String.valueOf(pageTitleText.GetTextView().getText()).equals("我的")) {
				showPage(0);
			}
		} else if (clicked == clearButton) {
			this.openReport();
		} else if (clicked == cloudSyncMenuRow) {
			// The labels' order decides the index passed as which: 0 leads to the upload prompt
			// and 1 to the download prompt in onConfirmDialog.
			DialogBox menuDialog = DialogBox.createListBox(this, firstMenuLabels);
			// Trace: tap cloudSyncMenuRow, pick 数据上传 (which 0), and onConfirmDialog runs with tag
			// 11. It opens showMessageDialog with tag 2, and its confirm button sends which -1 to
			// onRestoreDialog. That method takes a local backup and then calls uploadDataToCloud.
			menuDialog.setItemHandler(new DialogBox.ItemHandler() {
				@Override
				public int dispatch(DialogBox source, int tag, int which) {
					return onConfirmDialog(source, tag, which);
				}
			}, 11);
			menuDialog.setButtonHandler(new DialogBox.ButtonHandler() {
				@Override
				public int dispatch(DialogBox source, int tag, int which) {
					return onRestoreDialog(source, tag, which);
				}
			}, 11);
			menuDialog.setTitle("请选择数据上传或下载");
			menuDialog.setIcon(R.drawable.shujutb64_lan);
			menuDialog.show();
		} else if (clicked == backupButton) {
			// Index 0 backs up at once and index 1 opens the restore file list, both through tag
			// 12 in onConfirmDialog.
			DialogBox backupDialog = DialogBox.createListBox(this, backupOptions);
			backupDialog.setItemHandler(new DialogBox.ItemHandler() {
				@Override
				public int dispatch(DialogBox source, int tag, int which) {
					return onConfirmDialog(source, tag, which);
				}
			}, 12);
			// onRestoreDialog has no branch for tag 12, so a button press on this list dialog
			// returns 0 without any action.
			backupDialog.setButtonHandler(new DialogBox.ButtonHandler() {
				@Override
				public int dispatch(DialogBox source, int tag, int which) {
					return onRestoreDialog(source, tag, which);
				}
			}, 12);
			backupDialog.setTitle("请选择数据备份或恢复");
			backupDialog.setIcon(R.drawable.shujuku64_lan);
			backupDialog.show();
		} else if (clicked == aboutButton) {
			this.openCategory("关于");
		} else if (clicked == settingsMenuRow) {
			this.openAccountSettings();
		}
		return 0;
	}

	// Tag 11: upload/download menu, tag 12: backup/restore menu
	protected int onConfirmDialog(DialogBox source, int tag, int which) {
		// Tag 11 turns a list choice into a second, confirming dialog; nothing is uploaded or
		// downloaded until that dialog's confirm button reaches onRestoreDialog. Any other which
		// value, or a tag other than 11 or 12, returns 0 without action.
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
				// The backup runs on the calling thread, and only its boolean result reaches the
				// user through showMessage.
				AppDatabase db = new AppDatabase();
				boolean success = db.backupDatabase();
				if (!success) {
					this.showMessage("数据备份失败！");
				} else {
					this.showMessage("数据备份成功！");
				}
			} else if (which == 1) {
				this.showRestoreDialog();
			}
		}
		return 0;
	}

	/**
	 * Builds a dialog listing the files of the backup folder: a LinearBox wrapper, a CustomListBox
	 * with id 1001 inside it, and a message box that carries both. Confirm sends tag 11 and which
	 * -1 to onRestoreDialog. That method finds the list by its id and restores from its content
	 * description. An empty folder still shows the dialog with an empty list.
	 */
	protected void showRestoreDialog() {
		// The path is built by plain concatenation onto the external storage root, giving
		// <root>/qmjzszfj/backup; the same string is reused below to build each file's full path.
		String path = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/backup";
		File dir = new File(path);
		// File.list() returns null when the directory is missing or cannot be read. Replacing it
		// with an empty array keeps the sort and loop below from failing and shows an empty list.
		String[] files = dir.list();
		if (files == null) {
			files = new String[0];
		}
		// The inner layout is created in code rather than found in the layout, and it follows the
		// same construct-then-onInitControlContent order as the controls in onInitAndroidActivity.
		LinearBox inner = new LinearBox(this, new LinearLayout(this));
		inner.onInitControlContent(this, null);
		inner.setOrientation(LinearLayout.VERTICAL);
		// -1 as an ARGB int has every bit set, the same value as the 0xffffffff literals used on
		// the controls above.
		inner.setBackColor(-1);
		inner.setPaddingLeft(15);
		inner.setPaddingRight(15);
		inner.setBackgroundImage(R.drawable.bjk1);
		CustomListBox sel = new CustomListBox(this, new CustomListView(this));
		sel.onInitControlContent(this, null);
		sel.setDividerColor(-4144960);
		sel.setSpacing(1);
		sel.setPressedColor(-3355444);
		sel.setScrollBarFadeDelay(1);
		sel.setPaddingLeft(18);
		sel.setPaddingRight(18);
		sel.setPaddingTop(5);
		sel.setPaddingBottom(5);
		// The list is looked up by this id when the dialog is confirmed
		sel.setViewId(1001);
		// The content description starts empty. onRestoreDialog restores from whatever text it
		// holds when confirm is pressed, so if nothing was picked the user gets the prompt instead
		// of a restore.
		sel.setContentDescription("");
		int rid = R.drawable.shujuku64_lan;
		DialogBox dlg = DialogBox.createMessageBox(this);
		// Back presses and outside taps are both disabled, so the dialog closes only through its
		// two buttons.
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		// The restore dialog reuses tag 11 for both listeners, while onRestoreDialog treats tag 11
		// as a restore. Changing this tag means changing that branch too.
		dlg.setItemHandler(new DialogBox.ItemHandler() {
			@Override
			public int dispatch(DialogBox source, int tag, int which) {
				return onConfirmDialog(source, tag, which);
			}
		}, 11);
		dlg.setButtonHandler(new DialogBox.ButtonHandler() {
			@Override
			public int dispatch(DialogBox source, int tag, int which) {
				return onRestoreDialog(source, tag, which);
			}
		}, 11);
		dlg.setTitle("请选择你要恢复的数据文件");
		dlg.setIcon(rid);
		// The list goes into inner before any row exists; rows are added later to the list's
		// adapter, not to inner.
		inner.appendChild(sel, null);
		sel.setRowCreator(new CustomListBox.RowCreator() {
			@Override
			public int dispatch(CustomListBox source, int tag, ItemInfo holder) {
				// Rows come from the same onCreateListRow as the three window lists, but with tag
				// 11 instead of 0; the tag is how a subclass can tell this list apart.
				return onCreateListRow(source, tag, holder);
			}
		}, 11);
		sel.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl source, int tag, int which) {
				return onListRowSelect((CustomListBox) source, tag, which);
			}
		}, 11);
		sel.getAdapter().clear();
		// The names are sorted before any row is added, so the rows appear in whatever order
		// sortStrings leaves the array.
		DateUtils.sortStrings(files, 1);
		for (int i = 0; i < files.length; i++) {
			String file = files[i];
			String fpath = path + "/" + file;
			File fobj = new File(fpath);
			// File.length() and lastModified() return 0 for an entry they cannot read, so such a
			// row still appears, with both values formatted from 0.
			String len = DateUtils.formatFileSize(fobj.length());
			String mtime = DateUtils.formatDateTime(fobj.lastModified());
			// Each row holds four newline-separated fields: the name, the modification time, the
			// size and the full path, e.g. "a.db", its formatted date, its formatted size and path
			// + "/a.db".
			sel.getAdapter().add(file + "\n" + mtime + "\n" + len + "\n" + fpath, -1);
		}
		dlg.setView(inner, 20, 40, 20, 20);
		// DialogInterface.BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, which are the which
		// values onRestoreDialog tests for.
		dlg.setButton("确认", DialogInterface.BUTTON_POSITIVE);
		dlg.setButton("取消", DialogInterface.BUTTON_NEGATIVE);
		dlg.show();
	}

	/**
	 * Shows a two-button confirmation whose listeners both carry dataTag, so on confirm
	 * onRestoreDialog receives dataTag with which -1. For example, choosing upload passes 2, and
	 * 确认 then takes a backup and calls uploadDataToCloud; choosing download passes 3 and ends in
	 * downloadCloudData.
	 */
	protected void showMessageDialog(String title, String message, int dataTag) {
		int rid = R.drawable.xunwen64_lan;
		DialogBox dlg = DialogBox.createMessageBox(this);
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		// onConfirmDialog has no branch for tags 2 or 3, so this item listener has no effect for
		// the upload and download prompts.
		dlg.setItemHandler(new DialogBox.ItemHandler() {
			@Override
			public int dispatch(DialogBox source, int tag, int which) {
				return onConfirmDialog(source, tag, which);
			}
		}, dataTag);
		dlg.setButtonHandler(new DialogBox.ButtonHandler() {
			@Override
			public int dispatch(DialogBox source, int tag, int which) {
				return onRestoreDialog(source, tag, which);
			}
		}, dataTag);
		dlg.setIcon(rid);
		dlg.setTitle(title);
		dlg.setMessage(message);
		dlg.setButton("确认", DialogInterface.BUTTON_POSITIVE);
		dlg.setButton("取消", DialogInterface.BUTTON_NEGATIVE);
		dlg.show();
	}

	// Tag 2: upload, tag 3: download, tag 11: restore from the chosen file; -1 is the confirm button
	protected int onRestoreDialog(DialogBox source, int tag, int which) {
		// Only which == -1, the confirm button added as "确认", starts an action. Cancel (-2) falls
		// through and returns 0.
		if (tag == 1) {
		} else if (tag == 2) {
			if (which == -1) {
				// A local backup is taken before each cloud transfer. Its result is not checked,
				// so the transfer starts even if the backup fails.
				AppDatabase db = new AppDatabase();
				db.backupDatabase();
				// The same dialog is handed to uploadDataToCloud, whose parameter is typed
				// ChoiceDialog, so a DialogBox has to be usable as a ChoiceDialog for this call to
				// compile.
				this.uploadDataToCloud(source);
			}
		} else if (tag == 3) {
			if (which == -1) {
				AppDatabase db = new AppDatabase();
				db.backupDatabase();
				// downloadCloudData takes the DialogBox directly.
				this.downloadCloudData(source);
			}
		} else if (tag == 11) {
			if (which == -1) {
				AppDatabase db = new AppDatabase();
				// The file list is found by the id 1001 that showRestoreDialog assigned. An empty
				// content description means no file was picked, and the user is prompted instead
				// of restoring.
				CustomListBox sel = (CustomListBox) source.findView(1001);
				String what = "";
				if (sel != null) {
					what = String.valueOf(sel.GetView().getContentDescription());
				}
				if (what.equals("")) {
					this.showMessage("请选择你要恢复的数据文件！");
				} else {
					// restoreDatabase receives the full text of the content description; a success
					// message asks the user to run the program again rather than reloading
					// anything here.
					boolean success = db.restoreDatabase(what);
					if (!success) {
						this.showMessage("恢复数据失败！");
					} else {
						this.showMessage("恢复数据成功，请重新运行程序！");
					}
				}
			}
		}
		return 0;
	}

	/**
	 * The order of both arrays fixes the which values: under tag 11, index 0 is upload and 1 is
	 * download, and backupOptions is read the same way under tag 12.
	 */
	private static final String[] firstMenuLabels = {"数据上传","数据下载"};
	private static final String[] backupOptions = {"数据备份","数据恢复"};


	// Visibility values: 0 visible, 8 gone
	protected void showPage(int pageIndex) {
		// First every tab goes back to its unselected icon and secondary colour, then the chosen
		// branch highlights one tab. Without this reset the previously selected tab would stay
		// highlighted. An index outside 0 to 3 leaves all tabs unselected and every other view
		// unchanged.
		homeTabIcon.setPicture(stateIcon1);
		bookkeepingTabIcon.setPicture(stateIcon3);
		assetTabIcon.setPicture(stateIcon5);
		profileTabIcon.setPicture(stateIcon7);

		// colorSecondary and colorPrimary are protected fields, so a subclass can change the tab
		// colours by assigning them before showPage runs.
		homeTabText.setFontColor(colorSecondary);
		bookkeepingTabText.setFontColor(colorSecondary);
		assetTabText.setFontColor(colorSecondary);
		profileTabText.setFontColor(colorSecondary);

		if (pageIndex == 0) {
			// Page 0 leaves backIcon's visibility alone, so it stays as pages 1 to 3 left it, or
			// as inflated if no other page was shown first.
			backIcon.setBackgroundImage(R.drawable.qmlogo64_tm);
			headerActionIcon.setBackgroundImage(R.drawable.tongji64_tm);
			titleBarRow.setVisibility(View.VISIBLE);
			headerActionLayout.setVisibility(View.VISIBLE);
			pageTitleText.setCaption("小账本");
			// Whatever label is set here decides the action handleClick takes when headerActionLayout
			// is tapped. Keep the two in step.
			headerActionText.setCaption("关于");
			// setHorizontalGravity keeps the vertical part of the title's gravity, so only the
			// horizontal alignment changes to left.
			pageTitleText.setHorizontalGravity(Gravity.LEFT);
			homePageLayout.setVisibility(View.VISIBLE);
			bookkeepingPageLayout.setVisibility(View.GONE);
			pageTitleText.setVisibility(View.VISIBLE);
			assetPageLayout.setVisibility(View.GONE);
			profilePageLayout.setVisibility(View.GONE);
			// Page 0 is the only page that hides tabBarLayout.
			tabBarLayout.setVisibility(View.GONE);
			// The highlight comes after the reset at the top, so it wins; showPage(0) leaves
			// homeTabIcon on stateIcon2 and the other three on stateIcon3, stateIcon5 and
			// stateIcon7.
			homeTabIcon.setPicture(stateIcon2);
			homeTabText.setFontColor(colorPrimary);
			newEntryButton.setVisibility(View.GONE);
		} else if (pageIndex == 1) {
			backIcon.setBackgroundImage(R.drawable.fanhui);
			backIcon.setVisibility(View.VISIBLE);
			titleBarRow.setVisibility(View.VISIBLE);
			headerActionLayout.setVisibility(View.VISIBLE);
			headerActionIcon.setBackgroundImage(R.drawable.shuaxinb64);
			pageTitleText.setCaption("记账");
			// With 记一笔 as the label, a tap on headerActionLayout calls openBillEntry.
			headerActionText.setCaption("记一笔");
			pageTitleText.setHorizontalGravity(Gravity.LEFT);
			bookkeepingPageLayout.setVisibility(View.VISIBLE);
			pageTitleText.setVisibility(View.VISIBLE);
			homePageLayout.setVisibility(View.GONE);
			assetPageLayout.setVisibility(View.GONE);
			profilePageLayout.setVisibility(View.GONE);
			tabBarLayout.setVisibility(View.VISIBLE);
			bookkeepingTabIcon.setPicture(stateIcon4);
			bookkeepingTabText.setFontColor(colorPrimary);
			newEntryButton.setVisibility(View.VISIBLE);
			// Pages 1 and 2 reload their data on every call, so switching back to them refreshes
			// the content.
			loadMonthlySummary();
		} else if (pageIndex == 2) {
			backIcon.setBackgroundImage(R.drawable.fanhui);
			backIcon.setVisibility(View.VISIBLE);
			titleBarRow.setVisibility(View.VISIBLE);
			headerActionLayout.setVisibility(View.VISIBLE);
			headerActionIcon.setBackgroundImage(R.drawable.shuaxinb64);
			pageTitleText.setCaption("我的资产");
			headerActionText.setCaption("分析");
			pageTitleText.setHorizontalGravity(Gravity.LEFT);
			bookkeepingPageLayout.setVisibility(View.GONE);
			pageTitleText.setVisibility(View.VISIBLE);
			homePageLayout.setVisibility(View.GONE);
			assetPageLayout.setVisibility(View.VISIBLE);
			profilePageLayout.setVisibility(View.GONE);
			tabBarLayout.setVisibility(View.VISIBLE);
			newEntryButton.setVisibility(View.GONE);
			assetTabIcon.setPicture(stateIcon6);
			assetTabText.setFontColor(colorPrimary);
			loadAccountList();
		} else if (pageIndex == 3) {
			backIcon.setBackgroundImage(R.drawable.fanhui);
			backIcon.setVisibility(View.VISIBLE);
			titleBarRow.setVisibility(View.VISIBLE);
			headerActionLayout.setVisibility(View.VISIBLE);
			headerActionIcon.setBackgroundImage(R.drawable.chazhao64_tm);
			pageTitleText.setCaption("我的");
			// With 备忘录 as the label, a tap on headerActionLayout on page 3 calls openBwlPage.
			headerActionText.setCaption("备忘录");
			pageTitleText.setHorizontalGravity(Gravity.LEFT);
			bookkeepingPageLayout.setVisibility(View.GONE);
			pageTitleText.setVisibility(View.VISIBLE);
			assetPageLayout.setVisibility(View.GONE);
			bookkeepingPageLayout.setVisibility(View.GONE);
			profilePageLayout.setVisibility(View.VISIBLE);
			homePageLayout.setVisibility(View.GONE);
			tabBarLayout.setVisibility(View.VISIBLE);
			profileTabIcon.setPicture(stateIcon8);
			profileTabText.setFontColor(colorPrimary);
			newEntryButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives taps from every TextBox in the window; action is the registration tag, always 0
	 * here.
	 */
	protected abstract int handleResetClick(TextBox tv, int action);
	/**
	 * Receives taps from every PictureBox, including the four tab icons, with tag 0.
	 */
	protected abstract int onIgnoredEvent(PictureBox iv, int action);
	/**
	 * Receives taps from loginButton and newEntryButton with tag 0; v is the only way to tell them
	 * apart.
	 */
	protected abstract int handleButtonClick(PushButton v, int action);
	/**
	 * Called with type 0 for the rows of the three window lists and with type 11 for the rows of
	 * the restore list.
	 */
	protected abstract int onCreateListRow(CustomListBox listView, int type, ItemInfo holder);
	/**
	 * Declared on ListControl, yet every caller passes a CustomListBox; the registration tag (0
	 * for the window lists, 11 for the restore list) arrives as action.
	 */
	protected abstract int onListRowSelect(ListControl list, int action, int position);
	/**
	 * Table cells come only from homeMenuGrid, with menuItemType 0.
	 */
	protected abstract int onCreateTableItem(CustomTable listView, int menuItemType, ItemInfo holder);
	protected abstract int onTableItemSelect(CustomTable listView, int itemType, int itemPosition);
	/**
	 * Called when incomeExpenseDetailRow is tapped.
	 */
	protected abstract void openAccountFlow();
	/**
	 * Called when clearButton is tapped.
	 */
	protected abstract void openReport();
	/**
	 * Called by the header action when its label reads 备忘录.
	 */
	protected abstract void openBwlPage();
	/**
	 * Called when settingsMenuRow is tapped.
	 */
	protected abstract void openAccountSettings();
	/**
	 * Called with 关于 from aboutButton and from the header action on page 0.
	 */
	protected abstract void openCategory(String title);
	/**
	 * Called by the header action when its label reads 记一笔.
	 */
	protected abstract void openBillEntry();
	/**
	 * Called only after the upload prompt is confirmed and a local backup has been attempted.
	 */
	protected abstract void uploadDataToCloud(ChoiceDialog dialog);
	/**
	 * Called only after the download prompt is confirmed and a local backup has been attempted.
	 */
	protected abstract void downloadCloudData(DialogBox dlg);
	/**
	 * Runs on every showPage(1).
	 */
	protected abstract void loadMonthlySummary();
	/**
	 * Runs on every showPage(2).
	 */
	protected abstract void loadAccountList();
}
