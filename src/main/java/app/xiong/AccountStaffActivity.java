/*
 * Lets the user browse, add, rename and delete two kinds of named records, accounts and staff,
 * kept in the qm_zhxx and qm_ryxx tables. One screen swaps between a list panel and an edit panel
 * by changing their visibility. onWindowCreated reads the phone number, the record type and a mode
 * from the intent extras; the mode is kept as the text of modeLabel and decides whether leaving
 * the edit panel returns to the list (设置) or ends the window with a result (添加). The active type
 * is held in UI state, not a field: a red text color on accountLabelText means accounts, and the
 * edit title text (新增/编辑 with 账户/人员) picks the type code that save and delete use. An empty
 * selectedCodeText means the edit form inserts a new record, while a non-empty one names the code
 * to update or delete; both lists share one bind and one select handler that branch on which list
 * fired.
 */
package app.xiong;

import android.content.DialogInterface;
import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.BaseWindowActivity;
import app.ui.ChoiceDialog;
import app.ui.ContainerLayout;
import app.ui.CustomListView;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.ItemHolder;
import app.ui.ListControl;
import app.ui.ListItemAdapter;
import app.ui.TextControl;
import app.ui.UnitConverter;

//切换收支账户的界面---------------------------------AccountStaffActivity-----------------------
public class AccountStaffActivity extends BaseWindowActivity{
    /**
     * Root layout returned by GetAndroidActivityContainer; it is assigned in onInitAndroidActivity
     * and stays null until that runs.
     */
    protected ContainerLayout            rootContainer;
    protected ContainerLayout            listPanel;
    protected ContainerLayout            listHeaderPanel;
    protected ContainerLayout            backArea;
    protected ImageControl               backIcon;
    protected TextControl                titleText;
    protected ContainerLayout            addRecordLayout;
    protected TextControl                addCaptionText;
    protected ContainerLayout            accountStaffTabPanel;
    /**
     * Holds the mode string from the intent, 设置 or 添加; handleClick, saveRecord and onBackKey read
     * its text to choose between going back to the list and finishing the window.
     */
    protected TextControl                modeLabel;
    protected ContainerLayout            accountRow;
    /**
     * Its current text color doubles as the type flag: 0xFFFF0000 (red) means the account type is
     * active, and any other color means staff. loadRecordList sets it, and several handlers test
     * it.
     */
    protected TextControl                accountLabelText;
    protected TextControl                accountIndicator;
    protected ContainerLayout            staffRow;
    protected TextControl                staffLabelText;
    protected TextControl                staffIndicator;
    protected TextControl                hintText;
    protected ContainerLayout            bottomIconPanel;
    /**
     * Shows rows of the active type as raw "code|name" strings, one item per query result line.
     */
    protected ListControl                recordList;
    protected ContainerLayout            editPanel;
    protected ContainerLayout            editHeaderPanel;
    protected ContainerLayout            editBackRow;
    protected ImageControl               editBackIcon;
    protected TextControl                editTitleText;
    protected ContainerLayout            saveRow;
    protected TextControl                saveText;
    protected ContainerLayout            deleteRow;
    protected TextControl                deleteText;
    protected ContainerLayout            nameRowPanel;
    /**
     * Shows the code of the icon picked in the edit form; it is display only, because saveRecord
     * and deleteRecord never read it.
     */
    protected TextControl                codeValueText;
    protected TextControl                codeText;
    protected TextControl                typeText;
    protected ImageControl               typeIcon;
    /**
     * Empty when the edit form creates a new record; set to the record's code when a list row is
     * opened, which turns save into an update and enables delete.
     */
    protected TextControl                selectedCodeText;
    protected EditControl                nameInput;
    protected TextControl                nameLabelText;
    protected ContainerLayout            pickerPanel;
    /**
     * Lists only the codes of existing records of the active type, each drawn as an icon to pick
     * from.
     */
    protected ListControl                editPickList;
    /**
     * Colors applied in onWindowCreated: the light one for both panel bodies, darkColor for both
     * header panels and titleColor for the status bar.
     */
    protected int                        lightColor = 0xFFF7F7F8;
    protected int                        darkColor = 0xFF1C83D0;
    protected int                        titleColor = 0xFF15619D;
    /**
     * Owner phone number from the intent; deleteRecord uses it to count the qm_srzc rows that
     * still reference a code. Empty until onWindowCreated runs.
     */
    protected String                     phoneNumber = "";

    @Override
    public AndroidViewGroup GetAndroidActivityContainer()
    {
        return rootContainer;
    }

