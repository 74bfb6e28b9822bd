/*
 * Shows a detail screen for one entry: it totals income and expense from the qm_srzc table over a
 * date range, and lists per-date summaries, each followed by that date's records.
 * onInitAndroidActivity binds the layout views. onWindowCreated then reads the phone number,
 * status bar color, category code and a newline-separated content string from the intent extras.
 * onWindowShown shows a loading dialog and starts taskCounter, whose tick runs populateList and
 * dismisses the dialog. List items are newline-joined strings that buildRecordItem renders and
 * onRecordClick forwards to BillDetailActivity. The period row opens a date picker, and a returned
 * date replaces the period text that the next load reads.
 */
package qmjz.qmsoft.xiong;

import app.xiong.IconMapper;
import app.xiong.AppDatabase;
import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.AndroidWindow;
import app.ui.CustomListView;
import app.ui.ActivityLauncher;
import app.ui.ItemInfo;
import app.ui.ProgressDialogControl;
import app.ui.ItemControl;
import app.ui.StepController;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.CustomListBox;
import app.ui.UnitConverter;

public class AccountDetailActivity extends AndroidWindow
{

    /**
     * Root layout wrapper, returned by GetAndroidActivityContainer; it stays null until
     * onInitAndroidActivity runs.
     */
    protected LinearBox rootView;

    protected LinearBox headerRow;

    protected PictureBox backIcon;

    protected TextBox titleText;

    protected LinearBox searchRow;

    protected PictureBox searchIcon;

    protected LinearBox backRow;

    protected LinearBox summaryRow;

    protected LinearBox incomeRow;

    protected TextBox incomeText;

    protected TextBox incomeLabel;

    protected TextBox summaryLabel;

    protected LinearBox expenseRow;

    protected TextBox expenseText;

    protected TextBox expenseLabel;

    protected TextBox expenseDividerLabel;

    protected LinearBox balanceRow;

    protected TextBox balanceText;

    protected TextBox balanceLabel;

    protected LinearBox periodRow;

    protected TextBox categoryText;

    protected PictureBox prevIcon;

    protected TextBox periodText;

    protected PictureBox nextIcon;

    protected LinearBox recordListRow;

    protected TextBox remarkText;

    protected CustomListBox recordList;

    /**
     * Filled from the 手机号 extra. populateList escapes it with sqlText before putting it into SQL,
     * and onRecordClick forwards the raw value to BillDetailActivity.
     */
    protected String phoneNumber = "";

    /**
     * Read from the 状态栏背景色 extra (0 when absent). It is applied to this window and forwarded to
     * BillDetailActivity and the date picker, so child windows match this one.
     */
    protected int statusBarColor;

    protected int defaultBarColor = -10921639;

    /**
     * Background color given only to per-date summary rows in buildRecordItem; single-record rows
     * keep the default background.
     */
    protected int itemBackground = -328966;

    /**
     * Copied into categoryText by onWindowCreated. populateList then compares that caption with
     * "0" to "3" to choose its filter column.
     */
    protected String categoryName = "";

    protected String detailContent = "";

    public AccountDetailActivity()
    {
        super();
        // taskCounter is already constructed here, because Java runs field initializers after
        // super() and before the rest of the constructor body, even though the field is declared
        // further down.
        this.taskCounter.interval = 1000;
        // Ticks are forwarded through Delegates to onPendingTaskDone. Registering the listener
        // does not start the timer; only onWindowShown starts it.
        this.taskCounter.setTickListener(new Delegates(), 0);
    }

    /**
     * Created in onWindowCreated, so onWindowShown and onPendingTaskDone both depend on
     * onWindowCreated having run first.
     */
    protected ProgressDialogControl loadingDialog;

    protected StepController taskCounter = new StepController();

    /**
     * onWindowShown sets this to 1 before starting taskCounter, so the initial 3 only matters for a
     * dispatch that arrives before that.
     */
    protected int pendingCount = 3;

