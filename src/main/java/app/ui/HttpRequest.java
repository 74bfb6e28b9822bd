/*
 * Performs one blocking HTTP GET or POST and reads the whole response body into memory, so it
 * cannot run on the Android main thread. Setup, writing and reading go through the hsh.Java.jb
 * helpers, and a shared ResultStatus records whether any write or read failed. Every failure path
 * returns null, and once the connection is open it is always disconnected in finally.
 */
package app.ui;

import hsh.Java.jb.HttpConnections;
import hsh.Java.jb.ProxyFactory;
import hsh.Java.jb.ResultStatus;
import hsh.Java.jb.StreamInputs;
import hsh.Java.jb.StreamOutputs;
import hsh.Java.jb.UrlConnections;
import hsh.Java.jb.UrlFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;

/**
 * 安卓网络操作类: a synchronous HTTP request with java.net.
 */
public class HttpRequest {

	/**
	 * 发送网络请求, 返回响应体字节集; 失败返回 null.
	 * nMethod 0 为 GET, 1 为 POST (strData 按 UTF-8 转为字节集作为请求体);
	 * mapHeaders/strCookie 为附加请求头, 可为空; nProxyType 0 不用代理, 1 HTTP, 2 SOCKS;
	 * nTimeout 为连接与读取的超时毫秒数; objResponse 非空时填入状态码与响应头.
	 */
	public static byte[] fetch(String strUrl, int nMethod, String strData, Map<String, String> mapHeaders, String strCookie,
			boolean bFollowRedirects, InetSocketAddress objProxyAddress, int nProxyType, int nTimeout, HttpResponseInfo objResponse) {
		URL url = UrlFactory.createUrl(strUrl);
		if (url == null) {
			return null;
		}
		HttpURLConnection conn;
		// Only PROXY_HTTP and type 2 open through a proxy built from objProxyAddress; any other
		// type connects directly and ignores the address.
		if (nProxyType == ProxyFactory.PROXY_HTTP || nProxyType == 2) {
			conn = (HttpURLConnection) UrlFactory.openConnection(url, ProxyFactory.createProxy(nProxyType, objProxyAddress));
		} else {
			conn = (HttpURLConnection) UrlFactory.openConnection(url);
		}
		if (conn == null) {
			return null;
		}
		byte[] result = null;
		try {
			UrlConnections.setConnectTimeout(conn, nTimeout);
			conn.setReadTimeout(nTimeout);
			HttpConnections.setFollowRedirects(conn, bFollowRedirects);
			HttpConnections.setRequestMethod(conn, nMethod == 1 ? "POST" : "GET");
			if (mapHeaders != null) {
				for (Map.Entry<String, String> header : mapHeaders.entrySet()) {
					UrlConnections.addRequestProperty(conn, header.getKey(), header.getValue());
				}
			}
			if (strCookie != null && !strCookie.isEmpty()) {
				UrlConnections.addRequestProperty(conn, "Cookie", strCookie);
			}
			ResultStatus status = new ResultStatus();
			// A POST with null strData sends no body; the body is written and its stream closed
			// before the response code is requested.
			if (nMethod == 1 && strData != null) {
				UrlConnections.setDoOutput(conn, true);
				OutputStream os = UrlConnections.getOutputStream(conn);
				if (os == null) {
					return null;
				}
				byte[] body = strData.getBytes("UTF-8");
				StreamOutputs.writeQuietly(os, body, 0, body.length, status);
				StreamOutputs.closeQuietly(os);
				if (status.isFailure()) {
					return null;
				}
			}
			int code = HttpConnections.getResponseCode(conn);
			// objResponse is filled as soon as the code is known, so it can hold a status and
			// headers even when the body read fails afterwards and null is returned.
			if (objResponse != null) {
				objResponse.responseCode = code;
				objResponse.headers = UrlConnections.getHeaderFields(conn);
			}
			InputStream is = UrlConnections.getInputStream(conn);
			if (is == null) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reading stops at the first count of zero or less; a failure recorded in status
			// discards everything that was read.
			while ((n = StreamInputs.readQuietly(is, buf, status)) > 0) {
				bytes.write(buf, 0, n);
			}
			StreamInputs.closeQuietly(is);
			if (!status.isFailure()) {
				result = bytes.toByteArray();
			}
		} catch (Exception e) {
		} finally {
			conn.disconnect();
		}
		return result;
	}
}
