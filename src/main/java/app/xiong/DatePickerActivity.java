/*
 * Lets the user pick a start date and then an end date on a calendar, and returns the range to the
 * window that opened it. Initialisation wraps each layout view in a control, sends every clickable
 * box to onItemClick and sends calendar picks to onDateSelected. Which date the next pick fills is
 * kept only in the text color of the two title boxes: a red start title means the start is
 * pending, and a red end title means the end is pending. A valid end pick builds selectedRange and
 * submits it at once, which closes the window; confirm and back submit whatever selectedRange
 * holds.
 */
package app.xiong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.Strings;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.AndroidWindow;
import app.ui.CalendarControl;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;

public class DatePickerActivity extends AndroidWindow
{
    protected PictureBox BackButton;
    protected LinearBox ColorButton;
    protected LinearBox ConfirmButton;
    protected TextBox EndDateHint;
    protected LinearBox EndDateRow;
    protected TextBox EndDateText;
    protected TextBox EndDateTitle;
    protected TextBox FooterHint;
    protected LinearBox ImageButton;
    protected PictureBox SearchIcon;
    protected TextBox StartDateHint;
    protected LinearBox StartDateRow;
    protected TextBox StartDateText;
    protected TextBox StartDateTitle;
    protected TextBox TitleText;
    protected LinearBox TitlebarButton;
    protected CalendarControl calendarView;
    /**
     * Read from the launching intent and applied to the status bar when the window is created.
     */
    protected int statusBarColor2;
    /**
     * Sent back as the result code in submitSelectedDate, taken from the launching intent's 选择日期来源
     * extra.
     */
    protected int 日期类型;
    protected LinearBox 更多;
    protected TextBox 更多图标;
    protected PictureBox 箭头;
    protected LinearBox 选择日期;
    /**
     * Stays empty until an end date passes the range check, so confirm or back before that submits
     * an empty string under the result key.
     */
    protected String selectedRange = "";
    /**
     * Assigned only in onInitAndroidActivity, so GetAndroidActivityContainer returns null before
     * initialisation has run.
     */
    protected LinearBox rootContainer;
    @Override
    public AndroidViewGroup GetAndroidActivityContainer()
    {
        return rootContainer;
    }
    @Override
    protected boolean onInitAndroidActivity()
    {
        // A false result from the base initialisation stops here before the layout is set, so none
        // of the control fields are assigned.
        if ( ! super.onInitAndroidActivity())
        {
            return false;
        }
        // The layout must be set before the findViewById calls below, or every lookup would return
        // null.
        setContentView(R.layout.rg_zdyxzrjchk);
        // Each control wraps a view looked up in that layout and gets onInitControlContent before
        // its colors, images or handlers are set.
        rootContainer = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_zdyxzrjchk));
        rootContainer.onInitControlContent( this , null);
        TitlebarButton = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18803));
        TitlebarButton.onInitControlContent( this , null);
        // Every clickable box gets the same kind of handler, which forwards to onItemClick with
        // the box as source; only the confirm box has an effect there.
        TitlebarButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        ColorButton = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18804));
        ColorButton.onInitControlContent( this , null);
        ColorButton.setBackgroundImage(R.drawable.ztbj_lan);
        ColorButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        ConfirmButton = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18805));
        ConfirmButton.onInitControlContent( this , null);
        ConfirmButton.setClickable((Boolean)(true));
        ConfirmButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        BackButton = new PictureBox( this , (ImageView)findViewById(R.id.rg_n18806));
        BackButton.onInitControlContent( this , null);
        BackButton.setBackgroundImage(R.drawable.fanhui);
        TitleText = new TextBox( this , (TextView)findViewById(R.id.rg_n18807));
        TitleText.onInitControlContent( this , null);
        TitleText.setFontColor((int)Color.WHITE);
        TitleText.setFontSize((Double)18d);
        TitleText.setCaption((String)"选择自定义日期");
        ImageButton = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18808));
        ImageButton.onInitControlContent( this , null);
        ImageButton.setClickable((Boolean)(true));
        ImageButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        SearchIcon = new PictureBox( this , (ImageView)findViewById(R.id.rg_n18809));
        SearchIcon.onInitControlContent( this , null);
        SearchIcon.setBackgroundImage(R.drawable.chazhao64_tm);
        选择日期 = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18810));
        选择日期.onInitControlContent( this , null);
        选择日期.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        StartDateRow = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18811));
        StartDateRow.onInitControlContent( this , null);
        StartDateRow.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        StartDateTitle = new TextBox( this , (TextView)findViewById(R.id.rg_n18812));
        StartDateTitle.onInitControlContent( this , null);
        // A red start title is the initial state that makes the first calendar pick fill the start
        // date; onDateSelected reads this color back to decide.
        StartDateTitle.setFontColor((int)Color.RED);
        StartDateTitle.setFontSize((Double)14d);
        StartDateText = new TextBox( this , (TextView)findViewById(R.id.rg_n18813));
        StartDateText.onInitControlContent( this , null);
        StartDateText.setFontColor((int)Color.RED);
        StartDateText.setFontSize((Double)12d);
        StartDateHint = new TextBox( this , (TextView)findViewById(R.id.rg_n18814));
        StartDateHint.onInitControlContent( this , null);
        StartDateHint.setBackColor((int)Color.RED);
        EndDateRow = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18815));
        EndDateRow.onInitControlContent( this , null);
        EndDateRow.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        EndDateTitle = new TextBox( this , (TextView)findViewById(R.id.rg_n18816));
        EndDateTitle.onInitControlContent( this , null);
        // A black end title means the end date is not yet pending.
        EndDateTitle.setFontColor((int)Color.BLACK);
        EndDateTitle.setFontSize((Double)14d);
        EndDateText = new TextBox( this , (TextView)findViewById(R.id.rg_n18817));
        EndDateText.onInitControlContent( this , null);
        EndDateText.setFontColor((int)Color.BLACK);
        EndDateText.setFontSize((Double)12d);
        EndDateHint = new TextBox( this , (TextView)findViewById(R.id.rg_n18818));
        EndDateHint.onInitControlContent( this , null);
        EndDateHint.setFontColor((int)Color.BLACK);
        更多 = new LinearBox( this , (LinearLayout)findViewById(R.id.rg_n18819));
        更多.onInitControlContent( this , null);
        更多.setBackgroundImage(R.drawable.bjk);
        更多.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((LinearBox)objSource , nTagNumber );
            }
        }, 0);
        FooterHint = new TextBox( this , (TextView)findViewById(R.id.rg_n18820));
        FooterHint.onInitControlContent( this , null);
        FooterHint.setFontColor((int)Color.BLACK);
        FooterHint.setFontSize((Double)14d);
        箭头 = new PictureBox( this , (ImageView)findViewById(R.id.rg_n18821));
        箭头.onInitControlContent( this , null);
        箭头.setBackgroundImage(R.drawable.arrdown);
        calendarView = new CalendarControl( this , (CalendarView)findViewById(R.id.rg_n18822));
        calendarView.onInitControlContent( this , null);
        // Calendar picks go to onDateSelected, which drives the whole two-step selection.
        calendarView.setDateListener(new CalendarControl.DateSelectListener() {
            @Override
            public int dispatch(CalendarControl objSource , int nTagNumber, int Year, int Month, int Day) 
            {
                return  DatePickerActivity.this.onDateSelected(objSource , nTagNumber , Year , Month , Day );
            }
        }, 0);
        更多图标 = new TextBox( this , (TextView)findViewById(R.id.rg_n18823));
        更多图标.onInitControlContent( this , null);
        return true;
    }
    @Override
    public void onWindowCreated(Intent FromIntent, Object[] handles, int bnWindow)
    {

        super.onWindowCreated(FromIntent, handles, bnWindow);

        // Both extras default to 0 when their key is missing.
        statusBarColor2 = FromIntent.getExtras().getInt("状态栏背景色", 0);
        日期类型 = FromIntent.getExtras().getInt("选择日期来源", 0);

        setStatusBarColor(statusBarColor2);
        
        // Clears both date texts and the range on window creation, so no earlier selection is
        // shown or returned.
        StartDateText.setCaption((String)"");
        EndDateText.setCaption((String)"");
        
        selectedRange = "";
    }
    @Override
    public boolean onBackKey()
    {
        // Leaving with the back key still submits, so the caller always gets a result, with an
        // empty range if the selection was not finished.
        submitSelectedDate( );
        return false;
    }

    /**
     * Sends selectedRange under the key 选择日期 with 日期类型 as the result code, then closes this
     * window; back, confirm and a valid end pick all end here.
     */
    protected void submitSelectedDate( ) 
    {
        Bundle data = new Bundle();
        data.putString("选择日期", selectedRange);
        setWindowResult(日期类型 , data);
        closeActivity();
    }
    protected int onItemClick(LinearBox objSource, int tagNumber)
    {
        // Clicks on any other box fall through and do nothing; the return value is always 0.
        if (objSource == ConfirmButton) 
        {
            submitSelectedDate( );
        }
        return 0;
    }
    protected int onDateSelected(CalendarControl objSource,int tagNumber,int Year,int Month,int Day)
    {
        // Month and day are left-padded to two digits so the text is always year-MM-dd; for
        // example, Month 7 and Day 5 become 07 and 05, while Year is used as given.
        String temp_Year = String.valueOf(Year);
        String temp_Month = String.valueOf(Month);
        String temp_Date = String.valueOf(Day);
        if(temp_Month.length() == 1 ){
            temp_Month = ("0"+temp_Month);
        }
        if(temp_Date.length() == 1 ){
            temp_Date = ("0"+temp_Date);
        }
        if(objSource == calendarView){
            // The title colors are the selection state: in the flow shown exactly one title is red
            // at a time, and the red one decides which date this pick fills.
            if(StartDateTitle.GetTextView().getCurrentTextColor() == Color.RED){
                
                //填入起始日期
                StartDateText.setCaption((String)(temp_Year + "-" + temp_Month + "-" + temp_Date));
                
                // Swapping colors and hint visibility moves the state to end-date selection, so
                // the next pick takes the else branch.
                StartDateTitle.setFontColor((int)Color.BLACK);
                StartDateText.setFontColor((int)Color.BLACK);
                StartDateHint.setBackColor((int)Color.BLACK);
                StartDateHint.setVisibility(View.INVISIBLE);
                
                EndDateTitle.setFontColor((int)Color.RED);
                EndDateText.setFontColor((int)Color.RED);
                EndDateHint.setBackColor((int)Color.RED);
                EndDateHint.setVisibility(View.VISIBLE);
                
            }else if(EndDateTitle.GetTextView().getCurrentTextColor() == Color.RED){
                
                // Removing the dashes turns each year-MM-dd text into an eight-digit number that
                // orders like the dates, because year, month and day fill ever lower digits; such
                // a number fits in an int.
                String Start = String.valueOf(StartDateText.GetTextView().getText());
                String End = temp_Year + "-" + temp_Month + "-" + temp_Date; 
                String fristVal = Start.replace("-", "");
                String secondVal = End.replace("-", ""); 
                int First = Strings.parseInt(fristVal);
                int second = Strings.parseInt(secondVal);
                // For example, in the same year and month a start day of 20 ends in 20 and an end
                // day of 05 ends in 05, so the start is larger and the pick is rejected. The state
                // stays on the end date, so the next pick tries the end again. Equal dates pass.
                if(First > second){
                    showMessage("结束日期不能小于开始日期!");
                }else{
                    //填入结束日期
                    EndDateText.setCaption((String)(temp_Year + "-" + temp_Month + "-" + temp_Date));
                    
                    //直接获取并提交结果
                    selectedRange = StartDateText.GetTextView().getText()+" 至 "+EndDateText.GetTextView().getText();
                    
                    // Submitting here closes the window as soon as a valid end date is picked; the
                    // range joins both captions with 至 between them.
                    submitSelectedDate( );
                }
            }
        }
        return  0;   
    }
}