    // Timer tick: once the countdown reaches zero the timer stops and the list is loaded.
    protected int onPendingTaskDone(StepController objSource, int nTagNumber)
    {
        // The list is built only on the dispatch that brings the count to exactly zero. Later
        // dispatches push it below zero and do nothing until onWindowShown resets it.
        pendingCount--;
        if(pendingCount == 0)
        {
            taskCounter.stop();
            // The period text at this moment decides the date range, so a range chosen through
            // onChildWindowResult beforehand is the one used.
            populateList(detailContent, String.valueOf(periodText.GetTextView().getText()));
            // Dismissed only after populateList returns, so the dialog stays up for the whole set
            // of queries and list building.
            loadingDialog.dismiss();
        }
        return 0;
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer()
    {
        return rootView;
    }

    @Override
    protected boolean onInitAndroidActivity()
    {
        // When the base initialisation fails, none of the views are bound and every wrapper field
        // stays null.
        if(!super.onInitAndroidActivity())
            return false;
        // The layout must be inflated before any findViewById call below, or each lookup finds
        // nothing to wrap.
        setContentView(R.layout.rg_zchmxchk);
        // Each view is wrapped right after lookup and initialised with onInitControlContent before
        // any caption, color or handler is set on it.
        rootView = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_zchmxchk));
        rootView.onInitControlContent(this, null);
        headerRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14515));
        headerRow.onInitControlContent(this, null);
        headerRow.setBackgroundImage(R.drawable.ztbj_lan);
        // Every container row sends its clicks to onViewClick, but only backRow and periodRow
        // lead to an action there.
        headerRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        backRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14516));
        backRow.onInitControlContent(this, null);
        // Only backRow, searchRow and periodRow are made clickable explicitly; the other rows get
        // handlers but no setClickable call.
        backRow.setClickable(true);
        backRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        backIcon = new PictureBox(this, (ImageView)findViewById(R.id.rg_n14517));
        backIcon.onInitControlContent(this, null);
        backIcon.setBackgroundImage(R.drawable.fanhui);
        titleText = new TextBox(this, (TextView)findViewById(R.id.rg_n14518));
        titleText.onInitControlContent(this, null);
        titleText.setCaption("资产明细");
        titleText.setFontColor(-1);
        titleText.setFontSize(18.0);
        searchRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14519));
        searchRow.onInitControlContent(this, null);
        searchRow.setClickable(true);
        searchRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        searchIcon = new PictureBox(this, (ImageView)findViewById(R.id.rg_n14520));
        searchIcon.onInitControlContent(this, null);
        searchIcon.setBackgroundImage(R.drawable.chazhao64_tm);
        summaryRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14521));
        summaryRow.onInitControlContent(this, null);
        summaryRow.setBackgroundImage(R.drawable.ztbj_lan);
        summaryRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        incomeRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14522));
        incomeRow.onInitControlContent(this, null);
        incomeRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        incomeText = new TextBox(this, (TextView)findViewById(R.id.rg_n14523));
        incomeText.onInitControlContent(this, null);
        incomeText.setFontColor(-1);
        incomeText.setFontSize(13.0);
        incomeLabel = new TextBox(this, (TextView)findViewById(R.id.rg_n14524));
        incomeLabel.onInitControlContent(this, null);
        incomeLabel.setFontColor(-1);
        incomeLabel.setFontSize(11.0);
        summaryLabel = new TextBox(this, (TextView)findViewById(R.id.rg_n14525));
        summaryLabel.onInitControlContent(this, null);
        summaryLabel.setBackColor(-1);
        expenseRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14526));
        expenseRow.onInitControlContent(this, null);
        expenseRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        expenseText = new TextBox(this, (TextView)findViewById(R.id.rg_n14527));
        expenseText.onInitControlContent(this, null);
        expenseText.setFontColor(-1);
        expenseText.setFontSize(13.0);
        expenseLabel = new TextBox(this, (TextView)findViewById(R.id.rg_n14528));
        expenseLabel.onInitControlContent(this, null);
        expenseLabel.setFontColor(-1);
        expenseLabel.setFontSize(11.0);
        expenseDividerLabel = new TextBox(this, (TextView)findViewById(R.id.rg_n14529));
        expenseDividerLabel.onInitControlContent(this, null);
        expenseDividerLabel.setBackColor(-1);
        balanceRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14530));
        balanceRow.onInitControlContent(this, null);
        balanceRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        balanceText = new TextBox(this, (TextView)findViewById(R.id.rg_n14531));
        balanceText.onInitControlContent(this, null);
        balanceText.setFontColor(-1);
        balanceText.setFontSize(13.0);
        balanceLabel = new TextBox(this, (TextView)findViewById(R.id.rg_n14532));
        balanceLabel.onInitControlContent(this, null);
        balanceLabel.setFontColor(-1);
        balanceLabel.setFontSize(11.0);
        // Tapping this row calls onViewClick, which opens the date picker through
        // openPeriodPicker.
        periodRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14533));
        periodRow.onInitControlContent(this, null);
        periodRow.setClickable(true);
        periodRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        // Its caption is the category code from the intent, and populateList reads it back to
        // choose which SQL filter to use.
        categoryText = new TextBox(this, (TextView)findViewById(R.id.rg_n14534));
        categoryText.onInitControlContent(this, null);
        prevIcon = new PictureBox(this, (ImageView)findViewById(R.id.rg_n14535));
        prevIcon.onInitControlContent(this, null);
        prevIcon.setBackgroundImage(R.drawable.xiangzuo);
        // Holds the date range text that onPendingTaskDone passes to populateList as rangeText.
        periodText = new TextBox(this, (TextView)findViewById(R.id.rg_n14536));
        periodText.onInitControlContent(this, null);
        periodText.setFontColor(-16777216);
        periodText.setFontSize(12.0);
        nextIcon = new PictureBox(this, (ImageView)findViewById(R.id.rg_n14537));
        nextIcon.onInitControlContent(this, null);
        nextIcon.setBackgroundImage(R.drawable.xiangyou);
        recordListRow = new LinearBox(this, (LinearLayout)findViewById(R.id.rg_n14538));
        recordListRow.onInitControlContent(this, null);
        recordListRow.setBackgroundImage(R.drawable.bjk1);
        recordListRow.setClickHandler(new AndroidView.ClickHandler()
        {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber)
            {
                return onViewClick((LinearBox)objSource, nTagNumber);
            }
        }, 0);
        remarkText = new TextBox(this, (TextView)findViewById(R.id.rg_n14539));
        remarkText.onInitControlContent(this, null);
        // Item strings are added by populateList; rendering and taps go to the two handlers
        // registered below.
        recordList = new CustomListBox(this, (CustomListView)findViewById(R.id.rg_n14540));
        recordList.onInitControlContent(this, null);
        recordList.setDividerColor(-4144960);
        recordList.setSpacing(1);
        // Called for each item to build its row view; buildRecordItem stores the built row in
        // holder.itemLayout.
        recordList.setRowCreator(new CustomListBox.RowCreator()
        {
            @Override
            public int dispatch(CustomListBox objSource, int nTagNumber, ItemInfo holder)
            {
                return buildRecordItem(objSource, nTagNumber, holder);
            }
        }, 0);
        // The selected index is passed to onRecordClick, which looks the item string up again in
        // the adapter.
        recordList.setItemSelectHandler(new ItemControl.ItemSelectHandler()
        {
            @Override
            public int dispatch(ItemControl objSource, int nTagNumber, int index)
            {
                return onRecordClick((CustomListBox)objSource, nTagNumber, index);
            }
        }, 0);
        return true;
    }

    /**
     * Adapter that routes StepController ticks to the outer activity instance, so the timer needs
     * no reference of its own to this window.
     */
    protected class Delegates implements StepController.TickListener
    {

        @Override
        public int dispatch(StepController objSource, int nTagNumber)
        {
            return AccountDetailActivity.this.onPendingTaskDone(objSource, nTagNumber);
        }

        Delegates()
        {
            super();
        }
    }


    /**
     * Requires an intent that carries an extras bundle; Intent.getExtras returns null otherwise
     * and the first getString call would throw. Missing keys fall back to "" or 0.
     */
    @Override
    public void onWindowCreated(Intent intent, Object[] args, int flags)
    {
        phoneNumber = intent.getExtras().getString("手机号", "");
        statusBarColor = intent.getExtras().getInt("状态栏背景色", 0);
        categoryName = intent.getExtras().getString("资产明细类别", "");
        detailContent = intent.getExtras().getString("资产明细内容", "");
        // Must run after onInitAndroidActivity, since categoryText and periodText are only bound
        // there.
        categoryText.setCaption(categoryName);
        loadingDialog = ProgressDialogControl.create(this);
        setStatusBarColor(statusBarColor);
        // The default range comes from DateUtils. populateList splits this text on " 至 ", so a
        // caption without that separator leaves the date filter empty and matches all dates.
        periodText.setCaption(DateUtils.getCurrentDateRange());
        // The base class is called only after the fields and captions are set.
        super.onWindowCreated(intent, args, flags);
    }

    @Override
    public void onWindowShown()
    {
        super.onWindowShown();
        // Set before start so the first dispatch after the start finds the count at 1 and
        // loads the list.
        pendingCount = 1;
        taskCounter.start();
        // The dialog stays visible until onPendingTaskDone dismisses it after the list is rebuilt.
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.show();
    }

    @Override
    public void onChildWindowResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is not checked, so any returned intent that carries the 选择日期 extra updates
        // the period. A null data intent would make getExtras throw.
        String dateText = data.getExtras().getString("选择日期", "");
        // An empty date (also the default when the key is missing) leaves the current period
        // caption in place.
        if(!dateText.equals(""))
        {
            periodText.setCaption(dateText);
        }
        super.onChildWindowResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackKey()
    {
        // No extra handling; the base class decides whether the back key is consumed.
        return super.onBackKey();
    }

    // The category text selects the filter column: "0" lbdm, "1" zhdm, "2" rydm, "3" zhdm with totals taken from rawRows.
    protected void populateList(String rawRows, String rangeText)
    {
        // These stay empty in branches "0" to "2" when the totals query returns fewer than three
        // fields, and are still passed to Strings.parseDouble for the header.
        String income = "";
        String expense = "";
        String balance = "";
        AppDatabase db = new AppDatabase();
        DateUtils dateUtil = new DateUtils();
        String dateFilter = "";
        // Local escaped copy that shadows the field, so every query below uses the quoted form.
        String phoneNumber = sqlText(this.phoneNumber);
        // Example: "X 至 Y" splits into X and Y, giving " and srrq >='X' and srrq <='Y'". With
        // fewer than two parts no date filter is added.
        String[] rangeParts = rangeText.split(" 至 ", 0);
        if(rangeParts.length >= 2)
        {
            String start = rangeParts[0];
            String end = rangeParts[1];
            dateFilter = " and srrq >='" + sqlText(start) + "' and srrq <='" + sqlText(end) + "'";
        }
        // The branch is picked from categoryText, which onWindowCreated fills from the category extra.
        // Any value other than "0" to "3" lists nothing and leaves the header as it was.
        if(String.valueOf(categoryText.GetTextView().getText()).equals("0"))
        {
            // At least five lines are required; with fewer, neither the header nor the list
            // changes.
            String[] rows = rawRows.split("\n", 0);
            if(rows.length >= 5)
            {
                String code = sqlText(rows[3]);
                String title = rows[0];
                // Entries titled 收入 or 支出 skip the whole branch, so header and list keep their
                // previous contents.
                if(!title.equals("收入") && !title.equals("支出"))
                {
                    // One-row total: je summed where szlb='0' as sr and where szlb='1' as zc, plus
                    // jy as sr minus zc, each rounded to two places. The code reads the result as
                    // '|'-separated fields in that order.
                    String sql = "select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from(select sum(je)sr,0 zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='0' and lbdm='" + code
                            + "' union all select 0 sr,sum(je)zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='1' and lbdm='" + code + "')";
                    String queryResult = db.querySql(sql);
                    String[] totals = queryResult.split("\\|", 0);
                    if(totals.length >= 3)
                    {
                        // Field 2 is the difference, so a result of "100|30|70" gives income 100,
                        // expense 30 and balance 70.
                        balance = totals[2];
                        income = totals[0];
                        expense = totals[1];
                    }
                    titleText.setCaption(title);
                    // "%,.2f" adds grouping and two decimals, so 1234.5 shows as "1,234.50" in an
                    // English locale.
                    balanceText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(balance))));
                    incomeText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(income))));
                    expenseText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(expense))));
                    // Cleared before adding, so a reload replaces the list instead of appending to
                    // it.
                    recordList.getAdapter().clear();
                    // Per-date income and expense for the same code, newest srrq first. Each line
                    // becomes one summary item.
                    sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='0' and lbdm='" + code
                            + "' group by srrq union all select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='1' and lbdm='" + code
                            + "' group by srrq) group by srrq order by srrq desc";
                    queryResult = db.querySql(sql);
                    totals = queryResult.split("\n", 0);
                    for(int i = 0; i < totals.length; i++)
                    {
                        String[] cells = totals[i].split("\\|", 0);
                        if(cells.length >= 3)
                        {
                            String dateValue = cells[0];
                            String col1 = cells[1];
                            String col2 = cells[2];
                            // A "0","0" tail marks a summary item: date, income, expense, 0, 0.
                            // buildRecordItem and onRecordClick both test for it.
                            String col3 = "0";
                            String col4 = "0";
                            recordList.getAdapter().add(
                                    dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                            // dateFilter is replaced by a prefix match on this summary's date, so
                            // the detail query below returns only that date's records. The outer
                            // query has already run with the range filter.
                            dateFilter = " and a.srrq like'" + sqlText(dateValue) + "%'";
                            sql = "";
                            // Detail columns come in this order: the lbmc name aliased szlb (0),
                            // dyzh (1), je (2), bz1 (3), dyry (4), lbdm (5), szlb (6), srrq (7),
                            // id (8).
                            sql = sql
                                    + "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,je,bz1,";
                            sql = sql
                                    + "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id from qm_srzc a where a.name='"
                                    + phoneNumber + "' " + dateFilter + " and lbdm='" + code + "' order by id";
                            queryResult = db.querySql(sql);
                            String[] detailRows = queryResult.split("\n", 0);
                            for(int j = 0; j < detailRows.length; j++)
                            {
                                String[] detailCells = detailRows[j].split("\\|", 0);
                                if(detailCells.length >= 7)
                                {
                                    // Despite the variable name, field 0 is the lbmc category
                                    // name, which becomes the record's title line.
                                    dateValue = detailCells[0];
                                    // bz1 goes through dateUtil.decrypt before it becomes the sub
                                    // line; an empty result hides the sub line in buildRecordItem.
                                    col1 = dateUtil.decrypt(detailCells[3]);
                                    // szlb "0" gives a plus sign and any other value a minus, so
                                    // je 25 with szlb "1" shows "-25".
                                    if(detailCells[6].equals("0"))
                                    {
                                        col2 = "+" + detailCells[2];
                                    }
                                    else
                                    {
                                        col2 = "-" + detailCells[2];
                                    }
                                    // The tail of a record item is lbdm then id. buildRecordItem
                                    // uses the lbdm for the icon, and BillDetailActivity receives
                                    // the whole string.
                                    col3 = detailCells[5];
                                    col4 = detailCells[8];
                                    recordList.getAdapter().add(
                                            dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(String.valueOf(categoryText.GetTextView().getText()).equals("1"))
        {
            // Same flow as branch "0", except the totals, per-date and detail queries all filter
            // on zhdm instead of lbdm.
            String[] rows = rawRows.split("\n", 0);
            if(rows.length >= 5)
            {
                String code = sqlText(rows[3]);
                String title = rows[0];
                if(!title.equals("收入") && !title.equals("支出"))
                {
                    String sql = "select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from(select sum(je)sr,0 zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='0' and zhdm='" + code
                            + "' union all select 0 sr,sum(je)zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='1' and zhdm='" + code + "')";
                    String queryResult = db.querySql(sql);
                    String[] totals = queryResult.split("\\|", 0);
                    if(totals.length >= 3)
                    {
                        balance = totals[2];
                        income = totals[0];
                        expense = totals[1];
                    }
                    titleText.setCaption(title);
                    balanceText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(balance))));
                    incomeText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(income))));
                    expenseText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(expense))));
                    recordList.getAdapter().clear();
                    sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='0' and zhdm='" + code
                            + "' group by srrq union all select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='1' and zhdm='" + code
                            + "' group by srrq) group by srrq order by srrq desc";
                    queryResult = db.querySql(sql);
                    totals = queryResult.split("\n", 0);
                    for(int i = 0; i < totals.length; i++)
                    {
                        String[] cells = totals[i].split("\\|", 0);
                        if(cells.length >= 3)
                        {
                            String dateValue = cells[0];
                            String col1 = cells[1];
                            String col2 = cells[2];
                            String col3 = "0";
                            String col4 = "0";
                            recordList.getAdapter().add(
                                    dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                            dateFilter = " and a.srrq like'" + sqlText(dateValue) + "%'";
                            sql = "";
                            sql = sql
                                    + "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,je,bz1,";
                            sql = sql
                                    + "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id from qm_srzc a where a.name='"
                                    + phoneNumber + "' " + dateFilter + " and zhdm='" + code + "' order by id";
                            queryResult = db.querySql(sql);
                            // rows is reused for the detail results; the content lines were
                            // already read above, so nothing else needs them.
                            rows = queryResult.split("\n", 0);
                            for(int j = 0; j < rows.length; j++)
                            {
                                String[] detailCells = rows[j].split("\\|", 0);
                                if(detailCells.length >= 7)
                                {
                                    dateValue = detailCells[0];
                                    col1 = dateUtil.decrypt(detailCells[3]);
                                    if(detailCells[6].equals("0"))
                                    {
                                        col2 = "+" + detailCells[2];
                                    }
                                    else
                                    {
                                        col2 = "-" + detailCells[2];
                                    }
                                    col3 = detailCells[5];
                                    col4 = detailCells[8];
                                    recordList.getAdapter().add(
                                            dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(String.valueOf(categoryText.GetTextView().getText()).equals("2"))
        {
            // Same flow as branch "0", but every query filters on rydm.
            String[] rows = rawRows.split("\n", 0);
            if(rows.length >= 5)
            {
                String code = sqlText(rows[3]);
                String title = rows[0];
                if(!title.equals("收入") && !title.equals("支出"))
                {
                    String sql = "select round(sum(sr),2)sr,round(sum(zc),2)zc,round(sum(sr)-sum(zc),2)jy from(select sum(je)sr,0 zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='0' and rydm='" + code
                            + "' union all select 0 sr,sum(je)zc from qm_srzc a where a.name='" + phoneNumber + "' "
                            + dateFilter + " and szlb='1' and rydm='" + code + "')";
                    String queryResult = db.querySql(sql);
                    String[] totals = queryResult.split("\\|", 0);
                    if(totals.length >= 3)
                    {
                        balance = totals[2];
                        income = totals[0];
                        expense = totals[1];
                    }
                    titleText.setCaption(title);
                    balanceText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(balance))));
                    incomeText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(income))));
                    expenseText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(expense))));
                    recordList.getAdapter().clear();
                    sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='0' and rydm='" + code
                            + "' group by srrq union all select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='"
                            + phoneNumber + "' " + dateFilter + " and szlb='1' and rydm='" + code
                            + "' group by srrq) group by srrq order by srrq desc";
                    queryResult = db.querySql(sql);
                    totals = queryResult.split("\n", 0);
                    for(int i = 0; i < totals.length; i++)
                    {
                        String[] cells = totals[i].split("\\|", 0);
                        if(cells.length >= 3)
                        {
                            String dateValue = cells[0];
                            String col1 = cells[1];
                            String col2 = cells[2];
                            String col3 = "0";
                            String col4 = "0";
                            recordList.getAdapter().add(
                                    dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                            dateFilter = " and a.srrq like'" + sqlText(dateValue) + "%'";
                            sql = "";
                            sql = sql
                                    + "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,je,bz1,";
                            sql = sql
                                    + "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id from qm_srzc a where a.name='"
                                    + phoneNumber + "' " + dateFilter + " and rydm='" + code + "' order by id";
                            queryResult = db.querySql(sql);
                            rows = queryResult.split("\n", 0);
                            for(int j = 0; j < rows.length; j++)
                            {
                                String[] detailCells = rows[j].split("\\|", 0);
                                if(detailCells.length >= 7)
                                {
                                    dateValue = detailCells[0];
                                    col1 = dateUtil.decrypt(detailCells[3]);
                                    if(detailCells[6].equals("0"))
                                    {
                                        col2 = "+" + detailCells[2];
                                    }
                                    else
                                    {
                                        col2 = "-" + detailCells[2];
                                    }
                                    col3 = detailCells[5];
                                    col4 = detailCells[8];
                                    recordList.getAdapter().add(
                                            dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(String.valueOf(categoryText.GetTextView().getText()).equals("3"))
        {
            String[] rows = rawRows.split("\n", 0);
            if(rows.length >= 6)
            {
                String code = sqlText(rows[3]);
                String title = rows[0];
                balance = rows[2];
                income = rows[4];
                expense = rows[5];
                titleText.setCaption(title);
                balanceText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(balance))));
                incomeText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(income))));
                expenseText.setCaption(String.format("%,.2f", Double.valueOf(Strings.parseDouble(expense))));
                recordList.getAdapter().clear();
                // Per-date and detail queries here match branch "1" and filter on zhdm.
                String sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='"
                        + phoneNumber + "' " + dateFilter + " and szlb='0' and zhdm='" + code
                        + "' group by srrq union all select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='"
                        + phoneNumber + "' " + dateFilter + " and szlb='1' and zhdm='" + code
                        + "' group by srrq) group by srrq order by srrq desc";
                String queryResult = db.querySql(sql);
                String[] totals = queryResult.split("\n", 0);
                for(int i = 0; i < totals.length; i++)
                {
                    String[] cells = totals[i].split("\\|", 0);
                    if(cells.length >= 3)
                    {
                        String dateValue = cells[0];
                        String col1 = cells[1];
                        String col2 = cells[2];
                        String col3 = "0";
                        String col4 = "0";
                        recordList.getAdapter().add(
                                dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                        dateFilter = " and a.srrq like'" + sqlText(dateValue) + "%'";
                        sql = "";
                        sql = sql
                                + "select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb,(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,je,bz1,";
                        sql = sql
                                + "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id from qm_srzc a where a.name='"
                                + phoneNumber + "' " + dateFilter + " and zhdm='" + code + "' order by id";
                        queryResult = db.querySql(sql);
                        rows = queryResult.split("\n", 0);
                        for(int j = 0; j < rows.length; j++)
                        {
                            String[] detailCells = rows[j].split("\\|", 0);
                            if(detailCells.length >= 7)
                            {
                                dateValue = detailCells[0];
                                col1 = dateUtil.decrypt(detailCells[3]);
                                if(detailCells[6].equals("0"))
                                {
                                    col2 = "+" + detailCells[2];
                                }
                                else
                                {
                                    col2 = "-" + detailCells[2];
                                }
                                col3 = detailCells[5];
                                col4 = detailCells[8];
                                recordList.getAdapter().add(
                                        dateValue + "\n" + col1 + "\n" + col2 + "\n" + col3 + "\n" + col4, -1);
                            }
                        }
                    }
                }
            }
        }
    }

    // Doubles single quotes so a value stays inside its SQL string literal.
    private static String sqlText(String value)
    {
        // Example: a'b becomes a''b, which SQL reads back as a'b inside quotes.
        return value.replace("'", "''");
    }

    /**
     * Builds the row for the item at holder.rowIndex and stores it in holder.itemLayout. Only
     * recordList is handled; for any other control the holder is left as it is.
     */
    protected int buildRecordItem(CustomListBox control, int index, ItemInfo holder)
    {
        // Fresh views are built on every call; nothing is reused from the holder.
        LinearBox row = new LinearBox(this, new LinearLayout(this));
        row.onInitControlContent(this, null);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPaddingLeft(2);
        row.setPaddingRight(2);
        row.setPaddingTop(2);
        row.setPaddingBottom(2);
        LinearBox textColumn = new LinearBox(this, new LinearLayout(this));
        textColumn.onInitControlContent(this, null);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setPaddingLeft(15);
        PictureBox icon = new PictureBox(this, new ImageView(this));
        icon.onInitControlContent(this, null);
        icon.setPaddingRight(10);
        TextBox titleView = new TextBox(this, new TextView(this));
        titleView.onInitControlContent(this, null);
        TextBox subView = new TextBox(this, new TextView(this));
        subView.onInitControlContent(this, null);
        subView.setPaddingTop(2);
        TextBox amountView = new TextBox(this, new TextView(this));
        amountView.onInitControlContent(this, null);
        IconMapper iconMapper = new IconMapper();
        // The views above are created before this check, so calls for other controls still
        // allocate them before returning.
        if(control != recordList)
            return 0;
        // The item string is split back into the lines that populateList joined with newlines.
        String[] parts = String.valueOf(control.getAdapter().getItem(holder.rowIndex)).split("\n", 0);
        if(parts.length >= 4)
        {
            // A "0"/"0" tail marks a per-date summary row; other rows are single records.
            if(parts[3].equals("0") && parts[4].equals("0"))
            {
                titleView.setFontColor(-7829368);
                // Summary rows show the date at the left and both daily totals at the right,
                // without an icon or a sub line.
                titleView.setCaption(parts[0]);
                titleView.setSingleLine(true);
                titleView.setMaxLines(3);
                titleView.setFontSize(10.0);
                titleView.setPadding((int)UnitConverter.dpToPx(18.0), 0, 0, 0);
                amountView.setCaption("收入：" + parts[1] + "   支出：" + parts[2]);
                amountView.setFontSize(10.0);
                amountView.setFontColor(-7829368);
                amountView.setSingleLine(true);
                amountView.setMaxLines(3);
                amountView.setVerticalGravity(Gravity.CENTER_VERTICAL);
                amountView.setPadding(0, 0, (int)UnitConverter.dpToPx(18.0), 0);
                row.setVerticalGravity(Gravity.CENTER_VERTICAL);
                textColumn.setPadding(0, 0, 0, 0);
                textColumn.appendChild(titleView, null);
                row.appendChild(textColumn, null);
                row.appendChild(amountView, null);
                amountView.setHeight((int)UnitConverter.dpToPx(22.0));
                row.setSize(-1, -1);
                // Weight 1 on the text column takes the free width, which keeps the amount pinned
                // to the right edge.
                row.setChildWeight(textColumn, 1.0);
                row.setBackColor(itemBackground);
            }
            else
            {
                icon.setScaleType(6);
                // The icon is chosen from the record's lbdm, which populateList stores in part 3.
                icon.setPicture(iconMapper.getIconForCategory(parts[3]));
                titleView.setFontColor(-16777216);
                titleView.setCaption(parts[0]);
                titleView.setSingleLine(true);
                titleView.setMaxLines(3);
                titleView.setFontSize(12.0);
                subView.setCaption(parts[1]);
                subView.setFontSize(9.0);
                subView.setFontColor(-7829368);
                subView.setSingleLine(true);
                subView.setMaxLines(3);
                amountView.setCaption(parts[2]);
                amountView.setFontSize(12.0);
                amountView.setFontColor(-16777216);
                amountView.setSingleLine(true);
                amountView.setMaxLines(3);
                amountView.setVerticalGravity(Gravity.CENTER_VERTICAL);
                row.setVerticalGravity(Gravity.CENTER_VERTICAL);
                row.appendChild(icon, null);
                icon.setSize((int)UnitConverter.dpToPx(24.0), (int)UnitConverter.dpToPx(24.0));
                textColumn.appendChild(titleView, null);
                // The sub line is added only when it is non-empty, so records without a note show
                // just the title.
                if(!String.valueOf(subView.GetTextView().getText()).equals(""))
                {
                    textColumn.appendChild(subView, null);
                }
                row.appendChild(textColumn, null);
                row.appendChild(amountView, null);
                amountView.setHeight((int)UnitConverter.dpToPx(36.0));
                row.setSize(-1, -1);
                row.setChildWeight(textColumn, 1.0);
                row.setPadding((int)UnitConverter.dpToPx(18.0), 0, (int)UnitConverter.dpToPx(18.0), 0);
            }
            // Set only when the item string splits into enough parts; otherwise the holder keeps
            // whatever layout it had.
            holder.itemLayout = row;
        }
        return 0;
    }

    /**
     * Opens BillDetailActivity for single records only; date lines with the "0","0" tail
     * are ignored. The whole item string is passed on as it is, with "2" under the source key.
     */
    protected int onRecordClick(CustomListBox control, int nTagNumber, int position)
    {
        if(control != recordList)
            return 0;
        Bundle bundle = new Bundle();
        // The adapter item is taken again at the tapped position, not from the rendered row.
        String rawData = String.valueOf(control.getAdapter().getItem(position));
        String[] parts = rawData.split("\n", 0);
        // Items with fewer than five lines open nothing.
        if(parts.length >= 5)
        {
            if(!parts[3].equals("0") || !parts[4].equals("0"))
            {
                bundle.putInt("状态栏背景色", statusBarColor);
                bundle.putString("手机号", phoneNumber);
                // The source value "2" tells BillDetailActivity which screen the data came from,
                // and the data string has the same layout that buildRecordItem reads.
                bundle.putString("单据来源对象", "2");
                bundle.putString("单据来源数据", rawData);
                ActivityLauncher.sStartNewActivity(this, BillDetailActivity.class, bundle, 0, 0);
            }
        }
        return 0;
    }

    /**
     * Only backRow and periodRow have actions; clicks on the other registered rows fall through
     * and return 0.
     */
    protected int onViewClick(LinearBox view, int nTagNumber)
    {
        if(view == backRow)
        {
            // Closes this window; no result is passed back.
            closeActivity();
        }
        else if(view == periodRow)
        {
            openPeriodPicker();
        }
        return 0;
    }

    protected void openPeriodPicker()
    {
        // Opens DatePickerActivity with the status bar color and source value 3. Any returned 选择日期
        // extra is applied by onChildWindowResult and used on the next load.
        Bundle bundle = new Bundle();
        bundle.putInt("状态栏背景色", statusBarColor);
        bundle.putInt("选择日期来源", 3);
        ActivityLauncher.sStartNewActivity(this, app.xiong.DatePickerActivity.class, bundle, 3, 0);
    }

}
