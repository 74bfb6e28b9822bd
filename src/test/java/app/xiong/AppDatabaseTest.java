/*
 * Checks AppDatabase on a single instance: the seeded defaults, the text form that querySql
 * returns, and an export-then-replay round trip through exportInserts and executeSql.
 */
package app.xiong;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 本地数据库: 首次初始化建表并写入默认账户、收支类别; 查询结果列以“|”、行以“\n”连接, 小数按两位输出
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

	@Test
	public void initSeedsTablesAndQueryJoinsColumnsAndRows() {
		AppDatabase db = new AppDatabase();
		db.initDatabase();
		assertEquals("001|现金\n002|储蓄卡", db.querySql("select zhdm,zhmc from qm_zhxx where name='99999999999' and zhdm<'003' order by zhdm"));
		// 23 categories in all are seeded, which is 13 expense plus 10 income as the category test
		// lists them.
		assertEquals("23", db.querySql("select count(*) from qm_szlb where name='99999999999'"));
		assertEquals("OK", db.executeSql("insert into qm_srzc(id,name,szlb,lbdm,je) values(1,'99999999999','1','101',12.5)"));
		// 12.5 comes back as 12.50, and the two selected columns are joined into one line.
		assertEquals("101|12.50", db.querySql("select lbdm,je from qm_srzc where id=1"));

		// a value with a line break is exported, and replayed by executeSql, as one statement
		assertEquals("OK", db.executeSql("insert into qm_bwl(id,name,nr) values(1,'99999999999','买菜\n做饭')"));
		String inserts = db.exportInserts("select * from qm_bwl", "qm_bwl");
		// The delete and the exported inserts go in one executeSql call, separated by a newline.
		assertEquals("OK", db.executeSql("delete from qm_bwl\n" + inserts));
		// A count of 1 shows the delete emptied the table and the replay put the row back exactly
		// once.
		assertEquals("1|买菜\n做饭", db.querySql("select count(*),nr from qm_bwl"));
	}
}
