package app.ui;

import java.util.List;
import java.util.Map;

/**
 * 网络请求数据类: what HttpRequest.fetch learns of the response besides its body.
 */
public class HttpResponseInfo {

	// HTTP状态码, -1 为未收到响应
	public int responseCode = -1;
	// 响应头
	public Map<String, List<String>> headers;
}
