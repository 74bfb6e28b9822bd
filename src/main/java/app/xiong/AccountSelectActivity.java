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

/**
 * the fields hold the controls of this window's layout; only the popups, the event source, the
 * media picker and the plain values are set at construction, and every control field stays null
 * until assigned
 */
public class AccountSelectActivity extends Android5BaseWindow{


    protected  ContainerLayout   container;
    protected  ContainerLayout   headerPanel;
    protected  ContainerLayout   closeButton;
    protected  ImageControl      backIcon;
    protected  TextControl       edit1;
    protected  ContainerLayout   saveButton;
    protected  ImageControl      addIcon;
    protected  ContainerLayout   addRow;
    protected  ImageControl      button3;
    protected  ContainerLayout   bottomPanel;
    protected  ContainerLayout   bottomRow;
    protected  TextControl       incomeTab;
    protected  TextControl       edit3;
    protected  ContainerLayout   expenseTab;
    protected  TextControl       expenseLabel;
    protected  TextControl       edit5;
    protected  TextControl       edit6;
    protected  TextControl       balanceLabel;
    protected  TextControl       accountSelector;
    protected  ContainerLayout   categoryPanel;
    protected  ContainerLayout   categoryIcon;
    protected  TextControl       categoryLabel;
    protected  TextControl       amountInput;
    protected  ContainerLayout   amountRow;
    protected  TextControl       edit11;
    protected  TextControl       edit12;
    protected  ListControl       chartView;
    protected  PagerControl      pager;
    protected  ContainerLayout   pagerRow;
    protected  ImageControl      button4;
    protected  ImageControl      button5;
    protected  ImageControl      button6;
    protected  ImageControl      button7;
    protected  ContainerLayout   categoryPickerPanel;
    protected  ContainerLayout   categoryRowB;
    protected  ContainerLayout   categoryRowC;
    protected  ImageControl      button8;
    protected  TextControl       dateText;
    protected  TextControl       dateValueLabel;
    protected  SeparatorControl  check1;
    protected  ContainerLayout   memberRow;
    protected  ImageControl      button9;
    protected  EditControl       accentBar;
    protected  ButtonView        clearButton;
    protected  ContainerLayout   ledgerRow;
    protected  ContainerLayout   memberButton;
    protected  ImageControl      button10;
    protected  TextControl       amountView;
    protected  SeparatorControl  check2;
    protected  ContainerLayout   accountButton;
    protected  ImageControl      accountIcon;
    protected  TextControl       accountLabel;
    protected  SeparatorControl  accountSeparator;
    protected  ContainerLayout   attachRow;
    protected  ImageControl      attachIcon;
    protected  TextControl       accountView;
    protected  SeparatorControl  check4;
    protected  ContainerLayout   locationRow;
    protected  ImageControl      button13;
    protected  TextControl       locationView;
    protected  TextControl       edit19;
    protected  ContainerLayout   accountPickerPanel;
    protected  ContainerLayout   rowB;
    protected  ButtonView        calcKeyBlank1;
    protected  ButtonView        calcKeyBlank2;
    protected  ButtonView        calcKeyBlank3;
    protected  ButtonView        calcKeyBlank4;
    protected  ContainerLayout   rowC;
    protected  ButtonView        calcKey1;
    protected  ButtonView        calcKey2;
    protected  ButtonView        calcKey3;
    protected  ButtonView        calcKeyBlank5;
    protected  ContainerLayout   rowD;
    protected  ButtonView        calcKey4;
    protected  ButtonView        calcKey5;
    protected  ButtonView        calcKey6;
    protected  ButtonView        calcKeyBlank6;
    protected  ContainerLayout   rowE;
    protected  ButtonView        calcKey7;
    protected  ButtonView        calcKey8;
    protected  ButtonView        calcKey9;
    protected  ButtonView        backspaceKey;
    protected  ContainerLayout   rowF;
    protected  ButtonView        calcKeyYuan;
    protected  ButtonView        calcKey0;
    protected  ButtonView        calcKeyBlank8;
    protected  ButtonView        backspaceButton;
    protected  ContainerLayout   attachmentPanelHideButton;
    protected  TextControl       edit20;
    protected  ContainerLayout   rowH;
    protected  ContainerLayout   rowI;
    protected  ContainerLayout   rowJ;
    protected  ImageControl      attachmentView1;
    protected  TextControl       attachmentLabel1;
    protected  ContainerLayout   rowK;
    protected  TextControl       attachmentLabel2;
    protected  ImageControl      attachmentView3;
    protected  ContainerLayout   rowL;
    protected  ContainerLayout   rowM;
    protected  TextControl       attachmentLabel3;
    protected  ImageControl      attachmentView2;
    protected  ContainerLayout   rowN;
    protected  TextControl       attachmentLabel4;
    protected  ImageControl      attachmentView4;
    protected  ButtonView        attachmentAddButton;
    protected  ContainerLayout   footerLabel;
    protected  ContainerLayout   rowP;
    protected  ImageControl      button18;
    protected  TextControl       dialogTitle;
    protected  ContainerLayout   rowQ;
    protected  ButtonView        clearButton2;
    protected  ButtonView        confirmButton;
    protected  ContainerLayout   rowR;
    protected  EditControl       list2;
    /**
     * both popups and the helpers below are created with the window and set up in the constructor,
     * so these fields are never null once it returns
     */
    protected  PopupWindow       popupWindow = new PopupWindow();
    protected  PopupWindow       auxPopupWindow = new PopupWindow();
    protected  EventSource       popupEventSource = new EventSource();
    protected  MediaPicker       mediaPicker = new MediaPicker();
    /**
     * currentIndex starts at 0, and both strings start empty rather than null, so they can be read
     * or appended to before any input arrives
     */
    protected  int               currentIndex = 0;
    protected  String            currentText = "";
    /**
     * colors are packed ARGB ints, and a fully opaque color has 0xFF in the top byte, which makes
     * the signed Java int negative, so a negative value here is expected
     */
    protected  int               lightBackgroundColor = -526344;
    protected  int               accentColor = -14908464;
    protected  int               accentDarkColor = -15375971;
    protected  String            noteText = "";
    protected  int               grayColor = -10921639;

    /**
     * the popups are set up first, then each helper's callbacks are routed to this instance, so a
     * callback always reaches a fully built window
     */
    public AccountSelectActivity(){
        PopupHelper.initPopupWindow(popupWindow, true);
        PopupHelper.initPopupWindow(auxPopupWindow, true);
        // forward the events of the helper objects to this window's handlers
        popupEventSource.setActionListener(new EventSource.ActionListener() {
            @Override
            public int dispatch(EventSource objSource, int nTagNumber) {
                // the handler's int result goes back to the event source unchanged, and the same
                // holds for both picker listeners below; every listener is registered with tag 0
                return AccountSelectActivity.this.onPopupAction(objSource, nTagNumber);
            }
        }, 0);
        // picked and failed outcomes go to separate handlers: onMediaPicked gets the result string
        // and onMediaFailed gets the message
        mediaPicker.setOnPickedListener(new MediaPicker.OnPickedListener() {
            @Override
            public int dispatch(MediaPicker objSource, int nTagNumber, String result) {
                return AccountSelectActivity.this.onMediaPicked(objSource, nTagNumber, result);
            }
        }, 0);
        mediaPicker.setOnFailedListener(new MediaPicker.OnFailedListener() {
            @Override
            public int dispatch(MediaPicker objSource, int nTagNumber, String message) {
                return AccountSelectActivity.this.onMediaFailed(objSource, nTagNumber, message);
            }
        }, 0);
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer(){
        return container;
    }
}
