/*
 * Checks DateUtils against the JDK. encrypt must equal ARCFOUR over the UTF-8 bytes, written as
 * two upper-case hex digits per byte, and decrypt must undo it. A second test checks rounding.
 */
package qmjz.qmsoft.xiong;

import static org.junit.Assert.assertEquals;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 备注与备忘录内容以 RC4 加密后的大写十六进制存库, 读出时解密还原
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

	@Test
	public void remarkIsStoredAsRc4HexAndReadBack() throws Exception {
		DateUtils du = new DateUtils();
		String remark = "午饭AA制 ¥35.50";
		Cipher rc4 = Cipher.getInstance("ARCFOUR");
		// The key is taken as GBK bytes while the text is UTF-8, so both charsets are part of the
		// expected format.
		rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_ENCRYPTION_KEY".getBytes("GBK"), "ARCFOUR"));
		StringBuilder hex = new StringBuilder();
		for (byte b : rc4.doFinal(remark.getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b));
		}
		String stored = du.encrypt(remark);
		assertEquals(hex.toString(), stored);
		assertEquals(remark, du.decrypt(stored));
	}

	@Test
	public void roundsALargeAmountToTwoDecimals() {
		// 25000000.126 rounded to two places must give exactly 25000000.13, since a delta of 0
		// allows no error.
		assertEquals(25000000.13, new DateUtils().roundTo(25000000.126, 2), 0);
	}
}
