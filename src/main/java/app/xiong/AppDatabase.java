/*
 * Keeps a single SQLite file in the app's private files directory and gives the rest of the app
 * text-level access to it. initDatabase creates and seeds the tables only when that file is
 * missing. querySql, exportInserts and queryBlob read from it, and executeSql and saveAttachments
 * write to it; each of these five opens the file, does its work and closes it, so calls share no
 * connection. backupDatabase and restoreDatabase copy the whole file to or from a folder on
 * external storage, pruning old copies first. Results and errors come back as strings, and the
 * insert text that exportInserts writes is split the same way executeSql splits its input.
 */
package app.xiong;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import hsh.Java.jb.CalendarDate;
import hsh.Java.jb.Strings;
import hsh.Java.jb.FileIO;
import app.ui.SqliteDatabase;
import app.ui.CursorUtils;
import app.ui.SqliteStatements;
import app.ui.UiThread;

import java.io.File;

public class AppDatabase {

	/**
	 * Every method appends this to the app's files directory, so changing it moves all reads,
	 * writes, backups and restores together.
	 */
	protected String dbFileName="/qmsoft.data";
	
	/**
	 * Does no work; the tables exist only after initDatabase has run while the file was missing.
	 */
	public AppDatabase(){
		
	}
	
	
	/**
	 * 初始化sqlite数据库
	 */
	public void initDatabase(){
		SQLiteDatabase tdb=null;
		// Whether the file exists is the only test for setup. If it is already there, nothing
		// below runs, so a file that exists but lacks tables is left as it is.
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		File f=new File(filepath);
		if(!f.exists()){
			tdb=SqliteDatabase.openDatabase(filepath, null);
			// If the file cannot be opened, setup stops with no tables made and nothing reported
			// to the caller.
			if(tdb==null) return;
			
			//创建用户表
			if(!SqliteDatabase.runSql(tdb, "create table if not exists qm_user(name PRIMARY KEY,pass,dlsj,bz)",null)){
				
			}
			
			//创建备忘录
			if(!SqliteDatabase.runSql(tdb, "create table if not exists qm_bwl(id int PRIMARY KEY,name,djrq,nr,djsj,bz1,bz2,bz3,bz4,bz5)",null)){
				
			}
			
			//创建收入支出附件表
			if(!SqliteDatabase.runSql(tdb, "create table if not exists qm_srzcfj(id int PRIMARY KEY,name,fjid,fjxh,fjnr BLOB,bz1,bz2,bz3,bz4,bz5)",null)){
				
			}
			
			//创建收入支出表
			if(!SqliteDatabase.runSql(tdb, "create table if not exists qm_srzc(id int PRIMARY KEY,name,szlb,lbdm,zhdm,srrq,je NUMERIC (18,2),rydm,zp,wz,bz1,bz2,bz3,bz4,bz5)",null)){
				
			}
			
			//创建账户信息表
			if(SqliteDatabase.runSql(tdb, "create table if not exists qm_zhxx(name,zhdm,zhmc,zhlb,bz)",null)){
				//插入初始数据
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','001','现金','0','')",null);
				// Seed rows are written only when the create statement reports success. Columns
				// are declared without types, so SQLite keeps each quoted literal as text, codes
				// included.
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','002','储蓄卡','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','003','信用卡','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','004','支付宝','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','005','微信钱包','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','006','固定收益理财','1','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','007','报销','1','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','008','借出款','1','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_zhxx(name,zhdm,zhmc,zhlb,bz)  values('99999999999','009','欠款','1','')",null);
			}
			
			//创建收支类别表
			if(SqliteDatabase.runSql(tdb, "create table if not exists qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)",null)){
				//插入初始数据
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','001','工资','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','002','收红包','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','003','生活费','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','004','奖金','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','005','报销','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','006','兼职','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','007','借入款','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','008','投资收益','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','009','福利','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','0','099','其他收入','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','101','餐饮','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','102','交通','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','103','购物','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','104','通讯费','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','105','居住','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','106','娱乐','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','107','医疗','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','108','教育','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','109','人情','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','110','数码','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','111','宠物','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','112','养车','','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_szlb(name,lb,lbdm,lbmc,bz1,bz2)  values('99999999999','1','199','其他支出','','')",null);
			}

			//创建人员信息表
			if(SqliteDatabase.runSql(tdb, "create table if not exists qm_ryxx(name,rydm,rymc,rylb,bz)",null)){
				//插入初始数据
				SqliteDatabase.runSql(tdb, "replace into qm_ryxx(name,rydm,rymc,rylb,bz)  values('99999999999','001','我','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ryxx(name,rydm,rymc,rylb,bz)  values('99999999999','002','爱人','0','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ryxx(name,rydm,rymc,rylb,bz)  values('99999999999','003','小宝宝','0','')",null);
			}

			//创建参数信息表
			if(SqliteDatabase.runSql(tdb, "create table if not exists qm_csxx(name,csdm,csmc,cssm)",null)){
				//插入初始数据
				SqliteDatabase.runSql(tdb, "replace into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','101','12:30','记账提醒')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','102','1','地理位置显示')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_csxx(name,csdm,csmc,cssm)  values('99999999999','103','1','图片附件保存方式')",null);
			}

			//创建颜色表
			if(SqliteDatabase.runSql(tdb, "create table if not exists qm_ysb(name,ysdm,ysmc,bz)",null)){
				//插入初始数据
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','001','0xFFE1861B','')",null);
				// Colours are stored as text strings, not numbers, so any reader has to parse them
				// before use.
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','002','0xFFFF4D4D','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','003','0xFF289FFF','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','004','0xFF66B34A','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','005','0xFFC260E3','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','006','0xFFF29500','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','007','0xFFB84848','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','008','0xFFD44F3C','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','009','0xFFFF9ACC','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','010','0xFFFD5B59','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','011','0xFFFFD240','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','012','0xFF549FFF','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','013','0xFF27D5C5','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','014','0xFFD4237A','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','015','0xFFFC835A','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','016','0xFF8F96CD','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','017','0xFF8EBA88','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','099','0xFF8A8A8A','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','101','0xFFFA8D14','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','102','0xFF23B7EE','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','103','0xFFEC5953','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','104','0xFF36AB60','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','105','0xFF27B6C9','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','106','0xFFE885A3','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','107','0xFF2A9FE4','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','108','0xFFFF444D','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','109','0xFFFDAD43','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','110','0xFF63D8FF','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','111','0xFFFD5B59','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','112','0xFFF4A439','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','113','0xFF279EFF','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','114','0xFF9ADB3B','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','115','0xFF72B5DC','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','116','0xFFD5237A','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','117','0xFFEFD0C2','')",null);
				SqliteDatabase.runSql(tdb, "replace into qm_ysb(name,ysdm,ysmc,bz)  values('99999999999','199','0xFF8A8A8A','')",null);
			}

		}
	}
	
