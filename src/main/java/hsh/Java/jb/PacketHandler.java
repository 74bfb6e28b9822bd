/*
 * Base handler for one network data unit whose send and receive methods do nothing but return
 * true; the connection's receiver creates subclasses by reflection and calls receiveData on the
 * socket stream.
 */
package hsh.Java.jb;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.InputStream;
import java.io.OutputStream;

public class PacketHandler {
	//从输入流接收数据, 返回假时连接将被关闭
	public boolean receiveData(InputStream input, DataInput dataInput) {
		return true;
	}
	//向输出流写出数据
	public boolean sendData(OutputStream output, DataOutput dataOutput) {
		return true;
	}
}
