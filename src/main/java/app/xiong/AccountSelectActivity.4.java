package app.xiong;

import android.graphics.Color;
import android.view.View;

import hsh.Java.jb.rg_wbxl;
import hsh.Java.jb.rg_wjdxczl;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_bjk;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;

public class AccountSelectActivity extends rg_anzh5mbtbschk {
  protected String phoneNumber="";

  protected rg_wbk incomeTabText;
  protected rg_wbk expenseTabText;
  protected rg_wbk incomeTab;
  protected rg_wbk expenseTab;
  protected rg_wbk editId;
  protected rg_xxbjq categoryGrid;
  protected rg_xxbjq categoryContainer;
  protected rg_wbk categoryLabel;
  protected rg_wbk amountDisplay;
  protected rg_bjk editComment;
  protected rg_wbk editDate;
  protected rg_wbk editTime;
  protected rg_wbk accountSelector;
  protected rg_wbk detailText;
  protected rg_wbk editLocation;
  protected rg_wbk addStatusBtn1;
  protected rg_tpk imageViewControl1;
  protected rg_wbk titleLabel1;
  protected rg_wbk imageDescText1;
  protected rg_tpk imageDescText2;
  protected rg_tpk addStatusBtn2;
  protected rg_tpk imageDescText3;
  protected rg_wbk iconExtraTiny;