	/**
	 * 查询方法；返回查询结果
	 * 查询结果，各列用“|”分割，各行用“\n”分割；
	 * @param s 查询语句
	 * @return
	 */
	public String querySql(String s){
		SQLiteDatabase tdb;
		Cursor cr=null;
		String ret="";
		String rtv="";
		String str="";
		String cell;
		int i,j,k,m,n;
		StringBuilder s1=new StringBuilder();
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		// A fresh connection is opened for this call and closed at the end on both the success and
		// the failure path.
		tdb=SqliteDatabase.openDatabase(filepath, null);
		if(tdb!=null){
			// Error text from the query goes into s1 and is not part of the returned string.
			cr=SqliteDatabase.rawQuery(tdb, s,s1);
			// The loop is driven by the row count taken up front, and each pass moves the cursor
			// one row forward before reading.
			m=CursorUtils.countRows(cr);
			n=CursorUtils.countColumns(cr);
			for(i=0;i<m;i++){
				CursorUtils.moveToNextSafe(cr);
				ret="";
				for(j=0;j<n;j++){
					k=CursorUtils.getColumnType(cr, j);
					//类型为"2"时按两位小数输出，其余按文本读取
					str=String.valueOf(k);
					// Type code 2 is formatted with two decimals by String.format. That uses the
					// default locale, so the decimal separator may be a comma. The branches for
					// codes 1 and 3 and the default all read text the same way.
					if(str.equals("1")){
						cell=CursorUtils.getStringSafe(cr, j);
					}else if(str.equals("2")){
						double d2=CursorUtils.getDoubleSafe(cr, j);
						cell=String.format("%.2f", d2);
					}else if(str.equals("3")){
						cell=CursorUtils.getStringSafe(cr, j);
					}else{
						cell=CursorUtils.getStringSafe(cr, j);
					}
					
					// The last column gets no trailing '|'. For example, two rows of a text column
					// and a type-2 column give a|1.50, a line break, then b|2.00. Values are
					// joined as they are, so a '|' or line break inside a value reads like a
					// separator to whoever splits the result.
					if(j+1>=n){
						ret+=cell;
					}else{
						ret+=cell+"|";
					}
				}

				// No line break follows the final row, so a query with no rows returns the empty
				// string.
				if(i+1>=m){
					rtv+=ret;
				}else{
					rtv+=ret+"\n";
				}
			}
		}else rtv="创建或打开数据库失败！";
		
		// cr is still null here if the database failed to open.
		CursorUtils.closeCursor(cr);
		SqliteDatabase.closeDatabase(tdb);
		
		return rtv;
	}
	
