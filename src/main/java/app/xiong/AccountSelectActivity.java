/*
 * Runs a bookkeeping entry screen. One income or expense record is typed on a keypad and given a
 * category, date, account, member, remark, location and up to four photos, then written to the
 * local database. onInitAndroidActivity binds the layout controls and sends their events to a few
 * shared handlers, which tell sources apart by object identity or, for keypad keys, by their text
 * field. onWindowCreated seeds the form from the intent, and onWindowShown refills it from a
 * stored record when the mode value is "0", "1" or "2". saveRecord checks the form and inserts or
 * updates the main row, then saveEntries writes the attachment rows.
 */
package app.xiong;

import android.widget.PopupWindow;
import app.media.picker.MediaPicker;
import app.ui.AndroidViewGroup;
import app.ui.Android5BaseWindow;
import app.ui.ButtonView;
import app.ui.ContainerLayout;
import app.ui.EditControl;
import app.ui.EventSource;
import app.ui.ImageControl;
import app.ui.ListControl;
import app.ui.PopupHelper;
import app.ui.SeparatorControl;
import app.ui.TextControl;
import app.ui.card.PagerControl;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.AndroidView;
import app.ui.CallbackView;
import app.ui.CustomListView;
import app.ui.ItemHolder;
import app.ui.ListItemAdapter;
import app.ui.ViewGroupControl;
import android.content.Intent;
import hsh.Java.jb.CalendarDate;
import hsh.Java.jb.CalendarFields;
import hsh.Java.jb.Strings;
import app.ui.PushButton;
import app.ui.EditBox;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import android.graphics.Color;
import android.view.View;
import hsh.Java.jb.FileIO;
import app.ui.CollectionHelper;
import app.ui.ItemInfo;
import app.ui.ItemControl;
import app.ui.CustomTable;
import java.util.ArrayList;
import java.util.List;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import app.ui.ListViewControl;
import app.ui.CustomListBox;
import app.ui.UnitConverter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import app.ui.ActivityLauncher;
import app.ui.DialogBox;
import app.ui.DatePickerControl;
import app.ui.Bitmaps;
import java.io.File;
import qmjz.qmsoft.xiong.DateUtils;

/**
 * the fields hold the controls of this window's layout; only the popups, the event source, the
 * media picker and the plain values are set at construction, and every control field stays null
 * until assigned
 *
 * One field per control in the layout rg_jzhshrzhchlr. onInitAndroidActivity fills all of them.
 * They stay null until that method runs, and they stay null for good if the base class init fails.
 *
 * Screen that opens from an intent carrying "对应界面". An empty value starts a new entry. Memo values
 * ("备忘录编辑", "备忘录新增") change nothing here. Any other value keeps "单据详情" so the record can be bound
 * later.
 *
 * Form screen that reads the selected income/expense tab from its text colour: red (-65536) means
 * selected, black (-16777216) means not. Every place that switches or reads the tab must keep
 * these two colours.
 */
//选择消费的项目
public class AccountSelectActivity extends Android5BaseWindow{


    /**
     * Root group around the layout's top LinearLayout. GetAndroidActivityContainer hands it to the
     * base window, so the base class sees null until onInitAndroidActivity has succeeded.
     */
    protected  ViewGroupControl  container;
    /**
     * Title label of the top bar, given the text "日常记账". showStatistics, onBackKey and the dialog
     * close branch of handleKeyClick set it to GONE when they close the remark panel and bring the
     * form back.
     */
    protected  TextControl       edit1;
    /**
     * Indicator under the income tab. Whenever income is chosen it is made VISIBLE with a red
     * background, and it is INVISIBLE for expense, so it is always switched opposite to edit5.
     */
    protected  TextControl       edit3;
    /**
     * Indicator under the expense tab, red from init. It is shown for expense and hidden for
     * income by the same code paths that toggle edit3.
     */
    protected  TextControl       edit5;
	/**
	 * Holds the id of the record being edited. Empty means a new record: saveRecord then inserts
	 * under a fresh id, and openAttachmentPage sends local file paths instead of the id.
	 * loadRecordFromDatabase fills it, and onWindowCreated and resetForm clear it.
	 */
	protected  TextBox edit11;
	/**
	 * Keeps the "对应界面" value from the intent as its caption. onWindowShown compares that caption
	 * with "0", "1" and "2" to decide whether attachmentKey's record is loaded.
	 */
	protected  TextBox edit12;
	/**
	 * One of four page dots under the category pager. updateDots shows one dot per page and draws
	 * the selected one with the dark picture and the others grey.
	 */
	protected PictureBox pageDot1;
	protected PictureBox pageDot2;
	protected PictureBox pageDot3;
	protected PictureBox pageDot4;
	/**
	 * Remark input. saveRecord encrypts its text into column bz1, and loadRecordFromDatabase fills
	 * it back. clearButton and resetForm empty it, and the remark dialog's close button overwrites
	 * it from list2.
	 */
	protected  EditBox accentBar;
    /**
     * Panel that holds the calculator keypad. Every handler that touches this pair sets one of
     * them VISIBLE and the other GONE, with attachmentPanelHideButton as the other member of the
     * pair.
     */
    protected  ContainerLayout   accountPickerPanel;
    /**
     * Attachment panel with the four photo cells. attachRow toggles it against the keypad panel.
     * Before the account or member selector opens, its visibility is checked and, if it is open,
     * the keypad panel takes its place.
     */
    protected  ContainerLayout   attachmentPanelHideButton;
    /**
     * Remark dialog panel. While it is VISIBLE, showStatistics and onBackKey only hide it and
     * restore the form instead of closing the window.
     */
    protected  ContainerLayout   footerLabel;
    /**
     * Remark field inside the dialog panel, made non-editable at init. confirmButton empties it,
     * and dialogCloseButton copies its text into accentBar.
     */
    protected  EditControl       list2;

    protected ViewGroupControl headerPanel;
    protected ViewGroupControl closeButton;
    protected ImageControl backIcon;
    protected ViewGroupControl addButton;
    protected ImageControl addIcon;
    protected ViewGroupControl saveButton;
    protected ImageControl saveIcon;
    protected ViewGroupControl bottomPanel;
    /**
     * Clickable group that handleControlClick treats as the income switch, just as a click on
     * expenseTab switches to expense.
     */
    protected ViewGroupControl bottomRow;
    /**
     * Income tab text. saveRecord, resetForm and onDetailItemClick read its current text colour
     * back to decide whether income is the chosen side.
     */
    protected TextBox incomeTab;
    protected ViewGroupControl expenseTab;
    protected TextBox expenseLabel;
    protected TextControl summaryLabel;
    protected TextControl balanceLabel;
	/**
	 * Holds the title of the selector that showSelector last opened, "选择账户" or "选择成员".
	 * buildRecordItem reads it to pick an icon set, and onRecordItemClick reads it to decide which
	 * label a chosen row goes to.
	 */
	protected TextBox accountSelector;
    protected ViewGroupControl categoryPanel;
    protected ViewGroupControl categoryIcon;
  /**
   * Name of the chosen category. saveRecord looks up the code in qm_szlb by this exact text, so it
   * must match a category name on the chosen side or the save stops with a message.
   */
  protected TextBox categoryLabel;
	/**
	 * Calculator display. Calculator.onKeyInput writes key presses into it, and saveRecord parses
	 * its text as the amount. loadRecordFromDatabase writes the stored amount into it with its
	 * sign removed.
	 */
	protected  TextBox amountInput;
    protected ViewGroupControl amountRow;
    protected ListControl chartView;
    /**
     * Pager of category pages. loadCategories replaces all of its pages each time the side
     * changes, and page changes go to onPagerSelected.
     */
    protected PagerControl pager;
    protected ViewGroupControl pagerRow;
    /**
     * Panel shown when the amount display is tapped. onWindowCreated gives it the colorLight
     * background.
     */
    protected ViewGroupControl categoryPickerPanel;
    protected ViewGroupControl detailPanel;
    protected ViewGroupControl dateRow;
    protected ImageControl dateIcon;
	/**
	 * Date in "yyyy-MM-dd" form. saveRecord stores it as srrq and refuses an empty one.
	 * showSelector takes its first four characters as the year filter for balances.
	 */
	protected  TextBox dateText;
	/**
	 * Shows the last five characters of dateText, which is the "MM-dd" part when dateText has the
	 * usual format.
	 */
	protected  TextBox dateValueLabel;
    protected SeparatorControl dateSeparator;
    protected ViewGroupControl remarkRow;
    protected ImageControl remarkIcon;
    /**
     * Made visible only while the remark has text, by onSearchTextChanged. A tap empties the
     * remark through handleKeyClick.
     */
    protected ButtonView clearButton;
    protected ViewGroupControl ledgerRow;
    protected ViewGroupControl memberButton;
    protected ImageControl memberIcon;
	protected TextBox memberLabel;
    protected SeparatorControl memberSeparator;
    protected ViewGroupControl accountButton;
    protected ImageControl accountIcon;
	protected  TextBox accountLabel;
    protected SeparatorControl accountSeparator;
    protected ViewGroupControl attachRow;
    protected ImageControl attachIcon;
    protected TextControl attachLabel;
    protected SeparatorControl attachSeparator;
    protected ViewGroupControl locationRow;
    protected ImageControl locationIcon;
	protected  TextBox locationView;
    protected TextControl locationDetailLabel;
    /**
     * The keypad fields follow the layout's five rows of four keys: clear, ÷, × and ← in the first
     * row, then digits 1 to 9 three per row with one extra key each, and the last row with
     * calcKeyYuan, calcKey0, pointKey and equalsKey.
     */
    protected ViewGroupControl keypadRow1;
    protected ButtonView clearKey;
    protected ButtonView divideKey;
    protected ButtonView multiplyKey;
    protected ButtonView backspaceKey;
    protected ViewGroupControl keypadRow2;
    protected ButtonView calcKey1;
    protected ButtonView calcKey2;
    protected ButtonView calcKey3;
    protected ButtonView minusKey;
    protected ViewGroupControl keypadRow3;
    protected ButtonView calcKey4;
    protected ButtonView calcKey5;
    protected ButtonView calcKey6;
    protected ButtonView plusKey;
    protected ViewGroupControl keypadRow4;
    protected ButtonView calcKey7;
    protected ButtonView calcKey8;
    protected ButtonView calcKey9;
    /**
     * Keypad key that finishes the calculation and saves. handleKeyClick tests for it before its
     * generic keypad branch.
     */
    protected ButtonView confirmKey;
    protected ViewGroupControl keypadRow5;
    protected ButtonView calcKeyYuan;
    protected ButtonView calcKey0;
    protected ButtonView pointKey;
    protected ButtonView equalsKey;
    protected TextControl attachmentTitleLabel;
    protected ViewGroupControl attachmentGrid;
    protected ViewGroupControl attachmentRow1;
    protected ViewGroupControl attachmentCell1;
	/**
	 * Image views of the four attachment slots, each paired with a label that offers to add a
	 * photo. handleViewEvent and the picker callbacks pair attachmentView1 with attachmentLabel1,
	 * attachmentView2 with attachmentLabel3, attachmentView3 with attachmentLabel2 and
	 * attachmentView4 with attachmentLabel4. A view's content description holds the image path,
	 * and a non-empty one marks the slot as used. The tag string holds a size or type value.
	 */
	protected  PictureBox attachmentView1;
	protected  TextBox attachmentLabel1;
    protected ViewGroupControl attachmentCell2;
	protected  TextBox attachmentLabel2;
	protected  PictureBox attachmentView2;
    protected ViewGroupControl attachmentRow2;
    protected ViewGroupControl attachmentCell3;
	protected  TextBox attachmentLabel3;
	protected  PictureBox attachmentView3;
    protected ViewGroupControl attachmentCell4;
	protected  TextBox attachmentLabel4;
	protected  PictureBox attachmentView4;
    protected ButtonView attachmentAddButton;
    protected ViewGroupControl dialogHeader;
    protected ImageControl dialogIcon;
    protected TextControl dialogTitle;
    protected ViewGroupControl dialogCloseRow;
    protected ButtonView dialogCloseButton;
    protected ButtonView confirmButton;
    protected ViewGroupControl dialogInputRow;
    /**
     * Popup for the account and member selector that showSelector builds. onRecordItemClick and
     * the "选择取消" button dismiss it.
     */
    protected  PopupWindow       popupWindow = new PopupWindow();
	/**
	 * Popup offering album, camera or cancel for one attachment slot. showAttachmentPreview
	 * dismisses it once an image has been placed.
	 */
	protected	PopupWindow	attachmentPopup=new	PopupWindow();
	/**
	 * Receives the dismiss of both popups once onWindowCreated registers it. Its listener calls
	 * onPopupDismiss, which lifts the dim that setWindowDim(0) applied when a popup opened.
	 */
	protected	EventSource	parser=new	EventSource();
    /**
     * Starts the album pick and the camera shot. It only learns the outcome through
     * onChildWindowResult, which forwards every child result to it before any other check.
     */
    protected MediaPicker activityResultHandler = new MediaPicker();
    /**
     * Slot from 1 to 4 that the next picked or taken image goes to, set by showAttachmentPopup. At
     * 0, after resetForm or before any popup has opened, the picker callbacks place nothing.
     */
    protected int attachmentIndex = 0;
    /**
     * both strings start empty rather than null, so they can be read
     * or appended to before any input arrives
     */
	protected	String	phoneNumber="";
	/**
	 * Selected record row taken from "单据详情" in the intent, with '|' between fields. onWindowShown
	 * passes it to loadRecordFromDatabase, and resetForm empties it.
	 */
	protected	String	attachmentKey="";
	/**
	 * Background colour that onWindowCreated gives to categoryPanel, footerLabel and
	 * categoryPickerPanel.
	 */
	protected	int	colorLight=0xFFF7F7F8;
	/**
	 * Text colour that onWindowCreated applies to the remark, date, account, member, attachment
	 * and location labels, over the colours set at init.
	 */
	protected	int	accentColor=0xFF595959;
	/**
	 * Sent to the attachment preview page as the int extra "状态栏背景色".
	 */
	protected int colorPrimary = -15375971;