  /**
   * Fills the edit screen from one record. recordId is a '|'-separated row: [0] id, [1] category
   * text, [2] signed amount, [3] account, [4] detail. Every query is filtered by phoneNumber as
   * name and that id.
   */
  protected void loadRecordFromDatabase(String recordId) {
    AppDatabase db=new AppDatabase();
    DateFileUtil dfu=new DateFileUtil();

    // 根据Id查询数据
    String strxx[]=recordId.split("\\|", 0);
    // split with limit 0 drops trailing empty fields, so a row ending in an empty account or
    // detail has fewer than 5 parts and the screen is left unchanged.
    if (strxx.length>=5) {
      String recordIdStr=strxx[0];
      editId.rg_n760(recordIdStr);// 设置Id到Id控件内
      // Single quotes are doubled so the values stay inside the quoted SQL literals built below.
      String nameValue=phoneNumber.replace("'", "''");
      String idValue=recordIdStr.replace("'", "''");

      // 查询记录内容
      String strsql="select bz1 from qm_srzc where name='"+nameValue + "' and id='"+idValue+"'";
      String bz1=db.querySql(strsql);
      // The comment text is kept encrypted in bz1 and is decrypted only for display.
      editComment.rg_n760(dfu.decrypt(bz1));// 记录内容

      // 查询录入日期
      strsql="select srrq from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String editDateStr=db.querySql(strsql);
      editDate.rg_n760(editDateStr);
      // The time is taken from the text the date control now shows, so it must run after editDate
      // is set on the line above.
      String strTimeStr=rg_wbxl.rg_n38304(String.valueOf(editDate.GetTextView().getText()), 5);
      editTime.rg_n760(strTimeStr);// 录入时间

      // 查询 wz
      strsql="select wz from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String editLocationStr=db.querySql(strsql);
      editLocation.rg_n760(editLocationStr);


      // 查询附件数量
      String fjCount="select ifnull(count(id),0)jl from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"'";
      // Counts 1 to 4 are handled; a count of 0 or above 4 loads no attachments, and the add
      // buttons stay as they were.
      String fjStr=db.querySql(fjCount);
      // 填充附件内容
      if (rg_wbxl.rg_n38165(fjStr)>0) {

        String addatt="";
        String addatt2;
        String addatt3;

        // 查询附件
        if (rg_wbxl.rg_n38165(fjStr)==1) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Each slot reads its row by fjxh. A bz2 value of "0" means the bytes are in the fjnr
          // blob column; any other value makes the bytes come from rg_wjdxczl.rg_n25486 on the bz1
          // value.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.rg_n4396(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.rg_n4414(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.rg_n7096(fjStr2);
          }else {
            byte[] fjStr2=rg_wjdxczl.rg_n25486(fjbt);
            imageViewControl1.rg_n7096(fjStr2);
          }

          // Slot 1 always fills imageViewControl1 and hides addStatusBtn1. Each higher count
          // repeats all lower slots before adding its own.
          imageViewControl1.rg_n4389(View.VISIBLE);// 显示照片
          addStatusBtn1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (rg_wbxl.rg_n38165(fjStr)==2) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Count 2 fills slot 1 as above, then slot 2.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.rg_n4396(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.rg_n4414(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.rg_n7096(fjStr2);
          }else {
            byte[] fjStr2=rg_wjdxczl.rg_n25486(fjbt);
            imageViewControl1.rg_n7096(fjStr2);
          }

          imageViewControl1.rg_n4389(View.VISIBLE);// 显示照片
          addStatusBtn1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          // Slot 2 goes into imageDescText2 and hides titleLabel1. Keep this pairing when changing
          // the layout.
          imageDescText2.rg_n4396(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.rg_n4414(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }else {
            byte[] fjStr2_2=rg_wjdxczl.rg_n25486(fjbt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }

          imageDescText2.rg_n4389(View.VISIBLE);// 显示照片
          titleLabel1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (rg_wbxl.rg_n38165(fjStr)==3) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Count 3 fills slots 1, 2 and 3.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.rg_n4396(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.rg_n4414(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.rg_n7096(fjStr2);
          }else {
            byte[] fjStr2=rg_wjdxczl.rg_n25486(fjbt);
            imageViewControl1.rg_n7096(fjStr2);
          }

          imageViewControl1.rg_n4389(View.VISIBLE);// 显示照片
          addStatusBtn1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          imageDescText2.rg_n4396(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.rg_n4414(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }else {
            byte[] fjStr2_2=rg_wjdxczl.rg_n25486(fjbt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }

          imageDescText2.rg_n4389(View.VISIBLE);// 显示照片
          titleLabel1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt3="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjnr3=db.querySql(addatt3);

          addatt3="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjbt3=db.querySql(addatt3);
          imageDescText3.rg_n4396(fjbt3);
          addatt3="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjlx3=db.querySql(addatt3);
          imageDescText3.rg_n4414(fjlx3);

          if (fjnr3.equals("0")) {
            addatt3="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
            byte[] fjStr2_3=db.queryBlob(addatt3);
            imageDescText3.rg_n7096(fjStr2_3);
          }else {
            byte[] fjStr2_3=rg_wjdxczl.rg_n25486(fjbt3);
            imageDescText3.rg_n7096(fjStr2_3);
          }

          imageDescText3.rg_n4389(View.VISIBLE);// 显示照片
          // Slot 3 goes into imageDescText3 and hides imageDescText1.
          imageDescText1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
        else if (rg_wbxl.rg_n38165(fjStr)==4) {
          // ==========================本地图片
          addatt="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          // Count 4 fills all four slots.
          String fjnr=db.querySql(addatt);

          addatt="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjbt=db.querySql(addatt);
          imageViewControl1.rg_n4396(fjbt);
          addatt="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
          String fjlx=db.querySql(addatt);
          imageViewControl1.rg_n4414(fjlx);

          if (fjnr.equals("0")) {
            addatt="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='1'";
            byte[] fjStr2=db.queryBlob(addatt);
            imageViewControl1.rg_n7096(fjStr2);
          }else {
            byte[] fjStr2=rg_wjdxczl.rg_n25486(fjbt);
            imageViewControl1.rg_n7096(fjStr2);
          }

          imageViewControl1.rg_n4389(View.VISIBLE);// 显示照片
          addStatusBtn1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt2="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjnr2=db.querySql(addatt2);

          addatt2="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjbt2=db.querySql(addatt2);
          imageDescText2.rg_n4396(fjbt2);
          addatt2="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
          String fjlx2=db.querySql(addatt2);
          imageDescText2.rg_n4414(fjlx2);

          if (fjnr2.equals("0")) {
            addatt2="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='2'";
            byte[] fjStr2_2=db.queryBlob(addatt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }else {
            byte[] fjStr2_2=rg_wjdxczl.rg_n25486(fjbt2);
            imageDescText2.rg_n7096(fjStr2_2);
          }

          imageDescText2.rg_n4389(View.VISIBLE);// 显示照片
          titleLabel1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          addatt3="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjnr3=db.querySql(addatt3);

          addatt3="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjbt3=db.querySql(addatt3);
          imageDescText3.rg_n4396(fjbt3);
          addatt3="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
          String fjlx3=db.querySql(addatt3);
          imageDescText3.rg_n4414(fjlx3);

          if (fjnr3.equals("0")) {
            addatt3="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='3'";
            byte[] fjStr2_3=db.queryBlob(addatt3);
            imageDescText3.rg_n7096(fjStr2_3);
          }else {
            byte[] fjStr2_3=rg_wjdxczl.rg_n25486(fjbt3);
            imageDescText3.rg_n7096(fjStr2_3);
          }

          imageDescText3.rg_n4389(View.VISIBLE);// 显示照片
          imageDescText1.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片

          // ==========================本地图片
          String addatt4="select bz2 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          String fjnr4=db.querySql(addatt4);

          addatt4="select bz1 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          String fjbt4=db.querySql(addatt4);
          // Slot 4 goes into addStatusBtn2 and hides iconExtraTiny.
          addStatusBtn2.rg_n4396(fjbt4);
          addatt4="select bz3 from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
          String fjlx4=db.querySql(addatt4);
          addStatusBtn2.rg_n4414(fjlx4);

          if (fjnr4.equals("0")) {
            addatt4="select fjnr from qm_srzcfj where name='"+nameValue+"' and fjid='"+idValue+"' and fjxh='4'";
            byte[] fjStr2_4=db.queryBlob(addatt4);
            addStatusBtn2.rg_n7096(fjStr2_4);
          }else {
            byte[] fjStr2_4=rg_wjdxczl.rg_n25486(fjbt4);
            addStatusBtn2.rg_n7096(fjStr2_4);
          }

          addStatusBtn2.rg_n4389(View.VISIBLE);// 显示照片
          iconExtraTiny.rg_n4389(View.GONE);// 隐藏添加照片按钮
          // ==========================本地图片
        }
      }

      // 修改附件标题
      setAttachmentTitle();

      // 显示操作界面
      categoryGrid.rg_n4389(View.VISIBLE);

      // 金额
      String amountStr=strxx[2];
      // setAttachmentTitle runs even when there are no attachment rows. strxx[2] must be
      // non-empty, since its first character picks the tab: only '+' means income, and any other
      // character is treated as expense.
      String strsrzc=amountStr.substring(0,1);
      if (strsrzc.equals("+")) {
        incomeTabText.rg_n816(Color.RED);
        expenseTabText.rg_n816(Color.BLACK);
        incomeTab.rg_n4573(Color.RED);
        incomeTab.rg_n4389(View.VISIBLE);
        expenseTab.rg_n4389(View.INVISIBLE);
        // The category icons follow the tab, so income and expense load different icon sets.
        getCategoryIcon("收入");
      }else {
        expenseTabText.rg_n816(Color.RED);
        incomeTabText.rg_n816(Color.BLACK);
        incomeTab.rg_n4389(View.INVISIBLE);
        expenseTab.rg_n4389(View.VISIBLE);
        expenseTab.rg_n4573(Color.RED);
        getCategoryIcon("支出");
      }

      // The category label comes from the row text, while its background color below comes from
      // lbdm in the table.
      Object obj=strxx[1];// 类别
      categoryLabel.rg_n760((String) obj);



      // 设置分类图标背景色
      IconMapper hsm=new IconMapper();
      // A second lookup on the same name and id gives the category code used for the color.
      String str_xz="select lbdm from qm_srzc where name='"+nameValue+"' and id='"+idValue+"'";
      String lbdm=db.querySql(str_xz);
      categoryContainer.rg_n4573(hsm.getCategoryColor(lbdm));

      // 去除"+" "-"
      amountStr=amountStr.replace("+", "").replace("-", "");
      // Every '+' and '-' has been removed from the amount, not only the leading sign. For example
      // "+12.50" shows as "12.50".
      amountDisplay.rg_n760(amountStr);


      // 账户
      accountSelector.rg_n760(strxx[3]);
      // The detail field is the fifth part and is set last. The length check above guarantees that
      // it exists.
      detailText.rg_n760(strxx[4]);
    }
  }

}
