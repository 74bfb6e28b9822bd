package app.xiong;
import android.widget.LinearLayout;
import hsh.Java.jb.rg_wjdxczl;
import app.ui.AndroidViewGroup;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_anzhzdybg;
import app.ui.rg_chkrqzjjgl;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_kpqzjjchl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdybg;
import app.ui.card.rg_shtrq;
import java.util.ArrayList;
import java.util.List;

//选择消费的项目
public class AccountSelectActivity extends rg_anzh5mbtbschk{
    protected String phoneNumber = "";

    protected rg_shtrq pager;

    protected rg_tpk attachmentView1,attachmentView2,attachmentView3,attachmentView4;
    //保存
    protected void saveEntries(String strId){
        AppDatabase objConn = new AppDatabase();

        int records = 4;
        RecordData[] recordsData = new RecordData[records];

        // An empty id saves nothing. Otherwise all four slots are created, so any slot whose view
        // has no file stays freshly constructed with unset fields, yet is still part of the array
        // handed to saveAttachments.
        if(!strId.equals("")){
    		// This flag decides, for every attachment in this call, whether the file bytes are
    		// read. It is also stored on each record.
    		String encryption = objConn.querySql("select csmc from qm_csxx where name='99999999999' and csdm='103'");
	        recordsData[0] = new RecordData();
	        recordsData[1] = new RecordData();
	        recordsData[2] = new RecordData();
	        recordsData[3] = new RecordData();

	        byte[] data = new byte[0];

	        boolean isHaveData = false;

	        if(!String.valueOf(attachmentView1.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView1.GetView().getContentDescription());
	        	// Bytes are read from the file only when the flag is "0". For any other value an
	        	// empty array is stored, but the file path is still kept.
	        	if(encryption.equals("0")){
			            data = rg_wjdxczl.rg_n25486(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView1.rg_n4413();

	            recordsData[0].ownerName = phoneNumber;
	            recordsData[0].recordId = strId;
	            recordsData[0].attachmentNo = "1";
	            recordsData[0].rawData = data;
	            recordsData[0].filePath = strFile;
	            recordsData[0].imagePath = imgPath;
	            recordsData[0].remark = "";
	            recordsData[0].memo = "";
	            recordsData[0].encryptFlag = encryption;

	            isHaveData = true;

	        }

	        // The slot follows the attachment number, not the field name: attachmentView3 fills
	        // slot 1 as number "2", and attachmentView2 fills slot 2 as number "3".
	        if(!String.valueOf(attachmentView3.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView3.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = rg_wjdxczl.rg_n25486(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView3.rg_n4413();

	            recordsData[1].ownerName = phoneNumber;
	            recordsData[1].recordId = strId;
	            recordsData[1].attachmentNo = "2";
	            recordsData[1].rawData = data;
	            recordsData[1].filePath = strFile;
	            recordsData[1].imagePath = imgPath;
	            recordsData[1].remark = "";
	            recordsData[1].memo = "";
	            recordsData[1].encryptFlag = encryption;

	            isHaveData = true;

	        }

	        if(!String.valueOf(attachmentView2.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView2.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = rg_wjdxczl.rg_n25486(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView2.rg_n4413();

	            recordsData[2].ownerName = phoneNumber;
	            recordsData[2].recordId = strId;
	            recordsData[2].attachmentNo = "3";
	            recordsData[2].rawData = data;
	            recordsData[2].filePath = strFile;
	            recordsData[2].imagePath = imgPath;
	            recordsData[2].remark = "";
	            recordsData[2].memo = "";
	            recordsData[2].encryptFlag = encryption;

	            isHaveData = true;

	        }

	        if(!String.valueOf(attachmentView4.GetView().getContentDescription()).equals("")){
	        	String strFile = String.valueOf(attachmentView4.GetView().getContentDescription());
	            if(encryption.equals("0")){
			            data = rg_wjdxczl.rg_n25486(strFile);
	        	}else{
	        		data = new byte[0];
	        	}

	            String imgPath = attachmentView4.rg_n4413();

	            recordsData[3].ownerName = phoneNumber;
	            recordsData[3].recordId = strId;
	            recordsData[3].attachmentNo = "4";
	            recordsData[3].rawData = data;
	            recordsData[3].filePath = strFile;
	            recordsData[3].imagePath = imgPath;
	            recordsData[3].remark = "";
	            recordsData[3].memo = "";
	            recordsData[3].encryptFlag = encryption;

	            isHaveData = true;

	        }

	        // Nothing is written when every view was empty.
	        if(isHaveData){
				objConn.saveAttachments(recordsData);
			}
		}
	}
	
    protected rg_wbk categoryLabel;

    /**
     * Fills the category pager for the given flag. "收入" reads rows with lb '0', and any other
     * value reads rows with lb '1'. Two fixed entries are appended after the query rows.
     */
    protected void loadCategories(String flag){
    	AppDatabase objConn = new AppDatabase();

        String strSql = "";
        if(flag.equals("收入")){
            categoryLabel.rg_n760("工资");

            strSql = "select lbdm,lbmc from qm_szlb where name='99999999999' and lb='0' order by lbdm";
        }else{
            categoryLabel.rg_n760("餐饮");

            strSql = "select lbdm,lbmc from qm_szlb where name='99999999999' and lb='1' order by lbdm";
        }

    	List<AndroidViewGroup> allImageViews = new ArrayList<AndroidViewGroup>();

        rg_zdybg line1 = null,line2 = null,line3 = null;

        rg_xxbjq page1 = null,page2 = null,page3 = null;

        page1 = new rg_xxbjq(this,new LinearLayout(this));
        page1.onInitControlContent(this, null);
        page1.rg_n4471(10);

        page2 = new rg_xxbjq(this,new LinearLayout(this));
        page2.onInitControlContent(this, null);
        page2.rg_n4471(10);

        page3 = new rg_xxbjq(this,new LinearLayout(this));
        page3.onInitControlContent(this, null);
        page3.rg_n4471(10);

        line1 = new rg_zdybg(this,new rg_anzhzdybg(this));
        line1.onInitControlContent(this, null);
        line1.rg_n206(0xfff2f2f2);
        line1.rg_n303(5);
        line1.rg_n314(25);

        line2 = new rg_zdybg(this,new rg_anzhzdybg(this));
        line2.onInitControlContent(this, null);
        line2.rg_n206(0xfff2f2f2);
        line2.rg_n303(5);
        line2.rg_n314(25);

        line3 = new rg_zdybg(this,new rg_anzhzdybg(this));
        line3.onInitControlContent(this, null);
        line3.rg_n206(0xfff2f2f2);
        line3.rg_n303(5);
        line3.rg_n314(25);

        pager.rg_n9313();

        pager.rg_n4828();
        pager.rg_n9299(true);

        String calsLx = objConn.querySql(strSql);
        // The 998 and 999 entries always come last, so the item count is the row count plus 2. If
        // the query returns an empty string, split keeps a leading empty item, giving 3 items with
        // an empty first one.
        calsLx += "\n" + "998|设置" + "\n" + "999|添加";
        // A limit of 0 drops trailing empty strings but not leading or inner ones.
        String[] trs = calsLx.split("\n", 0);
        // The branch is chosen by item count at 15 per page. For example, 13 rows make 15 items
        // and one page, while 14 rows make 16 items and two pages. Above 45 items no branch
        // matches, so no page is added to the pager.
        int maxSize = trs.length;
        // each page holds up to 15 items
        if(maxSize<=15){
            page1.rg_n4623(-1, -1);
            page1.rg_n4812(line1, null);
            page1.rg_n4573(-1);

            line1.rg_n4623(-1, -1);
            line1.rg_n4610(2, 15, 2, 2);
            line1.rg_n4573(-1);

            line1.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 101);

            line1.rg_n2710().rg_n109();

            // Pages are collected in order, so the list order is the pager's page order.
            rg_chkrqzjjgl.rg_n4946(allImageViews, page1);
        }else if(maxSize<=30){
            page1.rg_n4623(-1, -1);
            page1.rg_n4812(line1, null);
            page1.rg_n4573(-1);

            line1.rg_n4623(-1, -1);
            line1.rg_n4610(2, 15, 2, 2);
            line1.rg_n4573(-1);

            line1.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 101);

            line1.rg_n2710().rg_n109();

            rg_chkrqzjjgl.rg_n4946(allImageViews, page1);

            page2.rg_n4623(-1, -1);
            page2.rg_n4812(line2, null);
            page2.rg_n4573(-1);

            line2.rg_n4623(-1, -1);
            line2.rg_n4610(2, 15, 2, 2);
            line2.rg_n4573(-1);

            line2.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 102);

            line2.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 102);

            line2.rg_n2710().rg_n109();

            rg_chkrqzjjgl.rg_n4946(allImageViews, page2);
        }else if(maxSize<=45){
            page1.rg_n4623(-1, -1);
            page1.rg_n4812(line1, null);
            page1.rg_n4573(-1);

            line1.rg_n4623(-1, -1);
            line1.rg_n4610(2, 15, 2, 2);
            line1.rg_n4573(-1);

            line1.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 101);

            line1.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 101);

            line1.rg_n2710().rg_n109();

            rg_chkrqzjjgl.rg_n4946(allImageViews, page1);

            page2.rg_n4623(-1, -1);
            page2.rg_n4812(line2, null);
            page2.rg_n4573(-1);

            line2.rg_n4623(-1, -1);
            line2.rg_n4610(2, 15, 2, 2);
            line2.rg_n4573(-1);

            line2.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 102);

            line2.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 102);

