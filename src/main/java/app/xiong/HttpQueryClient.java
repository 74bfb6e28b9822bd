/*
 * Sends text to one of three server scripts under baseUrl and decodes the reply as GBK. The text
 * is first encoded as GBK and then as Base64. postQuery chooses the script and parameter name from
 * the request type, and the public methods are thin wrappers over it. fetchArticleBody also pulls
 * the content between nr tags out of the reply with extractMatches.
 */
package app.xiong;

import android.util.Base64;

import hsh.Java.gn.zhzbdsh.PatternCompiler;
import hsh.Java.gn.zhzbdsh.MatcherGroups;
import hsh.Java.jb.Strings;
import hsh.Java.jb.WorkerThread;
import app.ui.HttpRequest;
import app.ui.HttpResponseInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HttpQueryClient {
    /**
     * Taken from the qmweb.base system property, with a built-in default when that property is not
     * set.
     */
    protected String baseUrl = System.getProperty("qmweb.base", "http://192.168.8.101:80/qmweb");
    protected String responseText = "";
    protected int status;

    public HttpQueryClient() {}

    protected int sendRequest(WorkerThread callback, int callbackTag, Object queryType, Object parameters) {
        HttpResponseInfo httpResponse = new HttpResponseInfo();
        byte[] bytes = HttpRequest.fetch(String.valueOf(queryType), 1, String.valueOf(parameters), null, null, true, null, 0, 5000, httpResponse);
        // The reply bytes are decoded as GBK and kept in responseText; the method always returns
        // 0.
        responseText = Strings.bytesToString(bytes, "GBK");
        return 0;
    }

    protected String postQuery(String userInput, int requestType) {
        String text = "";
        byte[] bytes = null;
        // Flag 0 is Android's DEFAULT Base64 mode, which breaks long output into lines and ends it
        // with a newline.
        String cxyj = Base64.encodeToString(Strings.getBytes(userInput, "GBK"), 0);
        String url = baseUrl;
        // Types 0, 1 and 2 each choose a script and parameter name; any other value sends no
        // request and leaves bytes null.
        if (requestType == 0) {
            url = baseUrl + "/Selecttxt.asp";
            String params = "cxyj=" + cxyj;
            bytes = HttpRequest.fetch(url, 1, params, null, text, true, null, 0, 5000, null);
        }
        if (requestType == 1) {
            url = baseUrl + "/zxsql.asp";
            String params = "zxyj=" + cxyj;
            bytes = HttpRequest.fetch(url, 1, params, null, text, true, null, 0, 5000, null);
        }
        if (requestType == 2) {
            url = baseUrl + "/hqyzm.asp";
            String params = "userid=" + cxyj;
            bytes = HttpRequest.fetch(url, 1, params, null, text, true, null, 0, 5000, null);
        }
        return Strings.bytesToString(bytes, "GBK");
    }

    public String fetchVerificationCode(String userId) {
        return postQuery(userId, 2);
    }

    public String submitQuery(String sqlInput) {
        return postQuery(sqlInput, 1);
    }

    public String fetchArticleBody(String url) {
        String html = postQuery(url, 0);
        extractMatches("<hs>(.*?)</hs>", html).replace("</hs>", "").replace("<hs>", "");
        extractMatches("<bt>(.*?)</bt>", html).replace("</bt>", "").replace("<bt>", "");
        // [\d\D] matches any character including line breaks, and the greedy match runs to the
        // last closing nr tag before the tags are stripped. When no nr block is found,
        // extractMatches returns the whole reply, so the body is the trimmed reply.
        String body = extractMatches("<nr>.*[\\d\\D]*</nr>", html).replace("</nr>", "").replace("<nr>", "").trim();
        return body;
    }

    // Concatenates all matches; falls back to the whole input when nothing matched
    protected String extractMatches(String pattern, String input) {
        String result = "";
        Pattern p = PatternCompiler.compile(pattern, 0);
        Matcher matcher = p.matcher(input);
        while (matcher.find()) {
            // Group 0 is the whole match with its tags, so callers strip the tags afterwards.
            result = result + MatcherGroups.groupOrEmpty(matcher, 0);
        }
        return !Strings.equalsWithCase(result, "", false) ? result : input;
    }

}
