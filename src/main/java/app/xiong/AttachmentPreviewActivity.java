/*
 * Shows up to four attachment images of one document in a swipeable pager, along with a header
 * text, the current attachment's name and size, and a page counter. onInitAndroidActivity binds
 * and styles the layout's controls, onWindowCreated copies the launch extras into fields, and
 * onResume calls buildAttachmentPages, which rebuilds every page from those fields. Image bytes
 * come from one of two places: the single local file named in the extras when the document number
 * is empty, or the qm_srzcfj table, whose rows point either at a file or at a blob column. Page
 * changes flow through onPageSelected into updatePageIndicator, which reads the labels
 * buildAttachmentPages stored in attachmentNames.
 */
package app.xiong;

import android.content.Intent;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import hsh.Java.jb.Strings;
import hsh.Java.jb.FileIO;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.ButtonView;
import app.ui.AndroidActivityBase;
import app.ui.CollectionHelper;
import app.ui.ImageControl;
import app.ui.TextControl;
import app.ui.ViewGroupControl;
import app.ui.FrameControl;
import app.ui.card.PagerControl;
import app.ui.photo.PhotoViewControl;

import java.util.ArrayList;

public class AttachmentPreviewActivity extends AndroidActivityBase {
   
   protected FrameControl rootLayout;
   
   protected PagerControl pager;
   
   protected ViewGroupControl headerRow;
   
   protected ImageControl backIcon;

   protected TextControl detailText;

   protected ViewGroupControl closeRow;

   protected ImageControl previewIcon;

   protected ViewGroupControl navRow;
   
   protected TextControl attachmentNameText;
   
   protected ViewGroupControl actionRow;

   protected TextControl pageCountText;
   
   /**
    * Display labels for pager positions 0 to 3, each the file name followed by the formatted size
    * in parentheses; it has four slots because buildAttachmentPages places at most four
    * attachments, and updatePageIndicator indexes it with page-1.
    */
   protected String[] attachmentNames = new String[4];
   
   protected int statusBarColor;

   /**
    * An empty value selects local-file mode in buildAttachmentPages; otherwise this value and
    * phoneNumber key both table queries.
    */
   protected String documentNumber = "";
   protected String phoneNumber = "";
   /**
    * The 1-based page to open on, kept as text; buildAttachmentPages forces it to "1" in
    * local-file mode and treats values below 1 as the first page.
    */
   protected String defaultIndex = "";
   /**
    * Read only in local-file mode: the path of the single image, and its size in bytes as text,
    * which is shown formatted.
    */
   protected String attachmentPath = "";
   protected String attachmentSize = "";
  
   
   @Override
   public AndroidViewGroup GetAndroidActivityContainer(){
      // Stays null until onInitAndroidActivity assigns it.
      return containerView;
   }
   
   protected ViewGroupControl containerView; //附件预览页面
   
