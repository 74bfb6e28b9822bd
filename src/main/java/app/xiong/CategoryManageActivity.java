/*
 * Manages the user's income and expense categories with two panels on one screen: a list panel
 * with income and expense tabs, and an edit panel for adding, renaming or deleting one category.
 * onWindowCreated reads the intent extras, fills the category list and picks which panel to show.
 * Every click goes through handleClick, and all three lists share fillListItem and
 * onListItemSelected, which branch on the list they were given. State is kept in the widgets
 * themselves: the income tab's text colour marks the active tab, the edit title text selects type
 * "0" or "1", an empty category code means insert rather than update, and modeLabel decides where
 * cancel, save and back lead. Results leave through openAddCategory, which sets result code 11 and
 * closes the window.
 */
package app.xiong;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.BaseActivity;
import app.ui.CustomListView;
import app.ui.EditControl;
import app.ui.ChoiceDialog;
import app.ui.ItemHolder;
import app.ui.ListItemAdapter;
import app.ui.ImageControl;
import app.ui.TextControl;
import app.ui.ContainerLayout;
import app.ui.ListControl;
import app.ui.UnitConverter;

//收支类别管理
public class CategoryManageActivity extends BaseActivity {
	/**
	 * Each container that needs clicks gets the same listener in onInitAndroidActivity, which
	 * forwards to handleClick; handleClick acts only on the back, edit, tab, cancel, save and
	 * delete containers and returns 0 for the rest.
	 */
	protected ContainerLayout rootLayout,listPanel,headerBar,backButton,
	editButton,segmentBar,incomeTabButton,expenseTabButton,listContainer,editPanel,editHeader,
	editCancelButton,saveButton,deleteButton,deleteContainer,iconPickerButton;
protected ListControl categoryList,iconList,colorList;
protected EditControl categoryNameField;
/**
 * Several of these labels also hold state: modeLabel holds the mode extra, editTitleLabel holds
 * the add or edit title, categoryCodeLabel holds the code being edited, and remark1Field and
 * remark2Field hold the bz1 and bz2 values that save writes.
 */
protected TextControl nameHintLabel,editTitleLabel,categoryCodeLabel,iconSwatch,remark1Field,
remark2Field,hintLabel,deleteLabel,saveLabel,incomeTabLabel,incomeTabIndicator,
expenseTabLabel,expenseTabIndicator,editButtonLabel,modeLabel,titleLabel;
protected ImageControl backIcon2,editBackIcon,iconImage;
	/**
	 * These three colours are applied only in onWindowCreated, to the status bar, both header bars
	 * and both panels.
	 */
	protected int defaultColor=0xFFF7F7F8;
	protected int accentColor=0xFF1C83D0,primaryColor=0xFF15619D;
    /**
     * Set from the "手机号" extra and used only by deleteCategory, to count transaction rows that
     * still use a category.
     */
    protected String phoneNumber="";
	@Override
	public AndroidViewGroup GetAndroidActivityContainer()
	{//返回本窗口的根容器
		return rootLayout;
	}
	@Override
    protected boolean onInitAndroidActivity() {
       // If the base class setup fails, no widgets are bound, and every later method that touches
       // a field would find it null.
       if(super.onInitAndroidActivity() == false)
			return false;
       this.setContentView(R.layout.rg_tjshzhlbchk);
		rootLayout=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_tjshzhlbchk));//LinearLayout
		rootLayout.onInitControlContent(this,null);
		listPanel=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19673));//LinearLayout
		listPanel.onInitControlContent(this,null);
		// The ClickListener casts its source back to ContainerLayout, so it can only be attached
		// to ContainerLayout controls.
		listPanel.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		headerBar=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19674));//LinearLayout
		headerBar.onInitControlContent(this,null);
		headerBar.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		backButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19675));//LinearLayout
		backButton.onInitControlContent(this,null);
		backButton.setClickable(true);
		backButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		backIcon2=new ImageControl(this,(ImageView)findViewById(R.id.rg_n19676));//ImageControl
		backIcon2.onInitControlContent(this,null);
		backIcon2.setBackgroundResource(R.drawable.fanhui);
		titleLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19677));//TextControl
		titleLabel.onInitControlContent(this,null);
		this.titleLabel.setText("收支类别管理");
		titleLabel.setTextColor(0xFFFFFFFF);
		titleLabel.setTextSize(18d);
		editButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19678));//LinearLayout
		editButton.onInitControlContent(this,null);
		editButton.setClickable(true);
		editButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		editButtonLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19679));//TextControl
		editButtonLabel.onInitControlContent(this,null);
		editButtonLabel.setTextColor(0xFFFFFFFF);
		editButtonLabel.setTextSize(16d);
		segmentBar=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19680));//LinearLayout
		segmentBar.onInitControlContent(this,null);
		segmentBar.setBackgroundResource(R.drawable.bjk1);
		segmentBar.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		modeLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19681));//TextControl
		modeLabel.onInitControlContent(this,null);
		incomeTabButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19682));//LinearLayout
		incomeTabButton.onInitControlContent(this,null);
		incomeTabButton.setClickable(true);
		incomeTabButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		incomeTabLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19683));//TextControl
		incomeTabLabel.onInitControlContent(this,null);
		// Red text on the income label starts the screen with income as the active tab, because
		// handleClick and onListItemSelected test this exact colour, 0xFFFF0000, to decide between
		// income and expense.
		incomeTabLabel.setTextColor(0xFFFF0000);
		incomeTabLabel.setTextSize(16d);
		incomeTabIndicator=new TextControl(this,(TextView)findViewById(R.id.rg_n19684));//TextControl
		incomeTabIndicator.onInitControlContent(this,null);
		incomeTabIndicator.setBackgroundColor(0xFFFF0000);
		expenseTabButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19685));//LinearLayout
		expenseTabButton.onInitControlContent(this,null);
		expenseTabButton.setClickable(true);
		expenseTabButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		expenseTabLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19686));//TextControl
		expenseTabLabel.onInitControlContent(this,null);
		expenseTabLabel.setTextColor(0xFF000000);
		expenseTabLabel.setTextSize(16d);
		expenseTabIndicator=new TextControl(this,(TextView)findViewById(R.id.rg_n19687));//TextControl
		expenseTabIndicator.onInitControlContent(this,null);
		expenseTabIndicator.setBackgroundColor(0xFF000000);
		hintLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19688));//TextControl
		hintLabel.onInitControlContent(this,null);
		hintLabel.setTextColor(0xFF888888);
		hintLabel.setTextSize(14d);
		listContainer=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19689));//LinearLayout
		listContainer.onInitControlContent(this,null);
		listContainer.setBackgroundResource(R.drawable.bjk1);
		listContainer.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		// All three lists use the same fill and select callbacks, which tell them apart by
		// comparing the list reference against categoryList, iconList and colorList.
		categoryList=new ListControl(this,(CustomListView)findViewById(R.id.rg_n19690));//ListControl
		categoryList.onInitControlContent(this,null);
	    categoryList.setDividerColor(0xFFF2F2F2);
		categoryList.setItemSpacing(5);
		categoryList.setItemHeight(30);
		categoryList.setItemFillListener(new ListControl.ItemFillListener(){
			@Override
			public int dispatch(ListControl objSource, int nTagNumber, ItemHolder item){
				return fillListItem(objSource,nTagNumber,item);
			}
		},0);
		categoryList.setItemSelectListener(new ListItemAdapter.ItemSelectListener(){
			@Override
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int index){
				return onListItemSelected((ListControl)objSource,nTagNumber,index);
			}
		},0);
		editPanel=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19691));//LinearLayout
		editPanel.onInitControlContent(this,null);
		editPanel.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		editHeader=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19692));//LinearLayout
		editHeader.onInitControlContent(this,null);
		editHeader.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		editCancelButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19693));//LinearLayout
		editCancelButton.onInitControlContent(this,null);
		editCancelButton.setClickable(true);
		editCancelButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		editBackIcon=new ImageControl(this,(ImageView)findViewById(R.id.rg_n19694));//ImageControl
		editBackIcon.onInitControlContent(this,null);
		editBackIcon.setBackgroundResource(R.drawable.fanhui);
		editTitleLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19695));//TextControl
		editTitleLabel.onInitControlContent(this,null);
		// This starting title matters because openAddCategory, the save button and the delete
		// confirmation all read editTitleLabel to decide between income and expense.
		this.editTitleLabel.setText("新增收入类别");
		editTitleLabel.setTextColor(0xFFFFFFFF);
		editTitleLabel.setTextSize(18d);
		saveButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19696));//LinearLayout
		saveButton.onInitControlContent(this,null);
		saveButton.setClickable(true);
		saveButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		saveLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19697));//TextControl
		saveLabel.onInitControlContent(this,null);
		saveLabel.setTextColor(0xFFFFFFFF);
		saveLabel.setTextSize(16d);
		deleteButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19698));//LinearLayout
		deleteButton.onInitControlContent(this,null);
		deleteButton.setClickable(true);
		deleteButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		deleteLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19699));//TextControl
		deleteLabel.onInitControlContent(this,null);
		deleteLabel.setTextColor(0xFFFFFFFF);
		deleteLabel.setTextSize(16d);
		deleteContainer=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19700));//LinearLayout
		deleteContainer.onInitControlContent(this,null);
		deleteContainer.setBackgroundResource(R.drawable.bjk1);
		deleteContainer.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		remark2Field=new TextControl(this,(TextView)findViewById(R.id.rg_n19701));//TextControl
		remark2Field.onInitControlContent(this,null);
		remark1Field=new TextControl(this,(TextView)findViewById(R.id.rg_n19702));//TextControl
		remark1Field.onInitControlContent(this,null);
		iconSwatch=new TextControl(this,(TextView)findViewById(R.id.rg_n19703));//TextControl
		iconSwatch.onInitControlContent(this,null);
		iconImage=new ImageControl(this,(ImageView)findViewById(R.id.rg_n19704));//ImageControl
		iconImage.onInitControlContent(this,null);
		categoryCodeLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19705));//TextControl
		categoryCodeLabel.onInitControlContent(this,null);
		categoryNameField=new EditControl(this,(EditText)findViewById(R.id.rg_n19706));//EditControl
		categoryNameField.onInitControlContent(this,null);
		categoryNameField.setTextColor(0xFF000000);
		categoryNameField.setHintTextColor(0xFF888888);
		categoryNameField.setBackgroundColor(0xFFFFFFFF);
		categoryNameField.setHint("请输入分类名称");
		categoryNameField.setTextSize(16d);
		categoryNameField.setSingleLine(true);
		nameHintLabel=new TextControl(this,(TextView)findViewById(R.id.rg_n19707));//TextControl
		nameHintLabel.onInitControlContent(this,null);
		nameHintLabel.setTextColor(0xFF888888);
		nameHintLabel.setTextSize(14d);
		iconPickerButton=new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n19708));//LinearLayout
		iconPickerButton.onInitControlContent(this,null);
		iconPickerButton.setBackgroundResource(R.drawable.bjk1);
		iconPickerButton.setClickListener(new AndroidView.ClickListener(){
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber){
				return handleClick((ContainerLayout)objSource,nTagNumber);
			}
		},0);
		iconList=new ListControl(this,(CustomListView)findViewById(R.id.rg_n19709));//ListControl
		iconList.onInitControlContent(this,null);
	    iconList.setDividerColor(0xFFF2F2F2);
		iconList.setItemSpacing(5);
		iconList.setItemHeight(30);
		iconList.setItemFillListener(new ListControl.ItemFillListener(){
			@Override
			public int dispatch(ListControl objSource, int nTagNumber, ItemHolder item){
				return fillListItem(objSource,nTagNumber,item);
			}
		},0);
		iconList.setItemSelectListener(new ListItemAdapter.ItemSelectListener(){
			@Override
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int index){
				return onListItemSelected((ListControl)objSource,nTagNumber,index);
			}
		},0);
		colorList=new ListControl(this,(CustomListView)findViewById(R.id.rg_n19710));//ListControl
		colorList.onInitControlContent(this,null);
	    colorList.setDividerColor(0xFFF2F2F2);
		colorList.setItemSpacing(5);
		colorList.setItemHeight(30);
		colorList.setItemFillListener(new ListControl.ItemFillListener(){
			@Override
			public int dispatch(ListControl objSource, int nTagNumber, ItemHolder item){
				return fillListItem(objSource,nTagNumber,item);
			}
		},0);
		colorList.setItemSelectListener(new ListItemAdapter.ItemSelectListener(){
			@Override
			public int dispatch(ListItemAdapter objSource, int nTagNumber, int index){
				return onListItemSelected((ListControl)objSource,nTagNumber,index);
			}
		},0);
		return true;
    }
    
    @Override
    public void onWindowCreated(Intent intent,Object[] extras,int resultCode)
    {
    	// The base class runs first. After that the intent extras are read with "" as the default,
    	// so a missing extra behaves like an unknown value.
    	super.onWindowCreated(intent,extras,resultCode);
    	setStatusBarColor(primaryColor);//标题条颜色
    	headerBar.setBackgroundColor(accentColor);
		listPanel.setBackgroundColor(defaultColor);
		editHeader.setBackgroundColor(accentColor);
		
		editPanel.setBackgroundColor(defaultColor);
		this.phoneNumber=intent.getExtras().getString("手机号","");
		String categoryType=intent.getExtras().getString("收支类别","");
		// The category list and the tab highlight are set from the "收支类别" extra before any panel
		// is shown, so they are ready in either mode.
		loadCategories(categoryType);
		String addMode=intent.getExtras().getString("添加设置","");
		this.modeLabel.setText(addMode);
		// "设置" opens the list panel and "添加" opens the edit panel directly. Any other value leaves
		// both panels as the layout defines them.
		if (addMode.equals("设置"))
		{
			listPanel.setVisibility(View.VISIBLE);
			editPanel.setVisibility(View.GONE);
		} else if(addMode.equals("添加"))
		{
			editPanel.setVisibility(View.VISIBLE);
			listPanel.setVisibility(View.GONE);
			//收支类别编辑
			showAddForm(categoryType);
			// Clearing the code label makes a later save take the insert branch of saveCategory.
			categoryNameField.setText("");
			categoryCodeLabel.setText("");
			
		}
    }
	
	/**
	 * Redraws the tab highlight for the chosen type and refills categoryList from qm_szlb, with lb
	 * '0' for "收入" and '1' for "支出". Each result row becomes one list item.
	 */
	protected void loadCategories(String categoryType)
	{
		String sql="";
		AppDatabase db=new AppDatabase();
		if (categoryType.equals("收入"))
		{
			incomeTabLabel.setTextColor(0xFFFF0000);
			incomeTabIndicator.setBackgroundColor(0xFFFF0000);
			incomeTabIndicator.setVisibility(View.VISIBLE);
			expenseTabLabel.setTextColor(0xFF000000);
			expenseTabIndicator.setBackgroundColor(0xFF000000);
			expenseTabIndicator.setVisibility(View.INVISIBLE);
			// The column order lbdm, lbmc, bz1, bz2, lb sets the positions that fillListItem and
			// onListItemSelected read after splitting on "|": parts[0] is the code, parts[1] is
			// the name, and parts[2] and parts[3] are the remarks.
			sql="select lbdm,lbmc,bz1,bz2,lb from qm_szlb where name='99999999999' and lb='0' order by lbdm";
		} else if (categoryType.equals("支出"))
		{
			expenseTabLabel.setTextColor(0xFFFF0000);
			expenseTabIndicator.setBackgroundColor(0xFFFF0000);
			expenseTabIndicator.setVisibility(View.VISIBLE);
			incomeTabLabel.setTextColor(0xFF000000);
			incomeTabIndicator.setBackgroundColor(0xFF000000);
			incomeTabIndicator.setVisibility(View.INVISIBLE);
			sql="select lbdm,lbmc,bz1,bz2,lb from qm_szlb where name='99999999999' and lb='1' order by lbdm";
		}
		// The adapter is cleared first, so switching tabs replaces the items instead of appending
		// to them.
		categoryList.getAdapter().clear();
		String sj=db.querySql(sql);
		int n=0;
		// querySql returns its rows joined by newlines. The loop adds the n-th line on each pass,
		// so items keep the query's lbdm order.
		for(String s:sj.split("\n"))
		{
			categoryList.getAdapter().add(sj.split("\n")[n],-1);
			n++;
		}
	}
	
	/**
	 * Prepares the edit panel for a new category. It sets the title, a default swatch colour, a
	 * default icon, and matching default remark codes ("001" for income, "101" for expense), then
	 * reloads the picker lists for that type.
	 */
	protected void showAddForm(String categoryType)
	{
		DateFileUtil dateUtil=new DateFileUtil();
		IconMapper iconMapper = new IconMapper();
		if (categoryType.equals("收入"))
		{
			editTitleLabel.setText("新增收入类别");
			iconSwatch.setBackgroundColor(dateUtil.toColorInt("#EE9D29"));
			iconImage.setBackgroundResource(iconMapper.getIconForCategory("001"));
			remark1Field.setText("001");
			remark2Field.setText("001");
		} else if (categoryType.equals("支出"))
		{
			editTitleLabel.setText("新增支出类别");
			iconSwatch.setBackgroundColor(dateUtil.toColorInt("#E15534"));
			iconImage.setBackgroundResource(iconMapper.getIconForCategory("101"));
			remark1Field.setText("101");
			remark2Field.setText("101");
		}
		// The picker lists are rebuilt here because they depend on the type: income codes start
		// with 0 and expense codes with 1.
		loadIconChoices(categoryType);
		
	}
	
	/**
	 * Fills both picker lists from qm_ysb rows of the form ysdm|ysmc. "收入" selects codes starting
	 * with 0, and any other value selects codes starting with 1. colorList gets only the code, and
	 * iconList gets the whole row.
	 */
	protected void loadIconChoices(String categoryType)
	{
		String sql;
		AppDatabase db=new AppDatabase();
		if (categoryType.equals("收入"))
		{
			sql="select ysdm,ysmc from qm_ysb where name='99999999999' and ysdm like'0%' order by ysdm";
		} else {
			sql="select ysdm,ysmc from qm_ysb where name='99999999999' and ysdm like'1%' order by ysdm";
		}
		iconList.getAdapter().clear();
		colorList.getAdapter().clear();
		String sj=db.querySql(sql);
		int n=0;
		for(String s:sj.split("\n"))
		{
			String line=sj.split("\n")[n];
			// Splitting with limit 0 drops trailing empty fields. For example, "003|0xFF123456"
			// gives two parts, but an empty line gives one part and is skipped.
			String[] colorParts = line.split("\\|", 0);
			// Both adapters are added to only inside this check, so the two lists stay the same
			// length and keep matching positions.
			if (colorParts.length >= 2) {
				colorList.getAdapter().add(colorParts[0],-1);
				iconList.getAdapter().add(sj.split("\n")[n],-1);
			}
			n++;
		}
	}
	
	/**
	 * Returns to the caller with result code 11 and the "添加收支" value. It is "收入" only when the
	 * title reads exactly "新增收入类别"; any other title, the edit titles included, sends "支出". It then
	 * closes the window.
	 */
	protected void openAddCategory()
	{
		Bundle bundle=new Bundle();
		if (String.valueOf(this.editTitleLabel.GetTextView().getText()).equals("新增收入类别"))
			{
				bundle.putString("添加收支","收入");
			} else {
				bundle.putString("添加收支","支出");
			}
		this.setWindowResult(11,bundle);
		closeActivity();
	}
	
	/**
	 * Dispatches every container click by comparing references. It always returns 0.
	 */
	protected int handleClick(ContainerLayout view, int nTagNumber)
	{
		if (view == editCancelButton)
		{
			// In list mode, cancel only switches panels. In add mode it leaves the window through
			// openAddCategory.
			if (String.valueOf(modeLabel.GetTextView().getText()).equals("设置"))
			{
				editPanel.setVisibility(View.GONE);
				listPanel.setVisibility(View.VISIBLE);
			} else if(String.valueOf(modeLabel.GetTextView().getText()).equals("添加"))
			{
				//打开添加收支页面
				openAddCategory();
			}
		} else if(view == saveButton)
		{
			//保存数据
			String type = "";
			// The add and edit titles map to the same type codes: income titles give "0" and
			// expense titles give "1". An unrecognised title leaves type as "", which saveCategory
			// still uses in its SQL.
			if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("新增收入类别"))
			{
				type = "0";
			} else if(String.valueOf(editTitleLabel.GetTextView().getText()).equals("新增支出类别"))
			{
				type = "1";
			} else if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("编辑收入类别"))
			{
				type = "0";
			} else if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("编辑支出类别"))
			{
				type = "1";
			}
			saveCategory(type);
		} else if(view == incomeTabButton)
		{
			//切换到收入
			loadCategories("收入");
		} else if(view == expenseTabButton)
		{
			//切换到支出
			loadCategories("支出");
		} else if(view == backButton)
		{
			//列表设置退出
			openAddCategory();
		} else if(view == editButton)
		{
			//添加页面进入
			listPanel.setVisibility(View.GONE);
			editPanel.setVisibility(View.VISIBLE);
			// The red income label marks the active tab, so the new-category form opens for
			// whichever tab the list was showing.
			if (incomeTabLabel.GetTextView().getCurrentTextColor() == 0xFFFF0000)
 			{
				showAddForm("收入");
			} else {
				showAddForm("支出");
			}
			// Clearing the name and code fields makes the form start empty and makes saving insert
			// a new row.
			categoryNameField.setText("");
			categoryCodeLabel.setText("");
		} else if (view == deleteButton)
		{
			// Delete is offered only when a category code is loaded, which happens only after an
			// existing category was picked from the list.
			if(!String.valueOf(categoryCodeLabel.GetTextView().getText()).equals(""))
			{
				int xunwen64_lan=R.drawable.xunwen64_lan;
				ChoiceDialog dlg = ChoiceDialog.createAlert(this);
		        dlg.setCanceledOnTouchOutside(false);
		        dlg.setCancelable(false);
		        dlg.setButtonListener(new ChoiceDialog.ButtonClickListener() {
					@Override
					public int dispatch(ChoiceDialog objSource, int nTagNumber, int nButton) {
						return onDeleteConfirmed(objSource, nTagNumber, nButton);
					}
				},0);
		        dlg.setIcon(xunwen64_lan);
		        dlg.setTitle("友情提示");
		        dlg.setMessage("你确定要删除该项收支类别吗？");
		        dlg.setButton("确认",DialogInterface.BUTTON_POSITIVE);
		        dlg.setButton("取消",DialogInterface.BUTTON_NEGATIVE);
		        dlg.show();
			}
		}
		return 0;
	}
	
	/**
	 * Runs only for the positive button. It derives the type from the edit title the same way the
	 * save button does, then calls deleteCategory.
	 */
	protected int onDeleteConfirmed(ChoiceDialog objSource, int nTagNumber, int nButton){
		if(nButton==DialogInterface.BUTTON_POSITIVE)
		{
			String type = "";
			if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("新增收入类别"))
			{
				type = "0";
			} else if(String.valueOf(editTitleLabel.GetTextView().getText()).equals("新增支出类别"))
			{
				type = "1";
			} else if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("编辑收入类别"))
			{
				type = "0";
			} else if (String.valueOf(editTitleLabel.GetTextView().getText()).equals("编辑支出类别"))
			{
				type = "1";
			}
			deleteCategory(type);
		}
		return 0;
	}
	
	/**
	 * Refuses to delete when qm_srzc still has rows for this user, type and code. Otherwise it
	 * deletes the qm_szlb row and, on success, returns to the list and reloads the matching tab.
	 */
	protected void deleteCategory(String categoryType)
	{
		String sql;
		String sj1,sj2;
		AppDatabase db=new AppDatabase();
		// The result is a single count column, so sj1 holds one number such as "0" or "3".
		sql="select count(*)jl from qm_srzc where name='"+quoteSql(phoneNumber)+"' and szlb='"+quoteSql(categoryType)+"' and lbdm='"+quoteSql(categoryCodeLabel.GetTextView().getText())+"'";
		sj1=db.querySql(sql);
		if(Strings.parseInt(sj1)>0)
		{
			showMessage("收支类别已存在数据,你不能删除!"+"\n"+categoryNameField.GetTextView().getText());
			return;
		}
		sql="delete from qm_szlb where name='99999999999' and lb='"+quoteSql(categoryType)+"' and lbdm='"+quoteSql(categoryCodeLabel.GetTextView().getText())+"'";
		sj2=db.executeSql(sql);
		// executeSql signals success with the exact text "OK". Anything else is shown to the user
		// after the failure message.
		if(!sj2.equals("OK"))
		{
			showMessage("收支类别删除失败！"+"\n"+sj2);
		} else {
			editPanel.setVisibility(View.GONE);
			listPanel.setVisibility(View.VISIBLE);
			// Type "0" reloads the income tab. Any other type, "" included, reloads the expense
			// tab.
			if (categoryType.equals("0"))
			{
				//切换到收入
				loadCategories("收入");
			} else {
				loadCategories("支出");
			}
		}
	}
	
	//转义SQL字符串中的单引号
	private static String quoteSql(CharSequence text)
	{
		// Each ' becomes '', so O'Brien becomes O''Brien and stays inside the surrounding quotes.
		// A null argument becomes the text "null" through String.valueOf.
		return String.valueOf(text).replace("'", "''");
	}
	
	/**
	 * Validates the name, then inserts a new row when no code is loaded or updates the loaded row.
	 * On success it returns to the list in "设置" mode or leaves the window in "添加" mode.
	 */
	protected void saveCategory(String categoryType)
	{
		String sql;
		String sj1,sj2;
		AppDatabase db=new AppDatabase();
		// Only an exactly empty name is rejected; a name of spaces passes. Focus moves to the
		// field so the user can type straight away.
		if (String.valueOf(categoryNameField.GetTextView().getText()).equals(""))
		{
			categoryNameField.requestTouchFocus();
			showMessage("收支类别名称不能为空！");
		} else {
			// An empty code label means this is a new category. Only new categories are checked
			// for a duplicate name within the same type.
			if (String.valueOf(categoryCodeLabel.GetTextView().getText()).equals(""))
			{
				//检查收支类别名称是否存在
				sql="select lbdm from qm_szlb where name='99999999999' and lb='"+quoteSql(categoryType)+"' and lbmc='"+quoteSql(categoryNameField.GetTextView().getText())+"'";
				sj1=db.querySql(sql);
				// Any non-empty result means a row with that name already exists for this type, so
				// nothing is written.
				if(!sj1.equals(""))
				{
					showMessage("收支类别名称已存在,请重新输入！"+"\n"+categoryNameField.GetTextView().getText());
					return;
				}
				//自动生成类别代码
				if (categoryType.equals("0"))
				{
					//自动生成类别代码
					sql="select ifnull(max(lbdm),0)+1 zdjl from qm_szlb where name='99999999999' and lb='0' and lbdm<>'099'";
				} else {
					// The largest code other than the reserved '099' or '199' is incremented; with
					// no rows, ifnull gives 0+1. The reserved codes are left out so they never
					// drive the next number.
					sql="select ifnull(max(lbdm),0)+1 zdjl from qm_szlb where name='99999999999' and lb='1' and lbdm<>'199'";
				}
				sj1=db.querySql(sql);
				// Short results are left-padded to three characters: "7" becomes "007" and "12"
				// becomes "012", while "123" is unchanged.
				if(sj1.length()==1)
				{
					sj1="00"+sj1;
				} else if(sj1.length()==2)
				{
					sj1="0"+sj1;
				}
				// The new row stores the picked remark codes from remark1Field and remark2Field,
				// which are set by showAddForm or by the picker lists.
				sql="insert into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2) values('99999999999','"+quoteSql(categoryType)+"','"+quoteSql(sj1)+"','"+quoteSql(categoryNameField.GetTextView().getText())+"','"+quoteSql(this.remark1Field.GetTextView().getText())+"','"+quoteSql(this.remark2Field.GetTextView().getText())+"')";
			} else {
				// An update changes only the name and the two remark codes. The row's lb and lbdm
				// values identify it and stay unchanged.
				sql="update qm_szlb set lbmc='"+quoteSql(categoryNameField.GetTextView().getText())+"',bz1='"+quoteSql(this.remark1Field.GetTextView().getText())+"',bz2='"+quoteSql(this.remark2Field.GetTextView().getText())+"' where name='99999999999' and lb='"+quoteSql(categoryType)+"' and lbdm='"+quoteSql(categoryCodeLabel.GetTextView().getText())+"'";
			}
			sj2=db.executeSql(sql);
			if(!sj2.equals("OK"))
			{
				showMessage("收支类别保存失败！"+"\n"+sj2);
			} else {
				//返回列表设置或收支表添加页面
				if (String.valueOf(modeLabel.GetTextView().getText()).equals("设置"))
				{
					editPanel.setVisibility(View.GONE);
					listPanel.setVisibility(View.VISIBLE);
					if (categoryType.equals("0"))
					{
						//切换到收入
						loadCategories("收入");
					} else {
						loadCategories("支出");
					}
				} else if(String.valueOf(modeLabel.GetTextView().getText()).equals("添加"))
				{
					//打开添加收支页面
					openAddCategory();
				}
			}
		}
	}
	
	/**
	 * Returns true only when the edit panel is open in "设置" mode and was closed back to the list.
	 * In every other case the window exits through openAddCategory and false is returned.
	 */
	@Override
	public boolean onBackKey() {
		//重写基类函数
		boolean flag=false;
		if (editPanel.GetView().getVisibility()==View.VISIBLE)
		{
			if (String.valueOf(modeLabel.GetTextView().getText()).equals("设置"))
			{
				editPanel.setVisibility(View.GONE);
				listPanel.setVisibility(View.VISIBLE);
				flag=true;
			} else {
				openAddCategory();
			}
		} else {
			openAddCategory();
		}
		return flag;
	}
	
	/**
	 * Builds a vertical item view for each row and stores it in item.cachedView. A categoryList
	 * row with fewer than two parts gets no cached view. It always returns 0.
	 */
	protected int fillListItem(ListControl listControl, int nTagNumber, ItemHolder item)
	{
		ContainerLayout layout=new ContainerLayout(this,new LinearLayout(this));
		  layout.onInitControlContent(this,null);
		  layout.setOrientation(LinearLayout.VERTICAL);
		  layout.setGravity(Gravity.CENTER_VERTICAL);
		  layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		  ImageControl icon = new ImageControl(this,new ImageView(this));
		  icon.onInitControlContent(this,null);
		  
		  icon.setPaddingBottom(5);
		  TextControl label = new TextControl(this,new TextView(this));
		  label.onInitControlContent(this,null);
		  IconMapper iconMapper = new IconMapper();
		  String[] parts;
		  String icnCode = "";
		  DateFileUtil dateUtil = new DateFileUtil();
		  if (listControl==this.iconList)
		  {
			  // iconList items are whole ysdm|ysmc rows, and only parts[1] is used, as a colour.
			  // If it is missing, icnCode stays "" and is passed to toColorInt.
			  parts = String.valueOf(listControl.getAdapter().getItem(item.position)).split("\\|", 0);
			  if (parts.length >= 2) {
				icnCode = parts[1];
			  }
			  icon.setScaleMode(6);
			  // Colours are stored with a 0xFF prefix and converted to # form for toColorInt:
			  // 0xFFEE9D29 becomes #EE9D29.
			  icnCode = icnCode.replace("0xFF", "#");
			  icon.setBackgroundColor(dateUtil.toColorInt(icnCode));
			  layout.addView(icon,null);
			  icon.setSize((int)UnitConverter.dpToPx(40.0),(int)UnitConverter.dpToPx(24.0));
			  layout.setSize(-1,-2);
			  item.cachedView = layout;
		  } else if (listControl==this.colorList)
		  {
			  // colorList items are bare codes, and each one is drawn as the icon that IconMapper
			  // returns for that code.
			  icnCode = String.valueOf(listControl.getAdapter().getItem(item.position));
			  icon.setScaleMode(6);
			  icon.setBackgroundResource(iconMapper.getIconForCategory(icnCode));
			  layout.addView(icon,null);
			  icon.setSize((int)UnitConverter.dpToPx(32.0),(int)UnitConverter.dpToPx(32.0));
			  layout.setSize(-1,-2);
			  item.cachedView = layout;
		  } else if (listControl==this.categoryList)
		  {
			  // Category rows show the icon for their code (parts[0]) above their name (parts[1]).
			  parts = String.valueOf(listControl.getAdapter().getItem(item.position)).split("\\|", 0);
			  if (parts.length >= 2) {
				  icon.setScaleMode(6);
				  label.setTextColor(0xFF000000);
			     label.setText(parts[1]);
				  label.setSingleLine(true);
				  label.setMaxLines(3);
				  label.setTextSize(10d);
				  label.setGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL);
				  icon.setImageResource(iconMapper.getIconForCategory(parts[0]));
				  layout.addView(icon,null);
				  icon.setSize((int)UnitConverter.dpToPx(32.0),(int)UnitConverter.dpToPx(32.0));
				  layout.addView(label,null);
				  label.setHeight(-2);
				  layout.setSize(-1,-2);
				  item.cachedView = layout;
			  }
		  }
		  return 0;
	}
	
	/**
	 * Handles a tap on any of the three lists, told apart by reference. The picker lists update
	 * one remark field and its preview, and a category row opens the edit panel for that category.
	 * It always returns 0.
	 */
	protected int onListItemSelected(ListControl listControl, int nTagNumber, int index)
	{
		String[] parts;
		IconMapper iconMapper = new IconMapper();
		DateFileUtil dateUtil = new DateFileUtil();
		if (listControl==this.iconList)
		{
			// Picking from iconList sets remark1Field to the row's code and recolours the swatch
			// from the row's colour.
			parts = String.valueOf(listControl.getAdapter().getItem(index)).split("\\|", 0);
			if (parts.length >= 2) {
				remark1Field.setText(parts[0]);
				String colorCode = parts[1];
				colorCode=colorCode.replace("0xFF","#");
				iconSwatch.setBackgroundColor(dateUtil.toColorInt(colorCode));
			}
		} else if (listControl==this.colorList)
		{
			// Picking from colorList sets remark2Field to the code and shows the matching icon.
			String iconCode = String.valueOf(listControl.getAdapter().getItem(index));
			iconImage.setBackgroundResource(iconMapper.getIconForCategory(iconCode));
			remark2Field.setText(iconCode);
		} else if (listControl==this.categoryList)
		{
			parts = String.valueOf(listControl.getAdapter().getItem(index)).split("\\|", 0);
			// A row needs at least four parts. Because lb ends each row and is '0' or '1', empty
			// bz1 or bz2 values survive the split: "005|Salary||0" gives
			// ["005","Salary","","","0"].
			if (parts.length >= 4) {
				String categoryCode = parts[0];
				String categoryName = parts[1];
				String remark = parts[2];
				// An empty remark falls back to the category code, so in the example above both
				// remark fields become "005".
				if (remark.equals(""))
				{
					remark=categoryCode;
				}
				String remark2 = parts[3];
				if (remark2.equals(""))
				{
					remark2=categoryCode;
				}
				// The title chosen here is what the save and delete handlers later read to decide
				// between income and expense, so it must match the active tab.
				if (incomeTabLabel.GetTextView().getCurrentTextColor() == 0xFFFF0000)
				{
					editTitleLabel.setText("编辑收入类别");
					loadIconChoices("收入");
				} else {
					editTitleLabel.setText("编辑支出类别");
					loadIconChoices("支出");
				}
				// The swatch colour here comes from IconMapper.getCategoryColor, while the
				// iconList picker colours come from the colour text in each qm_ysb row.
				iconSwatch.setBackgroundColor(iconMapper.getCategoryColor(remark));
				iconImage.setBackgroundResource(iconMapper.getIconForCategory(remark2));
				remark1Field.setText(remark);
				remark2Field.setText(remark2);
				categoryNameField.setText(categoryName);
				// Setting the code makes a later save update this row and enables the delete
				// button's check.
				categoryCodeLabel.setText(categoryCode);
				listPanel.setVisibility(View.GONE);
				editPanel.setVisibility(View.VISIBLE);
			}
		}
		return 0;
	}
}
