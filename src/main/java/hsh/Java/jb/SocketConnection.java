/*
 * Wraps one TCP socket with two worker loops, a sender that writes queued byte arrays and a
 * receiver that runs queued PacketHandler classes against the socket's input stream. init starts a
 * worker thread that adopts or creates the socket, applies options, builds both workers, starts
 * the sender on a second thread and then runs the receiver loop itself, while init blocks until
 * the setup reports success or failure. Workers post their results and failures to the UI thread,
 * where the Notify methods drop any event from a socket that is no longer current before
 * dispatching to the registered listeners. CloseSocket stops both workers, closes the socket and
 * reports the close once.
 */
package hsh.Java.jb;

import app.ui.UiThreads;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketConnection {
	//收发数据的工作对象
	private SocketDataReceiver m_objReceiver;
	private SocketDataSender m_objSender;

	//正通知连接断开的标签
	public static final int cs_nNotifyNormal = 0;
	public static final int cs_nNotifyNone = 1;
	public static final int cs_nNotNotifySubClass = 2;

	public StateBox guard = new StateBox();

	/**
	 * 0 while init is waiting, 1 once setup succeeded, -1 once it failed; read and signalled under
	 * this object's monitor.
	 */
	private int m_nInitState;

	/**
	 * The listener's return value is passed back unchanged by dispatchSend; nTagNumber is the tag
	 * given to setSendListener.
	 */
	public interface SendListener {
		int dispatch(SocketConnection objSender, final int nTagNumber, int id, Object objUser, int nSendedDataSize);
	}

	public interface ReceiveListener {
		int dispatch(SocketConnection objSender, final int nTagNumber, int id, Object objUser, PacketHandler objReceiver);
	}

	public interface CloseListener {
		int dispatch(SocketConnection objSender, final int nTagNumber, int nState, int id, String strMessage);
	}

	public SocketConnection() {
	}

	/**
	 * The current socket; the Notify methods compare against it, so an event from a closed or
	 * replaced socket is ignored because CloseSocket sets this to null.
	 */
	Socket m_objSocket;

	private String m_strPeerAddress = "";
	private String m_strLocalAddress = "";
	//套接字端点属性, IP地址及端口
	private int m_nPeerPort = 0;
	/**
	 * -1 marks an unknown local port, 0 an unknown peer port, matching ResetConnectionInfo.
	 */
	private int m_nLocalPort = -1;

	/**
	 * Runs on the UI thread, posted by the sender loop after a write with a non-zero id.
	 */
	void NotifySendDataSucceeded(Socket objSocket, final int id, final Object objUser, final int nSendedDataSize) {
		if (objSocket != m_objSocket) {
			return;
		}
		dispatchSend(id, objUser, nSendedDataSize);
	}

	void NotifyReveiveDataSucceeded(Socket objSocket, final int id, final Object objUser, final PacketHandler objReceiver) {
		if (objSocket != m_objSocket) {
			return;
		}
		dispatchReceive(id, objUser, objReceiver);
	}

	/**
	 * A failure posted by a worker after the connection was already closed or reinitialized fails
	 * the identity check and closes nothing.
	 */
	void NotifyCloseSocket(Socket objSocket, int nNotifySendMode, int nState, int id, String strMessage) {
		if (objSocket != m_objSocket) {
			return;
		}
		CloseSocket(nNotifySendMode, nState, id, strMessage);
	}

	void ResetConnectionInfo() {
		//重置连接信息
		m_strLocalAddress = "";
		m_strPeerAddress = "";
		m_nPeerPort = 0;
		m_nLocalPort = -1;
	}

	/**
	 * Fields are reset first, so if any call throws, for example because m_objSocket is null, the
	 * remaining values stay at their reset defaults.
	 */
	public void FillConnectionInfo() {
		ResetConnectionInfo();
		try {
			InetAddress adr = m_objSocket.getLocalAddress();
			// A wildcard local address, as from an unbound socket, is stored as an empty string.
			m_strLocalAddress = adr.isAnyLocalAddress() ? "" : adr.getHostAddress();
			m_nLocalPort = m_objSocket.getLocalPort();

			adr = m_objSocket.getInetAddress();
			// getInetAddress returns null for an unconnected socket, which leaves the peer address
			// empty.
			m_strPeerAddress = adr == null ? "" : adr.getHostAddress();
			m_nPeerPort = m_objSocket.getPort();
		} catch (Exception e) {
		}
	}

	/**
	 * Queues one receive request; it is dropped silently when no receiver exists, that is before
	 * init succeeded or after a close. The class must be a PacketHandler with a no-argument
	 * constructor, otherwise the receiver closes the connection with state -3.
	 */
	public void ReceiveDataObject(int id, Object objUser, Class clsDataObject) {
		if (m_objReceiver != null) {
			m_objReceiver.Receive(id, objUser, clsDataObject);
		}
	}

	/**
	 * Returns true only after the worker has set the state to 1; on any failure it closes what was
	 * built, without notifying, and returns false.
	 */
	boolean init(final String strProxyHost, final int nProxyPort, final Socket objConnectedSocket, ExecutorService objThreadPool
			, final SocketOptions setting) {
		// This runnable keeps its thread for the whole life of the connection, because after setup
		// it runs the blocking receiver loop.
		Runnable r = new Runnable(){
			@Override
			public void run() {
				try {
					// An already connected socket is adopted and its endpoints recorded; otherwise
					// a new unconnected socket is created, through a SOCKS proxy when a proxy host
					// is given.
					if (objConnectedSocket != null) {
						m_objSocket = objConnectedSocket;
						FillConnectionInfo();
					} else {
						if (strProxyHost == null || strProxyHost.isEmpty()) {
							m_objSocket = new Socket();
						} else {
							m_objSocket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(strProxyHost, nProxyPort)));
						}
					}

					if (setting != null) {
						setting.Apply(m_objSocket);
					}

					// Both workers exist before the state becomes 1, so once init returns true
					// ReceiveDataObject finds a receiver.
					m_objSender = new SocketDataSender(m_objSocket);
					m_objReceiver = new SocketDataReceiver(m_objSocket);

					Runnable runSend = new Runnable(){
						@Override
						public void run() {
							m_objSender.LoopOnThread();
						}
					};

					if (objThreadPool != null) {
						objThreadPool.execute(runSend);
					} else {
						new Thread(runSend).start();
					}

					// Success is signalled before entering the receiver loop, since that loop
					// blocks and would otherwise keep init waiting.
					synchronized(SocketConnection.this) {
						m_nInitState = 1;
						SocketConnection.this.notify();
					}

					m_objReceiver.LoopOnThread();

				} catch (Exception e) {
					// Any setup exception sets the state to -1, which wakes init and makes it
					// return false.
					synchronized(SocketConnection.this) {
						m_nInitState = -1;
						SocketConnection.this.notify();
					}
				}
			}
		};

		// Any earlier connection is stopped silently before the new one is built.
		CloseSocket(cs_nNotifyNone, 0, 0, "");

		m_nInitState = 0;
		try {
			if (objThreadPool != null) {
				objThreadPool.execute(r);
			} else {
				new Thread(r).start();
			}
			synchronized(this) {
				// The loop guards against spurious wakeups, and an interrupted wait is ignored so
				// init keeps waiting until the state changes.
				while (m_nInitState == 0) {
					try {
						wait();
					} catch (Exception e) {
					}
				}
				if (m_nInitState == 1) {
					return true;
				}
			}
		} catch(Exception e) {
		}
		// Also covers a failure before the worker assigned the adopted socket, for example when
		// the pool rejects the task, by closing that socket directly.
		CloseSocket(cs_nNotifyNone, 0, 0, "");
		if (objConnectedSocket != null) {
			try {
				objConnectedSocket.close();
			} catch (Exception e) {
			}
		}
		return false;
	}

	//停止此连接
	//nNotifySendMode 通知模式
	//nState 连接断开的原因
	void CloseSocket(int nNotifySendMode, int nState, int id, String strMessage) {
		if (m_objSender != null) {
			m_objSender.Exit();
			m_objSender = null;
		}

		if (m_objReceiver != null) {
			m_objReceiver.Exit();
			m_objReceiver = null;
		}

		//重置连接信息
		ResetConnectionInfo();

		if (m_objSocket != null) {
			if (!m_objSocket.isClosed()) {
				try {
					m_objSocket.close();
				} catch (Exception e) {
				}
			}
			m_objSocket = null;

			// Only reached when a socket existed, so a second CloseSocket in a row reports
			// nothing.
			SendNotify(nNotifySendMode, nState, id, strMessage);
		}
	}//Close

	/**
	 * For example cs_nNotNotifySubClass with state -2 skips OnSocketClosed and calls the close
	 * listener with -2; any state of 0 calls no listener, and an unknown mode behaves as normal.
	 */
	void SendNotify(int nNotifySendMode, int nState, int id, String strMessage) {
		switch(nNotifySendMode) {
			case cs_nNotifyNone:
				return;
			case cs_nNotNotifySubClass:
				break;
			default:
				try {
					OnSocketClosed();
				} catch (Exception e) {
				}
				break;
		}

		if (nState != 0) {
			dispatchClose(nState, id, strMessage);
		}
	}

	//连接关闭时调用, 供子类重载
	void OnSocketClosed() {
	}

	public static ArrayList<String> getLocalIpAddresses() {
		ArrayList<String> addresses = new ArrayList<String>();
		try {
			for (Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
				nis.hasMoreElements();) {
				NetworkInterface ni = nis.nextElement();
				//get all the InetAddress objects associated
				//with this network interface.
				for (Enumeration<InetAddress> ias = ni.getInetAddresses();
					ias.hasMoreElements();) {
					InetAddress ia = ias.nextElement();
					if (ia instanceof Inet6Address) {
						continue;
					}
					if (ia.getHostAddress().equals("127.0.0.1")) {
						continue;
					}
					addresses.add(ia.getHostAddress());
				}
			}
		} catch(Exception e) {
		}
		return addresses;
	}

	public static String getLocalIpAddress() {
		ArrayList<String> addresses = getLocalIpAddresses();
		// Returns the first address in enumeration order, or an empty string when none was found.
		return addresses.isEmpty() ? "" : addresses.get(0);
	}

	private SendListener sendListener;
	private int sendListenerTag;

	public void setSendListener(SendListener objListener, int nTagNumber) {
		synchronized(this) {
			this.sendListener = objListener;
			this.sendListenerTag = nTagNumber;
		}
	}

	/**
	 * Listener and tag are copied under the lock and the listener is called outside it, so a
	 * listener may call the setters without blocking; returns 0 when no listener is set.
	 */
	public int dispatchSend(int id, Object objUser, int nSendedDataSize) {
		SendListener objDispatcher;
		int nTagNumber;
		//锁定
		synchronized(this) {
			objDispatcher = this.sendListener;
			nTagNumber = this.sendListenerTag;
		}
		if (objDispatcher != null) {
			return objDispatcher.dispatch(this, nTagNumber, id, objUser, nSendedDataSize);
		}
		return 0;
	}

	private ReceiveListener receiveListener;
	private int receiveListenerTag;

	public void setReceiveListener(ReceiveListener objListener, int nTagNumber) {
		synchronized(this) {
			this.receiveListener = objListener;
			this.receiveListenerTag = nTagNumber;
		}
	}

	/**
	 * Same copy-then-call pattern as dispatchSend, passing the handler instance that read the
	 * data.
	 */
	public int dispatchReceive(int id, Object objUser, PacketHandler objReceiver) {
		ReceiveListener objDispatcher;
		int nTagNumber;
		//锁定
		synchronized(this) {
			objDispatcher = this.receiveListener;
			nTagNumber = this.receiveListenerTag;
		}
		if (objDispatcher != null) {
			return objDispatcher.dispatch(this, nTagNumber, id, objUser, objReceiver);
		}
		return 0;
	}

	private CloseListener closeListener;
	private int closeListenerTag;

	public void setCloseListener(CloseListener objListener, int nTagNumber) {
		synchronized(this) {
			this.closeListener = objListener;
			this.closeListenerTag = nTagNumber;
		}
	}

	/**
	 * Same copy-then-call pattern; reached from SendNotify only when the state is non-zero.
	 */
	public int dispatchClose(int nState, int id, String strMessage) {
		CloseListener objDispatcher;
		int nTagNumber;
		//锁定
		synchronized(this) {
			objDispatcher = this.closeListener;
			nTagNumber = this.closeListenerTag;
		}
		if (objDispatcher != null) {
			return objDispatcher.dispatch(this, nTagNumber, nState, id, strMessage);
		}
		return 0;
	}

	/**
	 * One queued write: the payload plus the id and user object reported back when it has been
	 * written.
	 */
	static class SendDataInfo {
		int m_id;
		Object m_objUser;
		byte[] m_binSend;

		SendDataInfo(int id, Object objUser, byte[] binSend){
			m_id = id;
			m_objUser = objUser;
			m_binSend = binSend;
		}
	}

	/**
	 * Producer-consumer queue: Send appends under this object's lock and LoopOnThread drains the
	 * whole queue per pass.
	 */
	class SocketDataSender {
		private Socket m_objSendSocket;
		private List<SendDataInfo> m_lstSendingData = new ArrayList<SendDataInfo>();
		private final AtomicBoolean m_atomSenderExit = new AtomicBoolean();

		SocketDataSender(Socket objSocket) {
			m_objSendSocket = objSocket;
		}

		/**
		 * Requests after Exit or after the loop ended are dropped.
		 */
		void Send(int id, Object objUser, byte[] binSend) {
			synchronized(this) {
				if (!m_atomSenderExit.get()) {
					m_lstSendingData.add(new SendDataInfo(id, objUser, binSend));
					notify();
				}
			}
		}

		/**
		 * Runs only once; pending writes are discarded, the socket is closed so a blocked write
		 * fails, and notify wakes a waiting loop so it returns.
		 */
		void Exit() {
			synchronized(this) {
				if (!m_atomSenderExit.get()) {
					m_atomSenderExit.set(true);
					m_lstSendingData.clear();

					if (!m_objSendSocket.isClosed()) {
						try {
							m_objSendSocket.close();
						} catch (Exception e) {
						}
					}

					notify();
				}
			}
		}

		/**
		 * Marks the sender as exited when the loop ends for any reason, so later Send calls are
		 * ignored.
		 */
		void LoopOnThread() {
			LoopOnThread2();
			synchronized(this) {
				m_atomSenderExit.set(true);
			}
		}
		private void LoopOnThread2() {
			Socket objSendSocket;
			while (!m_atomSenderExit.get()) {
				final Object[] aryCurrentData;
				synchronized(this) {
					while (m_lstSendingData.isEmpty()) {
						try {
							wait();
						} catch (Exception e) {
						}
						if (m_atomSenderExit.get()) {
							return;
						}
					}

					// The batch is taken under the lock and written outside it, so Send is not
					// blocked while writing.
					aryCurrentData = m_lstSendingData.toArray();
					m_lstSendingData.clear();

					objSendSocket = m_objSendSocket;
				}

				if (aryCurrentData == null || aryCurrentData.length == 0) {
					continue;
				}

				// Starts from the first item's id so a failure in getOutputStream reports that
				// item's id; later failures report the item being written.
				int id = ((SendDataInfo)aryCurrentData[0]).m_id;
				try {
					OutputStream stream = objSendSocket.getOutputStream();
					for (Object objCurrentData : aryCurrentData) {
						if (m_atomSenderExit.get()) {
							break;
						}

						final SendDataInfo objData = (SendDataInfo)objCurrentData;
						id = objData.m_id;
						int nSendedDataSize;

						// A null or empty payload writes nothing but is still reported, with size
						// 0.
						if (objData.m_binSend == null || objData.m_binSend.length <= 0) {
							nSendedDataSize = 0;
						} else {
							stream.write(objData.m_binSend);
							nSendedDataSize = objData.m_binSend.length;
						}
						// An id of 0 asks for no notification; for example id 5 with a 12-byte
						// payload reports id 5 and size 12 on the UI thread.
						if (id != 0 && !m_atomSenderExit.get()) {
							final Socket objSendSocket2 = objSendSocket;
							final int id2 = id;
							final int nSendedDataSize2 = nSendedDataSize;
							UiThreads.sRunOnUiThread(new Runnable() {
								public void run() {
									try {
										NotifySendDataSucceeded(objSendSocket2, id2, objData.m_objUser, nSendedDataSize2);
									} catch (Exception e) {
									}
								}
							});
						}
					}

					// Flushed once per batch, after all its writes.
					stream.flush();
				} catch (Exception e) {
					// A write failure closes the connection with state -2 unless the sender is
					// already exiting; the loop ends either way.
					if (!m_atomSenderExit.get()) {
						final Socket objSendSocket2 = objSendSocket;
						final int id2 = id;
						final String strMessage = "发送数据失败: " + e.getMessage();
						UiThreads.sRunOnUiThread(new Runnable() {
							public void run() {
								try {
									NotifyCloseSocket(objSendSocket2, cs_nNotifyNormal, -2, id2, strMessage);
								} catch (Exception e) {
								}
							}
						});
					}
					break;
				}
			}
		}
	}

	/**
	 * One queued receive request: the PacketHandler class to create, plus the id and user object
	 * reported back.
	 */
	static class ReceiveDataInfo {
		int m_id;
		Object m_objUser;
		Class m_clsData;

		ReceiveDataInfo(int id, Object objUser, Class clsData) {
			m_id = id;
			m_objUser = objUser;
			m_clsData = clsData;
		}
	}

	/**
	 * Same queue pattern as the sender, but each request runs a handler that reads straight from
	 * the socket's input stream, so requests are served strictly in queue order.
	 */
	class SocketDataReceiver {
		private Socket m_objReceiveSocket;
		private List<ReceiveDataInfo> m_lstReceivingData = new ArrayList<ReceiveDataInfo>();
		private final AtomicBoolean m_atomReceiverExit = new AtomicBoolean();
		private Thread m_objReceiverThread;
		private DataInputStream m_streamInput;

		SocketDataReceiver(Socket objSocket) {
			m_objReceiveSocket = objSocket;
		}

		void Receive(int id, Object objUser, Class clsData) {
			synchronized(this) {
				if (!m_atomReceiverExit.get()) {
					m_lstReceivingData.add(new ReceiveDataInfo(id, objUser, clsData));
					notify();
				}
			}
		}

		/**
		 * Runs only once; discards pending requests, closes stream and socket so a blocked read
		 * returns, and wakes the loop if it waits.
		 */
		void Exit() {
			synchronized(this) {
				if (!m_atomReceiverExit.get()) {
					m_atomReceiverExit.set(true);
					m_lstReceivingData.clear();

					//关闭输入流
					if (m_streamInput != null) {
						try {
							//因为输入流是socket的输入流的包装，所以关闭输入流后socket也会被关闭
							m_streamInput.close();
						} catch (Exception e) {
						}
					}

					//关闭socket, 此关闭有2个目的
					//1. 关闭接收时读取数据的发送方(发送方收不到任何数据，再发数据时将发生错误)
					//2. 使接收线程的读数据的read指令返回
					if (!m_objReceiveSocket.isClosed()) {
						try {
							m_objReceiveSocket.close();
						} catch (Exception e) {
						}
					}

					//如果线程在等待返回，则强行中断线程，注意不要interrupt当前线程
					if (m_objReceiverThread != null && m_objReceiverThread != Thread.currentThread()) {
						try {
							m_objReceiverThread.interrupt();
						} catch (Exception e) {
						}
					}

					notify();
				}
			}
		}//Exit

		void LoopOnThread() {
			LoopOnThread2();
			synchronized(this) {
				m_atomReceiverExit.set(true);
			}
		}

		private void LoopOnThread2() {
			// Recorded so Exit can interrupt this thread, except when Exit itself runs on it.
			m_objReceiverThread = Thread.currentThread();

			while (!m_atomReceiverExit.get()) {
				Object[] aryReceivingData;
				synchronized(this) {
					while (m_lstReceivingData.isEmpty()) {
						try {
							//等待新数据
							wait();
						} catch (Exception e) {
						}
						if (m_atomReceiverExit.get()) {
							return;
						}
					}
					aryReceivingData = m_lstReceivingData.toArray();
					m_lstReceivingData.clear();

					// Inside the synchronized block, so continue returns to the outer while, which
					// rechecks the exit flag.
					if (aryReceivingData == null || aryReceivingData.length == 0) {
						continue;
					}

					//准备接收数据的流
					if (m_streamInput == null) {
						try {
							m_streamInput = new DataInputStream(m_objReceiveSocket.getInputStream());
						} catch (Exception e) {
							//关闭连接
							final int id = ((ReceiveDataInfo)aryReceivingData[0]).m_id;
							final String strMessage = "打开输入流失败: " + e.getMessage();
							UiThreads.sRunOnUiThread(new Runnable() {
								public void run() {
									try {
										NotifyCloseSocket(m_objReceiveSocket, cs_nNotifyNormal, -3, id, strMessage);
									} catch (Exception e) {
									}
								}
							});
							return;
						}
					}
				}

				//对象接收数据（内部的异步接收数据在此调用，如果用户程序在实现时不使用异步接收方式，那么此方法就可不实现）
				for (Object objData : aryReceivingData) {
					if (m_atomReceiverExit.get()) {
						break;
					}
					final ReceiveDataInfo objData2 = (ReceiveDataInfo)objData;
					try {
						// A new handler per request, created through its no-argument constructor;
						// a class that is not a PacketHandler throws here and is handled like a
						// read failure.
						final PacketHandler objReceiver = (PacketHandler)objData2.m_clsData.newInstance();
						// A false return closes the connection with state -3 and ends the loop,
						// leaving the remaining requests of the batch unserved.
						if (!objReceiver.receiveData(m_streamInput, m_streamInput)) {
							//接收方法返回假, 关闭连接
							if (!m_atomReceiverExit.get()) {
								final Socket objReceiveSocket2 = m_objReceiveSocket;
								UiThreads.sRunOnUiThread(new Runnable() {
									public void run() {
										try {
											NotifyCloseSocket(objReceiveSocket2, cs_nNotifyNormal, -3, objData2.m_id
												, "接收数据失败: 用户程序网络数据类的\"异步接收数据\"方法返回假");
										} catch (Exception e) {
										}
									}
								});
							}
							return;
						}
						// On success the filled handler instance is handed to the receive listener
						// on the UI thread.
						if (!m_atomReceiverExit.get()) {
							final Socket objReceiveSocket2 = m_objReceiveSocket;
							UiThreads.sRunOnUiThread(new Runnable() {
								public void run() {
									try {
										NotifyReveiveDataSucceeded(objReceiveSocket2, objData2.m_id, objData2.m_objUser, objReceiver);
									} catch (Exception e) {
									}
								}
							});
						}
					} catch ( Exception e) {
						// Any failure, such as an I/O error or a failed instantiation, closes the
						// connection with state -3 unless the receiver is already exiting, and the
						// loop ends.
						if (!m_atomReceiverExit.get()) {
							final Socket objReceiveSocket2 = m_objReceiveSocket;
							final String strMessage = "接收数据失败: " + e.getMessage();
							UiThreads.sRunOnUiThread(new Runnable() {
								public void run() {
									try {
										NotifyCloseSocket(objReceiveSocket2, cs_nNotifyNormal, -3, objData2.m_id, strMessage);
									} catch (Exception e) {
									}
								}
							});
						}
						return;
					}
				}//foreach
			}//while
		}//LoopOnThread2
	}//class SocketDataReceiver
}