   @Override
   protected boolean onInitAndroidActivity(){
      // Returns false before binding any control when the base initialization fails.
      if( ! super.onInitAndroidActivity()) return false;

      // The content view must be set before the findViewById calls below, which look up views in
      // this layout; each control wraps one found view and is initialized before it is styled or
      // given a listener.
      setContentView(R.layout.rg_tpllchk);
      containerView = new ViewGroupControl(this,(LinearLayout) findViewById(R.id.rg_tpllchk));
      containerView.onInitControlContent(this, null);
      rootLayout = new FrameControl(this,(FrameLayout) findViewById(R.id.rg_n19794));
      rootLayout.onInitControlContent(this, null);
      // Opaque black in ARGB, the same colour the page containers get in buildAttachmentPages.
      rootLayout.setBackgroundColor(0xFF000000);
      pager = new PagerControl(this,(ViewPager) findViewById(R.id.rg_n19795));
      pager.onInitControlContent(this, null);
      // Every page change goes to onPageSelected, which refreshes the name and counter labels.
      pager.setPageSelectListener(new PagerControl.PageSelectListener(){
    	  
      @Override
      public int dispatch(final PagerControl objSource,final int nTagNumber,final int pageIndex){
      return AttachmentPreviewActivity.this.onPageSelected(objSource, nTagNumber,pageIndex);
      	
      }
    	  
      },0);
      
      headerRow = new ViewGroupControl(this,(LinearLayout) findViewById(R.id.rg_n19796));//第一个分组
      headerRow.onInitControlContent(this, null);
      // headerRow, closeRow, navRow and actionRow all share onRowClicked with tag 0; the handler
      // tells them apart by object identity.
      headerRow.setClickListener(new AndroidView.ClickListener(){
      @Override
      public int dispatch(final AndroidView objSource,final int nTagNumber){
      return AttachmentPreviewActivity.this.onRowClicked((ViewGroupControl) objSource, nTagNumber);	
    	 
         }
      },0);
      closeRow = new ViewGroupControl(this,(LinearLayout) findViewById(R.id.rg_n19797)); //closeRow返回
      closeRow.onInitControlContent(this, null);
      closeRow.setClickable(true);
      closeRow.setClickListener(new AndroidView.ClickListener(){
    	  @Override
          public int dispatch(final AndroidView objSource,final int nTagNumber){
          return AttachmentPreviewActivity.this.onRowClicked((ViewGroupControl) objSource, nTagNumber);	
        	 
             }},0);
       
      
      backIcon = new ImageControl(this,(ImageView) findViewById(R.id.rg_n19798)); //图片
      backIcon.onInitControlContent(this, null);
      backIcon.setBackgroundResource( R.drawable.fanhui);
      detailText = new TextControl(this,(TextView) findViewById(R.id.rg_n19799)); //单据详情
      detailText.onInitControlContent(this, null);
      // Starts empty; onWindowCreated fills it from the launch extras.
      detailText.setText("");
      // Opaque white text, drawn over the black background.
      detailText.setTextColor(0xFFFFFFFF);
      detailText.setTextSize(18.000000);
      navRow = new ViewGroupControl(this,(LinearLayout) findViewById(R.id.rg_n19800)); //第二个
      navRow.onInitControlContent(this, null);
      navRow.setClickListener(new AndroidView.ClickListener(){
    	 @Override
         public int dispatch(final AndroidView objSource,final int nTagNumber){
          return AttachmentPreviewActivity.this.onRowClicked((ViewGroupControl) objSource, nTagNumber);	
        	 
         }},0);
      previewIcon = new ImageControl(this,(ImageView) findViewById(R.id.rg_n19801)); //浏览小框子
      previewIcon.onInitControlContent(this, null);
      previewIcon.setBackgroundResource( R.drawable.liulan64_tm);
      actionRow = new ViewGroupControl(this,(LinearLayout) findViewById(R.id.rg_n19802)); //底部点击查看
      actionRow.onInitControlContent(this, null);
      actionRow.setClickListener(new AndroidView.ClickListener(){
    	  @Override
          public int dispatch(final AndroidView objSource,final int nTagNumber){
            return AttachmentPreviewActivity.this.onRowClicked((ViewGroupControl) objSource, nTagNumber);	
        	 
        	  
          }},0);
       
      attachmentNameText = new TextControl(this,(TextView) findViewById(R.id.rg_n19803)); //附件名称
      attachmentNameText.onInitControlContent(this, null);
      attachmentNameText.setTextColor(0xFFFFFFFF);
      attachmentNameText.setTextSize(12.000000);
      attachmentNameText.setBold(true);
      pageCountText = new TextControl(this,(TextView) findViewById(R.id.rg_n19804)); //附件总和
      pageCountText.onInitControlContent(this, null);
      pageCountText.setTextColor(0xFFFFFFFF);
      pageCountText.setTextSize(12.000000);
      
      
      return true;
   }
   
