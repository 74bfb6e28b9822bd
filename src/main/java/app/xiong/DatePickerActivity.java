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
import app.ui.rg_rlk;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;

public class DatePickerActivity extends AndroidWindow
{
    protected rg_tpk BackButton;
    protected rg_xxbjq ColorButton;
    protected rg_xxbjq ConfirmButton;
    protected rg_wbk EndDateHint;
    protected rg_xxbjq EndDateRow;
    protected rg_wbk EndDateText;
    protected rg_wbk EndDateTitle;
    protected rg_wbk FooterHint;
    protected rg_xxbjq ImageButton;
    protected rg_tpk SearchIcon;
    protected rg_wbk StartDateHint;
    protected rg_xxbjq StartDateRow;
    protected rg_wbk StartDateText;
    protected rg_wbk StartDateTitle;
    protected rg_wbk TitleText;
    protected rg_xxbjq TitlebarButton;
    protected rg_rlk calendarView;
    protected int statusBarColor2;
    protected int 日期类型;
    protected rg_xxbjq 更多;
    protected rg_wbk 更多图标;
    protected rg_tpk 箭头;
    protected rg_xxbjq 选择日期;
    protected String selectedRange = "";
    protected rg_xxbjq rootContainer;
    @Override
    public AndroidViewGroup GetAndroidActivityContainer()
    {
        return rootContainer;
    }
    @Override
    protected boolean onInitAndroidActivity()
    {
        if ( ! super.onInitAndroidActivity())
        {
            return false;
        }
        setContentView(R.layout.rg_zdyxzrjchk);
        rootContainer = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_zdyxzrjchk));
        rootContainer.onInitControlContent( this , null);
        TitlebarButton = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18803));
        TitlebarButton.onInitControlContent( this , null);
        TitlebarButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        ColorButton = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18804));
        ColorButton.onInitControlContent( this , null);
        ColorButton.setBackgroundImage(R.drawable.ztbj_lan);
        ColorButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        ConfirmButton = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18805));
        ConfirmButton.onInitControlContent( this , null);
        ConfirmButton.setClickable((Boolean)(true));
        ConfirmButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        BackButton = new rg_tpk( this , (ImageView)findViewById(R.id.rg_n18806));
        BackButton.onInitControlContent( this , null);
        BackButton.setBackgroundImage(R.drawable.fanhui);
        TitleText = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18807));
        TitleText.onInitControlContent( this , null);
        TitleText.rg_n816((int)Color.WHITE);
        TitleText.rg_n810((Double)18d);
        TitleText.rg_n760((String)"选择自定义日期");
        ImageButton = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18808));
        ImageButton.onInitControlContent( this , null);
        ImageButton.setClickable((Boolean)(true));
        ImageButton.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        SearchIcon = new rg_tpk( this , (ImageView)findViewById(R.id.rg_n18809));
        SearchIcon.onInitControlContent( this , null);
        SearchIcon.setBackgroundImage(R.drawable.chazhao64_tm);
        选择日期 = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18810));
        选择日期.onInitControlContent( this , null);
        选择日期.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        StartDateRow = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18811));
        StartDateRow.onInitControlContent( this , null);
        StartDateRow.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        StartDateTitle = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18812));
        StartDateTitle.onInitControlContent( this , null);
        StartDateTitle.rg_n816((int)Color.RED);
        StartDateTitle.rg_n810((Double)14d);
        StartDateText = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18813));
        StartDateText.onInitControlContent( this , null);
        StartDateText.rg_n816((int)Color.RED);
        StartDateText.rg_n810((Double)12d);
        StartDateHint = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18814));
        StartDateHint.onInitControlContent( this , null);
        StartDateHint.setBackColor((int)Color.RED);
        EndDateRow = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18815));
        EndDateRow.onInitControlContent( this , null);
        EndDateRow.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        EndDateTitle = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18816));
        EndDateTitle.onInitControlContent( this , null);
        EndDateTitle.rg_n816((int)Color.BLACK);
        EndDateTitle.rg_n810((Double)14d);
        EndDateText = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18817));
        EndDateText.onInitControlContent( this , null);
        EndDateText.rg_n816((int)Color.BLACK);
        EndDateText.rg_n810((Double)12d);
        EndDateHint = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18818));
        EndDateHint.onInitControlContent( this , null);
        EndDateHint.rg_n816((int)Color.BLACK);
        更多 = new rg_xxbjq( this , (LinearLayout)findViewById(R.id.rg_n18819));
        更多.onInitControlContent( this , null);
        更多.setBackgroundImage(R.drawable.bjk);
        更多.setClickHandler(new AndroidView.ClickHandler() {
            @Override
            public int dispatch(AndroidView objSource , int nTagNumber) 
            {
                return  DatePickerActivity.this.onItemClick((rg_xxbjq)objSource , nTagNumber );
            }
        }, 0);
        FooterHint = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18820));
        FooterHint.onInitControlContent( this , null);
        FooterHint.rg_n816((int)Color.BLACK);
        FooterHint.rg_n810((Double)14d);
        箭头 = new rg_tpk( this , (ImageView)findViewById(R.id.rg_n18821));
        箭头.onInitControlContent( this , null);
        箭头.setBackgroundImage(R.drawable.arrdown);
        calendarView = new rg_rlk( this , (CalendarView)findViewById(R.id.rg_n18822));
        calendarView.onInitControlContent( this , null);
        calendarView.rl_rlk_n484(new rg_rlk.re_n484() {
            @Override
            public int dispatch(rg_rlk objSource , int nTagNumber, int Year, int Month, int Day) 
            {
                return  DatePickerActivity.this.onDateSelected(objSource , nTagNumber , Year , Month , Day );
            }
        }, 0);
        更多图标 = new rg_wbk( this , (TextView)findViewById(R.id.rg_n18823));
        更多图标.onInitControlContent( this , null);
        return true;
    }
    @Override
    public void onWindowCreated(Intent FromIntent, Object[] handles, int bnWindow)
    {

        super.onWindowCreated(FromIntent, handles, bnWindow);

        statusBarColor2 = FromIntent.getExtras().getInt("状态栏背景色", 0);
        日期类型 = FromIntent.getExtras().getInt("选择日期来源", 0);

        setStatusBarColor(statusBarColor2);
        
        StartDateText.rg_n760((String)"");
        EndDateText.rg_n760((String)"");
        
        selectedRange = "";
    }
    @Override
    public boolean onBackKey()
    {
        submitSelectedDate( );
        return false;
    }

    protected void submitSelectedDate( ) 
    {
        Bundle data = new Bundle();
        data.putString("选择日期", selectedRange);
        setWindowResult(日期类型 , data);
        closeActivity();
    }
    protected int onItemClick(rg_xxbjq objSource, int tagNumber)
    {
        if (objSource == ConfirmButton) 
        {
            submitSelectedDate( );
        }
        return 0;
    }
    protected int onDateSelected(rg_rlk objSource,int tagNumber,int Year,int Month,int Day)
    {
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
            if(StartDateTitle.GetTextView().getCurrentTextColor() == Color.RED){
                
                //填入起始日期
                StartDateText.rg_n760((String)(temp_Year + "-" + temp_Month + "-" + temp_Date));
                
                StartDateTitle.rg_n816((int)Color.BLACK);
                StartDateText.rg_n816((int)Color.BLACK);
                StartDateHint.setBackColor((int)Color.BLACK);
                StartDateHint.setVisibility(View.INVISIBLE);
                
                EndDateTitle.rg_n816((int)Color.RED);
                EndDateText.rg_n816((int)Color.RED);
                EndDateHint.setBackColor((int)Color.RED);
                EndDateHint.setVisibility(View.VISIBLE);
                
            }else if(EndDateTitle.GetTextView().getCurrentTextColor() == Color.RED){
                
                String Start = String.valueOf(StartDateText.GetTextView().getText());
                String End = temp_Year + "-" + temp_Month + "-" + temp_Date; 
                String fristVal = Start.replace("-", "");
                String secondVal = End.replace("-", ""); 
                int First = Strings.parseInt(fristVal);
                int second = Strings.parseInt(secondVal);
                if(First > second){
                    showMessage("结束日期不能小于开始日期!");
                }else{
                    //填入结束日期
                    EndDateText.rg_n760((String)(temp_Year + "-" + temp_Month + "-" + temp_Date));
                    
                    //直接获取并提交结果
                    selectedRange = StartDateText.GetTextView().getText()+" 至 "+EndDateText.GetTextView().getText();
                    
                    submitSelectedDate( );
                }
            }
        }
        return  0;   
    }
}