	/**
	 * 执行sql语句
	 * @param s 语句
	 * @return
	 */
	public String executeSql(String s){
		SQLiteDatabase tdb;
		String rtv="";
		String[] a;
		int i;
		String s1;
		StringBuilder s2=new StringBuilder();
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		tdb=SqliteDatabase.openDatabase(filepath, null);
		if(tdb!=null){
			// Each line runs as a separate statement; a newline inside a quoted value stays in that
			// statement. Execution stops at the first failure and returns its error. Lines that ran
			// before it are not undone here.
			a=s.split("\n",0);
			// split with limit 0 drops trailing empty strings, so a final line break adds no empty
			// statement. Blank lines in the middle still reach runSql.
			for(i=0;i<a.length;i++){
				s1=a[i];
				// 引号未配对时，换行在值内，接上下一行
				while((s1.length()-s1.replace("'","").length())%2==1&&i+1<a.length){
					// Quotes are counted by how much the line shrinks when they are removed. A
					// doubled quote inside a value adds two and keeps the count even, so only a
					// literal left open makes it odd. For example, the lines insert into t
					// values('a and b') count 1 quote, then 2 after joining, so they run as one
					// statement. If the input ends while a quote is still open, the joined text
					// runs as it is.
					s1=s1+"\n"+a[++i];
				}
				// rtv is set to OK after each success, so it reads OK only when every statement
				// ran. The first failure replaces it with the error text collected in s2.
				if(!SqliteDatabase.runSql(tdb, s1,s2)){
					rtv=""+s2;
					break;
				}
				rtv="OK";
			}
		}else rtv="创建或打开数据库失败！";
		
		SqliteDatabase.closeDatabase(tdb);
		
		return rtv;
	}
	
	/**
	 * 恢复数据库
	 * @param filename 恢复的数据库文件名
	 * @return
	 */
	public boolean restoreDatabase(String filename){
		boolean b;
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		// The given file is copied over the database path, and copyFile's result is returned
		// unchanged.
		b=FileIO.copyFile(filename, filepath, true);
		
		return b;
	}
	
	/**
	 * 备份数据库
	 * 备份文件保存在：/sdcard/qmjzszfj/backup 文件夹下，文件名为当前日期+".bak"；
	 * 备份前先清理旧文件，排序后只保留前7个；
	 * @return
	 */
	public boolean backupDatabase(){
		CalendarDate d=new CalendarDate();
		String filepath,filename;
		
		// mkdir creates one level only, so the parent folder is made before the backup folder
		// inside it.
		filepath=Environment.getExternalStorageDirectory().getPath()+"/qmjzszfj";
		if(!new File(filepath).exists()){
			new File(filepath).mkdir();
		}
		
		filepath=Environment.getExternalStorageDirectory().getPath()+"/qmjzszfj/backup";
		if(!new File(filepath).exists()){
			new File(filepath).mkdir();
		}
		
		// Pruning runs before the copy, so up to seven older files survive and the new copy is
		// added after them.
		this.deleteOldBackups(filepath);
		
		d.getTime();
		// The name depends only on the day, so a second backup on the same day targets the same
		// file name.
		filename=d.format("yyyyMMdd")+".bak";
		
		String filepath2=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;;
		boolean b=FileIO.copyFile(filepath2, filepath+"/"+filename, true);
		
		return b;
	}
	
