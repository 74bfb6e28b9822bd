/*
 * Lists the memos stored for one phone number and opens a memo editor for a new or an existing
 * memo. When the window is created, the phone number and status bar colour are read from the
 * intent. When it is shown, a StepController ticks while a progress dialog is visible. The tick
 * that brings pendingLoads to zero queries the qm_bwl table, runs each memo's content through
 * DateFileUtil.decrypt, and fills the list adapter with packed "content|time|id" strings.
 * createRowView turns each packed string into a card row, and a row tap or the add button hands a
 * packed string (or "") to openMemoEditor, which extracts the id and starts NoteEditActivity.
 */
package app.xiong;

import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.ActivityLauncher;
import app.ui.CustomListControl;
import app.ui.CustomListView;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.ItemHolder;
import app.ui.ListItemAdapter;
import app.ui.StatusBarActivity;
import app.ui.ProgressDialogControl;
import app.ui.StepController;
import app.ui.TextControl;
import app.ui.UnitConverter;
import app.ui.ViewGroupControl;
import app.ui.card.CardViewControl;
import app.ui.card.ControlCardView;

public class MemoListActivity extends StatusBarActivity {		// 备忘录主界面
    protected ViewGroupControl rootLayout;
    protected ViewGroupControl headerLayout;
    protected ViewGroupControl titleBar;
    protected ViewGroupControl backButton;
    protected ImageControl backIcon;
    protected TextControl titleText;
    protected ViewGroupControl addButton;
    protected TextControl addLabel;
    protected ViewGroupControl searchBar;
    protected CardViewControl searchCard;
    protected ViewGroupControl searchRow;
    protected ImageControl searchIcon;
    protected EditControl searchEdit;
    protected CustomListControl memoList;
    protected ProgressDialogControl progressDialog;
    protected int statusBarColor;
    /**
     * Empty until onWindowCreated reads it from the intent; it filters the memo query and is
     * forwarded to the editor.
     */
    protected String phoneNumber = "";
    protected StepController loadTracker = new StepController();
    /**
     * Countdown decremented once per tick. The initial 3 is overwritten with 1 in onWindowShown
     * before the tracker starts, so the first tick after showing triggers the load.
     */
    protected int pendingLoads = 3;

