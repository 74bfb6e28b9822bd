/*
 * Edits one memo row in the qm_bwl table. On init the activity wraps each layout view in a control
 * and routes container clicks to a single handler. On window creation it reads the phone number,
 * status bar colour and bill number from the launching intent. On each show it either loads the
 * row with that bill number, decrypting its content, or stamps the current time and clears the
 * text for a new memo. Saving encrypts the text, then inserts a row with the next id or updates
 * the existing row, and closes only when the database reports OK.
 */
package app.xiong;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.CalendarDate;
import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.Android5Activity;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.TextControl;
import app.ui.ContainerLayout;

public class NoteEditActivity extends Android5Activity {
    /**
     * Comes from the "手机号" intent extra and is written to the name column when a new row is
     * inserted.
     */
    protected String phoneNumber = "";
    protected int statusBarColor;
    /**
     * An empty string marks a new memo. Any other value is the id used by both loadNote and the
     * update in saveNote.
     */
    protected String billNo = "";
    protected ContainerLayout rootContainer;
    protected ContainerLayout headerContainer;
    protected ContainerLayout backContainer;
    protected ImageControl backIcon;
    protected TextControl titleText;
    protected ContainerLayout saveContainer;
    protected ImageControl saveIcon;
    protected ContainerLayout dateContainer;
    protected ImageControl dateIcon;
    protected TextControl dateText;
    protected ContainerLayout tagContainer;
    protected ImageControl tagIcon;
    protected ContainerLayout contentContainer;
    protected EditControl contentEditText;

    @Override
    public AndroidViewGroup GetAndroidActivityContainer() {
        return this.rootContainer;
    }