	/**
	 * 删除旧的备份文件：文件名排序后只保留前7个，其余删除
	 * @param dir 备份文件所在目录
	 */
	protected void deleteOldBackups(String dir){
		int i;
		File d=new File(dir);
		// File.list returns null when the path is not a readable directory, and then nothing is
		// deleted.
		String s[]=d.list();
		if(s==null) return;
		
		// The order comes from DateFileUtil.sortStrings with flag 1. Any name that lands at index
		// 7 or later is deleted, whether or not it ends in .bak. With ten files, indexes 7, 8 and
		// 9 go and seven remain.
		DateFileUtil.sortStrings(s, 1);
		for(i=0;i<s.length;i++){
			String fn=dir+"/"+s[i];
			if(i>=7){
				new File(fn).delete();
			}
		}
	}
	
	/**
	 * 导出成insert语句
	 * 返回值insert语句间用“\n”分割；
	 * @param s 查询语句
	 * @param tablename 表名
	 * @return
	 */
	public String exportInserts(String s,String tablename){
		SQLiteDatabase tdb;
		Cursor cr=null;
		String ret="";
		String rtv="";
		String str="";
		String cell;
		int i,j,k,m,n;
		StringBuilder s1=new StringBuilder();
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		tdb=SqliteDatabase.openDatabase(filepath, null);
		if(tdb!=null){
			cr=SqliteDatabase.rawQuery(tdb, s,s1);
			m=CursorUtils.countRows(cr);
			n=CursorUtils.countColumns(cr);
			for(i=0;i<m;i++){
				CursorUtils.moveToNextSafe(cr);
				ret="";
				for(j=0;j<n;j++){
					k=CursorUtils.getColumnType(cr, j);
					//类型为"2"时按两位小数输出，其余按文本读取
					str=String.valueOf(k);
					if(str.equals("1")){
						cell=CursorUtils.getStringSafe(cr, j);
					}else if(str.equals("2")){
						double d2=CursorUtils.getDoubleSafe(cr, j);
						cell=String.format("%.2f", d2);
					}else if(str.equals("3")){
						cell=CursorUtils.getStringSafe(cr, j);
					}else{
						cell=CursorUtils.getStringSafe(cr, j);
					}
					
					// Single quotes are doubled so each value stays one SQL string literal, and
					// it's becomes 'it''s'. Doubling keeps the quote count even, which is what
					// executeSql's line joining counts.
					cell=String.valueOf(cell).replace("'", "''");
					if(j+1>=n){
						// Every value, numbers included, is written as a quoted string, and type-2
						// values are already rounded to two decimals. For example, a row (x, 3.5)
						// for table t gives insert into t values('x','3.50'). tablename is
						// inserted into the text as given.
						ret+="'"+cell+"'";
					}else{
						ret+="'"+cell+"',";
					}
				}

				if(i+1>=m){
					// No column list is written, so the query's column order must match the
					// table's columns for the statements to replay. A line break between statements
					// matches how executeSql splits its input; one inside a value stays in it.
					rtv+="insert into "+tablename+" values("+ret+")";
				}else{
					rtv+="insert into "+tablename+" values("+ret+")\n";
				}
			}
		}else rtv="创建或打开数据库失败！";
		
		CursorUtils.closeCursor(cr);
		SqliteDatabase.closeDatabase(tdb);
		
		return rtv;
	}
	
