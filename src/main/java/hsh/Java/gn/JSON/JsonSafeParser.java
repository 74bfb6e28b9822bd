/*
 * Parses text into a JSONObject, returning null instead of throwing when the text is malformed or
 * construction fails for any other reason.
 */
package hsh.Java.gn.JSON;

import org.json.JSONObject;

public final class JsonSafeParser {

    public static JSONObject parseObject(String json) {
        JSONObject json2 = null;
        try {
            json2 = new JSONObject(json);
        } catch (Exception e) {
        }
        return json2;
    }
}
