package app.xiong;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.AndroidView;
import app.ui.BaseActivity;
import app.ui.ButtonView;
import app.ui.CallbackView;
import app.ui.CustomListView;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.ItemHolder;
import app.ui.ListControl;
import app.ui.ListItemAdapter;
import app.ui.SeparatorControl;
import app.ui.TextControl;
import app.ui.ViewGroupControl;
import app.ui.card.PagerControl;

/**
 * One field per control in the layout rg_jzhshrzhchlr. onInitAndroidActivity fills all of them.
 * They stay null until that method runs, and they stay null for good if the base class init fails.
 */
public class AccountSelectActivity extends BaseActivity {
    // Builds the entry screen's controls and attaches their listeners.
    @Override
    protected boolean onInitAndroidActivity() {
        // Holds the method's only return value. It becomes true only after every control below has
        // been built and wired.
        boolean bResult;
        // If the base class init fails, none of the views are looked up and every control field
        // keeps its null default. Code that reads these fields must first know this method
        // returned true.
        if (!super.onInitAndroidActivity()) {
            bResult = false;
        } else {
            // setContentView has to run before any findViewById below. Until the layout is
            // inflated, every lookup returns null, and each wrapper would be built around null.
            setContentView(R.layout.rg_jzhshrzhchlr);
            // Each cast must match the widget type the layout declares for that id. A mismatch
            // throws ClassCastException here during init. An id that is absent from this layout
            // yields null instead.
            container = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_jzhshrzhchlr));
            // Every control here gets onInitControlContent(this, null) right after it is
            // constructed and before any setter or listener. New controls should keep that order.
            container.onInitControlContent(this, null);
            headerPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19141));
            headerPanel.onInitControlContent(this, null);
            headerPanel.setBackgroundResource(R.drawable.bjk1);
            // Every listener in this method is registered with 0 as its second argument. So no
            // control is told apart by a number given at registration, and a handler that must
            // know which control fired has to branch on objSource.
            headerPanel.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    // The cast holds only because this anonymous listener is attached to a
                    // ViewGroupControl. handleControlClick is shared by every ViewGroupControl on
                    // the screen: panels, rows, keypad rows and dialog parts. Moving this listener
                    // onto another control type would throw at click time.
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            closeButton = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19142));
            closeButton.onInitControlContent(this, null);
            // Groups meant to be tapped as a whole get setClickable(true). Plain panels such as
            // headerPanel receive the same handler without it.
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
            backIcon.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    // onAttachmentTapped receives every ImageControl on the screen, not only the
                    // attachment slots. That includes the header icons, the row icons, the four
                    // page indicators and the dialog icon, so the handler must branch on
                    // objSource.
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            titleLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19144));
            titleLabel.onInitControlContent(this, null);
            titleLabel.setText("日常记账");
            // As an Android ARGB color int, -16777216 is 0xFF000000, opaque black. The same value
            // recurs below for dark text.
            titleLabel.setTextColor(-16777216);
            titleLabel.setTextSize(18.0);
            // Every TextControl here gets two listeners. Text events go to onLabelClicked and
            // clicks go to handleViewEvent. Both handlers are shared by all text controls, so they
            // receive many unrelated sources.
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
            incomeTab = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19151));
            incomeTab.onInitControlContent(this, null);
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
            incomeIndicator = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19152));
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
            expenseLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19154));
            expenseLabel.onInitControlContent(this, null);
            // -65536 is 0xFFFF0000 as an ARGB int, opaque red. expenseLabel and expenseIndicator
            // share it, while incomeTab gets black text and incomeIndicator gets no color here.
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
            expenseIndicator = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19155));
            expenseIndicator.onInitControlContent(this, null);
            // The indicator takes the red as its background color, not as its text color.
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
            accountSelector = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19158));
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
            categoryLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19161));
            categoryLabel.onInitControlContent(this, null);
            // The label starts with a fixed text, and nothing in this method changes it.
            categoryLabel.setText("工资");
            // -1 is 0xFFFFFFFF as an ARGB int, opaque white. The category text and amountInput
            // below both use it.
            categoryLabel.setTextColor(-1);
            categoryLabel.setTextSize(16.0);
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL in Android.
            categoryLabel.setGravity(1);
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
            amountInput = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19162));
            amountInput.onInitControlContent(this, null);
            // amountInput is backed by a TextView, not an EditText like remarkInput. Its hint
            // shows only while its text is empty, and it is drawn in the same white as the text.
            amountInput.setHint("0.00");
            amountInput.setHintColor(-1);
            amountInput.setTextColor(-1);
            amountInput.setTextSize(16.0);
            amountInput.setGravity(1);
            // Clickable and focusable are set explicitly on this text view, which no other plain
            // label on the screen gets.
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
            amountPrefixLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19164));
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
            amountSuffixLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19165));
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
            // As an ARGB int, -855310 is 0xFFF2F2F2, an opaque light grey used for the divider.
            chartView.setDividerColor(-855310);
            chartView.setSpacing(5);
            chartView.setItemHeight(20);
            // Row content for chartView is produced in buildDetailItem, which receives an
            // ItemHolder for each call. Row taps go separately to onDetailItemClick.
            chartView.setDetailListener(new ListControl.DetailListener() {
                @Override
                public int dispatch(ListControl objSource, int nTagNumber, ItemHolder detailItem) {
                    return AccountSelectActivity.this.buildDetailItem(objSource, nTagNumber, detailItem);
                }
            }, 0);
            chartView.setItemListener(new ListItemAdapter.ItemListener() {
                @Override
                public int dispatch(ListItemAdapter objSource, int nTagNumber, int itemIndex) {
                    // The item listener's source is typed as ListItemAdapter. The cast to
                    // ListControl holds only if the source passed in is chartView itself. The item
                    // index is forwarded unchanged to onDetailItemClick.
                    return AccountSelectActivity.this.onDetailItemClick((ListControl)objSource, nTagNumber, itemIndex);
                }
            }, 0);
            // Page changes reach onPagerSelected with the new page index. No page content is
            // attached in this method.
            pager = new PagerControl(this, (ViewPager)this.findViewById(R.id.rg_n19167));
            pager.onInitControlContent(this, null);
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
            // The four page indicators get no drawable in this method. Taps on them go to the
            // shared onAttachmentTapped like every other image.
            pageIndicator1 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19169));
            pageIndicator1.onInitControlContent(this, null);
            pageIndicator1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            pageIndicator2 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19170));
            pageIndicator2.onInitControlContent(this, null);
            pageIndicator2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            pageIndicator3 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19171));
            pageIndicator3.onInitControlContent(this, null);
            pageIndicator3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            pageIndicator4 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19172));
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
            dateText = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19177));
            dateText.onInitControlContent(this, null);
            dateText.setTextColor(-16777216);
            dateText.setTextSize(13.0);
            // dateText sets a hint but no hint color, unlike locationView and the remark fields,
            // which use grey.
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
            dateValueLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19178));
            dateValueLabel.onInitControlContent(this, null);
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
            // As an ARGB int, -7829368 is 0xFF888888, the value of Color.GRAY. The same grey is
            // used for every separator and for the hint text on the remark and location fields.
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
            // remarkInput is made editable and focusable. It is the only field on the main form
            // that takes typed text.
            remarkInput = new EditControl(this, (EditText)this.findViewById(R.id.rg_n19182));
            remarkInput.onInitControlContent(this, null);
            remarkInput.setBackgroundColor(-1);
            remarkInput.setHint("请输入备注");
            remarkInput.setHintColor(-7829368);
            remarkInput.setTextColor(-16777216);
            remarkInput.setEditable(true);
            remarkInput.setTextSize(13.0);
            remarkInput.setFocusable(true);
            remarkInput.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    // The TextListener hands over a TextControl. The cast to EditControl holds
                    // only because this listener sits on an EditControl. onSearchTextChanged and
                    // onInputFocusChanged are shared with dialogRemarkInput, so both handlers must
                    // check objSource.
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
                    // A click on the edit field is routed like any plain label, as a TextControl
                    // to handleViewEvent, and not to the edit-specific handlers.
                    return AccountSelectActivity.this.handleViewEvent((TextControl)objSource, nTagNumber);
                }
            }, 0);
            // handleKeyClick also serves clearButton, attachmentAddButton, dialogCloseButton and
            // confirmButton. None of these gets a tag string in this method, so the handler must
            // identify them by object, not by tag.
            clearButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19183));
            clearButton.onInitControlContent(this, null);
            clearButton.setBackgroundResource(R.drawable.x);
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
            memberLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19187));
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
            accountLabel = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19191));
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
            locationView = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19199));
            locationView.onInitControlContent(this, null);
            locationView.setTextColor(-16777216);
            locationView.setTextSize(13.0);
            // The location hint uses the same grey hint color as the remark fields.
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
            keypadPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19201));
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
            // keys carry their digit as the tag string. The blank keys, backspaceKey and
            // backspaceButton all carry "", so handleKeyClick cannot tell those apart by tag
            // string alone and needs the source object.
            calcKeyBlank1 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19203));
            calcKeyBlank1.onInitControlContent(this, null);
            calcKeyBlank1.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank1.setTextColor(-16777216);
            calcKeyBlank1.setTextSize(18.0);
            // Gravity value 0 is Gravity.NO_GRAVITY in Android. Every keypad key uses it.
            calcKeyBlank1.setGravity(0);
            // text is a field assigned directly, not set through setText. Every key except
            // calcKeyYuan and backspaceButton gets the same string, so this value never identifies
            // a key.
            calcKeyBlank1.text = "计算器收入";
            calcKeyBlank1.setTagString("");
            calcKeyBlank1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank1.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank2 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19204));
            calcKeyBlank2.onInitControlContent(this, null);
            calcKeyBlank2.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank2.setTextColor(-16777216);
            calcKeyBlank2.setTextSize(20.0);
            calcKeyBlank2.setGravity(0);
            calcKeyBlank2.text = "计算器收入";
            calcKeyBlank2.setTagString("");
            calcKeyBlank2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank2.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank3 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19205));
            calcKeyBlank3.onInitControlContent(this, null);
            calcKeyBlank3.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank3.setTextColor(-16777216);
            calcKeyBlank3.setTextSize(20.0);
            calcKeyBlank3.setGravity(0);
            calcKeyBlank3.text = "计算器收入";
            calcKeyBlank3.setTagString("");
            calcKeyBlank3.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank3.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank4 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19206));
            calcKeyBlank4.onInitControlContent(this, null);
            calcKeyBlank4.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank4.setTextColor(-16777216);
            calcKeyBlank4.setTextSize(20.0);
            calcKeyBlank4.setGravity(0);
            calcKeyBlank4.text = "计算器收入";
            calcKeyBlank4.setTagString("");
            calcKeyBlank4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank4.setTextListener(new TextControl.TextListener() {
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
            calcKey1.setGravity(0);
            calcKey1.text = "计算器收入";
            // Only calcKey0 to calcKey9 carry a digit tag, and each tag is the single character
            // for that digit.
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
            calcKey2.setGravity(0);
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
            calcKey3.setGravity(0);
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
            calcKeyBlank5 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19211));
            calcKeyBlank5.onInitControlContent(this, null);
            calcKeyBlank5.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank5.setTextColor(-16777216);
            calcKeyBlank5.setTextSize(20.0);
            calcKeyBlank5.setGravity(0);
            calcKeyBlank5.text = "计算器收入";
            calcKeyBlank5.setTagString("");
            calcKeyBlank5.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank5.setTextListener(new TextControl.TextListener() {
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
            calcKey4.setGravity(0);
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
            calcKey5.setGravity(0);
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
            calcKey6.setGravity(0);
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
            calcKeyBlank6 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19216));
            calcKeyBlank6.onInitControlContent(this, null);
            calcKeyBlank6.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank6.setTextColor(-16777216);
            calcKeyBlank6.setTextSize(20.0);
            calcKeyBlank6.setGravity(0);
            calcKeyBlank6.text = "计算器收入";
            calcKeyBlank6.setTagString("");
            calcKeyBlank6.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank6.setTextListener(new TextControl.TextListener() {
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
            calcKey7.setGravity(0);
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
            calcKey8.setGravity(0);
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
            calcKey9.setGravity(0);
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
            // backspaceKey sits at the end of the fourth keypad row and carries an empty tag like
            // the blank keys. The handler must single it out by object.
            backspaceKey = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19221));
            backspaceKey.onInitControlContent(this, null);
            backspaceKey.setBackgroundResource(R.drawable.jsq_an);
            backspaceKey.setTextColor(-16777216);
            backspaceKey.setTextSize(20.0);
            backspaceKey.setGravity(0);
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
            keypadRow5 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19222));
            keypadRow5.onInitControlContent(this, null);
            keypadRow5.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            // The last keypad row is calcKeyYuan, calcKey0, calcKeyBlank8 and backspaceButton, in
            // creation order. Creation order does not decide screen order, because each key is
            // found by its own id.
            calcKeyYuan = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19223));
            calcKeyYuan.onInitControlContent(this, null);
            calcKeyYuan.setBackgroundResource(R.drawable.jsq_an);
            calcKeyYuan.setTextColor(-16777216);
            calcKeyYuan.setTextSize(20.0);
            calcKeyYuan.setGravity(0);
            // The tag is the fullwidth sign U+FFE5, not U+00A5. Any code comparing key tags must
            // use exactly this character or it will never match. Unlike the digit keys, this key
            // gets no text field assignment.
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
            calcKey0.setGravity(0);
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
            calcKeyBlank8 = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19225));
            calcKeyBlank8.onInitControlContent(this, null);
            calcKeyBlank8.setBackgroundResource(R.drawable.jsq_an);
            calcKeyBlank8.setTextColor(-16777216);
            calcKeyBlank8.setTextSize(20.0);
            calcKeyBlank8.setGravity(0);
            calcKeyBlank8.text = "计算器收入";
            calcKeyBlank8.setTagString("");
            calcKeyBlank8.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            calcKeyBlank8.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            // backspaceButton uses text size 18 instead of the 20 used by most keys. Like
            // calcKeyYuan, it gets no text field assignment.
            backspaceButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19226));
            backspaceButton.onInitControlContent(this, null);
            backspaceButton.setBackgroundResource(R.drawable.jsq_an);
            backspaceButton.setTextColor(-16777216);
            backspaceButton.setTextSize(18.0);
            backspaceButton.setGravity(0);
            backspaceButton.setTagString("");
            backspaceButton.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleKeyClick((ButtonView)objSource, nTagNumber);
                }
            }, 0);
            backspaceButton.setTextListener(new TextControl.TextListener() {
                @Override
                public int dispatch(TextControl objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onLabelClicked(objSource, nTagNumber);
                }
            }, 0);
            // The attachment section is a grid of two rows with two cells each. Every cell holds a
            // label and an image slot that starts invisible.
            attachmentPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19227));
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
            attachmentView1 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19232));
            attachmentView1.onInitControlContent(this, null);
            attachmentView1.setClickable(true);
            // 4 is the value of View.INVISIBLE. The slot keeps its space in the cell while hidden,
            // so the grid does not collapse before an image is shown. It is already clickable for
            // when it becomes visible.
            attachmentView1.setVisibility(4);
            attachmentView1.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel1 = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19233));
            attachmentLabel1.onInitControlContent(this, null);
            attachmentLabel1.setTextColor(-7829368);
            attachmentLabel1.setTextSize(12.0);
            attachmentLabel1.setClickable(true);
            // All four attachment labels share the same grey text, size, clickability and xztp_an
            // background. Each one sits in a cell with a hidden image slot.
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
            // In cells 2 to 4 the label is wrapped before the image, the reverse of cell 1.
            // Lookups go by id, so this creation order has no effect on layout order.
            attachmentCell2 = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19234));
            attachmentCell2.onInitControlContent(this, null);
            attachmentCell2.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.handleControlClick((ViewGroupControl)objSource, nTagNumber);
                }
            }, 0);
            attachmentLabel2 = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19235));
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
            attachmentView2 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19236));
            attachmentView2.onInitControlContent(this, null);
            attachmentView2.setClickable(true);
            attachmentView2.setVisibility(4);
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
            attachmentLabel3 = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19239));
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
            attachmentView3 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19240));
            attachmentView3.onInitControlContent(this, null);
            attachmentView3.setClickable(true);
            attachmentView3.setVisibility(4);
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
            attachmentLabel4 = new TextControl(this, (TextView)this.findViewById(R.id.rg_n19242));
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
            attachmentView4 = new ImageControl(this, (ImageView)this.findViewById(R.id.rg_n19243));
            attachmentView4.onInitControlContent(this, null);
            attachmentView4.setClickable(true);
            attachmentView4.setVisibility(4);
            attachmentView4.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return AccountSelectActivity.this.onAttachmentTapped((ImageControl)objSource, nTagNumber);
                }
            }, 0);
            // As an ARGB int, -592138 is 0xFFF6F6F6, an opaque light grey.
            attachmentAddButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19244));
            attachmentAddButton.onInitControlContent(this, null);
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
            // The dialog block reuses the same handlers as the main form. Clicks here land in
            // handleControlClick, handleKeyClick and handleViewEvent alongside the main screen's
            // controls.
            dialogPanel = new ViewGroupControl(this, (LinearLayout)this.findViewById(R.id.rg_n19245));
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
            // The dialog's close and confirm buttons are ButtonViews without a tag string.
            // handleKeyClick can only tell them from the keypad and from clearButton by object.
            dialogCloseButton = new ButtonView(this, (Button)this.findViewById(R.id.rg_n19250));
            dialogCloseButton.onInitControlContent(this, null);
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
            // The dialog's remark field has the same hint, hint color and text color as
            // remarkInput, but differs in size and editability.
            dialogRemarkInput = new EditControl(this, (EditText)this.findViewById(R.id.rg_n19253));
            dialogRemarkInput.onInitControlContent(this, null);
            dialogRemarkInput.setBackgroundColor(-1);
            dialogRemarkInput.setHint("请输入备注");
            dialogRemarkInput.setHintColor(-7829368);
            dialogRemarkInput.setTextColor(-16777216);
            // Unlike remarkInput, this field is set not editable and is never made focusable here.
            // It still carries the same text, focus and click listeners, so those handlers may
            // fire for it too.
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
            // Reached only after every control above was built. An exception from any lookup, cast
            // or setter leaves before this point, so it does not produce a false return.
            bResult = true;
        }
        // The single exit returns the flag. A false result means no control field was assigned.
        return bResult;
    }

    /**
     * These fields are assigned only in onInitAndroidActivity. Each one is null before that call
     * and after a failed base init.
     */
    protected ViewGroupControl headerPanel;
    protected ViewGroupControl closeButton;
    protected ImageControl backIcon;
    protected TextControl titleLabel;
    protected ViewGroupControl addButton;
    protected ImageControl addIcon;
    protected ViewGroupControl saveButton;
    protected ImageControl saveIcon;
    protected ViewGroupControl bottomPanel;
    protected ViewGroupControl bottomRow;
    protected TextControl incomeTab;
    protected TextControl incomeIndicator;
    protected ViewGroupControl expenseTab;
    protected TextControl expenseLabel;
    protected TextControl expenseIndicator;
    protected TextControl summaryLabel;
    protected TextControl balanceLabel;
    protected TextControl accountSelector;
    protected ViewGroupControl categoryPanel;
    protected ViewGroupControl categoryIcon;
    protected TextControl categoryLabel;
    protected TextControl amountInput;
    protected ViewGroupControl amountRow;
    protected TextControl amountPrefixLabel;
    protected TextControl amountSuffixLabel;
    protected ListControl chartView;
    protected PagerControl pager;
    protected ViewGroupControl pagerRow;
    protected ImageControl pageIndicator1;
    protected ImageControl pageIndicator2;
    protected ImageControl pageIndicator3;
    protected ImageControl pageIndicator4;
    protected ViewGroupControl categoryPickerPanel;
    protected ViewGroupControl detailPanel;
    protected ViewGroupControl dateRow;
    protected ImageControl dateIcon;
    protected TextControl dateText;
    protected TextControl dateValueLabel;
    protected SeparatorControl dateSeparator;
    protected ViewGroupControl remarkRow;
    protected ImageControl remarkIcon;
    protected EditControl remarkInput;
    protected ButtonView clearButton;
    protected ViewGroupControl ledgerRow;
    protected ViewGroupControl memberButton;
    protected ImageControl memberIcon;
    protected TextControl memberLabel;
    protected SeparatorControl memberSeparator;
    protected ViewGroupControl accountButton;
    protected ImageControl accountIcon;
    protected TextControl accountLabel;
    protected SeparatorControl accountSeparator;
    protected ViewGroupControl attachRow;
    protected ImageControl attachIcon;
    protected TextControl attachLabel;
    protected SeparatorControl attachSeparator;
    protected ViewGroupControl locationRow;
    protected ImageControl locationIcon;
    protected TextControl locationView;
    protected TextControl locationDetailLabel;
    /**
     * The keypad fields follow the layout's five rows of four keys: blanks in the first row, then
     * digits 1 to 9 three per row with one extra key each, and the last row with calcKeyYuan,
     * calcKey0, calcKeyBlank8 and backspaceButton.
     */
    protected ViewGroupControl keypadPanel;
    protected ViewGroupControl keypadRow1;
    protected ButtonView calcKeyBlank1;
    protected ButtonView calcKeyBlank2;
    protected ButtonView calcKeyBlank3;
    protected ButtonView calcKeyBlank4;
    protected ViewGroupControl keypadRow2;
    protected ButtonView calcKey1;
    protected ButtonView calcKey2;
    protected ButtonView calcKey3;
    protected ButtonView calcKeyBlank5;
    protected ViewGroupControl keypadRow3;
    protected ButtonView calcKey4;
    protected ButtonView calcKey5;
    protected ButtonView calcKey6;
    protected ButtonView calcKeyBlank6;
    protected ViewGroupControl keypadRow4;
    protected ButtonView calcKey7;
    protected ButtonView calcKey8;
    protected ButtonView calcKey9;
    protected ButtonView backspaceKey;
    protected ViewGroupControl keypadRow5;
    protected ButtonView calcKeyYuan;
    protected ButtonView calcKey0;
    protected ButtonView calcKeyBlank8;
    protected ButtonView backspaceButton;
    protected ViewGroupControl attachmentPanel;
    protected TextControl attachmentTitleLabel;
    protected ViewGroupControl attachmentGrid;
    protected ViewGroupControl attachmentRow1;
    protected ViewGroupControl attachmentCell1;
    protected ImageControl attachmentView1;
    protected TextControl attachmentLabel1;
    protected ViewGroupControl attachmentCell2;
    protected TextControl attachmentLabel2;
    protected ImageControl attachmentView2;
    protected ViewGroupControl attachmentRow2;
    protected ViewGroupControl attachmentCell3;
    protected TextControl attachmentLabel3;
    protected ImageControl attachmentView3;
    protected ViewGroupControl attachmentCell4;
    protected TextControl attachmentLabel4;
    protected ImageControl attachmentView4;
    protected ButtonView attachmentAddButton;
    protected ViewGroupControl dialogPanel;
    protected ViewGroupControl dialogHeader;
    protected ImageControl dialogIcon;
    protected TextControl dialogTitle;
    protected ViewGroupControl dialogCloseRow;
    protected ButtonView dialogCloseButton;
    protected ButtonView confirmButton;
    protected ViewGroupControl dialogInputRow;
    protected EditControl dialogRemarkInput;
}
