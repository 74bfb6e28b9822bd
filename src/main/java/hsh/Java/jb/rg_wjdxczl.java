package hsh.Java.jb;

/**
 * 文件读写操作类: the builder names of FileIO's members.
 */
public class rg_wjdxczl extends FileIO {

	// 复制文件
	public static boolean rg_n25482(String from, String to, boolean overwrite) {
		return copyFile(from, to, overwrite);
	}

	// 读入文件
	public static byte[] rg_n25486(String path) {
		return readFileBytes(path);
	}

	// 写出文件
	public static void rg_n25494(String path, byte[] bytes, boolean overwrite) {
		writeFileBytes(path, bytes, overwrite);
	}
}