    @Override
    protected boolean onInitAndroidActivity() {
        // If base initialisation fails, no views are bound and every control field stays null.
        if (super.onInitAndroidActivity() == false) return false;
        // This must come before every findViewById below, since those lookups search the layout
        // set here.
        this.setContentView(R.layout.rg_bwlbjchk);
        rootContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_bwlbjchk));
        rootContainer.onInitControlContent(this, null);
        headerContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20163));
        headerContainer.onInitControlContent(this, null);
        headerContainer.setBackgroundResource(R.drawable.ztbj_lan);
        // Every listener passes tag 0 and hands the source to handleViewClick, which tells the
        // containers apart by reference, not by tag.
        headerContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        backContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20164));
        backContainer.onInitControlContent(this, null);
        backContainer.setClickable(true);
        backContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        backIcon = new ImageControl(this, (ImageView) findViewById(R.id.rg_n20165));
        backIcon.onInitControlContent(this, null);
        backIcon.setBackgroundResource(R.drawable.fanhui);
        titleText = new TextControl(this, (TextView) findViewById(R.id.rg_n20166));
        titleText.onInitControlContent(this, null);
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setTextSize(18.0);
        titleText.setText("编辑备忘录");
        saveContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20167));
        saveContainer.onInitControlContent(this, null);
        saveContainer.setClickable(true);
        saveContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        saveIcon = new ImageControl(this, (ImageView) findViewById(R.id.rg_n20168));
        saveIcon.onInitControlContent(this, null);
        saveIcon.setBackgroundResource(R.drawable.baocun64_tm);
        dateContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20169));
        dateContainer.onInitControlContent(this, null);
        dateContainer.setBackgroundResource(R.drawable.bjk1);
        dateContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        dateIcon = new ImageControl(this, (ImageView) findViewById(R.id.rg_n20170));
        dateIcon.onInitControlContent(this, null);
        dateIcon.setBackgroundResource(R.drawable.beiwanglu64_lan);
        dateText = new TextControl(this, (TextView) findViewById(R.id.rg_n20171));
        dateText.onInitControlContent(this, null);
        dateText.setTextSize(12.0);
        dateText.setText("2019年4月12日 15:38");
        tagContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20172));
        tagContainer.onInitControlContent(this, null);
        tagContainer.setClickable(true);
        tagContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        tagIcon = new ImageControl(this, (ImageView) findViewById(R.id.rg_n20173));
        tagIcon.onInitControlContent(this, null);
        tagIcon.setBackgroundResource(R.drawable.biaoqian64_lan);
        contentContainer = new ContainerLayout(this, (LinearLayout) findViewById(R.id.rg_n20174));
        contentContainer.onInitControlContent(this, null);
        contentContainer.setBackgroundResource(R.drawable.bjk1);
        contentContainer.setClickListener(new AndroidView.ClickListener() {
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber) {
                    return handleViewClick((ContainerLayout) objSource, nTagNumber);
                }
            }, 0);
        contentEditText = new EditControl(this, (EditText) findViewById(R.id.rg_n20175));
        contentEditText.onInitControlContent(this, null);
        contentEditText.setBackgroundColor(0xFFFFFFFF);
        contentEditText.setTextColor(0xFF000000);
        // Enabled so the memo text can be typed. saveNote reads it back through GetTextView().
        contentEditText.setEnabled(true);
        contentEditText.setTextSize(14.0);
        return true;
    }

    @Override
    public void onWindowCreated(Intent intent, Object[] params, int nRequestCode) {
        super.onWindowCreated(intent, params, nRequestCode);
        // Each getString/getInt falls back to "" or 0 when the key is absent, so billNo defaults
        // to the new-memo case.
        phoneNumber = intent.getExtras().getString("手机号", "");
        statusBarColor = intent.getExtras().getInt("状态栏背景色", 0);
        billNo = intent.getExtras().getString("单据编号", "");
        setStatusBarColor(statusBarColor);
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // Runs on every show and rewrites both fields from the database or the clock, using billNo
        // as captured at creation.
        loadNote(billNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Only the back and save containers act. Clicks on the header, date, tag and content
     * containers fall through, and the result is always 0.
     */
    protected int handleViewClick(ContainerLayout objSource, int nTagNumber) {
        if (objSource == backContainer) {
            closeActivity();
        }
        else if (objSource == saveContainer) {
            saveNote();
        }
        return 0;
    }

    protected void saveNote() {
        // A new helper and database object are created per save, so no connection state is kept on
        // the activity.
        DateFileUtil textUtil = new DateFileUtil();
        AppDatabase db = new AppDatabase();
        // The content is encrypted before storage, and loadNote decrypts it on the way back. The
        // date text is stored as shown, without encryption.
        String bwlNr = textUtil.encrypt(String.valueOf(contentEditText.GetTextView().getText()));
        String strSQL = "";
        String strErrorMsg = "";
        if (billNo.equals("")) {
            // The next id is the largest existing id plus one, or 1 on an empty table because
            // ifnull turns a null max into 0. With ids 3 and 7 present, the query gives 8.
            String szSQL = "select ifnull(max(id),0)+1 zdjl from qm_bwl";
            String zdjl = db.querySql(szSQL);
            // The query returns text, so it is passed through parseInt and back to a string before
            // being placed in the insert.
            zdjl = String.valueOf(Strings.parseInt(zdjl));
            // djrq takes the database's own date('now') value, while djsj takes the on-screen date
            // text. The five bz columns start blank.
            strSQL = "insert into qm_bwl(id,name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5) values('%s','%s',date('now'),'%s','%s','','','','','')";
            // 单引号转义，防止SQL注入
            strSQL = String.format(strSQL, zdjl, String.valueOf(phoneNumber).replace("'", "''"),
                    String.valueOf(bwlNr).replace("'", "''"),
                    String.valueOf(dateText.GetTextView().getText()).replace("'", "''"));
        }
        else {
            // The update replaces nr and djsj, blanks the five bz columns, and matches the row by
            // id compared as a quoted string.
            strSQL = "update qm_bwl set nr='%s',djsj='%s',bz1='',bz2='',bz3='',bz4='',bz5='' where id='%s'";
            strSQL = String.format(strSQL, String.valueOf(bwlNr).replace("'", "''"),
                    String.valueOf(dateText.GetTextView().getText()).replace("'", "''"),
                    billNo.replace("'", "''"));
        }
        // The literal "OK" means success. Any other returned text is treated as the error message.
        strErrorMsg = db.executeSql(strSQL);
        if (!strErrorMsg.equals("OK")) {
            // The activity stays open on failure, so the typed text is kept. The message shows the
            // error text followed by the full statement.
            showMessage("备忘录保存失败！" + "\n" + strErrorMsg + "\n" + strSQL);
        }
        else {
            closeActivity();
        }
    }

    protected void loadNote(String billNo) {
        AppDatabase db = new AppDatabase();
        DateFileUtil textUtil = new DateFileUtil();
        if (!billNo.equals("")) {
            // Doubling quotes keeps them inside the literal. For example, a'b becomes a''b, which
            // both queries below reuse.
            String quotedId = billNo.replace("'", "''");
            String SQL = "select djsj from qm_bwl where id='" + quotedId + "'";
            // The date and content are read with two separate single-column queries on the same
            // id.
            dateText.setText(db.querySql(SQL));
            SQL = "select nr from qm_bwl where id='" + quotedId + "'";
            String nr = db.querySql(SQL);
            // This reverses the encrypt step in saveNote. Content stored by other means would also
            // go through decrypt.
            contentEditText.setText(textUtil.decrypt(nr));
        }
        else {
            CalendarDate c = new CalendarDate();
            c.getTime();
            // A new memo gets the current time in this pattern, and saveNote later stores that
            // text as djsj. A loaded memo keeps its stored djsj text unchanged.
            dateText.setText(c.format("yyyy年MM月dd日 HH:mm:ss"));
            contentEditText.setText("");
        }
    }

}