	/**
	 * 保存收入支出附件
	 * @param r
	 * @return
	 */
	public String saveAttachments(RecordData[] r){
		int i;
		SQLiteDatabase tdb;
		String filepath,ss,ret="";
		StringBuilder s1=new StringBuilder();
		SQLiteStatement stm=null;
		Cursor cr=null;
		String ssid;
		int zdjl;
		
		filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		tdb=SqliteDatabase.openDatabase(filepath, null);
		if(tdb!=null){
			// r must hold at least one element. Its first element's text2 and text1 choose which
			// rows are deleted, so every stored row for that attachment id and name is replaced by
			// the whole array. String.valueOf turns a null field into the text null.
			if(deleteAttachments(tdb, String.valueOf(r[0].text2), String.valueOf(r[0].text1), s1)){
				//删除成功后，取最大id+1作为起始id
				cr=SqliteDatabase.rawQuery(tdb, "select ifnull(max(id),0)+1 zdjl from qm_srzcfj",s1);
				CursorUtils.moveToNextSafe(cr);
				ssid=CursorUtils.getStringSafe(cr,0);
				// The first new id is the highest id left after the delete plus one. With ids 1, 2
				// and 5 left, the array gets ids 6, 7, 8 and so on.
				zdjl=Strings.parseInt(ssid);
				ssid=String.valueOf(zdjl);
				CursorUtils.closeCursor(cr);
				
				// OK is set before inserting and is replaced only if an insert fails.
				ret="OK";
				for(i=0;i<r.length;i++){
					//循环插入数据
					ss=r[i].text1;//name
					String newid=r[i].text2;
					String newxh=r[i].text3;
					String sfs=r[i].text8;//为"0"时附件内容存为二进制
					String bz1=r[i].text4;
					String bz3=r[i].text5;
					String bz4=r[i].text6;
					String bz5=r[i].text7;
					byte[] sfjnr=r[i].rawData;
					// An element with an empty text2 or text3 is skipped, but the id still
					// advances at the loop's end and leaves a gap. Starting at 6, skipping the
					// second of three elements gives ids 6 and 8.
					if(!newid.equals("")&&!newxh.equals("")){
						// Each insert compiles a fresh statement after closing the previous one,
						// so no binding from an earlier element carries over.
						if(stm!=null) SqliteStatements.closeStatement(stm);//关闭上一条语句
						stm=SqliteDatabase.compileStatement(tdb, "insert into qm_srzcfj(id,name,fjid,fjxh,fjnr,bz1,bz2,bz3,bz4,bz5) values(?,?,?,?,?,?,?,?,?,?)",null);
						
						SqliteStatements.bindText(stm, 1, ssid);
						SqliteStatements.bindText(stm, 2, ss);
						SqliteStatements.bindText(stm, 3, newid);
						SqliteStatements.bindText(stm, 4, newxh);
						// Column 5 is bound only when text8 is "0". Otherwise it stays unbound,
						// and SQLite stores an unbound parameter as NULL.
						if(sfs.equals("0")){
							SqliteStatements.bindBytes(stm, 5, sfjnr);
						}
						SqliteStatements.bindText(stm, 6, bz1);
						// Column bz2 stores text8 itself, so each stored row records whether fjnr
						// was filled.
						SqliteStatements.bindText(stm, 7, sfs);
						SqliteStatements.bindText(stm, 8, bz3);
						SqliteStatements.bindText(stm, 9, bz4);
						SqliteStatements.bindText(stm, 10, bz5);
						
						// On a failed insert the loop stops and returns the error text. Nothing
						// here rolls back the earlier delete or the rows already inserted.
						if(SqliteStatements.runInsert(stm,s1)==-1){
							ret=""+s1;
							break;
						}
					}
					
					zdjl++;
					ssid=String.valueOf(zdjl);
				}
				// stm is still null here when no element passed the check above.
				SqliteStatements.closeStatement(stm);
			}else ret=""+s1;
		}else ret="创建或打开数据库失败！";
		
		SqliteDatabase.closeDatabase(tdb);
		
		return ret;
	}
	
	/**
	 * 删除指定附件id和用户的附件记录
	 */
	private boolean deleteAttachments(SQLiteDatabase tdb, String fjid, String name, StringBuilder err){
		try{
			// Any exception from delete is caught and its message is added to err. A delete that
			// matches no rows still returns true.
			tdb.delete("qm_srzcfj", "fjid=? and name=?", new String[]{fjid, name});
			return true;
		}catch(Exception e){
			err.append(e.getMessage());
			return false;
		}
	}
	
	/**
	 * 查询二进制
	 * @param s sql语句
	 * @return
	 */
	public byte[] queryBlob(String s){
		SQLiteDatabase tdb;
		Cursor cr=null;
		byte[] bytes=new byte[0];
		StringBuilder s1=new StringBuilder();
		String filepath=UiThread.sGetApp().getFilesDir().getPath()+dbFileName;
		
		tdb=SqliteDatabase.openDatabase(filepath, null);
		if(tdb!=null){
			cr=SqliteDatabase.rawQuery(tdb, s,s1);
			
			// Only the first column of the first row is read, and further rows and columns are
			// ignored. An empty array is returned when the file cannot be opened.
			CursorUtils.moveToNextSafe(cr);
			bytes=CursorUtils.getBlobSafe(cr, 0);
		}else bytes=new byte[0];
		
		CursorUtils.closeCursor(cr);
		SqliteDatabase.closeDatabase(tdb);
		
		return bytes;
	}
}
