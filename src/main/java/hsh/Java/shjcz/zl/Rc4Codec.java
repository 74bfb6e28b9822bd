/*
 * Encrypts and decrypts byte arrays with RC4 keyed by a string, and converts bytes to and from
 * uppercase hex. initKey builds the 256-byte permutation from the key, and RC4Base runs the
 * keystream over the input. Because the keystream is XORed into the data and every call starts
 * from a fresh permutation, encrypt and decrypt give the same output for the same input and key.
 */
package hsh.Java.shjcz.zl;

import android.os.Build;

import hsh.Java.jb.Strings;

import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Rc4Codec
{
	/**
	 * Seeds SHA1PRNG with the key's bytes and has it drive a 128-bit AES KeyGenerator. SDK above
	 * 23 uses CryptoProvider, 17 to 23 asks for a provider named "Crypto", and older SDKs use the
	 * default provider. Any exception yields null.
	 */
	private static SecretKeySpec createAesKey(String mKkey) {
		SecretKeySpec skc = null;
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr = null;
			int v = Build.VERSION.SDK_INT;
			if (v > 23) {
				sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
			} else {
				if (v >= 17)
					sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
				else
					sr = SecureRandom.getInstance("SHA1PRNG");
			}
			sr.setSeed(mKkey.getBytes());
			kgen.init(128, sr);
			SecretKey skey = kgen.generateKey();
			skc = new SecretKeySpec(skey.getEncoded(), "AES");
		} catch (Exception ignored) {
		}
		return skc;
	}
	private static Key createDesKey(String key) throws Exception {
		// DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws when
		// there are fewer.
		DESKeySpec dks = new DESKeySpec(key.getBytes());

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		return keyFactory.generateSecret(dks);
	}
	/**
	 * 根据输入的密匙初始byte[] key
	 *
	 * @param aKey 密匙
	 * @return byte[] key
	 */
	private static byte[] initKey(String aKey) {
		byte[] b_key;
		try {
			// The key is encoded as GBK, so non-ASCII keys give different bytes than in other
			// charsets. An encoding failure returns null.
			b_key = aKey.getBytes("GBK");
		} catch (Exception e) {
			return null;
		}

		byte[] state = new byte[256];

		for (int i = 0; i < 256; i++) {
			state[i] = (byte) i;
		}

		int index1 = 0;
		int index2 = 0;
		if ((b_key == null) || (b_key.length == 0)) {
			return null;
		}
		for (int i = 0; i < 256; i++) {
			// Key scheduling: index1 cycles through the key bytes, for example 0,1,2,0 for a
			// 3-byte key, and & 0xff keeps every index within 0..255.
			index2 = (((b_key[index1] & 0xff) + (state[i] & 0xff)) + index2) & 0xff;
			byte tmp = state[i];
			state[i] = state[index2];
			state[index2] = tmp;
			index1 = (index1 + 1) % b_key.length;
		}
		return state;
	}

	/**
	 * 根据密匙对指定的数据input用RC4算法
	 *
	 * @param input 数据
	 * @param mKkey 密匙
	 * @return 经过RC4加密解密后的数据
	 */
	private static byte[] RC4Base(byte[] input, String mKkey) {
		int index_y = 0;
		int index_x = 0;
		int tmp;
		// Precondition: the key must encode to at least one byte, otherwise initKey returns null
		// and indexing key throws. encrypt and decrypt check for this.
		byte[] key = initKey(mKkey);
		byte[] result = new byte[input.length];
		for (int i = 0; i < input.length; i++) {
			index_x = (index_x + 1) & 0xff;
			index_y = ((key[index_x] & 0xff) + index_y) & 0xff;
			tmp = key[index_x];
			key[index_x] = key[index_y];
			key[index_y] = (byte) tmp;
			int t = ((key[index_x] & 0xff) + ((key[index_y] & 0xff))) & 0xff;
			// Output has the same length as the input. Each byte is XORed with the permutation
			// entry at the sum of the two swapped values, mod 256.
			result[i] = (byte) (input[i] ^ key[t]);
		}
		return result;
	}

	private static int hexCharToByte(char ch)
	{
		if (ch >= 'a' && ch <= 'f')
		{
			// Example: 'c' gives 12. Any non-hex character gives -1, which hexToBytes treats as
			// invalid.
			return (ch - 'a') + 10;
		}

		if (ch >= 'A' && ch <= 'F')
		{
			return (ch - 'A') + 10;
		}

		if (ch >= '0' && ch <= '9')
		{
			return ch - '0';
		}

		return -1;
	}

	public static byte[] encrypt(byte[] data, String key) {
		// Returns null for null or empty data or key, instead of calling RC4Base.
		if (null == data || 0 == data.length ||
				null == key || Strings.isNullOrEmpty(key))
			return null;
		return RC4Base(data, key);
	}

	public static byte[] decrypt(byte[] data, String key) {
		if (null == data || 0 == data.length ||
				null == key || Strings.isNullOrEmpty(key))
			return null;
		return RC4Base(data, key);
	}

	public static String bytesToHex(byte[] bytes)
	{
		String hex = "";
		if (bytes == null || bytes.length == 0)
			return hex;
		for (int i = 0; i < bytes.length; ++i) {
			// Bytes below 0x10 are padded to two digits: {0x0F, 0xA0} becomes "0fa0", which is
			// uppercased to "0FA0". Null or empty input gives "".
			String s = Integer.toHexString((bytes[i] & 0xFF));
			if (s.length() == 1) {
				hex += "0" + s;
			} else {
				hex += s;
			}
		}
		return hex.toUpperCase();
	}

	/**
	 * 将16进制转换为二进制
	 */
	public static byte[] hexToBytes(String hs)
	{
		int nLength = hs.length();

		if (nLength % 2 != 0) {
			// Odd-length input is padded with a leading zero: "ABC" becomes "0ABC", which gives
			// {0x0A, 0xBC}. A null string throws.
			hs = "0" + hs;
			nLength ++;
		}

		byte[] abtResult;
		int    nIndex;

		int nNumBytes    = nLength / 2;
		int nCurrentByte = 0;

		abtResult = new byte[nNumBytes];

		for (nIndex = 0; nIndex < abtResult.length; nIndex++)
		{
			int chHigh = Rc4Codec.hexCharToByte(hs.charAt(nCurrentByte));
			int chLow  = Rc4Codec.hexCharToByte(hs.charAt(nCurrentByte + 1));

			if (chHigh < 0 || chLow < 0)
			{
				// A single non-hex character anywhere makes the whole result null, not just a
				// partial array.
				abtResult = null;
				break;
			}

			abtResult[nIndex] = (byte)((chHigh << 4) | chLow);

			nCurrentByte += 2;
		}

		return abtResult;
	}
	/**
	 * Registers an implementation class for SecureRandom SHA1PRNG under the provider name
	 * "Crypto". createAesKey uses it on SDK versions above 23.
	 */
	public static class CryptoProvider extends Provider {
		public CryptoProvider() {
			super(
					"Crypto",
					1.0,
					"HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
			put("SecureRandom.SHA1PRNG",
					"org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
			put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
		}
	}
}