    public AccountSelectActivity(){
        // Both popups are made focusable here, before onWindowCreated attaches their dismiss
        // receiver. Their content is set anew each time one is shown.
        PopupHelper.setFocusable(popupWindow, true);
        PopupHelper.setFocusable(attachmentPopup, true);
        // forward the events of the helper objects to this window's handlers
        parser.setActionListener(new EventSource.ActionListener() {
            @Override
            public int dispatch(EventSource objSource, int nTagNumber) {
                return AccountSelectActivity.this.onPopupDismiss(objSource, nTagNumber);
            }
        }, 0);
        // the album pick and the camera photo go to separate handlers, each with the image file's path
        // (onAlbumImageChosen and onFileChosen)
        activityResultHandler.setImagePickedListener(new MediaPicker.ImagePickedListener() {
            @Override
            public int dispatch(MediaPicker objSource, int nTagNumber, String result) {
                return AccountSelectActivity.this.onAlbumImageChosen(objSource, nTagNumber, result);
            }
        }, 0);
        activityResultHandler.setPhotoTakenListener(new MediaPicker.PhotoTakenListener() {
            @Override
            public int dispatch(MediaPicker objSource, int nTagNumber, String result) {
                return AccountSelectActivity.this.onFileChosen(objSource, nTagNumber, result);
            }
        }, 0);
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer(){
        // Returns null until onInitAndroidActivity has bound the layout.
        return container;
    }
    // Builds the entry screen's controls and attaches their listeners.
    @Override
    protected boolean onInitAndroidActivity() {
        boolean bResult;
        // The base initialisation runs first; on failure this method returns false without
        // inflating or binding anything.
        if (!super.onInitAndroidActivity()) {
            bResult = false;
        } else {
            // The content view must be set before any findViewById below. Each found view is cast
            // to the class its wrapper expects, so a view of another type throws
            // ClassCastException here.
            setContentView(R.layout.rg_jzhshrzhchlr);
            container = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_jzhshrzhchlr));
            // Every wrapper gets onInitControlContent right after construction and before any
            // styling or listener call on it.
            container.onInitControlContent(this, null);
            headerPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19141));
            headerPanel.onInitControlContent(this, null);
            headerPanel.setBackgroundResource(R.drawable.bjk1);
            // Group clicks go to handleControlClick, which compares the source with nine specific
            // groups. A click on any other group, such as this panel, falls through and returns 0.
            headerPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            closeButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19142));
            closeButton.onInitControlContent(this, null);
            closeButton.setClickable(true);
            closeButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            backIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19143));
            backIcon.onInitControlContent(this, null);
            backIcon.setBackgroundResource(R.drawable.fanhui64_hei);
            // Image clicks go to onAttachmentTapped, which acts only for the four attachment image
            // views, so a tap on this icon by itself does nothing.
            backIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            TextControl titleLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19144));
            edit1 = titleLabel;
            titleLabel.onInitControlContent(this, null);
            titleLabel.setText("日常记账");
            titleLabel.setTextColor(-16777216);
            titleLabel.setTextSize(18.0);
            // Text listeners of labels go to onLabelClicked, which changes nothing and returns 0.
            // Clicks on labels go to handleViewEvent, which acts only for a few specific sources.
            titleLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            titleLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            addButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19145));
            addButton.onInitControlContent(this, null);
            addButton.setClickable(true);
            addButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            addIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19146));
            addIcon.onInitControlContent(this, null);
            addIcon.setBackgroundResource(R.drawable.zengjia64_hei);
            addIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            saveButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19147));
            saveButton.onInitControlContent(this, null);
            saveButton.setClickable(true);
            saveButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            saveIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19148));
            saveIcon.onInitControlContent(this, null);
            saveIcon.setBackgroundResource(R.drawable.baocun64_hei);
            saveIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            bottomPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19149));
            bottomPanel.onInitControlContent(this, null);
            bottomPanel.setBackgroundResource(R.drawable.bjk1);
            bottomPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            bottomRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19150));
            bottomRow.onInitControlContent(this, null);
            bottomRow.setClickable(true);
            bottomRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            incomeTab = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19151));
            incomeTab.onInitControlContent(this, null);
            // Income starts black and expense starts red, so a fresh form is on the expense side.
            // saveRecord does nothing unless one of these two texts is red.
            incomeTab.setTextColor(-16777216);
            incomeTab.setTextSize(14.0);
            incomeTab.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            incomeTab.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            TextControl incomeIndicator = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19152));
            edit3 = incomeIndicator;
            incomeIndicator.onInitControlContent(this, null);
            incomeIndicator.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            incomeIndicator.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            expenseTab = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19153));
            expenseTab.onInitControlContent(this, null);
            expenseTab.setClickable(true);
            expenseTab.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            expenseLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19154));
            expenseLabel.onInitControlContent(this, null);
            expenseLabel.setTextColor(-65536);
            expenseLabel.setTextSize(14.0);
            expenseLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            expenseLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            TextControl expenseIndicator = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19155));
            edit5 = expenseIndicator;
            expenseIndicator.onInitControlContent(this, null);
            // Red background marks expense as the chosen side from the start, in step with
            // expenseLabel's red text.
            expenseIndicator.setBackgroundColor(-65536);
            expenseIndicator.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            expenseIndicator.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            summaryLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19156));
            summaryLabel.onInitControlContent(this, null);
            summaryLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            summaryLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            balanceLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19157));
            balanceLabel.onInitControlContent(this, null);
            balanceLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            balanceLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            accountSelector = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19158));
            accountSelector.onInitControlContent(this, null);
            accountSelector.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            accountSelector.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            categoryPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19159));
            categoryPanel.onInitControlContent(this, null);
            categoryPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            categoryIcon = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19160));
            categoryIcon.onInitControlContent(this, null);
            categoryIcon.setBackgroundResource(R.drawable.bjk1);
            categoryIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            categoryLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19161));
            categoryLabel.onInitControlContent(this, null);
            // This default does not last: loadCategories overwrites it with "工资" or "餐饮" for
            // whichever side it loads.
            categoryLabel.setText("工资");
            categoryLabel.setTextColor(-1);
            categoryLabel.setTextSize(16.0);
            categoryLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            categoryLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            categoryLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            amountInput = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19162));
            amountInput.onInitControlContent(this, null);
            // Clicks reach handleViewEvent, which shows categoryPickerPanel for this view. The
            // hint appears while the calculator has left it empty.
            amountInput.setHint("0.00");
            amountInput.setHintColor(-1);
            amountInput.setTextColor(-1);
            amountInput.setTextSize(16.0);
            amountInput.setGravity(Gravity.CENTER_HORIZONTAL);
            amountInput.setClickable(true);
            amountInput.setFocusable(true);
            amountInput.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            amountInput.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            amountRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19163));
            amountRow.onInitControlContent(this, null);
            amountRow.setBackgroundResource(R.drawable.bjk1);
            amountRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            TextBox amountPrefixLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19164));
            // edit11 is bound to this view, but the rest of the class uses it only to hold the
            // record id.
            edit11 = amountPrefixLabel;
            amountPrefixLabel.onInitControlContent(this, null);
            amountPrefixLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            amountPrefixLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            TextBox amountSuffixLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19165));
            // edit12 is bound to this view and is used only to keep the "对应界面" value from the
            // intent.
            edit12 = amountSuffixLabel;
            amountSuffixLabel.onInitControlContent(this, null);
            amountSuffixLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            amountSuffixLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            chartView = new ListControl(this, (CustomListView)this.findViewById(R.id.rg_n19166));
            chartView.onInitControlContent(this, null);
            chartView.setDividerColor(-855310);
            chartView.setSpacing(5);
            chartView.setItemHeight(20);
            // buildDetailItem and onDetailItemClick act only for tags 101 to 103, and this list
            // registers them with tag 0, so they leave its rows alone.
            chartView.setDetailListener(new ListControl.DetailListener() {
                @Override
                public int dispatch(ListControl objSource, int nTagNumber, ItemHolder detailItem) {
                    return AccountSelectActivity.this.buildDetailItem(objSource, nTagNumber, detailItem);
                }
            }, 0);
            chartView.setItemListener(new ListItemAdapter.ItemListener() {
                @Override
                public int dispatch(ListItemAdapter objSource, int nTagNumber, int itemIndex) {
                    return AccountSelectActivity.this.onDetailItemClick((ListControl)objSource, nTagNumber, itemIndex);
                }
            }, 0);
            pager = new PagerControl(this, (ViewPager)this.findViewById(R.id.rg_n19167));
            pager.onInitControlContent(this, null);
            // Page changes reach onPagerSelected, which turns the 0-based position into the
            // 1-based number that updateDots expects.
            pager.setPageListener(new PagerControl.PageListener() {
                @Override
                public int dispatch(PagerControl objSource, int nTagNumber, int pageIndex) {
                    return AccountSelectActivity.this.onPagerSelected(objSource, nTagNumber, pageIndex);
                }
            }, 0);
            pagerRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19168));
            pagerRow.onInitControlContent(this, null);
            pagerRow.setBackgroundColor(-1);
            pagerRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            PictureBox pageIndicator1 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19169));
            pageDot1 = pageIndicator1;
            pageIndicator1.onInitControlContent(this, null);
            // Dot clicks go to onAttachmentTapped, which ignores any image other than the four
            // attachment views.
            pageIndicator1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            PictureBox pageIndicator2 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19170));
            pageDot2 = pageIndicator2;
            pageIndicator2.onInitControlContent(this, null);
            pageIndicator2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            PictureBox pageIndicator3 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19171));
            pageDot3 = pageIndicator3;
            pageIndicator3.onInitControlContent(this, null);
            pageIndicator3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            PictureBox pageIndicator4 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19172));
            pageDot4 = pageIndicator4;
            pageIndicator4.onInitControlContent(this, null);
            pageIndicator4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            categoryPickerPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19173));
            categoryPickerPanel.onInitControlContent(this, null);
            categoryPickerPanel.setBackgroundResource(R.drawable.bjk1);
            categoryPickerPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            detailPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19174));
            detailPanel.onInitControlContent(this, null);
            detailPanel.setBackgroundResource(R.drawable.bjk1);
            detailPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            dateRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19175));
            dateRow.onInitControlContent(this, null);
            // Clickable so that handleControlClick receives it and opens the date picker.
            dateRow.setClickable(true);
            dateRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            dateIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19176));
            dateIcon.onInitControlContent(this, null);
            dateIcon.setBackgroundResource(R.drawable.riqi64);
            dateIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            dateText = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19177));
            dateText.onInitControlContent(this, null);
            // The caption is written by onWindowCreated, onDateSet, loadRecordFromDatabase and
            // resetForm, always in "yyyy-MM-dd" form.
            dateText.setTextColor(-16777216);
            dateText.setTextSize(13.0);
            dateText.setHint("请选择日期");
            dateText.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            dateText.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            dateValueLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19178));
            dateValueLabel.onInitControlContent(this, null);
            // Caption is always derived from dateText's last five characters, never typed.
            dateValueLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            dateValueLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            dateSeparator = new SeparatorControl(this, (CallbackView)this.findViewById(R.id.rg_n19179));
            dateSeparator.onInitControlContent(this, null);
            dateSeparator.setBackgroundColor(-7829368);
            remarkRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19180));
            remarkRow.onInitControlContent(this, null);
            remarkRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            remarkIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19181));
            remarkIcon.onInitControlContent(this, null);
            remarkIcon.setBackgroundResource(R.drawable.bianji64);
            remarkIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            EditBox remarkInput = new EditBox(this, (EditText)this.findViewById(R.id.rg_n19182));
            accentBar = remarkInput;
            remarkInput.onInitControlContent(this, null);
            remarkInput.setBackgroundColor(-1);
            remarkInput.setHint("请输入备注");
            remarkInput.setHintColor(-7829368);
            remarkInput.setTextColor(-16777216);
            remarkInput.setEditable(true);
            remarkInput.setTextSize(13.0);
            remarkInput.setFocusable(true);
            // Every text change reaches onSearchTextChanged, which shows clearButton while this
            // remark has text. The focus listener returns 0 and does nothing.
            remarkInput.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onSearchTextChanged((EditControl)objSource, nTagNumber);
                }
            }, 0);
            remarkInput.setFocusChangeListener(new AndroidView.FocusChangeListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber, boolean hasFocus) {
                    return AccountSelectActivity.this.onInputFocusChanged((EditControl)objSource, nTagNumber, hasFocus);
                }
            }, 0);
            remarkInput.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            clearButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19183));
            clearButton.onInitControlContent(this, null);
            clearButton.setBackgroundResource(R.drawable.x);
            // handleKeyClick compares the source with clearButton first and then empties the
            // remark.
            clearButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            clearButton.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            ledgerRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19184));
            ledgerRow.onInitControlContent(this, null);
            ledgerRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            memberButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19185));
            memberButton.onInitControlContent(this, null);
            // A tap opens the member selector through handleControlClick.
            memberButton.setClickable(true);
            memberButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            memberIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19186));
            memberIcon.onInitControlContent(this, null);
            memberIcon.setBackgroundResource(R.drawable.chengyuan64);
            memberIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            memberLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19187));
            memberLabel.onInitControlContent(this, null);
            memberLabel.setTextColor(-16777216);
            memberLabel.setTextSize(13.0);
            memberLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            memberLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            memberSeparator = new SeparatorControl(this, (CallbackView)this.findViewById(R.id.rg_n19188));
            memberSeparator.onInitControlContent(this, null);
            memberSeparator.setBackgroundColor(-7829368);
            accountButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19189));
            accountButton.onInitControlContent(this, null);
            // A tap opens the account selector through handleControlClick.
            accountButton.setClickable(true);
            accountButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            accountIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19190));
            accountIcon.onInitControlContent(this, null);
            accountIcon.setBackgroundResource(R.drawable.zhanghu64);
            accountIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            accountLabel = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19191));
            accountLabel.onInitControlContent(this, null);
            accountLabel.setTextColor(-16777216);
            accountLabel.setTextSize(13.0);
            accountLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            accountLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            accountSeparator = new SeparatorControl(this, (CallbackView)this.findViewById(R.id.rg_n19192));
            accountSeparator.onInitControlContent(this, null);
            accountSeparator.setBackgroundColor(-7829368);
            attachRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19193));
            attachRow.onInitControlContent(this, null);
            // A tap toggles between the attachment panel and the keypad panel.
            attachRow.setClickable(true);
            attachRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19194));
            attachIcon.onInitControlContent(this, null);
            attachIcon.setBackgroundResource(R.drawable.fujian64);
            attachIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19195));
            attachLabel.onInitControlContent(this, null);
            attachLabel.setTextColor(-16777216);
            attachLabel.setTextSize(13.0);
            attachLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            attachSeparator = new SeparatorControl(this, (CallbackView)this.findViewById(R.id.rg_n19196));
            attachSeparator.onInitControlContent(this, null);
            attachSeparator.setBackgroundColor(-7829368);
            locationRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19197));
            locationRow.onInitControlContent(this, null);
            locationRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            locationIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19198));
            locationIcon.onInitControlContent(this, null);
            locationIcon.setBackgroundResource(R.drawable.weizhi64);
            locationIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            locationView = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19199));
            locationView.onInitControlContent(this, null);
            // The caption comes from the intent's "定位地址" and is saved as column wz; it is never
            // read back here for a new record except through that intent value.
            locationView.setTextColor(-16777216);
            locationView.setTextSize(13.0);
            locationView.setHint("你的位置");
            locationView.setHintColor(-7829368);
            locationView.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            locationView.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            locationDetailLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19200));
            locationDetailLabel.onInitControlContent(this, null);
            locationDetailLabel.setTextColor(-16777216);
            locationDetailLabel.setTextSize(13.0);
            locationDetailLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            locationDetailLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            ContainerLayout keypadPanel = new ContainerLayout(this, (LinearLayout)this.findViewById(R.id.rg_n19201));
            // Stored as accountPickerPanel, the half of the keypad/attachment pair that holds the
            // calculator.
            accountPickerPanel = keypadPanel;
            keypadPanel.onInitControlContent(this, null);
            keypadPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            keypadRow1 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19202));
            keypadRow1.onInitControlContent(this, null);
            keypadRow1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            // The keypad is five rows of ButtonView, and every key shares handleKeyClick. Digit
            // keys carry their digit as the tag string. The other keys, confirmKey and
            // equalsKey all carry "", so handleKeyClick cannot tell those apart by tag
            // string alone and needs the source object.
            clearKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19203));
            clearKey.onInitControlContent(this, null);
            clearKey.setBackgroundResource(R.drawable.jsq_an);
            clearKey.setTextColor(-16777216);
            clearKey.setTextSize(18.0);
            clearKey.setGravity(Gravity.NO_GRAVITY);
            // text is a field assigned directly, not set through setText. Every key except
            // calcKeyYuan and equalsKey gets the same string, so this value never identifies
            // a key.
            clearKey.text = "计算器收入";
            clearKey.setTagString("");
            clearKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            clearKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            divideKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19204));
            divideKey.onInitControlContent(this, null);
            divideKey.setBackgroundResource(R.drawable.jsq_an);
            divideKey.setTextColor(-16777216);
            divideKey.setTextSize(20.0);
            divideKey.setGravity(Gravity.NO_GRAVITY);
            divideKey.text = "计算器收入";
            divideKey.setTagString("");
            divideKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            divideKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            multiplyKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19205));
            multiplyKey.onInitControlContent(this, null);
            multiplyKey.setBackgroundResource(R.drawable.jsq_an);
            multiplyKey.setTextColor(-16777216);
            multiplyKey.setTextSize(20.0);
            multiplyKey.setGravity(Gravity.NO_GRAVITY);
            multiplyKey.text = "计算器收入";
            multiplyKey.setTagString("");
            multiplyKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            multiplyKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            backspaceKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19206));
            backspaceKey.onInitControlContent(this, null);
            backspaceKey.setBackgroundResource(R.drawable.jsq_an);
            backspaceKey.setTextColor(-16777216);
            backspaceKey.setTextSize(20.0);
            backspaceKey.setGravity(Gravity.NO_GRAVITY);
            backspaceKey.text = "计算器收入";
            backspaceKey.setTagString("");
            backspaceKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            backspaceKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            keypadRow2 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19207));
            keypadRow2.onInitControlContent(this, null);
            keypadRow2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            calcKey1 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19208));
            calcKey1.onInitControlContent(this, null);
            calcKey1.setBackgroundResource(R.drawable.jsq_an);
            calcKey1.setTextColor(-16777216);
            calcKey1.setTextSize(20.0);
            calcKey1.setGravity(Gravity.NO_GRAVITY);
            calcKey1.text = "计算器收入";
            calcKey1.setTagString("1");
            calcKey1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey1.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey2 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19209));
            calcKey2.onInitControlContent(this, null);
            calcKey2.setBackgroundResource(R.drawable.jsq_an);
            calcKey2.setTextColor(-16777216);
            calcKey2.setTextSize(20.0);
            calcKey2.setGravity(Gravity.NO_GRAVITY);
            calcKey2.text = "计算器收入";
            calcKey2.setTagString("2");
            calcKey2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey2.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey3 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19210));
            calcKey3.onInitControlContent(this, null);
            calcKey3.setBackgroundResource(R.drawable.jsq_an);
            calcKey3.setTextColor(-16777216);
            calcKey3.setTextSize(20.0);
            calcKey3.setGravity(Gravity.NO_GRAVITY);
            calcKey3.text = "计算器收入";
            calcKey3.setTagString("3");
            calcKey3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey3.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            // Operator keys get an empty tag like clearKey. handleKeyClick sends them to
            // Calculator.onKeyInput just like the digits, without looking at the tag itself.
            minusKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19211));
            minusKey.onInitControlContent(this, null);
            minusKey.setBackgroundResource(R.drawable.jsq_an);
            minusKey.setTextColor(-16777216);
            minusKey.setTextSize(20.0);
            minusKey.setGravity(Gravity.NO_GRAVITY);
            minusKey.text = "计算器收入";
            minusKey.setTagString("");
            minusKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            minusKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            keypadRow3 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19212));
            keypadRow3.onInitControlContent(this, null);
            keypadRow3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            calcKey4 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19213));
            calcKey4.onInitControlContent(this, null);
            calcKey4.setBackgroundResource(R.drawable.jsq_an);
            calcKey4.setTextColor(-16777216);
            calcKey4.setTextSize(20.0);
            calcKey4.setGravity(Gravity.NO_GRAVITY);
            calcKey4.text = "计算器收入";
            calcKey4.setTagString("4");
            calcKey4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey4.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey5 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19214));
            calcKey5.onInitControlContent(this, null);
            calcKey5.setBackgroundResource(R.drawable.jsq_an);
            calcKey5.setTextColor(-16777216);
            calcKey5.setTextSize(20.0);
            calcKey5.setGravity(Gravity.NO_GRAVITY);
            calcKey5.text = "计算器收入";
            calcKey5.setTagString("5");
            calcKey5.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey5.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey6 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19215));
            calcKey6.onInitControlContent(this, null);
            calcKey6.setBackgroundResource(R.drawable.jsq_an);
            calcKey6.setTextColor(-16777216);
            calcKey6.setTextSize(20.0);
            calcKey6.setGravity(Gravity.NO_GRAVITY);
            calcKey6.text = "计算器收入";
            calcKey6.setTagString("6");
            calcKey6.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey6.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            plusKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19216));
            plusKey.onInitControlContent(this, null);
            plusKey.setBackgroundResource(R.drawable.jsq_an);
            plusKey.setTextColor(-16777216);
            plusKey.setTextSize(20.0);
            plusKey.setGravity(Gravity.NO_GRAVITY);
            plusKey.text = "计算器收入";
            plusKey.setTagString("");
            plusKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            plusKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            keypadRow4 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19217));
            keypadRow4.onInitControlContent(this, null);
            keypadRow4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            calcKey7 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19218));
            calcKey7.onInitControlContent(this, null);
            calcKey7.setBackgroundResource(R.drawable.jsq_an);
            calcKey7.setTextColor(-16777216);
            calcKey7.setTextSize(20.0);
            calcKey7.setGravity(Gravity.NO_GRAVITY);
            calcKey7.text = "计算器收入";
            calcKey7.setTagString("7");
            calcKey7.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey7.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey8 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19219));
            calcKey8.onInitControlContent(this, null);
            calcKey8.setBackgroundResource(R.drawable.jsq_an);
            calcKey8.setTextColor(-16777216);
            calcKey8.setTextSize(20.0);
            calcKey8.setGravity(Gravity.NO_GRAVITY);
            calcKey8.text = "计算器收入";
            calcKey8.setTagString("8");
            calcKey8.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey8.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey9 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19220));
            calcKey9.onInitControlContent(this, null);
            calcKey9.setBackgroundResource(R.drawable.jsq_an);
            calcKey9.setTextColor(-16777216);
            calcKey9.setTextSize(20.0);
            calcKey9.setGravity(Gravity.NO_GRAVITY);
            calcKey9.text = "计算器收入";
            calcKey9.setTagString("9");
            calcKey9.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey9.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            // confirmKey sits at the end of the fourth keypad row and carries an empty tag like
            // the operator keys. The handler must single it out by object.
            confirmKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19221));
            confirmKey.onInitControlContent(this, null);
            confirmKey.setBackgroundResource(R.drawable.jsq_an);
            confirmKey.setTextColor(-16777216);
            confirmKey.setTextSize(20.0);
            confirmKey.setGravity(Gravity.NO_GRAVITY);
            confirmKey.text = "计算器收入";
            confirmKey.setTagString("");
            confirmKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            confirmKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            keypadRow5 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19222));
            keypadRow5.onInitControlContent(this, null);
            keypadRow5.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            // The last keypad row is calcKeyYuan, calcKey0, pointKey and equalsKey, in
            // creation order. Creation order does not decide screen order, because each key is
            // found by its own id.
            calcKeyYuan = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19223));
            calcKeyYuan.onInitControlContent(this, null);
            calcKeyYuan.setBackgroundResource(R.drawable.jsq_an);
            calcKeyYuan.setTextColor(-16777216);
            calcKeyYuan.setTextSize(20.0);
            calcKeyYuan.setGravity(Gravity.NO_GRAVITY);
            // This key gets the tag "￥" but no text assignment. handleKeyClick sends a key to
            // Calculator.onKeyInput only when its text field compares equal to "计算器收入", and this
            // method does not give that text to this key.
            calcKeyYuan.setTagString("￥");
            calcKeyYuan.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyYuan.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKey0 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19224));
            calcKey0.onInitControlContent(this, null);
            calcKey0.setBackgroundResource(R.drawable.jsq_an);
            calcKey0.setTextColor(-16777216);
            calcKey0.setTextSize(20.0);
            calcKey0.setGravity(Gravity.NO_GRAVITY);
            calcKey0.text = "计算器收入";
            calcKey0.setTagString("0");
            calcKey0.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKey0.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            pointKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19225));
            pointKey.onInitControlContent(this, null);
            pointKey.setBackgroundResource(R.drawable.jsq_an);
            pointKey.setTextColor(-16777216);
            pointKey.setTextSize(20.0);
            pointKey.setGravity(Gravity.NO_GRAVITY);
            pointKey.text = "计算器收入";
            pointKey.setTagString("");
            pointKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            pointKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            // equalsKey uses text size 18 instead of the 20 used by most keys. Like
            // calcKeyYuan, it gets no text field assignment.
            equalsKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19226));
            equalsKey.onInitControlContent(this, null);
            equalsKey.setBackgroundResource(R.drawable.jsq_an);
            equalsKey.setTextColor(-16777216);
            equalsKey.setTextSize(18.0);
            equalsKey.setGravity(Gravity.NO_GRAVITY);
            equalsKey.setTagString("");
            // Besides its own click, handleKeyClick passes this key to Calculator.onKeyInput
            // whenever confirmKey is pressed.
            equalsKey.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            equalsKey.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            ContainerLayout attachmentPanel = new ContainerLayout(this, (LinearLayout)this.findViewById(R.id.rg_n19227));
            // Stored as attachmentPanelHideButton, the half of the keypad/attachment pair that
            // holds the photo cells.
            attachmentPanelHideButton = attachmentPanel;
            attachmentPanel.onInitControlContent(this, null);
            attachmentPanel.setBackgroundResource(R.drawable.bjk1);
            attachmentPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentTitleLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19228));
            attachmentTitleLabel.onInitControlContent(this, null);
            attachmentTitleLabel.setTextColor(-16777216);
            attachmentTitleLabel.setTextSize(14.0);
            attachmentTitleLabel.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachmentTitleLabel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentGrid = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19229));
            attachmentGrid.onInitControlContent(this, null);
            attachmentGrid.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentRow1 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19230));
            attachmentRow1.onInitControlContent(this, null);
            attachmentRow1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentCell1 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19231));
            attachmentCell1.onInitControlContent(this, null);
            attachmentCell1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentView1 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19232));
            attachmentView1.onInitControlContent(this, null);
            attachmentView1.setClickable(true);
            // Each slot image starts INVISIBLE, so it keeps its space, until showAttachmentPreview
            // or loadRecordFromDatabase places an image. resetForm later hides it with GONE.
            attachmentView1.setVisibility(View.INVISIBLE);
            attachmentView1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel1 = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19233));
            attachmentLabel1.onInitControlContent(this, null);
            attachmentLabel1.setTextColor(-7829368);
            attachmentLabel1.setTextSize(12.0);
            attachmentLabel1.setClickable(true);
            // A click reaches handleViewEvent, which opens the attachment popup for slot 1.
            attachmentLabel1.setBackgroundResource(R.drawable.xztp_an);
            attachmentLabel1.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentCell2 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19234));
            attachmentCell2.onInitControlContent(this, null);
            attachmentCell2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            // A click on this label asks handleViewEvent for slot 3, which the picker callbacks
            // place in attachmentView3.
            attachmentLabel2 = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19235));
            attachmentLabel2.onInitControlContent(this, null);
            attachmentLabel2.setTextColor(-7829368);
            attachmentLabel2.setTextSize(12.0);
            attachmentLabel2.setClickable(true);
            attachmentLabel2.setBackgroundResource(R.drawable.xztp_an);
            attachmentLabel2.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            // the logic names cell 2's image attachmentView3 and cell 3's attachmentView2
            attachmentView2 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19240));
            attachmentView2.onInitControlContent(this, null);
            attachmentView2.setClickable(true);
            attachmentView2.setVisibility(View.INVISIBLE);
            attachmentView2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentRow2 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19237));
            attachmentRow2.onInitControlContent(this, null);
            attachmentRow2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentCell3 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19238));
            attachmentCell3.onInitControlContent(this, null);
            attachmentCell3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            // A click on this label asks handleViewEvent for slot 2, which the picker callbacks
            // place in attachmentView2.
            attachmentLabel3 = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19239));
            attachmentLabel3.onInitControlContent(this, null);
            attachmentLabel3.setTextColor(-7829368);
            attachmentLabel3.setTextSize(12.0);
            attachmentLabel3.setClickable(true);
            attachmentLabel3.setBackgroundResource(R.drawable.xztp_an);
            attachmentLabel3.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentView3 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19236));
            attachmentView3.onInitControlContent(this, null);
            attachmentView3.setClickable(true);
            attachmentView3.setVisibility(View.INVISIBLE);
            attachmentView3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentCell4 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19241));
            attachmentCell4.onInitControlContent(this, null);
            attachmentCell4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel4 = new TextBox(this, (TextView)this.findViewById(R.id.rg_n19242));
            attachmentLabel4.onInitControlContent(this, null);
            attachmentLabel4.setTextColor(-7829368);
            attachmentLabel4.setTextSize(12.0);
            attachmentLabel4.setClickable(true);
            attachmentLabel4.setBackgroundResource(R.drawable.xztp_an);
            attachmentLabel4.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentView4 = new PictureBox(this, (ImageView)this.findViewById(R.id.rg_n19243));
            attachmentView4.onInitControlContent(this, null);
            attachmentView4.setClickable(true);
            attachmentView4.setVisibility(View.INVISIBLE);
            attachmentView4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentAddButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19244));
            attachmentAddButton.onInitControlContent(this, null);
            // handleKeyClick recounts the attachments for this button and brings the keypad panel
            // back in place of the attachment panel.
            attachmentAddButton.setBackgroundColor(-592138);
            attachmentAddButton.setTextColor(-16777216);
            attachmentAddButton.setTextSize(14.0);
            attachmentAddButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            attachmentAddButton.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            ContainerLayout dialogPanel = new ContainerLayout(this, (LinearLayout)this.findViewById(R.id.rg_n19245));
            // Stored as footerLabel; its visibility decides whether showStatistics and onBackKey
            // close the dialog or the whole window.
            footerLabel = dialogPanel;
            dialogPanel.onInitControlContent(this, null);
            dialogPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            dialogHeader = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19246));
            dialogHeader.onInitControlContent(this, null);
            dialogHeader.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            dialogIcon = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19247));
            dialogIcon.onInitControlContent(this, null);
            dialogIcon.setBackgroundResource(R.drawable.bjsr128);
            dialogIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            // handleKeyClick copies the dialog text into the remark only when this title reads
            // "输入备注".
            dialogTitle = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19248));
            dialogTitle.onInitControlContent(this, null);
            dialogTitle.setTextColor(-16777216);
            dialogTitle.setTextSize(14.0);
            dialogTitle.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            dialogTitle.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            dialogCloseRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19249));
            dialogCloseRow.onInitControlContent(this, null);
            dialogCloseRow.setClickable(true);
            dialogCloseRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            dialogCloseButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19250));
            dialogCloseButton.onInitControlContent(this, null);
            // A click reaches handleKeyClick. If the dialog title reads "输入备注", the remark is
            // copied and the dialog panel is closed.
            dialogCloseButton.setBackgroundResource(R.drawable.x);
            dialogCloseButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            dialogCloseButton.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            confirmButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19251));
            confirmButton.onInitControlContent(this, null);
            // A click empties the dialog's remark field through handleKeyClick.
            confirmButton.setBackgroundResource(R.drawable.queren64_hei);
            confirmButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            confirmButton.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            dialogInputRow = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19252));
            dialogInputRow.onInitControlContent(this, null);
            dialogInputRow.setBackgroundResource(R.drawable.bjk);
            dialogInputRow.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            EditControl dialogRemarkInput = new EditControl(this, (EditText)this.findViewById(R.id.rg_n19253));
            list2 = dialogRemarkInput;
            dialogRemarkInput.onInitControlContent(this, null);
            dialogRemarkInput.setBackgroundColor(-1);
            dialogRemarkInput.setHint("请输入备注");
            dialogRemarkInput.setHintColor(-7829368);
            dialogRemarkInput.setTextColor(-16777216);
            // Not editable from init, so its text changes only through handleKeyClick.
            dialogRemarkInput.setEditable(false);
            dialogRemarkInput.setTextSize(14.0);
            dialogRemarkInput.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onSearchTextChanged((EditControl)objSource, nTagNumber);
                }
            }, 0);
            dialogRemarkInput.setFocusChangeListener(new AndroidView.FocusChangeListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber, boolean hasFocus) {
                    return AccountSelectActivity.this.onInputFocusChanged((EditControl)objSource, nTagNumber, hasFocus);
                }
            }, 0);
            dialogRemarkInput.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            // Reached only after every control above has been bound, so a true result means all
            // control fields are set.
            bResult = true;
        }
        return bResult;
    }

	@Override
	public	void	onWindowCreated(Intent	intent,Object[]	a_parentArrayList,int	a_parentSelectIndex)	{
		PopupHelper.setDismissReceiver(popupWindow,parser);//初始化弹出窗口
		PopupHelper.setDismissReceiver(attachmentPopup,parser);//初始化弹出窗口
		// The colour fields are applied here, after every control has been bound, and replace the
		// colours set at init.
		categoryPanel.setBackColor(this.colorLight);
		footerLabel.setBackColor(this.colorLight);
		categoryPickerPanel.setBackColor(this.colorLight);
		accentBar.setFontColor(accentColor);
		dateText.setFontColor(accentColor);
		accountLabel.setFontColor(accentColor);
		memberLabel.setFontColor(accentColor);
		attachLabel.setTextColor(accentColor);
		locationView.setFontColor(accentColor);
		locationDetailLabel.setTextColor(accentColor);
		attachmentLabel1.setFontColor(accentColor);
		attachmentLabel3.setFontColor(accentColor);
		attachmentLabel2.setFontColor(accentColor);
		attachmentLabel4.setFontColor(accentColor);
		// getExtras() must return a bundle. Each getString supplies "" as its default, so a
		// missing key yields an empty phone number or location rather than null.
		this.phoneNumber=intent.getExtras().getString("手机号", "");
		locationView.setCaption(intent.getExtras().getString("定位地址", ""));
		CalendarDate	calendar=new	CalendarDate();
		
		IconMapper iconMapper=new IconMapper();
		calendar.getTime();
		// Mode value that decides below whether a new entry is set up or a stored record is kept
		// for later loading.
		String laiWeiJiZhang=intent.getExtras().getString("对应界面", "");
		pager.setSwipeEnabled(true);
		// The mode is parked in edit12 because onWindowShown reads it back from there rather than from
		// the intent.
		edit12.setCaption(laiWeiJiZhang);
		// An empty id makes the next save an insert, and openAttachmentPage sends local paths.
		edit11.setCaption("");
		// Clearing the content descriptions frees all four slots for updateAttachmentCount and
		// saveEntries. Clearing the tags makes onAttachmentTapped ignore the views.
		attachmentView1.setContentDescription("");
		attachmentView2.setContentDescription("");
		attachmentView3.setContentDescription("");
		attachmentView4.setContentDescription("");
		attachmentView1.setTagString("");
		attachmentView2.setTagString("");
		attachmentView3.setTagString("");
		attachmentView4.setTagString("");
		// Only the new-entry path sets today's date, creates the tables, loads the expense
		// categories with colour code "101" and resets the calculator. For a stored record these
		// parts come from onWindowShown.
		if(laiWeiJiZhang.equals("")){
			dateText.setCaption(calendar.format("yyyy-MM-dd"));//设置日期文本为当前时间
			// The short label is cut from the text just set, so it always matches dateText.
			dateValueLabel.setCaption(Strings.right(String.valueOf(dateText.GetTextView().getText()), 5));//设置日期
			edit11.setCaption("");
			
			// The tables and the default colour and category rows must exist before loadCategories
			// reads qm_szlb.
			createTables();
			loadCategories("支出");
			categoryIcon.setBackColor(iconMapper.getCategoryColor("101"));
			// Feeds clearKey to the calculator with the display, the same call resetForm ends
			// with.
			Calculator.onKeyInput(clearKey,amountInput);
		}else if(!laiWeiJiZhang.equals("备忘录编辑")&&!laiWeiJiZhang.equals("备忘录新增")){
			String m_strTheSelectedRecord=intent.getExtras().getString("单据详情", "");//被选择的记录
			// The row is kept as given. loadRecordFromDatabase needs at least five '|'-separated
			// fields in it and otherwise changes nothing.
			attachmentKey=m_strTheSelectedRecord;
		}
		// The base window's handling runs only after the form has been seeded.
		super.onWindowCreated(intent,a_parentArrayList,a_parentSelectIndex);
	}

	@Override
	public	void	onWindowShown()	{
		// Base handling comes first. After it, the record is loaded each time the window is shown
		// while edit12 holds "0", "1" or "2"; an empty mode or a memo mode loads nothing.
		super.onWindowShown();
		String	laiWeiJiZhang=String.valueOf(edit12.GetTextView().getText());
		if(laiWeiJiZhang.equals("0")||laiWeiJiZhang.equals("1")||laiWeiJiZhang.equals("2")){
			loadRecordFromDatabase(attachmentKey);
		}
	}
	
	// 建表；默认颜色表未初始化时写入默认颜色并重建收支类别
	protected	void	createTables(){
		// Each call opens its own AppDatabase. Of the statements below, only the result of the
		// qm_ysb creation is checked.
		AppDatabase db = new AppDatabase();
		// These create statements leave existing tables and their rows as they are, so repeating
		// them on each new entry changes nothing once the tables exist.
		db.executeSql("create table if not exists qm_bwl(id int PRIMARY KEY,name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5)");
		db.executeSql("create table if not exists qm_srzcfj(id int PRIMARY KEY,name,fjid,fjxh,fjnr,bz1,bz2,bz3,bz4,bz5)");
		String result=db.executeSql("create table if not exists qm_ysb(name,ysdm,ysmc,bz)");
		// Seeding runs only when executeSql reports "OK" for qm_ysb.
		if( result.equals("OK")){
			// The row for name '99999999999' with ysdm '001' is the marker. When it is absent, the
			// colour and category defaults are written; once it exists, this block is skipped on
			// later calls.
			if(db.querySql("select ysdm from qm_ysb where name='99999999999' and ysdm='001'").equals("")){	
				// Colour rows share their codes with the category rows below: 001 to 099 on the lb
				// '0' side and 101 to 199 on the lb '1' side. Each colour is stored as hex text in
				// ysmc.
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
				
				// From here the codes are those of the expense side; handleControlClick and
				// onWindowCreated use "101" as the first expense colour.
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
				// Every qm_szlb row is deleted, whatever its name, before the defaults are
				// written. This table is not created in this method, and none of these statements'
				// results is checked.
				db.executeSql("delete from qm_szlb");
				// lb '0' rows are the categories that loadCategories("收入") lists and lb '1' rows
				// the ones it lists for expense, each ordered by lbdm.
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
				// Expense categories start at code 101. handleControlClick and resetForm use that
				// code's colour as the expense default.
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

  /**
   * Fills the edit screen from one record. recordId is a '|'-separated row: [0] id, [1] category
   * text, [2] signed amount, [3] member, [4] account. Every query is filtered by phoneNumber as
   * name and that id.
   */
  protected void loadRecordFromDatabase(String recordId) {
    AppDatabase db=new AppDatabase();
    // this method's names for the controls it fills
    TextBox editId=edit11, amountDisplay=amountInput, editDate=dateText, editTime=dateValueLabel;
    TextBox detailText=accountLabel, editLocation=locationView;
    ViewGroupControl categoryGrid=categoryPanel, categoryContainer=categoryIcon;
    EditBox editComment=accentBar;
    // attachment slots by fjxh: 1 = cell 1, 2 = cell 2, 3 = cell 3, 4 = cell 4
    PictureBox imageViewControl1=attachmentView1, imageDescText2=attachmentView3, imageDescText3=attachmentView2, addStatusBtn2=attachmentView4;
    TextBox addStatusBtn1=attachmentLabel1, titleLabel1=attachmentLabel2, imageDescText1=attachmentLabel3, iconExtraTiny=attachmentLabel4;
    // Decrypts the remark that saveRecord stored in bz1.
    DateFileUtil dfu=new DateFileUtil();

    // 根据Id查询数据
    String strxx[]=recordId.split("\\|", -1);
    // split with limit -1 keeps trailing empty fields, so a row ending in an empty member or
    // account still has its 5 parts; a shorter row leaves the screen unchanged.
    if (strxx.length>=5) {
      String recordIdStr=strxx[0];
      // The id goes into edit11 first, so a later save of this form updates this row instead of
      // inserting a new one.
      editId.setCaption(recordIdStr);// 设置Id到Id控件内
      // Single quotes are doubled so the values can sit inside the quoted SQL literals below; for
      // example a'b becomes a''b.
      String nameValue=phoneNumber.replace("'", "''");
      String idValue=recordIdStr.replace("'", "''");

      // 查询记录内容
      String strsql="select bz1 from qm_srzc where name='"+nameValue + "' and id='"+idValue+"'";
      // Each query fetches one column of the same row, selected by name and id; querySql returns
      // the value as text.
      String bz1=db.querySql(strsql);
      editComment.setCaption(dfu.decrypt(bz1));// 记录内容

      // 查询录入日期
      strsql="select srrq from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String editDateStr=db.querySql(strsql);
      editDate.setCaption(editDateStr);
      // The short time label is cut from the date text just set, the same way onDateSet does it.
      String strTimeStr=Strings.right(String.valueOf(editDate.GetTextView().getText()), 5);
      editTime.setCaption(strTimeStr);// 录入时间

      // 查询 wz
      strsql="select wz from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String editLocationStr=db.querySql(strsql);
      editLocation.setCaption(editLocationStr);


      // 查询附件数量
      String fjCount="select ifnull(count(id),0)jl from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"'";
      // Counts the attachment rows whose fjid is this record's id. ifnull makes the result 0
      // rather than empty.
      String fjStr=db.querySql(fjCount);
      // 填充附件内容
      if (Strings.parseInt(fjStr)>0) {

        // Only counts 1 to 4 have a branch below. Each branch fills slots 1 up to the count,
        // repeating the smaller branches' work, and any other count fills no slot.
        String addatt="";
        String addatt2;
        String addatt3;

        // 查询附件
        if (Strings.parseInt(fjStr)==1) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Each slot reads its row by fjxh. A bz2 value of "0" means the bytes are in the fjnr
          // blob column; any other value makes the bytes come from FileIO.readFileBytes on the bz1
          // value.
          String fjnr=db.querySql(addatt);

          // bz1 of the attachment row is the file path. Storing it as the content description also
          // marks the slot as used for updateAttachmentCount and saveEntries.
          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.setContentDescription(fjbt);
          // bz3 goes into the tag string; onAttachmentTapped opens the slot only when that value
          // parses to a number above 0.
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.setTagString(fjlx);

          // With bz2 equal to "0" the image is read from the blob; with any other value it is read
          // from the file at the bz1 path.
          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.setImageBytes(fjStr2);
          }else {
            byte[] fjStr2=FileIO.readFileBytes(fjbt);
            imageViewControl1.setImageBytes(fjStr2);
          }

          // The image is shown and its add label removed from the layout with GONE, as
          // showAttachmentPreview does for a new image.
          imageViewControl1.setVisibility(View.VISIBLE);// 显示照片
          addStatusBtn1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (Strings.parseInt(fjStr)==2) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Two attachments: slot 1 exactly as in the single case, then slot 2.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.setContentDescription(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.setTagString(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.setImageBytes(fjStr2);
          }else {
            byte[] fjStr2=FileIO.readFileBytes(fjbt);
            imageViewControl1.setImageBytes(fjStr2);
          }

          imageViewControl1.setVisibility(View.VISIBLE);// 显示照片
          addStatusBtn1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          // Slot 2 (fjxh '2') goes to attachmentView3 and hides attachmentLabel2. That is the pair
          // saveEntries numbers second and onAttachmentTapped opens as "2".
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          imageDescText2.setContentDescription(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.setTagString(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }else {
            byte[] fjStr2_2=FileIO.readFileBytes(fjbt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }

          imageDescText2.setVisibility(View.VISIBLE);// 显示照片
          titleLabel1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (Strings.parseInt(fjStr)==3) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Three attachments: slots 1 and 2 as before, then slot 3.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.setContentDescription(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.setTagString(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.setImageBytes(fjStr2);
          }else {
            byte[] fjStr2=FileIO.readFileBytes(fjbt);
            imageViewControl1.setImageBytes(fjStr2);
          }

          imageViewControl1.setVisibility(View.VISIBLE);// 显示照片
          addStatusBtn1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          imageDescText2.setContentDescription(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.setTagString(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }else {
            byte[] fjStr2_2=FileIO.readFileBytes(fjbt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }

          imageDescText2.setVisibility(View.VISIBLE);// 显示照片
          titleLabel1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt3="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          // Slot 3 goes to attachmentView2 and hides attachmentLabel3, the pair saveEntries
          // numbers third.
          String fjnr3=db.querySql(addatt3);

          addatt3="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjbt3=db.querySql(addatt3);
          imageDescText3.setContentDescription(fjbt3);
          addatt3="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjlx3=db.querySql(addatt3);
          imageDescText3.setTagString(fjlx3);

          if (fjnr3.equals("0")) {
            addatt3="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
            byte[] fjStr2_3=db.queryBlob(addatt3);
            imageDescText3.setImageBytes(fjStr2_3);
          }else {
            byte[] fjStr2_3=FileIO.readFileBytes(fjbt3);
            imageDescText3.setImageBytes(fjStr2_3);
          }

          imageDescText3.setVisibility(View.VISIBLE);// 显示照片
          imageDescText1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (Strings.parseInt(fjStr)==4) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Four attachments: slots 1 to 3 as before, then slot 4.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.setContentDescription(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.setTagString(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.setImageBytes(fjStr2);
          }else {
            byte[] fjStr2=FileIO.readFileBytes(fjbt);
            imageViewControl1.setImageBytes(fjStr2);
          }

          imageViewControl1.setVisibility(View.VISIBLE);// 显示照片
          addStatusBtn1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          imageDescText2.setContentDescription(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.setTagString(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }else {
            byte[] fjStr2_2=FileIO.readFileBytes(fjbt2);
            imageDescText2.setImageBytes(fjStr2_2);
          }

          imageDescText2.setVisibility(View.VISIBLE);// 显示照片
          titleLabel1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt3="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjnr3=db.querySql(addatt3);

          addatt3="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjbt3=db.querySql(addatt3);
          imageDescText3.setContentDescription(fjbt3);
          addatt3="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjlx3=db.querySql(addatt3);
          imageDescText3.setTagString(fjlx3);

          if (fjnr3.equals("0")) {
            addatt3="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
            byte[] fjStr2_3=db.queryBlob(addatt3);
            imageDescText3.setImageBytes(fjStr2_3);
          }else {
            byte[] fjStr2_3=FileIO.readFileBytes(fjbt3);
            imageDescText3.setImageBytes(fjStr2_3);
          }

          imageDescText3.setVisibility(View.VISIBLE);// 显示照片
          imageDescText1.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          String addatt4="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          // Slot 4 goes to attachmentView4 and hides attachmentLabel4.
          String fjnr4=db.querySql(addatt4);

          addatt4="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          String fjbt4=db.querySql(addatt4);
          addStatusBtn2.setContentDescription(fjbt4);
          addatt4="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          String fjlx4=db.querySql(addatt4);
          addStatusBtn2.setTagString(fjlx4);

          if (fjnr4.equals("0")) {
            addatt4="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
            byte[] fjStr2_4=db.queryBlob(addatt4);
            addStatusBtn2.setImageBytes(fjStr2_4);
          }else {
            byte[] fjStr2_4=FileIO.readFileBytes(fjbt4);
            addStatusBtn2.setImageBytes(fjStr2_4);
          }

          addStatusBtn2.setVisibility(View.VISIBLE);// 显示照片
          iconExtraTiny.setVisibility(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
      }

      // 修改附件标题
      updateAttachmentCount();

      // 显示操作界面
      categoryGrid.setVisibility(View.VISIBLE);

      // 金额
      String amountStr=strxx[2];
      // updateAttachmentCount runs even when there are no attachment rows. strxx[2] must be
      // non-empty, since its first character picks the tab: only '+' means income, and any other
      // character is treated as expense.
      String strsrzc=amountStr.substring(0,1);
      if (strsrzc.equals("+")) {
        incomeTab.setFontColor(Color.RED);
        expenseLabel.setFontColor(Color.BLACK);
        edit3.setBackColor(Color.RED);
        edit3.setVisibility(View.VISIBLE);
        edit5.setVisibility(View.INVISIBLE);
        // loadCategories also resets categoryLabel to this side's default name, which is why the
        // stored category is written after the branch.
        loadCategories("收入");
      }else {
        expenseLabel.setFontColor(Color.RED);
        incomeTab.setFontColor(Color.BLACK);
        edit3.setVisibility(View.INVISIBLE);
        edit5.setVisibility(View.VISIBLE);
        edit5.setBackColor(Color.RED);
        loadCategories("支出");
      }

      Object obj=strxx[1];// 类别
      // Written after loadCategories, so the default it sets does not replace the stored category
      // name.
      categoryLabel.setCaption((String) obj);



      // 设置分类图标背景色
      IconMapper hsm=new IconMapper();
      // The icon colour follows the lbdm code stored on the record, not the category name shown.
      String str_xz="select lbdm from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String lbdm=db.querySql(str_xz);
      categoryContainer.setBackColor(hsm.getCategoryColor(lbdm));

      // 去除"+" "-"
      amountStr=amountStr.replace("+", "").replace("-", "");
      amountDisplay.setCaption(amountStr);


      // 成员
      memberLabel.setCaption(strxx[3]);
      detailText.setCaption(strxx[4]);
    }
  }


    //保存
    protected void saveEntries(String strId){
        // Called by saveRecord after the main row was written, with that row's id.
        AppDatabase objConn = new AppDatabase();

        // One RecordData per image view. Only the entries whose view holds a path get their fields
        // set.
        int records = 4;
        RecordData[] recordsData = new RecordData[records];

        // An empty id skips everything, so no attachment rows are written.
        if(!strId.equals("")){
    		// The csdm '103' setting decides how images are stored. "0" reads each file into
    		// rawData; any other value, or no row at all, stores empty bytes and keeps only the
    		// path in text4.
    		String encryption = objConn.querySql("select csmc from qm_csxx where name='99999999999' and csdm='103'");
	        recordsData[0] = new RecordData();
	        recordsData[1] = new RecordData();
	        recordsData[2] = new RecordData();
	        recordsData[3] = new RecordData();

	        byte[] data = new byte[0];

	        boolean isHaveData = false;
	        int fjxh = 0;// 附件序号按有图的格子依次编，读回时按 1..附件数 取

	        // A non-empty content description is the file path set when the image was placed or
	        // loaded.
	        if(!String.valueOf(attachmentView1.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView1.GetView().getContentDescription());
	        	if(encryption.equals("0")){
			            data = FileIO.readFileBytes(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            // The tag string is the file size text from showAttachmentPreview, or the bz3
	            // value for an image loaded from a stored record.
	            String imgPath = attachmentView1.getTagString();

	            recordsData[0].text1 = phoneNumber;
	            recordsData[0].text2 = strId;
	            // fjxh counts only the filled views, in the order View1, View3, View2, View4. With
	            // only View3 and View4 filled, they get 1 and 2 in entries 1 and 3, and entries 0
	            // and 2 keep no values.
	            recordsData[0].text3 = String.valueOf(++fjxh);
	            recordsData[0].rawData = data;
	            recordsData[0].text4 = strFile;
	            recordsData[0].text5 = imgPath;
	            recordsData[0].text6 = "";
	            recordsData[0].text7 = "";
	            // The storage setting is written alongside each attachment as text8.
	            recordsData[0].text8 = encryption;

	            isHaveData = true;

	        }

	        // The slot follows the cell, not the field name: attachmentView3 fills slot 1 and
	        // attachmentView2 fills slot 2; the numbers run 1, 2, … over the filled cells only.
	        if(!String.valueOf(attachmentView3.GetView().getContentDescription()).equals("")){
	        	// Second in numbering order, matching loadRecordFromDatabase, which reads fjxh '2'
	        	// into this view.
	        	String strFile = String.valueOf(attachmentView3.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = FileIO.readFileBytes(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView3.getTagString();

	            recordsData[1].text1 = phoneNumber;
	            recordsData[1].text2 = strId;
	            recordsData[1].text3 = String.valueOf(++fjxh);
	            recordsData[1].rawData = data;
	            recordsData[1].text4 = strFile;
	            recordsData[1].text5 = imgPath;
	            recordsData[1].text6 = "";
	            recordsData[1].text7 = "";
	            recordsData[1].text8 = encryption;

	            isHaveData = true;

	        }

	        // Third in numbering order; loadRecordFromDatabase reads fjxh '3' into this view.
	        if(!String.valueOf(attachmentView2.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView2.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = FileIO.readFileBytes(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView2.getTagString();

	            recordsData[2].text1 = phoneNumber;
	            recordsData[2].text2 = strId;
	            recordsData[2].text3 = String.valueOf(++fjxh);
	            recordsData[2].rawData = data;
	            recordsData[2].text4 = strFile;
	            recordsData[2].text5 = imgPath;
	            recordsData[2].text6 = "";
	            recordsData[2].text7 = "";
	            recordsData[2].text8 = encryption;

	            isHaveData = true;

	        }

	        // Last in numbering order, so with all four views filled it gets fjxh 4.
	        if(!String.valueOf(attachmentView4.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView4.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = FileIO.readFileBytes(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView4.getTagString();

	            recordsData[3].text1 = phoneNumber;
	            recordsData[3].text2 = strId;
	            recordsData[3].text3 = String.valueOf(++fjxh);
	            recordsData[3].rawData = data;
	            recordsData[3].text4 = strFile;
	            recordsData[3].text5 = imgPath;
	            recordsData[3].text6 = "";
	            recordsData[3].text7 = "";
	            recordsData[3].text8 = encryption;

	            isHaveData = true;

	        }

	        // saveAttachments runs only when at least one view held a path, and it receives all
	        // four entries, filled or not.
	        if(isHaveData){
				objConn.saveAttachments(recordsData);
			}
		}
	}
	

    /**
     * Rebuilds the category pager for one side: flag "收入" loads the lb '0' rows, any other value
     * the lb '1' rows. It adds the fixed entries "998|设置" and "999|添加" and splits the items over
     * up to three pages of fifteen. It replaces the pager's pages, resets it to the first page and
     * sets categoryLabel to the side's default name.
     */
    protected void loadCategories(String flag){
    	AppDatabase objConn = new AppDatabase();

        String strSql = "";
        if(flag.equals("收入")){
            categoryLabel.setCaption("工资");

            strSql = "select lbdm,lbmc from qm_szlb where name='99999999999' and lb='0' order by lbdm";
        }else{
            categoryLabel.setCaption("餐饮");

            strSql = "select lbdm,lbmc from qm_szlb where name='99999999999' and lb='1' order by lbdm";
        }

    	List<AndroidViewGroup> allImageViews = new ArrayList<AndroidViewGroup>();

        CustomTable line1 = null,line2 = null,line3 = null;

        LinearBox page1 = null,page2 = null,page3 = null;

        // Three pages and three tables are built on every call, but only as many as the item count
        // needs are filled and handed to the pager.
        page1 = new LinearBox(this,new LinearLayout(this));
        page1.onInitControlContent(this, null);
        page1.setPaddingTop(10);

        page2 = new LinearBox(this,new LinearLayout(this));
        page2.onInitControlContent(this, null);
        page2.setPaddingTop(10);

        page3 = new LinearBox(this,new LinearLayout(this));
        page3.onInitControlContent(this, null);
        page3.setPaddingTop(10);

        line1 = new CustomTable(this,new CustomListView(this));
        line1.onInitControlContent(this, null);
        line1.setPressedColor(0xfff2f2f2);
        // Five columns per table. The tags 101, 102 and 103 given to the item creators are what
        // buildDetailItem and onDetailItemClick check.
        line1.setColumnCount(5);
        line1.setRowSpacing(25);

        line2 = new CustomTable(this,new CustomListView(this));
        line2.onInitControlContent(this, null);
        line2.setPressedColor(0xfff2f2f2);
        line2.setColumnCount(5);
        line2.setRowSpacing(25);

        line3 = new CustomTable(this,new CustomListView(this));
        line3.onInitControlContent(this, null);
        line3.setPressedColor(0xfff2f2f2);
        line3.setColumnCount(5);
        line3.setRowSpacing(25);

        // The old pages are dropped and the adapter told before the new pages are set further
        // down.
        pager.clearPages();

        pager.notifyDataSetChanged();
        pager.setSwipeEnabled(true);

        // Rows come back as "lbdm|lbmc" lines, one per category.
        String calsLx = objConn.querySql(strSql);
        // The 998 and 999 entries always come last, so the item count is the row count plus 2. If
        // the query returns an empty string, no line break goes before them.
        calsLx += (calsLx.equals("") ? "" : "\n") + "998|设置" + "\n" + "999|添加";
        // Limit 0 drops trailing empty strings, so a result ending in a newline adds no empty
        // item.
        String[] trs = calsLx.split("\n", 0);
        // The branch is chosen by item count at 15 per page. For example, 13 rows make 15 items
        // and one page, while 14 rows make 16 items and two pages. Above 30 items there are three
        // pages, the third holding the rest.
        int maxSize = trs.length;
        // each page holds up to 15 items, the third page the rest
        if(maxSize<=15){
            page1.setSize(-1, -1);
            page1.appendChild(line1, null);
            page1.setBackColor(-1);

            line1.setSize(-1, -1);
            line1.setMargins(2, 15, 2, 2);
            line1.setBackColor(-1);

            // Every table gets the same creator and select handler; only the tag differs, 101
            // here.
            line1.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 101);

            // Emptied before the loop below fills it, so nothing from the table's construction
            // stays in it.
            line1.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page1);
        }else if(maxSize<=30){
            page1.setSize(-1, -1);
            page1.appendChild(line1, null);
            page1.setBackColor(-1);

            line1.setSize(-1, -1);
            line1.setMargins(2, 15, 2, 2);
            line1.setBackColor(-1);

            line1.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 101);

            line1.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page1);

            page2.setSize(-1, -1);
            page2.appendChild(line2, null);
            page2.setBackColor(-1);

            line2.setSize(-1, -1);
            line2.setMargins(2, 15, 2, 2);
            line2.setBackColor(-1);

            line2.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 102);

            line2.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 102);

            line2.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page2);
        }else{
            // More than 30 items: all three pages are used, and the third has no upper limit.
            page1.setSize(-1, -1);
            page1.appendChild(line1, null);
            page1.setBackColor(-1);

            line1.setSize(-1, -1);
            line1.setMargins(2, 15, 2, 2);
            line1.setBackColor(-1);

            line1.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 101);

            line1.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page1);

            page2.setSize(-1, -1);
            page2.appendChild(line2, null);
            page2.setBackColor(-1);

            line2.setSize(-1, -1);
            line2.setMargins(2, 15, 2, 2);
            line2.setBackColor(-1);

            line2.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 102);

            line2.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 102);

            line2.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page2);

            page3.setSize(-1, -1);
            page3.appendChild(line3, null);
            page3.setBackColor(-1);

            line3.setSize(-1, -1);
            line3.setMargins(2, 15, 2, 2);
            line3.setBackColor(-1);

            line3.setItemCreator(new CustomTable.ItemCreator(){
               public int dispatch(CustomTable objSource, int nTagNumber, ItemInfo holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 103);

            line3.setItemSelectHandler(new ItemControl.ItemSelectHandler(){
                public int dispatch(ItemControl objSource, int nTagNumber, int position){
                    return onDetailItemClick((CustomTable) objSource, nTagNumber, position);
                }
            }, 103);

            line3.getAdapter().clear();

            CollectionHelper.addSafely(allImageViews, page3);
        }

        // Only the pages added to allImageViews become pager pages, one to three of them.
        pager.setPages(allImageViews);

        // j only ever equals i, so items keep their query order across the pages.
        int j=0;
        // i and j always move together. Items 0 to 14 go to line1, 15 to 29 to line2, and the rest
        // to line3.
        for(int i=0;i<maxSize;i++){
        	if (j<=14) {
                line1.getAdapter().add(trs[j], -1);
        	}else if (j<=29) {
                line2.getAdapter().add(trs[j], -1);
	        }else{
                line3.getAdapter().add(trs[j], -1);
	        }
        	j++;
    	}

        // The pager returns to the first page, and the dots are redrawn for the new page count
        // with dot 1 marked.
        pager.setCurrentItem(0);
        updateDots(1, pager.GetViewPager().getAdapter().getCount());
    }


	// Shows one dot per page and marks the selected page's dot dark
	protected void updateDots(int selected, int count) {
		// Pictures for the marked dot and the other dots.
		int dotDark = R.drawable.dian64_hei;
		int dotGrey = R.drawable.dian64_hui;
		// count and selected are 1-based. A value outside 1 to 4 leaves the dots' visibility or
		// pictures as they were.
		if (count == 1) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.GONE);
			pageDot3.setVisibility(View.GONE);
			pageDot4.setVisibility(View.GONE);
		} else if (count == 2) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.GONE);
			pageDot4.setVisibility(View.GONE);
		} else if (count == 3) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.GONE);
		} else if (count == 4) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
		}
		// The dark picture goes to exactly one dot and grey to the other three, even when that dot
		// is hidden.
		if (selected == 1) {
			pageDot1.setPicture(dotDark);
			pageDot2.setPicture(dotGrey);
			pageDot3.setPicture(dotGrey);
			pageDot4.setPicture(dotGrey);
		} else if (selected == 2) {
			pageDot1.setPicture(dotGrey);
			pageDot2.setPicture(dotDark);
			pageDot3.setPicture(dotGrey);
			pageDot4.setPicture(dotGrey);
		} else if (selected == 3) {
			pageDot1.setPicture(dotGrey);
			pageDot2.setPicture(dotGrey);
			pageDot3.setPicture(dotDark);
			pageDot4.setPicture(dotGrey);
		} else if (selected == 4) {
			pageDot1.setPicture(dotGrey);
			pageDot2.setPicture(dotGrey);
			pageDot3.setPicture(dotGrey);
			pageDot4.setPicture(dotDark);
		}
	}

	protected int onPagerSelected(PagerControl objSource, int nTagNumber, int nPosition) {
		// Position 0 marks dot 1; the page count is read from the pager's adapter each time.
		updateDots(nPosition+1, pager.GetViewPager().getAdapter().getCount());
		return 0;
	}

	/**
	 * Builds and shows the popup listing accounts (data "选择账户") or members (data "选择成员") with
	 * their balance for dateText's year. Its header holds the title and the "设置" and "添加" links,
	 * which reach handleViewEvent with tags 12 and 13. A row click goes to onRecordItemClick, and
	 * the cancel button goes to handleKeyClick.
	 */
	protected void showSelector(String data) {
		String sql = "";
		String str1 = "";
		String str2 = "";
		AppDatabase dl = new AppDatabase();
		// Vertical container holding a header row, a thin separator, the list and a cancel button,
		// built fresh on every call.
		android.widget.LinearLayout ll1 = new android.widget.LinearLayout(this);
		LinearBox orientationContainer4 = new LinearBox(this, ll1);
		orientationContainer4.onInitControlContent(this, null);
		orientationContainer4.setOrientation(LinearLayout.VERTICAL);
		android.widget.LinearLayout ll2 = new android.widget.LinearLayout(this);
		LinearBox horizontalContainer2 = new LinearBox(this, ll2);
		horizontalContainer2.onInitControlContent(this, null);
		horizontalContainer2.setOrientation(LinearLayout.HORIZONTAL);
		horizontalContainer2.setVerticalGravity(Gravity.CENTER_VERTICAL);
		horizontalContainer2.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		android.widget.TextView tv1 = new android.widget.TextView(this);
		TextBox textView2 = new TextBox(this, tv1);
		textView2.onInitControlContent(this, null);
		textView2.setFontSize(13.0);
		textView2.setFontColor(0xFF000000);
		textView2.setBackColor(0xFFFFFFFF);
		textView2.setHorizontalGravity(Gravity.LEFT);
		textView2.setVerticalGravity(Gravity.CENTER_VERTICAL);
		android.widget.LinearLayout ll3 = new android.widget.LinearLayout(this);
		LinearBox horizontalContainer3 = new LinearBox(this, ll3);
		horizontalContainer3.onInitControlContent(this, null);
		horizontalContainer3.setOrientation(LinearLayout.HORIZONTAL);
		horizontalContainer3.setVerticalGravity(Gravity.CENTER_VERTICAL);
		horizontalContainer3.setHorizontalGravity(Gravity.RIGHT);
		android.widget.ImageView iv1 = new android.widget.ImageView(this);
		PictureBox imageView2 = new PictureBox(this, iv1);
		imageView2.onInitControlContent(this, null);
		imageView2.setBackgroundImage(R.drawable.settings_light64_hui);
		android.widget.TextView tv2 = new android.widget.TextView(this);
		TextBox textView3 = new TextBox(this, tv2);
		textView3.onInitControlContent(this, null);
		textView3.setFontSize(13.0);
		textView3.setFontColor(0xFF000000);
		textView3.setBackColor(0xFFFFFFFF);
		textView3.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		textView3.setVerticalGravity(Gravity.CENTER_VERTICAL);
		textView3.setClickable(true);
		// This text is set directly on the field. Of the fields in this popup, handleKeyClick
		// matches only the cancel button's "选择取消".
		textView3.text = "账户设置";
		android.widget.TextView tv3 = new android.widget.TextView(this);
		TextBox textView4 = new TextBox(this, tv3);
		textView4.onInitControlContent(this, null);
		textView4.setBackColor(0xFFF6F6F6);
		android.widget.ImageView iv2 = new android.widget.ImageView(this);
		PictureBox imageView3 = new PictureBox(this, iv2);
		imageView3.onInitControlContent(this, null);
		imageView3.setBackgroundImage(R.drawable.zengjia64_hui);
		android.widget.TextView tv4 = new android.widget.TextView(this);
		TextBox textView5 = new TextBox(this, tv4);
		textView5.onInitControlContent(this, null);
		textView5.setFontSize(13.0);
		textView5.setFontColor(0xFF000000);
		textView5.setBackColor(0xFFFFFFFF);
		textView5.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		textView5.setVerticalGravity(Gravity.CENTER_VERTICAL);
		textView5.setClickable(true);
		textView5.text = "账户添加";
		android.widget.TextView tv5 = new android.widget.TextView(this);
		TextBox textView6 = new TextBox(this, tv5);
		textView6.onInitControlContent(this, null);
		textView6.setBackColor(0xFFF6F6F6);
		CustomListView rv2 = new CustomListView(this);
		CustomListBox recordView3 = new CustomListBox(this, rv2);
		recordView3.onInitControlContent(this, null);
		recordView3.setDividerColor(0xFFC0C0C0);
		recordView3.setSpacing(1);
		recordView3.setBackColor(0xFFFFFFFF);
		android.widget.Button b1 = new android.widget.Button(this);
		PushButton buttonView2 = new PushButton(this, b1);
		buttonView2.onInitControlContent(this, null);
		buttonView2.setCaption("取消");
		buttonView2.setFontSize(14.0);
		buttonView2.setFontColor(0xFF000000);
		buttonView2.setBackColor(0xFFF6F6F6);
		// handleKeyClick matches this text and dismisses popupWindow.
		buttonView2.text = "选择取消";
		// Remembered so that buildRecordItem and onRecordItemClick know which kind of list is
		// open.
		accountSelector.setCaption(data);
		str2 = String.valueOf(dateText.GetTextView().getText());
		// Year prefix for the balance filter: "yyyy-MM-dd" gives "yyyy". dateText needs at least
		// four characters, or substring throws StringIndexOutOfBoundsException.
		str2 = str2.substring(0, 4);
		// Tag 11 is what buildRecordItem and onRecordItemClick check before acting.
		recordView3.setRowCreator(new CustomListBox.RowCreator() {
			@Override
			public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo objSource_Holder) {
				return buildRecordItem(objSource, nTagNumber, objSource_Holder);
			}
		}, 11);
		recordView3.setItemSelectHandler(new ItemControl.ItemSelectHandler() {
			@Override
			public int dispatch(ItemControl objSource, int nTagNumber, int nSource_Data) {
				return onRecordItemClick((CustomListBox)objSource, nTagNumber, nSource_Data);
			}
		}, 11);
		// handleViewEvent passes this content description on as "收支类别", "账户" for the account list
		// and "人员" otherwise.
		if (data.equals("选择账户")) {
			textView3.setContentDescription("账户");
			textView5.setContentDescription("账户");
		} else {
			textView3.setContentDescription("人员");
			textView5.setContentDescription("人员");
		}
		textView3.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 12);
		textView3.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleViewEvent((TextBox)objSource, nTagNumber);
			}
		}, 12);
		textView5.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 13);
		textView5.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleViewEvent((TextBox)objSource, nTagNumber);
			}
		}, 13);
		// Dims the window before the popup shows; the dismiss receiver set in onWindowCreated
		// lifts the dim again.
		setWindowDim(0L);
		textView2.setCaption(data);
		textView3.setCaption("设置");
		textView5.setCaption("添加");
		horizontalContainer2.appendChild(textView2, null);
		// Width 0 with weights 0.3 and 0.7 splits the header row between the title and the links
		// by those weights.
		textView2.setWidth((int)UnitConverter.dpToPx(0.0));
		horizontalContainer2.setChildWeight(textView2, 0.3);
		horizontalContainer3.appendChild(imageView2, null);
		imageView2.setSize((int)UnitConverter.dpToPx(13.0), (int)UnitConverter.dpToPx(13.0));
		imageView2.setMargins(-1, -1, (int)UnitConverter.dpToPx(5.0), -1);
		horizontalContainer3.appendChild(textView3, null);
		horizontalContainer3.appendChild(textView4, null);
		textView4.setSize((int)UnitConverter.dpToPx(1.0), (int)UnitConverter.dpToPx(10.0));
		textView4.setMargins((int)UnitConverter.dpToPx(5.0), -1, (int)UnitConverter.dpToPx(5.0), -1);
		horizontalContainer3.appendChild(imageView3, null);
		imageView3.setSize((int)UnitConverter.dpToPx(13.0), (int)UnitConverter.dpToPx(13.0));
		imageView3.setMargins(-1, -1, (int)UnitConverter.dpToPx(5.0), -1);
		horizontalContainer3.appendChild(textView5, null);
		horizontalContainer2.appendChild(horizontalContainer3, null);
		horizontalContainer3.setWidth((int)UnitConverter.dpToPx(0.0));
		horizontalContainer2.setChildWeight(horizontalContainer3, 0.7);
		orientationContainer4.appendChild(horizontalContainer2, null);
		horizontalContainer2.setHeight((int)UnitConverter.dpToPx(45.0));
		horizontalContainer2.setMargins((int)UnitConverter.dpToPx(23.0), -1, (int)UnitConverter.dpToPx(23.0), -1);
		orientationContainer4.appendChild(textView6, null);
		textView6.setHeight((int)UnitConverter.dpToPx(1.0));
		textView6.setMargins((int)UnitConverter.dpToPx(23.0), -1, (int)UnitConverter.dpToPx(23.0), -1);
		orientationContainer4.appendChild(recordView3, null);
		recordView3.setMargins((int)UnitConverter.dpToPx(23.0), (int)UnitConverter.dpToPx(1.0),
				(int)UnitConverter.dpToPx(23.0), (int)UnitConverter.dpToPx(1.0));
		orientationContainer4.appendChild(buttonView2, null);
		buttonView2.setHeight((int)UnitConverter.dpToPx(45.0));
		buttonView2.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleKeyClick((PushButton)objSource, nTagNumber);
			}
		}, 0);
		buttonView2.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 0);
		// Full width and wrapped height, with a white background; touches outside the popup are
		// allowed.
		PopupHelper.setContentView(popupWindow, orientationContainer4);
		PopupHelper.setWidth(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT);
		PopupHelper.setHeight(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT);
		PopupHelper.setElevation(popupWindow, 5.0);
		PopupHelper.setBackground(popupWindow, new ColorDrawable(0xFFFFFFFF));
		PopupHelper.setOutsideTouchable(popupWindow);
		// Shown at the bottom, relative to the window holding categoryPanel.
		PopupHelper.showAtLocation(popupWindow, categoryPanel, Gravity.BOTTOM, 0, 0);
		// The list is emptied after the popup is shown and then filled from the query.
		recordView3.getAdapter().clear();
		if (data.equals("选择账户")) {
			// Each row is code, name and a balance: the year's income sum (szlb '0') minus its
			// expense sum (szlb '1') for that account, rounded to two places. For example, 300 in
			// and 120.5 out give 179.5.
			sql = "select a.zhdm,a.zhmc,";
			sql += "(select round(sum(sr)-sum(zc),2)jy from(select sum(b.je)sr,0 zc from qm_srzc b ";
			sql += "where a.name=b.name and a.zhdm=b.zhdm and b.srrq like'" + str2 + "%' and b.szlb='0' ";
			sql += "union all select 0 sr,sum(b.je)zc from qm_srzc b ";
			sql += "where a.name=b.name and a.zhdm=b.zhdm and b.srrq like'" + str2 + "%' and b.szlb='1'))ye ";
			sql += "from qm_zhxx a ";
			// Accounts and members are read for the fixed name '99999999999' with zhlb or rylb
			// '0', the same filters saveRecord uses to look up their codes.
			sql += "where a.name='" + "99999999999" + "' and a.zhlb='0' order by a.zhdm";
		} else if (data.equals("选择成员")) {
			sql = "select a.rydm,a.rymc,";
			sql += "(select round(sum(sr)-sum(zc),2)jy from(select sum(b.je)sr,0 zc from qm_srzc b ";
			sql += "where a.name=b.name and a.rydm=b.rydm and b.srrq like'" + str2 + "%' and b.szlb='0' ";
			sql += "union all select 0 sr,sum(b.je)zc from qm_srzc b ";
			sql += "where a.name=b.name and a.rydm=b.rydm and b.srrq like'" + str2 + "%' and b.szlb='1'))ye ";
			sql += "from qm_ryxx a ";
			sql += "where a.name='" + "99999999999" + "' and a.rylb='0' order by a.rydm";
		}
		str1 = dl.querySql(sql);
		// Each line becomes one list item in "code|name|balance" form.
		String[] dlResult = str1.split("\n");
		for (int i = 0; i < dlResult.length; i++) {
			recordView3.getAdapter().add(dlResult[i], -1);
		}
	}

	protected int onIdleDispatch(ListViewControl objSource, int nTagNumber, int nSource_Data) {
		return 0;
	}

	protected int onSearchTextChanged(EditControl objSource, int nTagNumber) {
		// Both remark inputs route here, but only accentBar toggles the clear button. INVISIBLE
		// keeps the button's space in the row.
		if (objSource == accentBar) {
			String text1 = String.valueOf(accentBar.GetTextView().getText());
			if (text1.length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
			} else {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}
		return 0;
	}

	/**
	 * Returns 0 for every source and changes nothing.
	 */
	protected int onLabelClicked(TextControl objSource, int nTagNumber) {
		if (objSource == amountInput) {
		}
		return 0;
	}

	/**
	 * Ignores focus changes and returns 0.
	 */
	protected int onInputFocusChanged(EditControl objSource, int nTagNumber, boolean objSource_Text) {
		return 0;
	}



    /**
     * Sources are compared by identity first. The tag branches serve the selector's "设置" link (12)
     * and "添加" link (13), and the layout's own controls register with tag 0.
     */
    protected int handleViewEvent(TextControl source, int tag) {
        if (source == amountInput) {
            categoryPickerPanel.setVisibility(View.VISIBLE);
        } else if (source == attachmentLabel1) {
            // The popup number follows the label: attachmentLabel3 asks for 2 and attachmentLabel2
            // for 3, matching the image views the picker callbacks use for those numbers.
            showAttachmentPopup(1);
        } else if (source == attachmentLabel3) {
            showAttachmentPopup(2);
        } else if (source == attachmentLabel2) {
            showAttachmentPopup(3);
        } else if (source == attachmentLabel4) {
            showAttachmentPopup(4);
        } else if (tag == 12) {
            // The content description, "账户" or "人员", was set on the link by showSelector.
            String c = String.valueOf(source.GetView().getContentDescription());
            startCategoryActivity("设置", c);
        } else if (tag == 13) {
            String c = String.valueOf(source.GetView().getContentDescription());
            startCategoryActivity("添加", c);
        }

        return 0;
    }

    /**
     * Opens AccountStaffActivity with request code 12 for "设置" or "添加", passing the phone number,
     * the action and the value c as "收支类别"; any other action starts nothing. onChildWindowResult
     * acts only on code 11, so this page's result reaches only the base class and the media
     * picker.
     */
    protected void startCategoryActivity(String string, String c) {
        Bundle bundle = new Bundle();
        if (string.equals("设置")) {
            bundle.putString("手机号", phoneNumber);
            bundle.putString("添加设置", string);
            bundle.putString("收支类别", c);
            ActivityLauncher.sStartNewActivity(this, AccountStaffActivity.class, bundle, 12, 0);
        } else if (string.equals("添加")) {
            bundle.putString("手机号", phoneNumber);
            bundle.putString("添加设置", string);
            bundle.putString("收支类别", c);
            ActivityLauncher.sStartNewActivity(this, AccountStaffActivity.class, bundle, 12, 0);
        }
    }


    /**
     * Shows the album, camera and cancel popup for one slot. handleKeyClick tells the buttons
     * apart by their text fields, and attachmentIndex is set before the popup opens so the image
     * that comes back later lands in that slot.
     */
    protected void showAttachmentPopup(final int attachment) {
        LinearBox popupLayout = new LinearBox(this, new LinearLayout(this));
        popupLayout.onInitControlContent(this, null);
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        final PushButton selectPicture = new PushButton(this, new Button(this));
        selectPicture.onInitControlContent(this, null);
        selectPicture.setCaption("从相册选择");
        selectPicture.setFontSize((double) 14);
        selectPicture.setFontColor((int) -16777216);
        selectPicture.setBackColor((int) -1);
        selectPicture.text = "附件从相册选择";
        final PushButton takePicture = new PushButton(this, new Button(this));
        takePicture.onInitControlContent(this, null);
        takePicture.setCaption("手机拍摄");
        takePicture.setFontSize((double) 14);
        takePicture.setFontColor((int) -16777216);
        takePicture.setBackColor((int) -1);
        takePicture.text = "附件手机拍摄";
        final PushButton cancel = new PushButton(this, new Button(this));
        cancel.onInitControlContent(this, null);
        cancel.setCaption("取消");
        cancel.setFontSize((double) 14);
        cancel.setFontColor((int) -16777216);
        cancel.setBackColor((int) -592138);
        cancel.text = "附件取消";
        // Dims the window while the popup is open; onPopupDismiss restores it.
        setWindowDim((long) 0);
        popupLayout.appendChild(selectPicture, null);
        selectPicture.setMargins((int) -1, (int) -1, (int) -1, (int) 1);
        popupLayout.appendChild(takePicture, null);
        popupLayout.appendChild(cancel, null);
        cancel.setHeight((int) UnitConverter.dpToPx((double) 45));
        selectPicture.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((PushButton) androidView, i);
            }
        }, (int) 0);
        selectPicture.setChangeListener(new TextBox.ChangeListener() {
            @Override
            public int dispatch(TextBox textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        takePicture.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((PushButton) androidView, i);
            }
        }, (int) 0);
        takePicture.setChangeListener(new TextBox.ChangeListener() {
            @Override
            public int dispatch(TextBox textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        cancel.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((PushButton) androidView, i);
            }
        }, (int) 0);
        cancel.setChangeListener(new TextBox.ChangeListener() {
            @Override
            public int dispatch(TextBox textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        // The slot number must be stored before the picker starts, because the picker callbacks
        // read it when the result arrives.
        this.attachmentIndex = attachment;
        PopupHelper.setContentView(attachmentPopup, popupLayout);
        PopupHelper.setWidth(attachmentPopup, (int) -1);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, and 80 below is
        // Gravity.BOTTOM.
        PopupHelper.setHeight(attachmentPopup, (int) -2);
        PopupHelper.setElevation(attachmentPopup, 5.0d);
        PopupHelper.setBackground(attachmentPopup, new ColorDrawable(-592138));
        PopupHelper.setOutsideTouchable(attachmentPopup);
        PopupHelper.showAtLocation(attachmentPopup, categoryPanel, 80, (int) 0, (int) 0);

    }

    /**
     * 0 dims the whole window to 0.6 opacity, and any other value restores full opacity. The
     * change takes effect only once the attributes are passed back to setAttributes.
     */
    public void setWindowDim(final long show) {
        WindowManager.LayoutParams setDim = getWindow().getAttributes();
        if (show == 0) {
            setDim.alpha = 0.6f;
        } else {
            setDim.alpha = 1.0f;
        }
        getWindow().setAttributes(setDim);
    }

    protected int onPopupDismiss(EventSource eventSource, int i) {
        // Runs for either popup, so closing the selector or the attachment popup always brings the
        // window back to full opacity.
        setWindowDim(1);
        return 0;
    }

    protected int onPhotoChoiceResult(DialogBox dialog, int tag, int value)// 两处操作，1.调用手机照相机，2.调用手机相册文件
    {
        // Acts only for tag 1. Value -1 takes a photo into a new file named from the current time
        // down to the millisecond, -2 opens the album, and other values do nothing.
        if (tag == 1) {
            if (value == -1) {
                CalendarDate dat = new CalendarDate();
                dat.getTime();
                String strDateFormat = "yyyyMMddHHmmssSSS";
                String filename = dat.format(strDateFormat) + ".jpg";
                // mkdir creates only the last directory level, so the external storage directory
                // itself must already exist.
                File pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                if (!pathFile.exists()) {
                    pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                    pathFile.mkdir();
                }
                String pathImg = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/" + filename;

                // The photo's path is passed to onFileChosen once the result has come back through
                // onChildWindowResult.
                activityResultHandler.takePhoto(pathImg, this);
            } else {
                if (value == -2) {
                    File pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                    if (!pathFile.exists()) {
                        pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                        pathFile.mkdir();
                    }
                    // The chosen image's path comes back to onAlbumImageChosen through the same
                    // result route.
                    activityResultHandler.pickImage(this);
                }
            }
        }
        return 0;
    }

    /**
     * Places the image at str into one slot, shrinking large files first. It records the path and
     * size on the view, swaps the add label for the image and closes the attachment popup.
     */
    protected void showAttachmentPreview(String str, PictureBox imageControl, TextBox label) {
        File file = new File(str);
        long fileLength = file.length();
        String[] fileSplit = str.split("\\/", 0);
        // File name after the last '/'; the shrunk copy keeps this name.
        String nameSplit = fileSplit[fileSplit.length - 1];
        byte[] inputBytes = null;
        String newFile = "";
        DateFileUtil.formatFileSize(fileLength);
        int a = 0;
        long b = 0;
        // a is the unit (0 bytes, 1 KB, 2 MB, 3 GB) and b the whole size in that unit; a
        // 3,500,000-byte file gives a=2 and b=3.
        if (fileLength < 1024L) {
            a = 0;
            b = fileLength;
        } else if (fileLength < 1024L * 1024L) {
            a = 1;
            b = fileLength / 1024L;
        } else if (fileLength < 1024L * 1024L * 1024L) {
            a = 2;
            b = fileLength / (1024L * 1024L);
        } else {
            a = 3;
            b = fileLength / (1024L * 1024L * 1024L);
        }
        // The file is used as it is unless both a and b are at least 2: 900 KB (a=1) or 1.5 MB
        // (b=1) is kept, while 3 MB is re-encoded.
        if (a < 2 || b < 2) {

            inputBytes = FileIO.readFileBytes(str);
            newFile = str;

        } else {

            byte[] b1 = FileIO.readFileBytes(str);
            Bitmap inputImage = Bitmaps.fromBytes(b1, 0, -1, -1);
            // The re-encoded copy is written under /qmjzszfj with the original file name.
            newFile = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/" + nameSplit;
            int i = 20;
            // BitmapEncoder gets 10 as its third argument for five units or more and 20 below
            // that, so 3 MB uses 20 and 6 MB uses 10.
            if (b >= 5) {
                i = 10;
            } else {
                i = 20;
            }
            inputBytes = BitmapEncoder.encode(inputImage, 0, i);
            FileIO.writeFileBytes(newFile, inputBytes, true);
            File file1 = new File(newFile);
            // The size is read again from the written copy, so the tag holds the size of the file
            // that the content description points to.
            fileLength = file1.length();
        }
        imageControl.setImageBytes(inputBytes);
        imageControl.setScaleType(4);
        // The path stored here is what saveEntries reads and what openAttachmentPage passes for a
        // new record.
        imageControl.setContentDescription(newFile);
        // Size as text. onAttachmentTapped opens the slot only when this parses above 0, so an
        // empty file cannot be opened.
        imageControl.setTagString(String.valueOf(fileLength));
        label.setVisibility(View.GONE);
        imageControl.setVisibility(View.VISIBLE);
        // Closing the popup also lets its dismiss receiver restore the window's opacity.
        PopupHelper.dismiss(attachmentPopup);
    }


    /**
     * Places an album image in the slot named by attachmentIndex. Index 2 fills attachmentView2
     * behind attachmentLabel3, index 3 fills attachmentView3 behind attachmentLabel2, and any
     * other index ignores the path.
     */
    protected int onAlbumImageChosen(MediaPicker picker, int code, String path) {
        if (attachmentIndex == 1) {
            showAttachmentPreview(path, attachmentView1, attachmentLabel1);
        } else if (attachmentIndex == 2) {
            showAttachmentPreview(path, attachmentView2, attachmentLabel3);
        } else if (attachmentIndex == 3) {
            showAttachmentPreview(path, attachmentView3, attachmentLabel2);
        } else if (attachmentIndex == 4) {
            showAttachmentPreview(path, attachmentView4, attachmentLabel4);
        }

        return 0;
    }

    /**
     * Same slot mapping for a camera photo, whose path is the one given to takePhoto.
     */
    protected int onFileChosen(MediaPicker picker, int code, String path) {
        if (attachmentIndex == 1) {
            showAttachmentPreview(path, attachmentView1, attachmentLabel1);
        } else if (attachmentIndex == 2) {
            showAttachmentPreview(path, attachmentView2, attachmentLabel3);
        } else if (attachmentIndex == 3) {
            showAttachmentPreview(path, attachmentView3, attachmentLabel2);
        } else if (attachmentIndex == 4) {
            showAttachmentPreview(path, attachmentView4, attachmentLabel4);
        }

        return 0;
    }

    /**
     * Handles clicks on layout groups by identity: date row, account and member buttons, close,
     * the income and expense switches, save, the attachment row and add. Every other group does
     * nothing.
     */
    protected int handleControlClick(ViewGroupControl source, int nTagNumber_0) {
        if (source == dateRow) {
            // The picker opens on today's year, month and day as CalendarDate reports them.
            CalendarDate cal = new CalendarDate();
            DatePickerControl datePick = DatePickerControl.create(this, cal.getField(CalendarFields.YEAR), cal.getField(CalendarFields.MONTH), cal.getField(CalendarFields.DAY_OF_MONTH));
            datePick.show();
            // Dialog button events go to onPhotoChoiceResult, which acts only when its tag is 1.
            // The chosen date arrives through onDateSet.
            datePick.setButtonHandler(new DialogBox.ButtonHandler() {
                @Override
                public int dispatch(DialogBox dialog, int i, int i2) {
                    return onPhotoChoiceResult(dialog, i, i2);
                }
            }, 0);

            datePick.setListener(new DatePickerControl.Listener() {
                @Override
                public int dispatch(DatePickerControl picker, int what, int year, int month, int dayOfMonth) {
                    return onDateSet(picker, what, year, month, dayOfMonth);
                }
            }, 0);
        } else if (source == accountButton) {

            // 0 is View.VISIBLE: if the attachment panel is open, the keypad panel takes its place
            // before the selector opens.
            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.setVisibility(View.VISIBLE);
                attachmentPanelHideButton.setVisibility(View.GONE);
            }

            showSelector("选择账户");
        } else if (source == memberButton) {

            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.setVisibility(View.VISIBLE);
                attachmentPanelHideButton.setVisibility(View.GONE);
            }

            showSelector("选择成员");
        } else if (source == closeButton) {
            // Closes the remark dialog if it is open, otherwise finishes the window with a result.
            showStatistics();
        } else if (source == bottomRow) {
            // Switching to income recolours both tabs and indicators, reloads the category pages
            // and sets the first income colour, code "001".
            categoryPanel.setVisibility(View.VISIBLE);
            incomeTab.setFontColor(-65536);
            expenseLabel.setFontColor(-16777216);
            edit3.setBackColor(-65536);
            edit3.setVisibility(View.VISIBLE);
            edit5.setVisibility(View.INVISIBLE);
            categoryLabel.setCaption("工资");
            loadCategories("收入");
            IconMapper getCategoryColor = new IconMapper();
            categoryIcon.setBackColor(getCategoryColor.getCategoryColor("001"));
        } else if (source == expenseTab) {
            // Switching to expense mirrors the income branch, with code "101" as the first expense
            // colour.
            categoryPanel.setVisibility(View.VISIBLE);
            expenseLabel.setFontColor(-65536);
            incomeTab.setFontColor(-16777216);
            edit3.setVisibility(View.INVISIBLE);
            edit5.setVisibility(View.VISIBLE);
            edit5.setBackColor(-65536);
            categoryLabel.setCaption("餐饮");
            loadCategories("支出");
            IconMapper Mapper1 = new IconMapper();
            categoryIcon.setBackColor(Mapper1.getCategoryColor("101"));
        } else if (source == saveButton) {
            // Same save path as the keypad's confirm key, but without finishing the calculation
            // first.
            saveRecord();
        } else if (source == attachRow) {
            // Toggles the pair: an open attachment panel gives way to the keypad, and otherwise
            // the keypad gives way to the attachments.
            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.setVisibility(View.VISIBLE);
                attachmentPanelHideButton.setVisibility(View.GONE);
            } else {
                accountPickerPanel.setVisibility(View.GONE);
                attachmentPanelHideButton.setVisibility(View.VISIBLE);
            }
        } else if (source == addButton) {
            // Starts a new record in the same window.
            resetForm();
        }

        return 0;

    }


	/**
	 * Returns the form to a blank new record, keeping the current side, account, member and
	 * location. The id and attachmentKey are cleared so the next save inserts, and the four slots
	 * are emptied and hidden with their add labels shown again.
	 */
	protected void resetForm() {
		this.attachmentIndex = 0;
		this.attachmentKey = "";
		this.edit11.setCaption("");
		this.attachmentView1.setContentDescription("");
		this.attachmentView2.setContentDescription("");
		this.attachmentView3.setContentDescription("");
		this.attachmentView4.setContentDescription("");
		this.attachmentView1.setTagString("");
		this.attachmentView2.setTagString("");
		this.attachmentView3.setTagString("");
		this.attachmentView4.setTagString("");
		CalendarDate calendarDate = new CalendarDate();
		IconMapper iconMapper = new IconMapper();
		// An empty array clears the images; the content descriptions cleared above are what mark
		// the slots as free.
		byte[] emptyBytes = new byte[0];
		this.attachmentView1.setImageBytes(emptyBytes);
		this.attachmentView2.setImageBytes(emptyBytes);
		this.attachmentView3.setImageBytes(emptyBytes);
		this.attachmentView4.setImageBytes(emptyBytes);
		this.attachmentView1.setVisibility(View.GONE);
		this.attachmentView2.setVisibility(View.GONE);
		this.attachmentView3.setVisibility(View.GONE);
		this.attachmentView4.setVisibility(View.GONE);
		this.attachmentLabel1.setVisibility(View.VISIBLE);
		this.attachmentLabel3.setVisibility(View.VISIBLE);
		this.attachmentLabel2.setVisibility(View.VISIBLE);
		this.attachmentLabel4.setVisibility(View.VISIBLE);
		// Counted after the clearing, so the label shows "附件(0)".
		this.updateAttachmentCount();
		// dateValueLabel is not written here, so it keeps its previous text.
		this.dateText.setCaption(calendarDate.format("yyyy-MM-dd"));
		// The tab whose text is drawn in red is the selected one
		if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
			// Reloading the pages also resets categoryLabel to this side's default name.
			this.loadCategories("收入");
			this.categoryIcon.setBackColor(iconMapper.getCategoryColor("001"));
		} else if (this.expenseLabel.GetTextView().getCurrentTextColor() == -65536) {
			this.loadCategories("支出");
			this.categoryIcon.setBackColor(iconMapper.getCategoryColor("101"));
		}
		this.accentBar.setCaption("");
		// Same calculator reset as a new entry in onWindowCreated.
		Calculator.onKeyInput(this.clearKey, this.amountInput);
	}

	/**
	 * Writes the picked date as year, month and day joined by '-', padding month and day to two
	 * digits as received: month 3 gives "03", and 11 stays "11". It then refreshes the short label
	 * from the new text.
	 */
	protected int onDateSet(DatePickerControl datePicker, int dialogId, int year, int month, int day) {
		String monthText = String.valueOf(month);
		if (month < 10) {
			monthText = "0" + String.valueOf(month);
		}
		String dayText = String.valueOf(day);
		if (day < 10) {
			dayText = "0" + String.valueOf(day);
		}
		this.dateText.setCaption(String.valueOf(year) + "-" + monthText + "-" + dayText);
		this.dateValueLabel.setCaption(Strings.right(String.valueOf(this.dateText.GetTextView().getText()), 5));
		return 0;
	}

	/**
	 * If the remark dialog panel is VISIBLE (0), it is hidden and the form restored. Otherwise the
	 * window finishes with result code 1 and "收支统计" set to "更新". saveRecord calls this after a
	 * successful save, so the window closes then unless the dialog panel is open.
	 */
	protected void showStatistics() {
		if (this.footerLabel.GetView().getVisibility() == 0) {
			this.footerLabel.setVisibility(View.GONE);
			this.categoryPanel.setVisibility(View.VISIBLE);
			this.bottomPanel.setVisibility(View.VISIBLE);
			this.edit1.setVisibility(View.GONE);
			this.saveButton.setVisibility(View.VISIBLE);
		} else {
			// The parent receives "收支统计" = "更新" through setWindowResult before the window closes.
			Bundle statisticsBundle = new Bundle();
			statisticsBundle.putString("收支统计", "更新");
			this.setWindowResult(1, statisticsBundle);
			this.closeActivity();
		}
	}

	@Override
	public boolean onBackKey() {
		boolean handled = false;
		if (this.footerLabel.GetView().getVisibility() == 0) {
			this.footerLabel.setVisibility(View.GONE);
			this.categoryPanel.setVisibility(View.VISIBLE);
			this.bottomPanel.setVisibility(View.VISIBLE);
			this.edit1.setVisibility(View.GONE);
			this.saveButton.setVisibility(View.VISIBLE);
			handled = true;
		} else {
			this.showStatistics();
		}

		return handled;
	}

	/**
	 * Builds one category cell for tables tagged 101 to 103: a 24 dp icon chosen from the code
	 * part, with the name underneath. An item without '|' gets no itemLayout, and other tags are
	 * ignored.
	 */
	protected int buildDetailItem(CustomTable list, int viewType, ItemInfo holder) {
		LinearBox rowLayout = new LinearBox(this, new LinearLayout(this));
		rowLayout.onInitControlContent(this, null);
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rowLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		rowLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		PictureBox rowIcon = new PictureBox(this, new ImageView(this));
		rowIcon.onInitControlContent(this, null);
		rowIcon.setPaddingBottom(8);
		TextBox rowLabel = new TextBox(this, new TextView(this));
		rowLabel.onInitControlContent(this, null);
		IconMapper iconMapper = new IconMapper();
		if (viewType == 101 || viewType == 102 || viewType == 103) {
			// Items are stored as "icon|name"
			String[] parts = String.valueOf(list.getAdapter().getItem(holder.rowIndex)).split("\\|", 0);
			if (parts.length >= 2) {
				rowIcon.setScaleType(6);
				rowLabel.setFontColor(-16777216);
				rowLabel.setCaption(parts[1]);
				rowLabel.setSingleLine(true);
				rowLabel.setMaxLines(3);
				rowLabel.setFontSize(11.0);
				rowLabel.setGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
				// parts[0] is the lbdm code, or 998 or 999 for the two fixed entries.
				rowIcon.setPicture(iconMapper.getIconForCategory(parts[0]));
				rowLayout.appendChild(rowIcon, null);
				rowIcon.setSize((int) UnitConverter.dpToPx(24.0), (int) UnitConverter.dpToPx(24.0));
				rowLayout.appendChild(rowLabel, null);
				rowLabel.setHeight(-2);
				rowLayout.setSize(-1, -2);
				// The holder receives a layout only when the item split into at least two parts.
				holder.itemLayout = rowLayout;
			}
		}
		return 0;
	}

	/**
	 * Handles taps on category cells. "设置" and "添加" open the category page, and any other entry
	 * becomes the chosen category.
	 */
	protected int onDetailItemClick(CustomTable list, int viewType, int position) {
		if (viewType == 101 || viewType == 102 || viewType == 103) {
			IconMapper iconMapper = new IconMapper();
			Bundle extras = new Bundle();
			String[] parts = String.valueOf(list.getAdapter().getItem(position)).split("\\|", 0);
			if (parts.length >= 2) {
				// Both "设置" and "添加" open CategoryManageActivity with request code 11 and the
				// current tab. The result comes back through onChildWindowResult, which checks that same
				// code. Any other entry is treated as a category and selected directly.
				if (parts[1].equals("设置")) {
					extras.putString("手机号", this.phoneNumber);
					extras.putString("添加设置", parts[1]);
					// The side sent along follows the income tab colour: red means "收入", and
					// anything else "支出".
					if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
						extras.putString("收支类别", "收入");
					} else {
						extras.putString("收支类别", "支出");
					}
					ActivityLauncher.sStartNewActivity(this, CategoryManageActivity.class, extras, 11, 0);
				} else if (parts[1].equals("添加")) {
					extras.putString("手机号", this.phoneNumber);
					extras.putString("添加设置", parts[1]);
					if (this.incomeTab.GetTextView().getCurrentTextColor() == -65536) {
						extras.putString("收支类别", "收入");
					} else {
						extras.putString("收支类别", "支出");
					}
					ActivityLauncher.sStartNewActivity(this, CategoryManageActivity.class, extras, 11, 0);
				} else {
					// A category cell sets the colour from its code and the label from its name;
					// saveRecord later maps that name back to a code.
					this.categoryIcon.setBackColor(iconMapper.getCategoryColor(parts[0]));
					this.categoryLabel.setCaption(parts[1]);
				}
			}
		}
		return 0;
	}

	/**
	 * Builds one row of the selector list (tag 11): a 32 dp icon, the name taking the spare width
	 * and the balance on the right in grey. Items with fewer than three parts get no itemLayout.
	 */
	protected int buildRecordItem(CustomListBox list, int viewType, ItemInfo holder) {
		LinearBox outerLayout = new LinearBox(this, new LinearLayout(this));
		outerLayout.onInitControlContent(this, null);
		outerLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearBox innerLayout = new LinearBox(this, new LinearLayout(this));
		innerLayout.onInitControlContent(this, null);
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		innerLayout.setPaddingLeft(10);
		innerLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		innerLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		PictureBox recordIcon = new PictureBox(this, new ImageView(this));
		recordIcon.onInitControlContent(this, null);
		recordIcon.setPaddingRight(10);
		TextBox titleLabel = new TextBox(this, new TextView(this));
		titleLabel.onInitControlContent(this, null);
		TextBox subtitleLabel = new TextBox(this, new TextView(this));
		subtitleLabel.onInitControlContent(this, null);
		IconMapper iconMapper = new IconMapper();
		if (viewType == 11) {
			// Items are stored as "icon|name|detail"
			String[] parts = String.valueOf(list.getAdapter().getItem(holder.rowIndex)).split("\\|", 0);
			if (parts.length >= 3) {
				recordIcon.setScaleType(6);
				titleLabel.setFontColor(-16777216);
				titleLabel.setCaption(parts[1]);
				titleLabel.setSingleLine(true);
				titleLabel.setMaxLines(3);
				titleLabel.setFontSize(12.0);
				// The icon set is "0" for the account list and "1" for any other title, with the
				// row's code picking the icon.
				if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择账户")) {
					recordIcon.setPicture(iconMapper.getAccountIcon("0", parts[0]));
				} else {
					recordIcon.setPicture(iconMapper.getAccountIcon("1", parts[0]));
				}
				subtitleLabel.setCaption(parts[2]);
				subtitleLabel.setFontSize(12.0);
				subtitleLabel.setFontColor(-7829368);
				subtitleLabel.setSingleLine(true);
				subtitleLabel.setMaxLines(3);
				subtitleLabel.setVerticalGravity(Gravity.CENTER_VERTICAL);
				outerLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
				innerLayout.appendChild(titleLabel, null);
				outerLayout.appendChild(recordIcon, null);
				recordIcon.setSize((int) UnitConverter.dpToPx(32.0), (int) UnitConverter.dpToPx(32.0));
				outerLayout.appendChild(innerLayout, null);
				outerLayout.appendChild(subtitleLabel, null);
				subtitleLabel.setHeight((int) UnitConverter.dpToPx(36.0));
				outerLayout.setSize(-1, -2);
				outerLayout.setChildWeight(innerLayout, 1.0);
				holder.itemLayout = outerLayout;
			}
		}
		return 0;
	}

	/**
	 * Puts the chosen name into the account or member label according to accountSelector. It then
	 * brings the keypad panel back and dismisses the popup.
	 */
	protected int onRecordItemClick(CustomListBox list, int viewType, int position) {
		if (viewType == 11) {
			String[] parts = String.valueOf(list.getAdapter().getItem(position)).split("\\|", 0);
			if (parts.length >= 3) {
				if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择账户")) {
					// Only the name is kept; saveRecord looks the code up again by this name.
					this.accountLabel.setCaption(parts[1]);
				} else if (String.valueOf(this.accountSelector.GetTextView().getText()).equals("选择成员")) {
					this.memberLabel.setCaption(parts[1]);
				}
			}
			// Also runs for items with fewer than three parts, so the panels switch and the popup
			// closes even when no label changed.
			this.attachmentPanelHideButton.setVisibility(View.GONE);
			this.accountPickerPanel.setVisibility(View.VISIBLE);
			PopupHelper.dismiss(this.popupWindow);
		}
		return 0;
	}

	/**
	 * Opens the preview page for a tapped attachment image, numbering it "1" to "4" in
	 * saveEntries' order. Every other image, and any slot whose tag does not parse above 0, does
	 * nothing.
	 */
	protected int onAttachmentTapped(ImageControl view, int index) {
		if (view == this.attachmentView1) {
			// A tap only opens the page when parseInt of the view's getTagString value is positive.
			// The slot number "1"-"4" becomes the default order.
			if (Strings.parseInt(view.getTagString()) > 0) {
				this.openAttachmentPage("1", view);
			}
		// cell 2's image is attachmentView3 and cell 3's attachmentView2, as saveEntries orders them (fjxh)
		} else if (view == this.attachmentView3) {
			if (Strings.parseInt(view.getTagString()) > 0) {
				this.openAttachmentPage("2", view);
			}
		} else if (view == this.attachmentView2) {
			if (Strings.parseInt(view.getTagString()) > 0) {
				this.openAttachmentPage("3", view);
			}
		} else if (view == this.attachmentView4 && Strings.parseInt(view.getTagString()) > 0) {
			this.openAttachmentPage("4", view);
		}
		return 0;
	}

	/**
	 * Starts AttachmentPreviewActivity with request code 0, which onChildWindowResult does not
	 * handle itself. A new record sends the image's path and size; a stored record sends empty
	 * ones and its id as "单据编号", so the page can work from the stored rows.
	 */
	protected void openAttachmentPage(String defaultOrder, ImageControl view) {
		Bundle extras = new Bundle();
		extras.putString("手机号", this.phoneNumber);
		// An empty edit11 means the record is not stored yet, so the page gets the local file
		// instead.
		if (String.valueOf(this.edit11.GetTextView().getText()).equals("")) {
			extras.putString("附件路径", String.valueOf(view.GetView().getContentDescription()));
			extras.putString("附件大小", view.getTagString());
		} else {
			extras.putString("附件路径", "");
			extras.putString("附件大小", "");
		}
		extras.putString("单据编号", String.valueOf(this.edit11.GetTextView().getText()));
		extras.putString("默认序号", defaultOrder);
		extras.putInt("状态栏背景色", this.colorPrimary);
		extras.putString("单据详情", String.valueOf(this.dateText.GetTextView().getText()));
		// The date text travels under "单据详情", and defaultOrder tells the page which attachment to
		// show first.
		ActivityLauncher.sStartNewActivity(this, AttachmentPreviewActivity.class, extras, 0, 0);
	}

	@Override
	public void onChildWindowResult(int requestCode, int resultCode, Intent data) {
		super.onChildWindowResult(requestCode, resultCode, data);
		// Every child result goes to the media picker first; album and camera results come back
		// from it through onAlbumImageChosen and onFileChosen.
		this.activityResultHandler.onActivityResult(requestCode, resultCode, data);
		// Code 11 is the category page that onDetailItemClick starts. data must be non-null here.
		// An empty "添加收支" changes nothing, "收入" switches to income, and any other value switches
		// to expense before the pages reload.
		if (requestCode == 11) {
			String addedType = data.getExtras().getString("添加收支", "");
			if (!addedType.equals("")) {
				if (addedType.equals("收入")) {
					this.incomeTab.setFontColor(-65536);
					this.expenseLabel.setFontColor(-16777216);
					this.edit3.setBackColor(-65536);
					this.edit3.setVisibility(View.VISIBLE);
					this.edit5.setVisibility(View.INVISIBLE);
				} else {
					this.expenseLabel.setFontColor(-65536);
					this.incomeTab.setFontColor(-16777216);
					this.edit3.setVisibility(View.INVISIBLE);
					this.edit5.setVisibility(View.VISIBLE);
					this.edit5.setBackColor(-65536);
				}
				this.loadCategories(addedType);
			}
		}
	}


	/**
	 * Routes every ButtonView and PushButton click. The checks run in order and the first match
	 * wins: clearButton, confirmKey, any button whose text equals "计算器收入", confirmButton,
	 * dialogCloseButton, attachmentAddButton, then the popup buttons by their text.
	 */
	protected int handleKeyClick(ButtonView anInput, int dynamicControls) {
		// confirmKey carries "计算器收入" too, so it has to be tested before the generic calculator
		// branch or it would only be typed, not saved.
		if (anInput==clearButton)
		{
			accentBar.setText("");
		}
		else if (anInput == confirmKey)
		{
			// The backspace key sends the separate equalsKey through onKeyInput. Then it
			// strips one trailing operator before saving, so "12+" is stored as "12".
			Calculator.onKeyInput(equalsKey,amountInput);
			// drop a trailing operator left after the key input
			if (!String.valueOf(amountInput.GetTextView().getText()).equals("")) {
				// Last character of the display; only the four operator signs are stripped. For
				// example "3.5×" becomes "3.5", with the decimal flag set to true.
				String lastChar = Strings.right(String.valueOf(amountInput.GetTextView().getText()), 1);
				if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
					amountInput.setText(String.valueOf(amountInput.GetTextView().getText()).substring(0, String.valueOf(amountInput.GetTextView().getText()).length() - 1));
					// 运算符已删掉，只剩一个数
					Calculator.pendingOperator = 0;
					// The calculator's state is brought in line with the trimmed text, so the next
					// key starts from a plain number.
					Calculator.hasDecimalPoint = String.valueOf(amountInput.GetTextView().getText()).contains(".");
				}
			}
			// The save runs whatever the display holds; saveRecord's amount check decides whether
			// it goes through.
			saveRecord();
		}
		else if(Strings.equalsWithCase(anInput.text,"计算器收入",false))
		{
			// Every calculator key except confirmKey and those without this text ends up here, and
			// Calculator handles the key from the source object.
			Calculator.onKeyInput(anInput,amountInput);
		}
		else if (anInput == confirmButton)
		{
			// Empties the dialog's remark field.
			list2.setText("");
		}
		else if (anInput==dialogCloseButton)
		{
			// The remark is copied only when the dialog is titled "输入备注". Closing it then restores
			// the same controls that showStatistics restores.
			if(String.valueOf(dialogTitle.GetTextView().getText()).equals("输入备注"))
			{
				accentBar.setText(String.valueOf(list2.GetTextView().getText()));
				footerLabel.setVisibility(View.GONE);
				categoryPanel.setVisibility(View.VISIBLE);
				bottomPanel.setVisibility(View.VISIBLE);
				edit1.setVisibility(View.GONE);
				saveButton.setVisibility(View.VISIBLE);
			}
		}
		else if (anInput==attachmentAddButton)
		{
			// Recounts before switching back, so the label reflects the images just placed.
			updateAttachmentCount();
			accountPickerPanel.setVisibility(View.VISIBLE);
			attachmentPanelHideButton.setVisibility(View.GONE);
		}
		else if (anInput.text.equals("附件从相册选择"))
		{
			// Creates the folder where shrunk copies are later written, then starts the album
			// pick.
			if(!new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").exists()) {
				new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").mkdir();
			}
			activityResultHandler.pickImage(AccountSelectActivity.this);
		}
		else if (anInput.text.equals("附件手机拍摄"))
		{
			final CalendarDate calendar = new CalendarDate();
			calendar.getTime();
			// File name from the current time to the millisecond, so two shots in the same second
			// still get different names.
			String fileName = calendar.format("yyyyMMddHHmmssSSS") + ".jpg";
			if(!new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").exists()) {
				new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj").mkdir();
			}
			String newImgPath = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj" + "/" + fileName;
			activityResultHandler.takePhoto(newImgPath,AccountSelectActivity.this);
		}
		else if (anInput.text.equals("附件取消"))
		{
			// Dismissing lets the popup's receiver restore the window's opacity.
			PopupHelper.dismiss(attachmentPopup);
		}
		else if (anInput.text.equals("选择取消"))
		{
			// Closes the selector without changing the account or member label.
			PopupHelper.dismiss(popupWindow);
		}
		return 0;
	}
	/**
	 * Counts the slots whose content description is not empty and writes the count into
	 * attachLabel; for example, two filled slots give "附件(2)".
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
		// The count always covers all four views, whatever order they were filled in.
		attachLabel.setText("附件(" + String.valueOf(attachments) + ")");
	}
	/**
	 * Checks the form and writes the main qm_srzc row for the side whose tab text is red. At the
	 * first missing piece it shows a message: category code, non-zero amount, date, account code,
	 * then member code. It inserts under a new id when edit11 is empty and otherwise updates that
	 * id. With neither tab red, nothing happens.
	 */
	protected void saveRecord()
	{
		AppDatabase sqlite = new AppDatabase();
		// DateUtils turns the remark into the text stored in bz1.
		DateUtils sm4 = new DateUtils();
		// the selected tab (income or expense) is shown in red
		if (incomeTab.GetTextView().getCurrentTextColor() == Color.RED)
		{
			// The category code is looked up by name among the fixed-name lb '0' rows, with quotes
			// in the name doubled.
			String lbdm = sqlite.querySql("select lbdm from qm_szlb where name='" + "99999999999" + "' and lb='0' and lbmc='"+String.valueOf(categoryLabel.GetTextView().getText()).replace("'", "''")+"'");
			if (lbdm.trim().equals(""))
				showMessage("收入对应类别不能为空,请选择类别！");
			else {
				String je = String.valueOf(amountInput.GetTextView().getText());
				// The amount text must parse to a non-zero number; the message shows the text that
				// was rejected.
				if (Strings.parseDouble(je)==0)
					showMessage("收入金额不能为空,请输入金额！" + "\n" + je);
				else{
					// The date is taken as shown, with no format check beyond being non-empty.
					String srrq = String.valueOf(dateText.GetTextView().getText());
					if(srrq.equals(""))
						showMessage("收入日期不能为空,请选择日期！");
					else{
						String bz1 = sm4.encrypt(String.valueOf(accentBar.GetTextView().getText()));
						// The account code is looked up by the account label's name among the zhlb
						// '0' rows.
						String zhdm = sqlite.querySql("select zhdm from qm_zhxx where name='" + "99999999999" + "' and zhlb='0' and zhmc='" + String.valueOf(accountLabel.GetTextView().getText()).replace("'", "''") + "'");
						if (zhdm.trim().equals(""))
							showMessage("收入对应账户不能为空,请选择账户！");
						else {
							// The member code is looked up the same way, among the rylb '0' rows.
							String rydm = sqlite.querySql("select rydm from qm_ryxx where name='" + "99999999999" + "' and rylb='0' and rymc='" + String.valueOf(memberLabel.GetTextView().getText()).replace("'", "''") + "'");
							if (rydm.trim().equals(""))
								showMessage("收入对应成员不能为空,请选择成员！");
							else {
								String sql,ls_id;
								// An empty edit11 means a new record.
								if (String.valueOf(edit11.GetTextView().getText()).equals("")) {
									// max(id)+1 over the whole table, whatever the name: ids up to
									// 41 give 42, and an empty table gives 1 through ifnull.
									// parseInt then turns the text into a plain integer string.
									ls_id = sqlite.querySql("select ifnull(max(id),0)+1 zdjl from qm_srzc");
									ls_id = String.valueOf(Strings.parseInt(ls_id)) ;
									// je is written unquoted as parseDouble's value, so "12" is
									// stored as 12.0. bz2 gets the local timestamp, and zp and bz3
									// to bz5 are left empty.
									sql = "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5) values('" + ls_id + "','" + phoneNumber + "','0','" + lbdm + "','" + zhdm + "','" + srrq.replace("'", "''") + "'," + String.valueOf(Strings.parseDouble(je)) + ",'" + rydm + "','','" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "','" + bz1 + "',datetime(CURRENT_TIMESTAMP,'localtime'),'','','')";
								}
								else {
									// The update matches by id alone and rewrites every column
									// except id and name.
									sql = "update qm_srzc set szlb='0',lbdm='" + lbdm + "',zhdm='" + zhdm + "',srrq='" + srrq.replace("'", "''") + "',je=" + String.valueOf(Strings.parseDouble(je)) + ",rydm='" + rydm + "',zp='',wz='" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "',bz1='" + bz1+ "',bz2=datetime(CURRENT_TIMESTAMP,'localtime'),bz3='',bz4='',bz5='' where id='" + String.valueOf(edit11.GetTextView().getText()).replace("'", "''") + "'" ;
									ls_id = String.valueOf(edit11.GetTextView().getText());
								}
								// The attachment rows and the window close follow only an "OK"
								// result.
								String result = sqlite.executeSql(sql);
								if(!result.equals("OK")){
									showMessage("收入记账保存失败！"+"\n"+result);
								}
								else
								{
									// Attachments are written under the same id that the main row
									// was just written with.
									saveEntries(ls_id);
									showStatistics();
								}
							}
						}
					}}
			}
		}
		else if(expenseLabel.GetTextView().getCurrentTextColor() == Color.RED){
			// The expense side looks up its category among the lb '1' rows.
			String ydqm = sqlite.querySql("select lbdm from qm_szlb where name='" + "99999999999" + "' and lb='1' and lbmc='"+String.valueOf(categoryLabel.GetTextView().getText()).replace("'", "''")+"'");
			if (ydqm.trim().equals(""))
				showMessage("支出对应类别不能为空,请选择类别！");
			else {
				String je = String.valueOf(amountInput.GetTextView().getText());
				if (Strings.parseDouble(je)==0)
					showMessage("支出金额不能为空,请输入金额！"+"\n"+je);
				else{
					String srrq = String.valueOf(dateText.GetTextView().getText());
					if(srrq.equals(""))
						showMessage("支出日期不能为空,请选择日期！");
					else{
						String bz1 = sm4.encrypt(String.valueOf(accentBar.GetTextView().getText()));
						String zhdm = sqlite.querySql("select zhdm from qm_zhxx where name='" + "99999999999" + "' and zhlb='0' and zhmc='" + String.valueOf(accountLabel.GetTextView().getText()).replace("'", "''") + "'");
						if (zhdm.trim().equals(""))
							showMessage("支出对应账户不能为空,请选择账户！");
						else {
							String rydm = sqlite.querySql("select rydm from qm_ryxx where name='" + "99999999999" + "' and rylb='0' and rymc='" + String.valueOf(memberLabel.GetTextView().getText()).replace("'", "''") + "'");
							if (rydm.trim().equals(""))
								showMessage("支出对应成员不能为空,请选择成员！");
							else {
								String sql,ls_id;
								if (String.valueOf(edit11.GetTextView().getText()).equals("")) {
									// New ids come from the same counter as on the income side, so
									// both sides share one id sequence.
									ls_id = sqlite.querySql("select ifnull(max(id),0)+1 zdjl from qm_srzc");
									ls_id = String.valueOf(Strings.parseInt(ls_id))  ;
									// Same insert as the income side, but with szlb '1' and the
									// expense category code.
									sql = "insert into qm_srzc(id,name,szlb,lbdm,zhdm,srrq,je,rydm,zp,wz,bz1,bz2,bz3,bz4,bz5) values('" + ls_id + "','" + phoneNumber + "','1','"+ydqm+"','" + zhdm + "','" + srrq.replace("'", "''") + "'," + String.valueOf(Strings.parseDouble(je)) + ",'" + rydm + "','','" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "','" + bz1 + "',datetime(CURRENT_TIMESTAMP,'localtime'),'','','')";
								}
								else{
									// Same update as the income side, with szlb '1'; it also moves
									// a stored income row over to expense.
									sql = "update qm_srzc set szlb='1',lbdm='"+ydqm+"',zhdm='" + zhdm + "',srrq='" + srrq.replace("'", "''") + "',je=" + String.valueOf(Strings.parseDouble(je)) + ",rydm='" + rydm + "',zp='',wz='" + String.valueOf(locationView.GetTextView().getText()).replace("'", "''") + "',bz1='" + bz1+ "',bz2=datetime(CURRENT_TIMESTAMP,'localtime'),bz3='',bz4='',bz5='' where id='" + String.valueOf(edit11.GetTextView().getText()).replace("'", "''") + "'" ;
									ls_id = String.valueOf(edit11.GetTextView().getText());
								}
								// The failure message here also shows the id that was being
								// written.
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
