/*
 * Shows one income or expense record and lets the user delete it or open an edit screen for it.
 * onInitAndroidActivity binds each layout view to a wrapper control. onWindowCreated reads the
 * phone number, source object, source data and status-bar colour from the launching intent.
 * onWindowShown starts a timer whose counted-down tick stops it and calls loadRecord. loadRecord
 * splits the newline-separated source data, looks up the matching qm_srzc row by its ID, and fills
 * the text boxes. deleteRecord and the edit button read the bill ID back from billIdText, so both
 * depend on loadRecord having written it first.
 */
package qmjz.qmsoft.xiong;

import app.xiong.IconMapper;
import app.xiong.DateFileUtil;
import app.xiong.AppDatabase;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.PushButton;
import app.ui.AndroidWindow;
import app.ui.ActivityLauncher;
import app.ui.DialogBox;
import app.ui.ProgressDialogControl;
import app.ui.StepController;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.card.ControlCardView;
import app.ui.card.CardViewControl;
import app.xiong.AccountSelectActivity;

// 收支详情窗口
public class BillDetailActivity extends AndroidWindow {
    /**
     * Outermost layout wrapper; GetAndroidActivityContainer returns it to the base window as this
     * activity's container.
     */
    protected LinearBox rootContainer;
    protected LinearBox headerBar;
    protected LinearBox backButton;
    protected PictureBox backIcon;
    protected TextBox titleText;
    protected LinearBox deleteArea;
    protected PictureBox deleteIcon;
    protected LinearBox amountSection;
    protected CardViewControl amountCard;
    protected LinearBox amountContainer;
    protected LinearBox amountRow;
    protected PictureBox categoryIcon;
    protected TextBox categoryText;
    protected TextBox amountText;
    protected TextBox divider;
    protected LinearBox row1;
    protected TextBox remarkText;
    protected LinearBox row2;
    protected TextBox roleLabel;
    protected TextBox memberText;
    protected LinearBox row3;
    protected TextBox row3Label;
    protected TextBox recordTimeText;
    protected LinearBox row4;
    protected TextBox row4Label;
    protected TextBox accountText;
    protected LinearBox row5;
    protected TextBox row5Label;
    protected TextBox row5Value;
    protected LinearBox row6;
    protected PushButton editButton;
    /**
     * loadRecord writes the bill ID into this caption, and deleteRecord and onButtonClick read it
     * back from here rather than from a field.
     */
    protected TextBox billIdText; // 单据ID
    protected TextBox sourceText; // 单据来源对象

    /**
     * Filled from the intent in onWindowCreated and forwarded unchanged to the edit screen as the
     * 手机号 extra.
     */
    protected String phoneNumber = ""; // 手机号
    /**
     * Passed to loadRecord, compared with "0", "1" and "2" after a successful delete, and
     * forwarded to the edit screen as the 对应界面 extra.
     */
    protected String sourceObject = ""; // 单据来源对象
    /**
     * Newline-separated text parsed by loadRecord: row 0 becomes the category caption, row 2 the
     * signed amount, row 3 the icon key and row 4 the bill ID.
     */
    protected String sourceData = ""; // 单据来源数据
    protected int statusBarColor; // 状态栏背景色

    /**
     * Created in onWindowCreated; in this class onWindowShown only sets its message.
     */
    protected ProgressDialogControl progressDialog; // 加载框
    /**
     * Drives the delayed load: the constructor configures it and onWindowShown starts it, and
     * onCountdownTick stops it once the count reaches zero.
     */
    protected StepController timer = new StepController();
    /**
     * Counts timer ticks left before the record loads. onWindowShown resets it to 1, so the starting
     * value of 3 only matters if ticks arrive before that reset.
     */
    protected int pendingLoads = 3;