    public MemoListActivity() {
        // 每秒触发一次，计数归零后加载列表
        loadTracker.interval = 1000;
        // Registered with tag 0; every tick of loadTracker goes to onLoadStep.
        loadTracker.setTickListener(new StepController.TickListener() {
            @Override
            public int dispatch(StepController objSource, int nTagNumber) {
                return onLoadStep(objSource, nTagNumber);
            }
        }, 0);
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer() {
        // Null until onInitAndroidActivity binds it.
        return this.rootLayout;
    }

    @Override
    protected boolean onInitAndroidActivity() { // 备忘录主界面
        // If the base init fails, no controls are bound and every control field stays null.
        if( !  super.onInitAndroidActivity() ) { return false; }
        setContentView(R.layout.rg_bwlchk);
        // Each control wraps a view from the inflated layout and calls onInitControlContent before
        // any styling or listener is applied.
        rootLayout = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_bwlchk));
        rootLayout.onInitControlContent(this, null);
        headerLayout = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20099));
        headerLayout.onInitControlContent(this, null);
        // Header, title bar, search bar and search row also route clicks to onViewClick, but it
        // only acts on backButton and addButton, so clicks on these do nothing there.
        headerLayout.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        titleBar = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20100));
        titleBar.onInitControlContent(this, null);
        titleBar.setBackgroundResource(R.drawable.ztbj_lan);
        titleBar.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        backButton = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20101));
        backButton.onInitControlContent(this, null);
        backButton.setClickable(true);
        backButton.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        backIcon = new ImageControl(this, (ImageView)findViewById(R.id.rg_n20102));
        backIcon.onInitControlContent(this, null);
        backIcon.setBackgroundResource(R.drawable.fanhui);
        titleText = new TextControl(this, (TextView)findViewById(R.id.rg_n20103));
        titleText.onInitControlContent(this, null);
        titleText.setTextColor(-1);
        titleText.setTextSize(18.0);
        titleText.setText("备忘录");
        addButton = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20104));
        addButton.onInitControlContent(this, null);
        addButton.setClickable(true);
        addButton.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        addLabel = new TextControl(this, (TextView)findViewById(R.id.rg_n20105));
        addLabel.onInitControlContent(this, null);
        addLabel.setTextColor(-1);
        addLabel.setTextSize(16.0);
        searchBar = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20106));
        searchBar.onInitControlContent(this, null);
        searchBar.setBackgroundResource(R.drawable.bjk1);
        searchBar.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        searchCard = new CardViewControl(this, (ControlCardView)findViewById(R.id.rg_n20107));
        searchCard.onInitControlContent(this, null);
        searchCard.setCornerRadius(8.0);
        searchCard.setElevation(5.0);
        searchCard.setMaxElevation(8.0);
        searchRow = new ViewGroupControl(this, (LinearLayout)findViewById(R.id.rg_n20108));
        searchRow.onInitControlContent(this, null);
        searchRow.setClickListener(new AndroidView.ClickListener() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onViewClick((ViewGroupControl)objSource, nTagNumber);
            }
        }, 0);
        searchIcon = new ImageControl(this, (ImageView)findViewById(R.id.rg_n20109));
        searchIcon.onInitControlContent(this, null);
        searchIcon.setBackgroundResource(R.drawable.chazhao64_hui);
        searchEdit = new EditControl(this, (EditText)findViewById(R.id.rg_n20110));
        searchEdit.onInitControlContent(this, null);
        searchEdit.setBackgroundColor(-1);
        searchEdit.setTextColor(-16777216);
        searchEdit.setHintColor(-7829368);
        searchEdit.setHint("搜索备忘录");
        searchEdit.setTextSize(10.0);
        searchEdit.setKeyEventEnabled(true);
        searchEdit.setBold(true);
        memoList = new CustomListControl(this, (CustomListView)findViewById(R.id.rg_n20111));
        memoList.onInitControlContent(this, null);
        memoList.setDividerColor(-1);
        memoList.setScrollBarFadeDelay(1);
        // The list calls createRowView to build each row's views, and the adapter listener sends
        // taps with their position to onRowClick.
        memoList.setRowBinder(new CustomListControl.RowBinder() {
            @Override
            public int dispatch(CustomListControl objSource, int nTagNumber, ItemHolder holder) {
                return createRowView(objSource, nTagNumber, holder);
            }
        }, 0);
        memoList.setAdapterListener(new ListItemAdapter.ItemListener() {
            @Override
            public int dispatch(ListItemAdapter objSource, int nTagNumber, int position) {
                return onRowClick((CustomListControl)objSource, nTagNumber, position);
            }
        }, 0);
        return true;
    }

    @Override
    public void onWindowCreated(Intent intent, Object[] args, int nSrcId) {
        super.onWindowCreated(intent, args, nSrcId);
        // Falls back to "" and 0 when the keys are absent; statusBarColor is also passed on to the
        // editor.
        phoneNumber = intent.getExtras().getString("手机号","");
        statusBarColor = intent.getExtras().getInt("状态栏背景色",0);
        setStatusBarColor(statusBarColor);
        // onPageShow calls setMessage and show on this dialog, so it must already exist when the
        // page is shown.
        progressDialog = ProgressDialogControl.create(this);
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // Reset on every show, so each time the window appears the countdown restarts at one tick
        // and the list is reloaded.
        pendingLoads = 1;
        loadTracker.start();
        progressDialog.setMessage("数据加载中...");
        progressDialog.show();
    }

    protected int onLoadStep(StepController source, int step) {
        // With pendingLoads at 1, the first tick makes it 0. The tracker is then stopped, the list
        // is queried and filled within this same tick, and only afterwards is the dialog
        // dismissed, so the dialog stays up for the whole load.
        pendingLoads -= 1;
        if( pendingLoads == 0) {
            loadTracker.stop();
            loadMemos();
            progressDialog.dismiss();
        }
        return 0;
    }

    @Override
    public void onChildWindowResult(int nRequestCode, int nResultCode, Intent data) {
        // Only delegates; returning from a child window does not refresh the list here.
        super.onChildWindowResult(nRequestCode, nResultCode, data);
    }

    protected int onViewClick(ViewGroupControl view, int id) {   // 备忘录主界面
        // Compares by reference against the controls bound in onInitAndroidActivity.
        if( view == backButton) {
            this.closeActivity();
        } else if (view == addButton) {
            // An empty packed string makes openMemoEditor send an empty id, which opens the editor
            // for a new memo.
            this.openMemoEditor("");
        }
        return 0;
    }

    protected void loadMemos() {
        AppDatabase db = new AppDatabase();
        DateFileUtil dateUtil = new DateFileUtil();
        // Cleared first so that a reload replaces the rows instead of appending duplicates.
        this.memoList.getAdapter().clear();
        // Single quotes in the phone number are doubled so they cannot end the SQL string literal.
        // Rows come back ordered by djsj, highest first, and the adapter keeps that order.
        String sql = "select nr,djrq,djsj,id from qm_bwl where name='" + this.phoneNumber.replace("'", "''") + "' order by djsj desc";
        String result = db.querySql(sql);
        // With limit 0, trailing empty strings are dropped. An empty result gives a single ""
        // line, which fails the four-field check, so the list stays empty.
        String[] lines = result.split("\n", 0);
        for (int i = 0; i < lines.length; i++) {
            // Each line is expected to hold the selected columns separated by '|'; lines with
            // fewer than four fields are skipped. parts[2] is the third selected column, djsj.
            String[] parts = lines[i].split("\\|", 0);
            if (parts.length >= 4) {
                String nr = dateUtil.decrypt(parts[0]);
                String djrq = parts[2];
                String bill_id = parts[3];
                // 列表项格式：内容|时间|编号
                this.memoList.getAdapter().addItem(nr + "|" + djrq + "|" + bill_id, -1);
            }
        }
    }

    protected int createRowView(CustomListControl source, int typeId, ItemHolder holder) {   // 创建列表项视图
        // A new view tree is built on every call; nothing from a previous row is reused.
        ViewGroupControl row = new ViewGroupControl(this, new LinearLayout(this));
        row.onInitControlContent(this, null);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroupControl textColumn = new ViewGroupControl(this, new LinearLayout(this));
        textColumn.onInitControlContent(this, null);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setMarginLeft(5);
        ImageControl iconView = new ImageControl(this, new ImageView(this));
        iconView.onInitControlContent(this, null);
        iconView.setPaddingRight(10);
        TextControl titleView = new TextControl(this, new TextView(this));
        titleView.onInitControlContent(this, null);
        TextControl subtextView = new TextControl(this, new TextView(this));
        subtextView.onInitControlContent(this, null);
        subtextView.setPaddingTop(5);
        TextControl dateView = new TextControl(this, new TextView(this));
        dateView.onInitControlContent(this, null);
        CardViewControl card = new CardViewControl(this, new ControlCardView(this));
        card.onInitControlContent(this, null);
        card.setCornerRadius(8.0);
        card.setElevation(5.0);
        card.setMaxElevation(8.0);
        ViewGroupControl cardContainer = new ViewGroupControl(this, new LinearLayout(this));
        cardContainer.onInitControlContent(this, null);
        // For any other source, or an item that fails the field check, holder.cachedView is left
        // unset and 0 is returned.
        if (source == this.memoList) {
            // The stored item is "content|time|id". Only the last two '|' are split on, so a '|'
            // inside the decrypted content stays in the content.
            String packed = String.valueOf(source.getAdapter().getItem(holder.position));
            // Splits only on a '|' that has at most one more '|' after it. For "x|y|t|5", the
            // first pipe is followed by two more and is kept, so the result is "x|y", "t", "5".
            String[] fields = packed.split("\\|(?=[^|]*(\\|[^|]*)?$)", 0);
            // With split limit 0, an item with an empty id such as "c|t|" loses its trailing empty
            // field and yields only two fields, so no view is built for it.
            if (fields.length >= 3) {
                titleView.setTextColor(-16777216);
                titleView.setText(fields[0]);
                titleView.setBold(true);
                titleView.setMaxLines(3);
                titleView.setTextSize(13.0);
                subtextView.setText(fields[1]);
                subtextView.setTextSize(10.0);
                subtextView.setTextColor(-7829368);
                subtextView.setBold(true);
                subtextView.setMaxLines(3);
                // dateView carries no text; it is only styled and sized below.
                dateView.setText("");
                dateView.setTextSize(10.0);
                dateView.setTextColor(-7829368);
                dateView.setBold(true);
                dateView.setMaxLines(3);
                dateView.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(16);
                textColumn.addView(titleView, null);
                // The time line is added only when fields[1] is non-empty; otherwise the column
                // holds just the content.
                if (!String.valueOf(subtextView.GetTextView().getText()).equals("")) {
                    textColumn.addView(subtextView, null);
                }
                row.addView(textColumn, null);
                row.addView(dateView, null);
                // Sized 55dp tall and 1dp wide through UnitConverter, and placed to the right of
                // the text column.
                dateView.setHeight((int)UnitConverter.dpToPx(55.0));
                dateView.setWidth((int)UnitConverter.dpToPx(1.0));
                dateView.setGravity(Gravity.RIGHT, Gravity.CENTER_VERTICAL);
                row.setSize(-1, -1);
                // Weight 1 lets the text column take the width left over beside dateView.
                row.setChildWeight(textColumn, 1.0);
                card.addView(row, null);
                row.setMargins(10, 0, 5, 0);
                cardContainer.setSize(-1, -1);
                cardContainer.addView(card, null);
                card.setSize(-1, -1);
                card.setMargins(5, 15, 5, 5);
                // The outer container, not the card or the row, becomes the view the list shows
                // for this position.
                holder.cachedView = cardContainer;
            }
        }
        return 0;
    }

    protected int onRowClick(CustomListControl source, int typeId, int position) {   // 点击备忘录列表项
        if( source == this.memoList ) {
            // The whole packed item is passed on; openMemoEditor extracts the id from it.
            this.openMemoEditor(String.valueOf(source.getAdapter().getItem(position)));
        }
        return 0;
    }

    protected void openMemoEditor(String packed) {   // 打开备忘录编辑窗口
        Bundle args = new Bundle();
        args.putString("手机号", this.phoneNumber);
        args.putInt("状态栏背景色", this.statusBarColor);
        // When called from the add button, "" splits to a single empty field, so the editor
        // receives an empty 单据编号. A list item passes its third field, the bill id; only the
        // last two '|' are split on, since the content may hold '|'.
        String[] fields = packed.split("\\|(?=[^|]*(\\|[^|]*)?$)", 0);
        // Stays empty for "" and for any item that splits into fewer than three fields, so the
        // editor then receives an empty id.
        String id = "";
        if( fields.length >= 3 ) {
            id = fields[2];
        }
        args.putString("单据编号", id);
        ActivityLauncher.sStartNewActivity(this, NoteEditActivity.class, args, 0, 0);
    }
}