   @Override
   public void onWindowCreated(final Intent intent,final Object[] args,final int nRequestCode){
      super.onWindowCreated(intent, args, nRequestCode);
      // Each string extra falls back to empty when missing, so an absent document number selects
      // local-file mode when the pages are built.
      phoneNumber = intent.getExtras().getString("手机号", "");
      documentNumber= intent.getExtras().getString("单据编号", "");
      defaultIndex = intent.getExtras().getString("默认序号", "");
      statusBarColor = intent.getExtras().getInt("状态栏背景色", 0);
      detailText.setText(intent.getExtras().getString("单据详情", ""));
      attachmentPath = intent.getExtras().getString("附件路径", "");
      attachmentSize = intent.getExtras().getString("附件大小", ""); 
      pager.setSwipeEnabled(true);
     
   }
   
   @Override
   public void onResume(){
      super.onResume();
      // Rebuilds all pages on every resume, so files or rows that changed while the activity was
      // hidden are read again.
      buildAttachmentPages();
   }
   
   /**
    * Rebuilds the pager from scratch. It creates four page containers and four photo views, fills
    * the first nCount of them with image bytes and labels, adds only the used containers as pages,
    * and then selects the starting page. It reads documentNumber, phoneNumber, defaultIndex,
    * attachmentPath and attachmentSize, and writes attachmentNames and defaultIndex.
    */
   protected void buildAttachmentPages(){
      
      ArrayList<AndroidViewGroup> pages = new ArrayList<AndroidViewGroup>();
      ViewGroupControl sr_1_1 = new ViewGroupControl(this,new LinearLayout(this));
      sr_1_1.onInitControlContent(this, null);
      sr_1_1.setPaddingTop(10);
      ViewGroupControl sr_1_2 = new ViewGroupControl(this,new LinearLayout(this));
      sr_1_2.onInitControlContent(this, null);
      sr_1_2.setPaddingTop(10);
      ViewGroupControl sr_1_3 = new ViewGroupControl(this,new LinearLayout(this));
      sr_1_3.onInitControlContent(this, null);
      sr_1_3.setPaddingTop(10);
      ViewGroupControl sr_1_4 = new ViewGroupControl(this,new LinearLayout(this));
      sr_1_4.onInitControlContent(this, null);
      sr_1_4.setPaddingTop(10);
      
      // Each photo view is later placed in the container with the same suffix, one image per page.
      PhotoViewControl sr_2_1 = new PhotoViewControl(this,new PhotoView(this));
      sr_2_1.onInitControlContent(this, null);
      
      PhotoViewControl sr_2_2 = new PhotoViewControl(this,new PhotoView(this));
      sr_2_2.onInitControlContent(this,null);
      
      PhotoViewControl sr_2_3 = new PhotoViewControl(this,new PhotoView(this));
      sr_2_3.onInitControlContent(this,null);
      
      PhotoViewControl sr_2_4 = new PhotoViewControl(this,new PhotoView(this));
      sr_2_4.onInitControlContent(this,null);
      
      
      pager.clearPages();//每次要清空避免重复加载
      pager.notifyDataSetChanged();
      pager.setSwipeEnabled(true);
      
      // These hold the current attachment's data for the page assignment below. If the first row
      // supplies no data, sr stays an empty array and name and bz4 stay empty, so the first label
      // reads " ()".
      int nCount = 0;
      String fjxh = "";
      String name = "";
      String bz4 = "";
      String fjnr1="";
      byte[] sr = new byte[0]; // 没有附件行时为空图
      AppDatabase ad = new AppDatabase();
      
      if(documentNumber.equals("")){//没有单据编号时只显示本地附件
          // Exactly one page is built in this mode, and it is position 0, which matches the
          // attachmentNames[0] that updatePageIndicator will read.
          nCount = 1;
          defaultIndex = "1"; // 只有这一页
       	  String bz1 = attachmentPath;
       	  // The file name is the text after the last '/': "/data/x/a.jpg" gives "a.jpg", and a
       	  // path without any '/' is used whole.
       	  String[] bz1s = bz1.split("\\/", 0);
       	  name = bz1s[bz1s.length - 1];
          // attachmentSize holds a byte count as text, which is turned into a display string for
          // the label.
          long length = Strings.parseLong(attachmentSize);
          bz4 = DateFileUtil.formatFileSize(length);
    	   sr = FileIO.readFileBytes(bz1);
    	   
    	   sr_2_1.setImageBytes(sr);
    	   attachmentNames[0]=name+" ("+bz4+")";
    	   sr_2_1.setDisplayMode(2);
    	   sr_2_1.setMinScale(0.5);
       	 
          }else{
   // escapeSql doubles the quotes in both values. The columns come back in the order fjxh, bz1,
   // bz3, bz2, fjid, which is the index order the loop uses: 0 the sequence number, 1 the path, 2
   // the size, 3 the storage flag.
   String sql = "select fjxh,bz1,bz3,bz2,fjid from qm_srzcfj a where name='"+escapeSql(phoneNumber)+"' and fjid='"+escapeSql(documentNumber)+"'";  
   String rows = ad.querySql(sql);
   // Rows are newline-separated and columns are '|'-separated. An empty result still splits into
   // one empty row, so nCount is 1 then, an empty page (an attachment added to a saved record is
   // not in the table yet).
   String[] rownodes = rows.split("\n", 0);
   nCount = rownodes.length;
   
	   // Every row is read, but only rows 0 to 3 reach a photo view and a label.
	   for(int n = 0;n < nCount;n++){ //根据不同的附件进行赋值
		  String rownode = rownodes[n];
		  String[] colnodes = rownode.split("\\|", 0);
		  // Column 4 (fjid) is never read; the check only ensures that indexes 0 to 3 exist.
		  if( colnodes.length >= 5 ){  //至少有5列时才赋值
			  
				fjxh=colnodes[0];
                String bz1 = colnodes[1];
				String[] bz1s = bz1.split("\\/", 0);
				 name = bz1s[bz1s.length - 1];
				long length = Strings.parseLong(colnodes[2]);
				bz4 = DateFileUtil.formatFileSize(length);
				String bz2 = colnodes[3];
				
				// A flag of "0" means the image bytes are stored in the table's fjnr column and
				// are fetched by a second query keyed by phone, document and fjxh. Any other value
				// means bz1 is a file path to read from storage.
				if(bz2.equals("0")){//判断是文件还是存在数据库
			    fjnr1="select fjnr from qm_srzcfj a where name='"+escapeSql(phoneNumber)+"' and fjid='"+escapeSql(documentNumber)+"'"+" and fjxh='"+escapeSql(fjxh)+"'";  
                sr=ad.queryBlob(fjnr1);	
				}else{
				   sr = FileIO.readFileBytes(bz1);

				}

		   }
		   
		   // Row n feeds photo view n+1 and label slot n, so pager position n and
		   // attachmentNames[n] describe the same attachment.
		   if(n==0){ //前四个附件依次放到对应的图片控件中

			   sr_2_1.setImageBytes(sr);
    	   	   attachmentNames[n]=name+" ("+bz4+")";
    	   	   sr_2_1.setDisplayMode(2);
    	   	   sr_2_1.setMinScale(0.5);
    	 	  
		   }else if(n==1){
			   sr_2_2.setImageBytes(sr);
    	   	   attachmentNames[n]=name+" ("+bz4+")";
    	   	   sr_2_2.setDisplayMode(2);
    	   	   sr_2_2.setMinScale(0.5);
    	  
		   }else if(n==2){
			   sr_2_3.setImageBytes(sr);
    	   	   attachmentNames[n]=name+" ("+bz4+")";
    	   	   sr_2_3.setDisplayMode(2);
    	   	   sr_2_3.setMinScale(0.5);
    	
		   }else if(n==3){
			   sr_2_4.setImageBytes(sr);
    	   	   attachmentNames[n]=name+" ("+bz4+")";
    	   	   sr_2_4.setDisplayMode(2);
    	   	   sr_2_4.setMinScale(0.5);
		   }
    }
} 
      
   // Counts 1 to 4 build that many pages; a larger count shows the first four.
   if(nCount == 1) { //按附件个数把图片放进各自的分组，再把分组加入页面列表
	   
	      // nCount is at least 1 in both modes, because split returns at least one element, so one
	      // of these branches always runs. Each branch adds the first nCount containers in order,
	      // each holding its own photo view; for example, nCount 3 puts sr_2_1, sr_2_2 and sr_2_3
	      // at positions 0, 1 and 2.
	      sr_1_1.setSize(-1, -1);
	      sr_1_1.addChild(sr_2_1, null);
	      sr_1_1.setBackgroundColor(0xFF000000);
		  sr_2_1.setSize(-1, -1);
		  sr_2_1.setMargins(2, 15, 2, 2);
		  // Taps on a photo are sent with tag 101 to onPhotoTapped.
		  sr_2_1.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
		      
		         @Override
		         public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
		         return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);	  
		            
		          }},101);
          CollectionHelper.addSafely(pages, sr_1_1);

     } else if(nCount == 2){
    	 
    	    sr_1_1.setSize(-1, -1);
    	    sr_1_1.addChild(sr_2_1, null);
  	        sr_1_1.setBackgroundColor(0xFF000000);
    	    sr_2_1.setSize(-1, -1);
    	    sr_2_1.setMargins(2, 15, 2, 2);
    	    sr_2_1.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
    	 
    	        @Override
    	        public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
    	        return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);	

    	        }},101);
            CollectionHelper.addSafely(pages, sr_1_1);
            
    	    sr_1_2.setSize(-1, -1);
    	    sr_1_2.addChild(sr_2_2, null);
    	    sr_1_2.setBackgroundColor(0xFF000000);
    	    sr_2_2.setSize(-1, -1);
    	    sr_2_2.setMargins(2, 15, 2, 2);
    	    sr_2_2.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
    	 
    	       @Override
    	       public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
    	       return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);	
      	                 
           }},101);
         CollectionHelper.addSafely(pages, sr_1_2);
         
     } else if(nCount == 3){
    	 sr_1_1.setSize(-1, -1);
 	     sr_1_1.addChild(sr_2_1, null);
 	     sr_1_1.setBackgroundColor(0xFF000000);
 	     sr_2_1.setSize(-1, -1);
 	     sr_2_1.setMargins(2, 15, 2, 2);
 	     sr_2_1.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	          @Override
 	          public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	          return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);	
 	         
 	           }},101);
         CollectionHelper.addSafely(pages, sr_1_1);
         
 	     sr_1_2.setSize(-1, -1);
 	     sr_1_2.addChild(sr_2_2, null);
 	     sr_1_2.setBackgroundColor(0xFF000000);
 	     sr_2_2.setSize(-1, -1);
 	     sr_2_2.setMargins(2, 15, 2, 2);
 	     sr_2_2.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	             @Override
 	             public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	             return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	             
 	         }},101);
         CollectionHelper.addSafely(pages, sr_1_2);
         
 	     sr_1_3.setSize(-1, -1);
 	     sr_1_3.addChild(sr_2_3, null);
 	     sr_1_3.setBackgroundColor(0xFF000000);
 	     sr_2_3.setSize(-1, -1);
 	     sr_2_3.setMargins(2, 15, 2, 2);
 	     sr_2_3.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	            @Override
 	            public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	            return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	            
 	            }},101);
         CollectionHelper.addSafely(pages, sr_1_3);
         
     } else if(nCount >= 4){
    	 
   	     sr_1_1.setSize(-1, -1);
 	     sr_1_1.addChild(sr_2_1, null);
 	     sr_1_1.setBackgroundColor(0xFF000000);
 	     sr_2_1.setSize(-1, -1);
 	     sr_2_1.setMargins(2, 15, 2, 2);
 	     sr_2_1.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	       	   @Override
 	           public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	           return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	           
 	             }},101);
         CollectionHelper.addSafely(pages, sr_1_1);
         
 	     sr_1_2.setSize(-1, -1);
 	     sr_1_2.addChild(sr_2_2, null);
 	     sr_1_2.setBackgroundColor(0xFF000000);
 	     sr_2_2.setSize(-1, -1);
 	     sr_2_2.setMargins(2, 15, 2, 2);
 	     sr_2_2.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	             @Override
 	             public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	             return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	            
 	         }},101);
         CollectionHelper.addSafely(pages, sr_1_2);
         
 	     sr_1_3.setSize(-1, -1);
 	     sr_1_3.addChild(sr_2_3, null);
 	     sr_1_3.setBackgroundColor(0xFF000000);
 	     sr_2_3.setSize(-1, -1);
 	     sr_2_3.setMargins(2, 15, 2, 2);
 	     sr_2_3.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	           @Override
 	           public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	           return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	         
 	             }},101);
         CollectionHelper.addSafely(pages, sr_1_3);
         
 	     sr_1_4.setSize(-1, -1);
 	     sr_1_4.addChild(sr_2_4, null);
 	     sr_1_4.setBackgroundColor(0xFF000000);
 	     sr_2_4.setSize(-1, -1);
 	     sr_2_4.setMargins(2, 15, 2, 2);
 	     sr_2_4.setTagDispatcher(new PhotoViewControl.TagDispatcher(){
 	 
 	         @Override
 	         public int dispatch(final PhotoViewControl objSource,final int nTagNumber,final RectF rectF){
 	         return AttachmentPreviewActivity.this.onPhotoTapped(objSource, nTagNumber,rectF);		 
 	       
 	            }},101);
         CollectionHelper.addSafely(pages, sr_1_4);
         
      }
   
      // The selection and counter below must come after this call, because they ask the pager's
      // adapter for the new page count.
      pager.setPages(pages); //最后各分组加载到一起pager中
      
       
      // The default index is 1-based and pager positions are 0-based, so "3" selects position 2
      // and shows "3/n"; past the last page the pager stops at the last one, and the counter shows
      // the page it is on. Values below 1 fall back to the first page.
      if(Strings.parseInt(defaultIndex)>=1){ // 默认序号从1开始，页面下标从0开始
          // For example, with two pages and a default index of "5", the pager rests at position 1
          // and the counter reads "2/2".
          this.pager.setCurrentItem(Strings.parseInt(defaultIndex)-1);
          this.updatePageIndicator(this.pager.GetViewPager().getCurrentItem()+1, this.pager.GetViewPager().getAdapter().getCount());
           }else{
          this.pager.setCurrentItem(0);
          this.updatePageIndicator(1, this.pager.GetViewPager().getAdapter().getCount());    
           }      
}
   
   /**
    * Both labels take the same 1-based page: page 2 of 3 shows attachmentNames[1] and "2/3". The
    * page must be 1 to 4 to stay inside attachmentNames.
    */
   protected void updatePageIndicator(final int page,final int count) { //上下两块位置,按不同张数显示不同的文件名称
      
      attachmentNameText.setText(attachmentNames[page-1]);
     
      pageCountText.setText(String.valueOf(page) + "/" + String.valueOf(count));
      
   }
   
   @Override
   public boolean onBackKey() {
      return super.onBackKey();
   }
   
   @Override
   public void onPause() {
      super.onPause();
   }
   
   protected int onChildDispatch(final ButtonView objSource,final int nTagNumber) {
      return 0;
   }
   
   /**
    * Called for all four rows; a click on any row other than closeRow has no effect. The return
    * value 0 is the listener result.
    */
   protected int onRowClicked(final ViewGroupControl objSource,final int nTagNumber) {
      if(objSource == closeRow){
         this.closeActivity(); //关闭当前activity
      }
      return 0;
   }
   
   /**
    * pageIndex is the pager's 0-based position, so position 0 is shown as page 1; the total is
    * read from the pager's adapter.
    */
   protected int onPageSelected(final PagerControl objSource,final int nTagNumber, final int pageIndex) {
      this.updatePageIndicator(pageIndex+1, objSource.GetViewPager().getAdapter().getCount());
      return 0;
   }
   
   protected int onPhotoTapped(final PhotoViewControl objSource,final int nTagNumber, final RectF rectF) {
      // Receives taps from every photo view (tag 101); it does nothing and returns 0.
      return 0;
   }

   // 单引号转义，避免SQL注入
   private static String escapeSql(final String value) {
      // Doubles each single quote so the value stays a single SQL string literal: a'b becomes
      // a''b.
      return value.replace("'", "''");
   }
}
