/*
 * Holds optional socket settings where -1 means keep the platform default; Apply sets only the
 * given ones and ignores any setting the socket rejects.
 */
package hsh.Java.jb;

import java.net.Socket;

public class SocketOptions {
	public int keepAlive = -1;
	public int tcpNoDelay = -1;
	public int soLinger = -1;
	public int receiveBufferSize = -1;
	public int sendBufferSize = -1;
	public int trafficClass = -1;

	public SocketOptions() {
	}

	public SocketOptions(SocketOptions objCopy) {
		copyFrom(objCopy);
	}

	/**
	 * keepAlive and tcpNoDelay treat 0 as off and any positive value as on; soLinger of 0 disables
	 * lingering, while for example 5 enables it with a timeout of 5 seconds.
	 */
	public void Apply(Socket objSocket) {
		if (keepAlive > -1) {
			try {
				objSocket.setKeepAlive(keepAlive > 0);
			} catch(Exception e) {
			}
		}
		if (tcpNoDelay > -1) {
			try {
				objSocket.setTcpNoDelay(tcpNoDelay > 0);
			} catch(Exception e) {
			}
		}
		if (soLinger > -1) {
			try {
				objSocket.setSoLinger(soLinger > 0, soLinger);
			} catch(Exception e) {
			}
		}
		if (receiveBufferSize > -1) {
			try {
				objSocket.setReceiveBufferSize(receiveBufferSize);
			} catch(Exception e) {
			}
		}
		if (sendBufferSize > -1) {
			try {
				objSocket.setSendBufferSize(sendBufferSize);
			} catch(Exception e) {
			}
		}
		if (trafficClass > -1) {
			try {
				objSocket.setTrafficClass(trafficClass);
			} catch(Exception e) {
			}
		}
	}

	/**
	 * Copying from itself returns at once; all six fields are copied as plain values.
	 */
	public void copyFrom(SocketOptions other) {
		if (other == this) {
			return;
		}

		keepAlive = other.keepAlive;
		tcpNoDelay = other.tcpNoDelay;
		soLinger = other.soLinger;
		receiveBufferSize = other.receiveBufferSize;
		sendBufferSize = other.sendBufferSize;
		trafficClass = other.trafficClass;
	}
}