    /**
     * Only configures the timer, with interval 200 and a listener forwarding each tick to
     * onCountdownTick; nothing ticks until onWindowShown calls start.
     */
    public BillDetailActivity() {
        // 设置定时器周期和回调
        timer.interval = 200;
        timer.setTickListener(new StepController.TickListener() {
            @Override
            public int dispatch(StepController objSource, int nTagNumber) {
                return onCountdownTick(objSource, nTagNumber);
            }
        }, 0);
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer() {
        return rootContainer;
    }

    @Override
    protected boolean onInitAndroidActivity() {
        // When the base setup fails, the method returns false before binding anything, so every
        // control field stays null.
        if (!super.onInitAndroidActivity()) return false;

        // The layout must be inflated before the findViewById calls below; each cast assumes the
        // matching view type in that layout, and a mismatch throws ClassCastException.
        setContentView(R.layout.rg_shzhxqchk);
        rootContainer = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_shzhxqchk)));
        rootContainer.onInitControlContent(this, null);

        // 顶栏
        headerBar = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14435)));
        headerBar.onInitControlContent(this, null);
        headerBar.setBackgroundImage(R.drawable.ztbj_lan);
        // The header, the amount area and rows 1 to 6 all route clicks to onControlClick, but that
        // method acts only for backButton and deleteArea; clicks on the others just return 0.
        headerBar.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 顶栏-后退
        backButton = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14436)));
        backButton.onInitControlContent(this, null);
        // Only backButton and deleteArea are explicitly made clickable; the other containers
        // register a handler without this call.
        backButton.setClickable(true);
        backButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 顶栏-后退-图标
        backIcon = new PictureBox(this, ((ImageView) findViewById(R.id.rg_n14437)));
        backIcon.onInitControlContent(this, null);
        backIcon.setBackgroundImage(R.drawable.fanhui); // 返回

        // 顶栏-文字
        titleText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14438)));
        titleText.onInitControlContent(this, null);
        titleText.setFontColor(0xFFFFFFFF); // 白色
        titleText.setFontSize(18.0);
        titleText.setCaption("收支详情"); // 收支详情

        // 顶栏-删除
        deleteArea = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14439)));
        deleteArea.onInitControlContent(this, null);
        deleteArea.setClickable(true);
        deleteArea.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 顶栏-删除-图标
        deleteIcon = new PictureBox(this, ((ImageView) findViewById(R.id.rg_n14440)));
        deleteIcon.onInitControlContent(this, null);
        deleteIcon.setBackgroundImage(R.drawable.shanchu64_tm); // 删除64_tm

        // 总金额区域
        amountSection = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14441)));
        amountSection.onInitControlContent(this, null);
        amountSection.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 总金额区域-卡片
        amountCard = new CardViewControl(this, ((ControlCardView) findViewById(R.id.rg_n14442)));
        amountCard.onInitControlContent(this, null);
        amountCard.setCornerRadius(10.0);
        amountCard.setElevation(5.0);
        amountCard.setMaxElevation(8.0);

        // 框架
        amountContainer = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14443)));
        amountContainer.onInitControlContent(this, null);
        amountContainer.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 第一行
        amountRow = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14444)));
        amountRow.onInitControlContent(this, null);
        amountRow.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 类别图标
        categoryIcon = new PictureBox(this, ((ImageView) findViewById(R.id.rg_n14445)));
        categoryIcon.onInitControlContent(this, null);
        // Placeholder image until loadRecord replaces it with the one IconMapper returns for the
        // record's key.
        categoryIcon.setBackgroundImage(R.drawable.sr_001);

        // 类别文字
        categoryText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14446)));
        categoryText.onInitControlContent(this, null);
        categoryText.setFontColor(0xFF000000); // 黑色
        categoryText.setFontSize(16.0);

        // 金额
        amountText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14447)));
        amountText.onInitControlContent(this, null);
        amountText.setFontColor(0xFF000000); // 黑色
        amountText.setFontSize(16.0);

        // 分割线
        divider = new TextBox(this, ((TextView) findViewById(R.id.rg_n14448)));
        divider.onInitControlContent(this, null);
        divider.setBackColor(0xFFF6F6F6); // 灰色

        // 第一行
        row1 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14449)));
        row1.onInitControlContent(this, null);
        row1.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 备注
        remarkText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14450)));
        remarkText.onInitControlContent(this, null);
        remarkText.setFontColor(0xFF000000); // 黑色
        remarkText.setFontSize(12.0);

        // 第二行
        row2 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14451)));
        row2.onInitControlContent(this, null);
        row2.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 角色标签
        roleLabel = new TextBox(this, ((TextView) findViewById(R.id.rg_n14452)));
        roleLabel.onInitControlContent(this, null);
        roleLabel.setFontColor(0xFF888888); // 灰色
        roleLabel.setFontSize(12.0);

        // 成员内容
        memberText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14453)));
        memberText.onInitControlContent(this, null);
        memberText.setFontColor(0xFF888888); // 灰色
        memberText.setFontSize(12.0);

        // 第三行
        row3 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14454)));
        row3.onInitControlContent(this, null);
        row3.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 第三行标签
        row3Label = new TextBox(this, ((TextView) findViewById(R.id.rg_n14455)));
        row3Label.onInitControlContent(this, null);
        row3Label.setFontColor(0xFF888888); // 灰色
        row3Label.setFontSize(12.0);

        // 备注内容
        recordTimeText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14456)));
        recordTimeText.onInitControlContent(this, null);
        recordTimeText.setFontColor(0xFF888888); // 灰色
        recordTimeText.setFontSize(12.0);

        // 第四行
        row4 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14457)));
        row4.onInitControlContent(this, null);
        row4.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 第四行标签
        row4Label = new TextBox(this, ((TextView) findViewById(R.id.rg_n14458)));
        row4Label.onInitControlContent(this, null);
        row4Label.setFontColor(0xFF888888); // 灰色
        row4Label.setFontSize(12.0);

        // 帐户内容
        accountText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14459)));
        accountText.onInitControlContent(this, null);
        accountText.setFontColor(0xFF888888); // 灰色
        accountText.setFontSize(12.0);

        // 第五行
        row5 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14460)));
        row5.onInitControlContent(this, null);
        row5.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 第五行标签
        row5Label = new TextBox(this, ((TextView) findViewById(R.id.rg_n14461)));
        row5Label.onInitControlContent(this, null);
        row5Label.setFontColor(0xFF888888); // 灰色
        row5Label.setFontSize(12.0);

        // 第五行内容
        row5Value = new TextBox(this, ((TextView) findViewById(R.id.rg_n14462)));
        row5Value.onInitControlContent(this, null);
        row5Value.setFontColor(0xFF888888); // 灰色
        row5Value.setFontSize(12.0);

        // 第六行
        row6 = new LinearBox(this, ((LinearLayout) findViewById(R.id.rg_n14463)));
        row6.onInitControlContent(this, null);
        row6.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onControlClick((LinearBox) objSource, nTagNumber);
            }
        }, 0);

        // 编辑按钮
        editButton = new PushButton(this, ((Button) findViewById(R.id.rg_n14464)));
        editButton.onInitControlContent(this, null);
        editButton.setBackgroundImage(R.drawable.an);
        editButton.setFontSize(12.0);
        editButton.setFontColor(0xFFFFFFFF); // 白色
        // The edit button is the only control routed to onButtonClick rather than onControlClick.
        editButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource, int nTagNumber) {
                return onButtonClick((PushButton) objSource, nTagNumber);
            }
        }, 0);

        // 单据ID
        billIdText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14465)));
        // Left unstyled because it serves as storage: its caption is the source of the bill ID for
        // both delete and edit.
        billIdText.onInitControlContent(this, null);

        // 来源
        sourceText = new TextBox(this, ((TextView) findViewById(R.id.rg_n14466)));
        sourceText.onInitControlContent(this, null);

        return true;
    }

    /**
     * Extras that are absent fall back to an empty string, or to 0 for the status-bar colour.
     */
    @Override
    public void onWindowCreated(Intent intent, Object[] objects, int value) {
        // 接收传递值
        phoneNumber = intent.getExtras().getString("手机号", "");
        sourceObject = intent.getExtras().getString("单据来源对象", "");
        sourceData = intent.getExtras().getString("单据来源数据", "");

        // 状态栏背景色
        statusBarColor = intent.getExtras().getInt("状态栏背景色", 0);
        setStatusBarColor(statusBarColor);

        // 创建进度加载框
        progressDialog = ProgressDialogControl.create(this);

        // progressDialog is created before this call because onWindowShown uses it, and that method
        // would fail on a null dialog.
        super.onWindowCreated(intent, objects, value);
    }

    @Override
    public void onWindowShown() {
        // Each time this runs, the count is reset to 1 and the timer restarts, so the next tick
        // reloads the record from the same sourceData and sourceObject.
        super.onWindowShown();

        // 重置等待计数
        pendingLoads = 1;

        // 启动定时器
        timer.start();

        // 加载提示
        progressDialog.setMessage("数据加载中...");
    }

    // 定时器回调
    protected int onCountdownTick(StepController timerSource, int tag) {
        // With pendingLoads at 1, the first tick takes it to 0, stops the timer and loads;
        // stopping before loading means no further tick fires for this start.
        pendingLoads--;

        // 计数归零时
        if (pendingLoads == 0) {
            // 停止定时器
            timer.stop();

            // 加载数据（SQL查询）
            loadRecord(sourceData, sourceObject);
        }

        return 0;
    }

    @Override
    public boolean onBackKey() {
        return super.onBackKey();
    }

    // 加载当前记录
    protected void loadRecord(String SourceData, String SourceObject) {
        // 数据库
        AppDatabase AppDatabase = new AppDatabase();

        // These four values stay empty unless the query returns at least four fields, in which
        // case empty strings are what the matching captions receive.
        String dyzh = "";
        String dyry = "";
        String bz2 = "";
        String bz1 = "";
        // 图标映射
        IconMapper IconMapper = new IconMapper();
        DateFileUtil DateFileUtil = new DateFileUtil();

        String strDate = "";
        String strBillAmount = "";      // 金额
        String strKey = "";
        String QM_SRZC_id = "";      // 单据ID

        String strData = "";
        String[] strRows;
        String sql;        // SQL语句
        String result;     // SQL语句查询
        String[] strFields;

        strData = SourceData;
        // Splitting with limit 0 drops trailing empty strings, so a source whose last rows are
        // empty yields fewer than five rows and nothing is changed. Example:
        // "Food\nx\n-12.50\n3\n42" gives category "Food", amount "-12.50", key "3" and ID "42";
        // row 1 is never read.
        strRows = strData.split("\n", 0);
        if (strRows.length >= 5) {
            strDate = strRows[0];
            strBillAmount = strRows[2];     // 单据金额
            strKey = strRows[3];
            QM_SRZC_id = strRows[4];   // 单据ID
            // When both the key and the ID are "0", the method returns before querying, leaving
            // every view as it was.
            if (strKey.equals("0") && QM_SRZC_id.equals("0")) {
                return;
            }

            // 读取SQL库的数据
            sql = "select (select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh,"
                    + "(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,bz2,bz1,id from qm_srzc a "
                    + "where a.id='" + QM_SRZC_id.replace("'", "''") + "'";

            // 执行SQL查询
            result = AppDatabase.querySql(sql);

            // 分割查询结果，查询到的结果以“|”分隔
            strFields = result.split("\\|", 0);

            // The query returns the account name (only accounts whose zhlb is '0'), the member
            // name, bz2, bz1 and id, joined by "|"; the fifth field, id, is not used. Single
            // quotes in the ID were doubled so the value stays inside the SQL string literal.
            if (strFields.length >= 4) {
                dyzh = strFields[0];
                dyry = strFields[1];
                bz2 = strFields[2];
                // Only bz1 passes through DateFileUtil.decrypt; the other three fields are shown
                // exactly as the query returned them.
                bz1 = DateFileUtil.decrypt(strFields[3]);
            }

            // 显示
            categoryText.setCaption(strDate);           // 账单类别名
            // The icon comes from the row 3 key, not from the category caption shown beside it.
            categoryIcon.setBackgroundImage(IconMapper.getIconForCategory(strKey));
            amountText.setCaption(strBillAmount);          // 账单金额
            // The amount's first character picks the label: "+12.50" shows the receiving-member
            // label, and anything else, such as "-12.50", the paying-member label. The amount row
            // must be non-empty, since substring(0, 1) throws on an empty string.
            if (strBillAmount.substring(0, 1).equals("+")) {
                roleLabel.setCaption("收款成员"); // 收款成员
            } else {
                roleLabel.setCaption("付款成员"); // 付款成员
            }
            // Captions follow the query's column order: dyry goes to the member row, bz2 to the
            // record-time row, dyzh to the account row and bz1 to the remark.
            memberText.setCaption(dyry);      // 对应人员
            recordTimeText.setCaption(bz2);               // 备注2
            accountText.setCaption(dyzh);      // 对应账户
            remarkText.setCaption(bz1);        // 备注1

            // 单据ID
            billIdText.setCaption(QM_SRZC_id);
            // 来源
            sourceText.setCaption(SourceObject);
        }
    }

    // 删除账单
    protected void deleteRecord() {
        // 创建数据库对象
        AppDatabase AppDatabase = new AppDatabase();
        // Deletes the record whose ID loadRecord last wrote into billIdText; on success the record
        // is reloaded from the unchanged sourceData and sourceObject.
        String sql = "";        // SQL语句

        // SQL语句
        String billId = String.valueOf(billIdText.GetTextView().getText()).replace("'", "''");
        // Both deletes reach executeSql as one string separated by a newline: the qm_srzc row with
        // this id, then the qm_srzcfj rows whose fjid equals the same ID. The ID's quotes were
        // doubled above for the same literal quoting as in loadRecord.
        sql = "delete from qm_srzc where id='" + billId + "'\n"
                + "delete from qm_srzcfj where fjid='" + billId + "'";

        // 执行SQL语句
        String result = AppDatabase.executeSql(sql);

        // 判断结果是否为"OK"
        if (!result.equals("OK")) { // 不等于OK的话，表示删除失败
            // Any result other than the exact string "OK" counts as failure, and the returned text
            // is shown on the line after the failure prefix.
            showMessage("删除失败！\n" + result);
        } else {
            // 重新读取更新
            loadRecord(sourceData, sourceObject);
            if (sourceObject.equals("0")) {
            } else if (sourceObject.equals("1")) {
            } else if (sourceObject.equals("2")) {
            }
        }
    }

    /**
     * Matches the clicked control by identity against the stored fields, so a control not bound in
     * onInitAndroidActivity never matches.
     */
    protected int onControlClick(LinearBox view, int id) {
        // 后退
        if (view == backButton) {
            // Back closes the window directly, without saving or reloading anything.
            closeActivity();
        }
        // 删除
        else if (view == deleteArea) {
            // 删除单据，先询问
            int IconIDBackup = R.drawable.xunwen64_lan;
            DialogBox builder = DialogBox.createMessageBox(this);
            // With both cancel paths disabled, back and outside touches do not dismiss the dialog,
            // so it closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            // The tag 1 registered here comes back as the id argument of onDeleteConfirm, which
            // checks it before deleting.
            builder.setButtonHandler(new DialogBox.ButtonHandler() {
                @Override
                public int dispatch(DialogBox objSource, int nTagNumber, int value) {
                    return onDeleteConfirm(objSource, nTagNumber, value);
                }
            }, 1);

            builder.setIcon(IconIDBackup);          // 弹框图标
            builder.setTitle("友情提示");// 弹框标题   友情提示
            builder.setMessage("你确定要删除该项记录吗？");// 弹框内容    你确定要删除该项记录吗？
            builder.setButton("确认", DialogInterface.BUTTON_POSITIVE);  // 确定
            builder.setButton("取消", DialogInterface.BUTTON_NEGATIVE);   // 取消
            builder.show();  // 显示对话框
        }
        return 0;
    }

    /**
     * which is -1 for DialogInterface.BUTTON_POSITIVE, the 确认 button; 取消 delivers BUTTON_NEGATIVE,
     * which is -2, so nothing is deleted.
     */
    protected int onDeleteConfirm(DialogBox dialog, int id, int which) {
        // 确认删除
        if (id == 1 && which == -1) {
            // 删除账单
            deleteRecord();
        }
        return 0;
    }

    protected int onButtonClick(PushButton view, int id) {
        // 编辑按钮
        if (view == editButton) {
            // Intent方式启动
            Bundle oBundle = new Bundle();
            oBundle.putString("手机号", phoneNumber);                // 手机号
            oBundle.putString("对应界面", sourceObject);                // 对应界面
            // The 单据详情 extra joins five captions with "|" in the order ID, category, amount,
            // member and account, for example "42|Food|-12.50|Member|Cash". The remark and
            // record-time captions are not passed, and a "|" inside any caption adds an extra
            // field.
            oBundle.putString("单据详情", billIdText.GetTextView().getText()
                    + "|" + categoryText.GetTextView().getText()
                    + "|" + amountText.GetTextView().getText()
                    + "|" + memberText.GetTextView().getText()
                    + "|" + accountText.GetTextView().getText());
            ActivityLauncher.sStartNewActivity(this, AccountSelectActivity.class, oBundle, 1, 0);
        }
        return 0;
    }
}