    @Override
    protected boolean onInitAndroidActivity()
    {
        // If the base setup fails, none of the controls below are created and the method reports
        // failure.
        if (!super.onInitAndroidActivity())
            return false;
        setContentView(R.layout.rg_tjzhhchk);

        // Each view found in the layout is wrapped in a control and initialised before use; which
        // panel shows is decided later by onWindowCreated according to the mode.
        rootContainer = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_tjzhhchk));
        rootContainer.onInitControlContent(this, null);
        listPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19557));
        listPanel.onInitControlContent(this, null);
        // Every container gets a listener that forwards to handleClick, so handleClick must tell
        // sources apart by identity; containers it does not test do nothing there.
        listPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        listHeaderPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19558));
        listHeaderPanel.onInitControlContent(this, null);
        listHeaderPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        backArea = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19559));
        backArea.onInitControlContent(this, null);
        // setClickable is called only for the back, add, tab, edit-back, save and delete rows; the
        // other containers register the listener without it.
        backArea.setClickable(true);
        backArea.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        backIcon = new ImageControl(this, (ImageView)findViewById(R.id.rg_n19560));
        backIcon.onInitControlContent(this, null);
        backIcon.setBackgroundResource(R.drawable.fanhui);
        titleText = new TextControl(this, (TextView)findViewById(R.id.rg_n19561));
        titleText.onInitControlContent(this, null);
        // Initial title; loadRecordList overwrites it for the type given by the intent.
        titleText.setText("账户管理");
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setTextSize(18.0);
        addRecordLayout = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19562));
        addRecordLayout.onInitControlContent(this, null);
        addRecordLayout.setClickable(true);
        addRecordLayout.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        addCaptionText = new TextControl(this, (TextView)findViewById(R.id.rg_n19563));
        addCaptionText.onInitControlContent(this, null);
        addCaptionText.setTextColor(0xFFFFFFFF);
        addCaptionText.setTextSize(16.0);
        accountStaffTabPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19564));
        accountStaffTabPanel.onInitControlContent(this, null);
        accountStaffTabPanel.setBackgroundResource(R.drawable.bjk1);
        accountStaffTabPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        modeLabel = new TextControl(this, (TextView)findViewById(R.id.rg_n19565));
        modeLabel.onInitControlContent(this, null);
        accountRow = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19566));
        accountRow.onInitControlContent(this, null);
        accountRow.setClickable(true);
        accountRow.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        accountLabelText = new TextControl(this, (TextView)findViewById(R.id.rg_n19567));
        accountLabelText.onInitControlContent(this, null);
        // Red at start matches the account type until loadRecordList sets the colors from the
        // intent's type.
        accountLabelText.setTextColor(0xFFFF0000);
        accountLabelText.setTextSize(16.0);
        accountIndicator = new TextControl(this, (TextView)findViewById(R.id.rg_n19568));
        accountIndicator.onInitControlContent(this, null);
        accountIndicator.setBackgroundColor(0xFFFF0000);
        staffRow = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19569));
        staffRow.onInitControlContent(this, null);
        staffRow.setClickable(true);
        staffRow.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        staffLabelText = new TextControl(this, (TextView)findViewById(R.id.rg_n19570));
        staffLabelText.onInitControlContent(this, null);
        staffLabelText.setTextColor(0xFF000000);
        staffLabelText.setTextSize(16.0);
        staffIndicator = new TextControl(this, (TextView)findViewById(R.id.rg_n19571));
        staffIndicator.onInitControlContent(this, null);
        staffIndicator.setBackgroundColor(0xFF000000);
        hintText = new TextControl(this, (TextView)findViewById(R.id.rg_n19572));
        hintText.onInitControlContent(this, null);
        hintText.setTextColor(0xFF888888);
        hintText.setTextSize(14.0);
        bottomIconPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19573));
        bottomIconPanel.onInitControlContent(this, null);
        bottomIconPanel.setBackgroundResource(R.drawable.bjk1);
        bottomIconPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        recordList = new ListControl(this, (CustomListView)findViewById(R.id.rg_n19574));
        recordList.onInitControlContent(this, null);
        recordList.setDividerColor(0xFFF2F2F2);
        recordList.setSpacing(5);
        recordList.setItemHeight(30);
        // Row views are built on demand by bindRecordItem, which recognises this list by identity.
        recordList.setBindListener(new ListControl.BindListener(){
                @Override
                public int dispatch(ListControl objSource, int nTagNumber, ItemHolder holder){
                    return bindRecordItem(objSource, nTagNumber, holder);
                }
            }, 0);
        // Selecting a row opens that record for editing through onRecordItemSelected.
        recordList.setSelectListener(new ListItemAdapter.SelectListener(){
                @Override
                public int dispatch(ListItemAdapter objSource, int nTagNumber, int position){
                    return onRecordItemSelected((ListControl)objSource, nTagNumber, position);
                }
            }, 0);
        editPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19575));
        editPanel.onInitControlContent(this, null);
        editPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        editHeaderPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19576));
        editHeaderPanel.onInitControlContent(this, null);
        editHeaderPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        editBackRow = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19577));
        editBackRow.onInitControlContent(this, null);
        editBackRow.setClickable(true);
        editBackRow.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        editBackIcon = new ImageControl(this, (ImageView)findViewById(R.id.rg_n19578));
        editBackIcon.onInitControlContent(this, null);
        editBackIcon.setBackgroundResource(R.drawable.fanhui);
        editTitleText = new TextControl(this, (TextView)findViewById(R.id.rg_n19579));
        editTitleText.onInitControlContent(this, null);
        // Default title; prepareEditForm and onRecordItemSelected replace it, and save, delete and
        // finishWithAddType read the text back to learn the type.
        editTitleText.setText("新增账户");
        editTitleText.setTextColor(0xFFFFFFFF);
        editTitleText.setTextSize(18.0);
        saveRow = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19580));
        saveRow.onInitControlContent(this, null);
        saveRow.setClickable(true);
        saveRow.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        saveText = new TextControl(this, (TextView)findViewById(R.id.rg_n19581));
        saveText.onInitControlContent(this, null);
        saveText.setTextColor(0xFFFFFFFF);
        saveText.setTextSize(16.0);
        deleteRow = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19582));
        deleteRow.onInitControlContent(this, null);
        deleteRow.setClickable(true);
        deleteRow.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        deleteText = new TextControl(this, (TextView)findViewById(R.id.rg_n19583));
        deleteText.onInitControlContent(this, null);
        deleteText.setTextColor(0xFFFFFFFF);
        deleteText.setTextSize(16.0);
        nameRowPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19584));
        nameRowPanel.onInitControlContent(this, null);
        nameRowPanel.setBackgroundResource(R.drawable.bjk1);
        nameRowPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        codeValueText = new TextControl(this, (TextView)findViewById(R.id.rg_n19585));
        codeValueText.onInitControlContent(this, null);
        codeText = new TextControl(this, (TextView)findViewById(R.id.rg_n19586));
        codeText.onInitControlContent(this, null);
        typeText = new TextControl(this, (TextView)findViewById(R.id.rg_n19587));
        typeText.onInitControlContent(this, null);
        typeIcon = new ImageControl(this, (ImageView)findViewById(R.id.rg_n19588));
        typeIcon.onInitControlContent(this, null);
        selectedCodeText = new TextControl(this, (TextView)findViewById(R.id.rg_n19589));
        selectedCodeText.onInitControlContent(this, null);
        nameInput = new EditControl(this, (EditText)findViewById(R.id.rg_n19590));
        nameInput.onInitControlContent(this, null);
        nameInput.setTextColor(0xFF000000);
        nameInput.setHintColor(0xFF888888);
        nameInput.setBackgroundColor(0xFFFFFFFF);
        // Hint only; saveRecord rejects an empty name.
        nameInput.setHint("请输入账户名称");
        nameInput.setTextSize(16.0);
        nameInput.setSingleLine(true);
        nameLabelText = new TextControl(this, (TextView)findViewById(R.id.rg_n19591));
        nameLabelText.onInitControlContent(this, null);
        nameLabelText.setTextColor(0xFF888888);
        nameLabelText.setTextSize(14.0);
        pickerPanel = new ContainerLayout(this, (LinearLayout)findViewById(R.id.rg_n19592));
        pickerPanel.onInitControlContent(this, null);
        pickerPanel.setBackgroundResource(R.drawable.bjk1);
        pickerPanel.setClickListener(new AndroidView.ClickListener(){
                @Override
                public int dispatch(AndroidView objSource, int nTagNumber){
                    return handleClick((ContainerLayout)objSource, nTagNumber);
                }
            }, 0);
        editPickList = new ListControl(this, (CustomListView)findViewById(R.id.rg_n19593));
        editPickList.onInitControlContent(this, null);
        editPickList.setDividerColor(0xFFF2F2F2);
        editPickList.setSpacing(5);
        editPickList.setItemHeight(30);
        // Shares the bind and select handlers with recordList; those methods branch on which list
        // is the source.
        editPickList.setBindListener(new ListControl.BindListener(){
                @Override
                public int dispatch(ListControl objSource, int nTagNumber, ItemHolder holder){
                    return bindRecordItem(objSource, nTagNumber, holder);
                }
            }, 0);
        editPickList.setSelectListener(new ListItemAdapter.SelectListener(){
                @Override
                public int dispatch(ListItemAdapter objSource, int nTagNumber, int position){
                    return onRecordItemSelected((ListControl)objSource, nTagNumber, position);
                }
            }, 0);
         return true;
     }

    @Override
    public void onWindowCreated(Intent intent, Object[] args, int requestCode)
    {
        super.onWindowCreated(intent, args, requestCode);
        setStatusBarColor(titleColor);
        listHeaderPanel.setBackgroundColor(darkColor);
        listPanel.setBackgroundColor(lightColor);
        editHeaderPanel.setBackgroundColor(darkColor);
        editPanel.setBackgroundColor(lightColor);
        // Extras read here: 手机号 fills phoneNumber, 收支类别 gives the type (账户 or 人员) and 添加设置 gives
        // the mode. A missing key falls back to an empty string.
        phoneNumber = intent.getExtras().getString("手机号","");

        String leibie = intent.getExtras().getString("收支类别","");
        // The list is loaded in both modes because loadRecordList also sets the label colors that
        // later handlers read as the type flag.
        loadRecordList(leibie);
        String set = intent.getExtras().getString("添加设置","");
        modeLabel.setText(set);
        // A mode string matching neither branch changes no panel's visibility here.
        if(set.equals("设置")){
            listPanel.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.GONE);
        }else if(set.equals("添加")){
            editPanel.setVisibility(View.VISIBLE);
            listPanel.setVisibility(View.GONE);
            // In 添加 mode the form opens at once for a new record of the intent's type.
            prepareEditForm(leibie);

            // Clearing the name and the selected code makes the next save an insert.
            nameInput.setText("");
            selectedCodeText.setText("");
        }

    }


    //加载账目和人员列表选择账户和人员
    protected void loadRecordList(String type)
    {
        // Sets the title, hint and tab highlight for the type, then refills recordList. The label
        // colors written here are the flag the rest of the class reads, so this runs on every type
        // change.
        String sql = "";
        AppDatabase db = new AppDatabase();
        if(type.equals("账户")){
            titleText.setText("账户管理");
            hintText.setText("编辑请选择对应账户");
            accountLabelText.setTextColor(0xFFFF0000);//红色
            accountIndicator.setBackgroundColor(0xFFFF0000);//红色
            accountIndicator.setVisibility(View.VISIBLE);
            staffLabelText.setTextColor(0xFF000000);//黑色
            staffIndicator.setBackgroundColor(0xFF000000);//黑色
            staffIndicator.setVisibility(View.INVISIBLE);
            // Only type 0 rows for the fixed name value, ordered by code; each result line is
            // split on the bar by bindRecordItem into code and name.
            sql = "select zhdm,zhmc from qm_zhxx where name='99999999999' and zhlb='0' order by zhdm";
        }else if(type.equals("人员")){
            titleText.setText("人员管理");
            hintText.setText("编辑请选择对应人员");
            staffLabelText.setTextColor(0xFFFF0000);//红色
            staffIndicator.setBackgroundColor(0xFFFF0000);//红色
            staffIndicator.setVisibility(View.VISIBLE);
            accountLabelText.setTextColor(0xFF000000);//黑色
            accountIndicator.setBackgroundColor(0xFF000000);//黑色
            accountIndicator.setVisibility(View.INVISIBLE);
            sql = "select rydm,rymc from qm_ryxx where name='99999999999' and rylb='0' order by rydm";
        }

        // Clearing first keeps a repeat call, after a tab switch, save or delete, from appending
        // to the old rows.
        recordList.getAdapter().clear();//删除所有数据的显示

        // The query returns one string, and splitting on newlines gives one item per row. With
        // limit 0, trailing empty strings are dropped, but an entirely empty result still yields
        // one empty item, which bindRecordItem skips because it has fewer than two fields.
        String[] rows = db.querySql(sql).split("\n",0);
        for (String row : rows) {
             recordList.getAdapter().add(row, -1);
        }
    }

    //为编辑界面准备图标以及颜色等属性
    protected void prepareEditForm(String type)
    {
        // DateFileUtil is used here only to turn a hex color string into a color int.
        DateFileUtil dateUtils = new DateFileUtil();
        IconMapper iconMapper = new IconMapper();
        // The type chooses the title, which save and back handling later map to type 0 or 1. Both
        // branches start with code 001 and its icon; only the title and the color differ.
        if(type.equals("账户")){
            editTitleText.setText("新增账户");
            typeText.setBackgroundColor(dateUtils.toColorInt("#EE9D29"));
            typeIcon.setBackgroundResource(iconMapper.getAccountIcon("0","001"));
            codeText.setText("001");
            codeValueText.setText("001");
        }else if(type.equals("人员")){
            editTitleText.setText("新增人员");
            typeText.setBackgroundColor(dateUtils.toColorInt("#E15534"));
            typeIcon.setBackgroundResource(iconMapper.getAccountIcon("0","001"));
            codeText.setText("001");
            codeValueText.setText("001");
        }
        // The picker is reloaded for the same type so its icons match the form.
        loadEditPickList(type);
    }


    //加载账户编辑列表中的数据

    protected void loadEditPickList(String type)
    {
        AppDatabase db = new AppDatabase();
        String sql;
        // Any type other than 账户 loads staff codes.
        if(type.equals("账户")){
            sql = "select zhdm,zhmc from qm_zhxx where name='99999999999' and zhlb='0' order by zhdm";
        }else{
            sql = "select rydm,rymc from qm_ryxx where name='99999999999' and rylb='0' order by rydm";
        }
        editPickList.getAdapter().clear();


        String[] rows = db.querySql(sql).split("\n",0);
        for (String row : rows) {
            // The bar is escaped because split takes a regular expression, where a bare | would
            // match the empty string.
            String[] parts = row.split("\\|",0);

            // Rows without both columns, such as the single empty item from an empty result, are
            // skipped.
            if(parts.length>=2) editPickList.getAdapter().add(parts[0], -1);//只取第一列的数据，代表账户的代码字符串
        }
    }


     /**
      * Builds the result bundle telling the caller which type to use. A title of exactly 新增账户
      * gives 账户 and any other title gives 人员. It then sets result code 12 and closes the window.
      */
     protected void finishWithAddType(){
            Bundle data = new Bundle();
            String bt = String.valueOf(editTitleText.GetTextView().getText());
            if(bt.equals("新增账户")){
                data.putString("添加账户","账户");
            }else{
                data.putString("添加账户","人员");
            }
            //注意的调用此函数的顺序
            setWindowResult(12, data);
            closeActivity();
     }

    /**
     * Routes every container click by comparing the source with the known fields; it returns 0 in
     * all cases.
     */
    protected int handleClick(ContainerLayout view, int nTagNumber){
        // Edit back: in 设置 mode the panels swap back to the list without saving; in 添加 mode the
        // window ends with a result.
        if(view == editBackRow){
            if((String.valueOf(modeLabel.GetTextView().getText())).equals("设置")){
                editPanel.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
            }else if((String.valueOf(modeLabel.GetTextView().getText())).equals("添加")){
                finishWithAddType();
            }
        }else if(view == saveRow){
            // The title text maps to a type code: both the 新增 and 编辑 titles give 0 for accounts
            // and 1 for staff. An unmatched title leaves the empty string, which saveRecord treats
            // as staff because it tests only for 0.
            String leibie = "";
            if((String.valueOf(editTitleText.GetTextView().getText())).equals("新增账户")){
                leibie = "0";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("新增人员")){
                leibie = "1";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("编辑账户")){
                leibie = "0";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("编辑人员")){
                leibie = "1";
            }
            saveRecord(leibie);
        }else if(view == accountRow){
            // Tab clicks reload the list, which also moves the red highlight and with it the type
            // flag.
            loadRecordList("账户");
        }else if(view == staffRow){
            loadRecordList("人员");
        }else if(view == backArea){
            finishWithAddType();
        }else if(view == addRecordLayout){
            listPanel.setVisibility(View.GONE);
            editPanel.setVisibility(View.VISIBLE);
            // The red label color stands for the account tab, so the new record takes the active
            // tab's type.
            if(accountLabelText.GetTextView().getCurrentTextColor() == 0xFFFF0000){//检测前景色
               prepareEditForm("账户");
            }else{
               prepareEditForm("人员");
            }
            // Clearing selectedCodeText makes the next save an insert and keeps delete from
            // acting.
            nameInput.setText("");
            selectedCodeText.setText("");
        }else if(view == deleteRow){
            // Delete acts only on an opened record; with an empty code the click does nothing.
            if(!String.valueOf(selectedCodeText.GetTextView().getText()).equals("")){
                int iconImage = R.drawable.xunwen64_lan;
                ChoiceDialog dialog = ChoiceDialog.createAlert(this);
                // The dialog can't be dismissed by touching outside or by cancelling, so it closes
                // only through one of its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setButtonListener(new ChoiceDialog.ButtonClickListener(){
                        @Override
                        public int dispatch(ChoiceDialog objSource, int nTagNumber, int nItemIndex){
                            return onDeleteConfirmed(objSource, nTagNumber, nItemIndex);
                        }
                    }, 0);

                dialog.setIcon(iconImage);
                dialog.setTitle("友情提示");
                dialog.setMessage("你确定要删除该项数据吗？");
                dialog.setButton("确认", DialogInterface.BUTTON_POSITIVE);
                dialog.setButton("取消", DialogInterface.BUTTON_NEGATIVE);
                dialog.show();
            }
        }
        return 0;
    }

    protected int onDeleteConfirmed(ChoiceDialog objSource, int nTagNumber, int nItemIndex)
    {
        // -1 equals DialogInterface.BUTTON_POSITIVE, the id the 确认 button was registered with; any
        // other index does nothing.
        if(nItemIndex==-1){//按下确定的操作
            // Same title-to-type mapping as the save branch in handleClick.
            String leibie = "";
            if((String.valueOf(editTitleText.GetTextView().getText())).equals("新增账户")){
                leibie = "0";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("新增人员")){
                leibie = "1";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("编辑账户")){
                leibie = "0";
            }else if((String.valueOf(editTitleText.GetTextView().getText())).equals("编辑人员")){
                leibie = "1";
            }
            deleteRecord(leibie);
        }
        return 0;
    }

    //删除账户或者人员
    protected void deleteRecord(String zrylb)
    {
        // Refuses to delete a code that qm_srzc rows for this phone number still reference;
        // otherwise deletes it and, on success, returns to the refreshed list.
        AppDatabase db = new AppDatabase();
        String sql;
        String jl;
        String jb;
        if(zrylb.equals("0")){
            jb = "账户";
            // The count comes back as a string and is parsed by Strings.parseInt below.
            jl = db.querySql("select count(*)jl from qm_srzc where name='" + escapeSql(phoneNumber) + "' and zhdm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'");
        }else{
            jb = "人员";
            jl = db.querySql("select count(*)jl from qm_srzc where name='" + escapeSql(phoneNumber) + "' and rydm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'");
        }
        // Any count above zero blocks the delete, and the message names the record from the name
        // field.
        if(Strings.parseInt(jl)>0){
            showMessage(jb+"资料系统已使用,你不能删除!\n" + nameInput.GetTextView().getText());
        }else{
            if(zrylb.equals("0")){
                // The delete is limited to the fixed name value and type 0, matching the rows
                // loadRecordList shows.
                sql = "delete from qm_zhxx where name='99999999999' and zhlb='0' and zhdm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'";
            }else{
                sql = "delete from qm_ryxx where name='99999999999' and rylb='0' and rydm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'";
            }

            // executeSql reports success as exactly "OK"; any other text is shown as the error.
            String result = db.executeSql(sql);

            if(!result.equals("OK")){
                showMessage(jb+"资料删除失败！\n" + result);
            }else{
                // After a delete the list is reloaded for the same type so the removed row
                // disappears.
                editPanel.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
                if(zrylb.equals("0")){
                    loadRecordList("账户");
                }else{
                    loadRecordList("人员");
                }
            }
        }

    }

    //单引号转义，避免取值中的引号破坏SQL语句
    private static String escapeSql(CharSequence value)
    {
        // Doubles each single quote so the value stays inside its quoted SQL literal: it's becomes
        // it''s. String.valueOf turns a null sequence into the text null.
        return String.valueOf(value).replace("'", "''");
    }
    
    //保存编辑的数据

    protected void saveRecord(String zrylb)
    {
        // Checks the name, then inserts a new record when no code is selected or renames the
        // selected one. Afterwards it returns to the list or finishes the window, according to the
        // mode.
        AppDatabase db = new AppDatabase();
        String sql;
        String jl;
        String jb="";
        // An empty name moves focus to the input, shows a message and writes nothing.
        if(String.valueOf(nameInput.GetTextView().getText()).equals("")){
            nameInput.requestTouchFocus();
            showMessage("资料名称不能为空！");
        }else{
            // No selected code means a new record, which first needs a name not already used
            // within its type.
            if(String.valueOf(selectedCodeText.GetTextView().getText()).equals("")){
                //判断名称是否已经存在
                if(zrylb.equals("0")){
                    jb = "账户";
                    jl = db.querySql("select zhdm from qm_zhxx where name='99999999999' and zhlb='0' and zhmc='" + escapeSql(nameInput.GetTextView().getText()) + "'");
                }else{
                    jb = "人员";
                    jl = db.querySql("select rydm from qm_ryxx where name='99999999999' and rylb='0' and rymc='" + escapeSql(nameInput.GetTextView().getText()) + "'");
                }
                // Any returned code means the name is taken; the method returns without writing.
                if(!jl.equals("")){
                    showMessage(jb+"名称已存在,请重新输入！\n" + nameInput.GetTextView().getText());
                    return;
                }else{
                    String zxh;
                    if(zrylb.equals("0")){
                        // The next code is the highest code of every kind of account plus one
                        // (codes are looked up by code alone). An empty table gives 0 + 1 = 1.
                        zxh = db.querySql("select ifnull(max(zhdm),0)+1 zdjl from qm_zhxx where name='99999999999'");
                    }else{
                        // Staff codes follow the same max plus one rule but count only type 0
                        // rows.
                        zxh = db.querySql("select ifnull(max(rydm),0)+1 zdjl from qm_ryxx where name='99999999999' and rylb='0'");
                    }
                    // Pads to three digits so new codes match the 001 style: 8 becomes 008 and 46
                    // becomes 046, while 1000 or more stays as returned.
                    if(zxh.length()==1){
                        zxh="00"+zxh;
                    }else if(zxh.length()==2){
                        zxh="0"+zxh;
                    }

                    // The new row gets the padded code, the typed name and an empty bz.
                    if(zrylb.equals("0")){
                        sql = "insert into qm_zhxx(name,zhlb,zhdm,zhmc,bz) values('99999999999','0','" + zxh + "','" + escapeSql(nameInput.GetTextView().getText()) + "','')";
                    }else{
                        sql = "insert into qm_ryxx(name,rylb,rydm,rymc,bz) values('99999999999','0','" + zxh + "','" + escapeSql(nameInput.GetTextView().getText()) + "','')";
                    }
                }
            }else{
                // With a selected code only the name changes; the code and the type stay as they
                // are.
                if(zrylb.equals("0")){
                    sql = "update qm_zhxx set zhmc='" + escapeSql(nameInput.GetTextView().getText()) + "' where name='99999999999' and zhlb='0' and zhdm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'";
                }else{
                    sql = "update qm_ryxx set rymc='" + escapeSql(nameInput.GetTextView().getText()) + "' where name='99999999999' and rylb='0' and rydm='" + escapeSql(selectedCodeText.GetTextView().getText()) + "'";
                }
            }
            // jb is set only on the insert path, so a failed update shows its message without the
            // type word.
            String result = db.executeSql(sql);
            if(!result.equals("OK")){
                showMessage(jb+"资料保存失败！\n" + result);
            }else{
                // On success, 设置 mode returns to the list reloaded for the saved type; 添加 mode
                // hands the type back to the caller and closes.
                if((String.valueOf(modeLabel.GetTextView().getText())).equals("设置")){
                    editPanel.setVisibility(View.GONE);
                    listPanel.setVisibility(View.VISIBLE);
                    if(zrylb.equals("0")){
                        loadRecordList("账户");
                    }else{
                        loadRecordList("人员");
                    }
                }else if((String.valueOf(modeLabel.GetTextView().getText())).equals("添加")){
                    finishWithAddType();
                }
            }
        }

    }
    
    //处理返回的事情

    @Override
    public boolean onBackKey()
    {
         // Returns true only when back closes the edit panel in 设置 mode; every other case finishes
         // the window and returns false.
         boolean flag = false;
            if(editPanel.GetView().getVisibility() == View.VISIBLE){
                if((String.valueOf(modeLabel.GetTextView().getText())).equals("设置")){
                    editPanel.setVisibility(View.GONE);
                    listPanel.setVisibility(View.VISIBLE);
                    flag = true;
                }else{
                    finishWithAddType();
                }
            }else{
                finishWithAddType();
            }
            return flag;
    }
    
     //显示通用列表list的控件
    protected int bindRecordItem(ListControl objSource, int nTagNumber, ItemHolder holder)
    {
          // Builds a fresh vertical cell on each bind, with an image on top and, for recordList, a
          // text label below, and stores it in holder.cachedView.
          ContainerLayout view0 = new ContainerLayout(this, new LinearLayout(this));
          view0.onInitControlContent(this, null);
          view0.setOrientation(LinearLayout.VERTICAL);
          view0.setGravity(Gravity.CENTER_VERTICAL);
          view0.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
          ImageControl view1 = new ImageControl(this, new ImageView(this));
          view1.onInitControlContent(this, null);
          view1.setPaddingBottom(5);
          TextControl view2 = new TextControl(this, new TextView(this));
          view2.onInitControlContent(this, null);
          IconMapper iconMapper = new IconMapper();
          // Picker items are bare codes, so the cell holds only the icon for that code.
          if(objSource==editPickList){//编辑账户人员的列表
             String str0 = String.valueOf(objSource.getAdapter().getItem(holder.position));
             view1.setScaleType(6);
             if(accountLabelText.GetTextView().getCurrentTextColor() == 0xFFFF0000){//检测代表账户
                // The icon is chosen from the type flag, 0 for accounts or 1 for staff, and the
                // code, using the same red-label test as elsewhere.
                view1.setBackgroundResource(iconMapper.getAccountIcon("0",str0));
             }else{
                view1.setBackgroundResource(iconMapper.getAccountIcon("1",str0));
             }
             view0.addView(view1,null);
             // The icon is 32 dp square, converted to pixels.
             view1.setSize((int)UnitConverter.dpToPx(32.0), (int)UnitConverter.dpToPx(32.0));

             // -1 and -2 are the values of Android's MATCH_PARENT and WRAP_CONTENT.
             view0.setSize(-1, -2);
             holder.cachedView = view0;
          }else if(objSource==recordList){//账户人员的list列表
             // List items are code|name rows; a row with fewer than two fields gets no cell here.
             String[] parts = String.valueOf(objSource.getAdapter().getItem(holder.position)).split("\\|",0);
             if(parts.length>=2){
                 view1.setScaleType(6);
                 view2.setTextColor(0xFF000000);
                 // The name is shown under the icon, while the code picks the icon.
                 view2.setText(parts[1]);//显示的文字
                 view2.setSingleLine(true);
                 view2.setMaxLines(3);
                 view2.setTextSize(10.0);
                 view2.setGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
                 if(accountLabelText.GetTextView().getCurrentTextColor() == 0xFFFF0000){//检测代表账户
                    // Unlike the picker cell, which sets a background, this cell sets the image
                    // content.
                    view1.setImageResource(iconMapper.getAccountIcon("0",parts[0]));
                 }else{
                    view1.setImageResource(iconMapper.getAccountIcon("1",parts[0]));
                 }
                 view0.addView(view1,null);
                 view1.setSize((int)UnitConverter.dpToPx(32.0), (int)UnitConverter.dpToPx(32.0));

                 view0.addView(view2,null);
                 view2.setHeight(-2);
                 view0.setSize(-1, -2);
                 holder.cachedView = view0;
             }
          }
          return 0;
    }
    //选中通用列表list项得代码
    protected int onRecordItemSelected(ListControl objSource, int nTagNumber, int position)
    {
         // A picker selection changes only the shown icon and code; a list selection opens the
         // record in the edit panel.
         IconMapper iconMapper = new IconMapper();
         if(objSource==editPickList){
            String str0 = String.valueOf(objSource.getAdapter().getItem(position));
            if(accountLabelText.GetTextView().getCurrentTextColor() == 0xFFFF0000){//检测代表账户
               typeIcon.setBackgroundResource(iconMapper.getAccountIcon("0",str0));
            }else{
               typeIcon.setBackgroundResource(iconMapper.getAccountIcon("1",str0));
            }
            // Only the display changes; selectedCodeText is untouched, so the record that save
            // writes stays the same.
            codeValueText.setText(str0);
         }else if(objSource==recordList){
            String[] parts = String.valueOf(objSource.getAdapter().getItem(position)).split("\\|",0);
            if(parts.length>=2){
                String str0 = parts[0];
                String str1 = parts[1];
                // The active tab decides the edit title, which later maps the save to type 0 or 1.
                if(accountLabelText.GetTextView().getCurrentTextColor() == 0xFFFF0000){//检测代表账户
                   editTitleText.setText("编辑账户");
                   loadEditPickList("账户");
                   typeIcon.setBackgroundResource(iconMapper.getAccountIcon("0",str0));
                }else{
                   editTitleText.setText("编辑人员");
                   loadEditPickList("人员");
                   typeIcon.setBackgroundResource(iconMapper.getAccountIcon("1",str0));
                }
                // The color is derived from the code through getCategoryColor, unlike the fixed
                // colors in prepareEditForm.
                typeText.setBackgroundColor(iconMapper.getCategoryColor(str0));
                codeValueText.setText(str0);
                nameInput.setText(str1);
                // Setting the selected code turns the next save into an update and enables delete.
                selectedCodeText.setText(str0);

                // The panels swap only after the form has been filled.
                listPanel.setVisibility(View.GONE);
                editPanel.setVisibility(View.VISIBLE);
            }
         }

         return 0;
    }


}//------------------------------------------------AccountStaffActivity-------------------------