            line2.rg_n2710().rg_n109();

            rg_chkrqzjjgl.rg_n4946(allImageViews, page2);

            page3.rg_n4623(-1, -1);
            page3.rg_n4812(line3, null);
            page3.rg_n4573(-1);

            line3.rg_n4623(-1, -1);
            line3.rg_n4610(2, 15, 2, 2);
            line3.rg_n4573(-1);

            line3.rl_zdybg_n2708(new rg_zdybg.re_n2708(){
               public int dispatch(rg_zdybg objSource, int nTagNumber, rg_dxshjkpxx holder){
                   return buildDetailItem(objSource, nTagNumber, holder);
               }
            }, 103);

            line3.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168(){
                public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int position){
                    return onDetailItemClick((rg_zdybg) objSource, nTagNumber, position);
                }
            }, 103);

            line3.rg_n2710().rg_n109();

            rg_chkrqzjjgl.rg_n4946(allImageViews, page3);
        }

        // This must run after the branch above has filled the page list, and before the count is
        // read below.
        pager.rg_n9290(allImageViews);

        int j=0;
        // i and j always move together. Items 0 to 14 go to line1, 15 to 29 to line2, and 30 to 44
        // to line3. Later items are skipped.
        for(int i=0;i<maxSize;i++){
        	if (j<=14) {
                line1.rg_n2710().rg_n136(trs[j], -1);
        	}else if (j<=29) {
                line2.rg_n2710().rg_n136(trs[j], -1);
	        }else if (j<=44) {
                line3.rg_n2710().rg_n136(trs[j], -1);
	        }
        	j++;
    	}

        pager.rg_n9296(0);
        // The first page is selected at index 0, while the dot position counts from 1. The total
        // comes from the adapter, so it matches the number of pages added above.
        updateDots(1, pager.GetViewPager().getAdapter().getCount());
    }
}
