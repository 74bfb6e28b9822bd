/*
 * Reads one string field or string array field out of JSON object text. It falls back to a default
 * given by the caller when the text is empty, doesn't parse, lacks the field, or holds a value of
 * another shape. Each getXFromJson method parses with JsonSafeParser, which yields null on bad
 * text, and passes the result to the matching optX method, whose null check turns that into the
 * default.
 */
package hsh.Java.gn.JSON;

import hsh.Java.jb.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFieldReader {

    public static String getStringFromJson(String content, String name, String value) {
        if (!Strings.isNullOrEmpty(content)) {
            JSONObject object = JsonSafeParser.parseObject(content);
            return optString(object, name, value);
        } else {
            return value;
        }
    }

    public static String optString(JSONObject object, String name, String value) {
        if (object == null || Strings.isNullOrEmpty(name)) {
            return value;
        }

        try {
            // org.json throws when the key is missing, so the catch leaves value at the caller's
            // default.
            value = object.getString(name);
        } catch (Exception e) {
        }

        return value;
    }

    public static String[] getStringArrayFromJson(String json, String name, String[] defaults) {
        String[] result = defaults;

        if (!Strings.isNullOrEmpty(json)) {
            JSONObject object = JsonSafeParser.parseObject(json);
            result = optStringArray(object, name, defaults);
        }

        return result;
    }

    public static String[] optStringArray(JSONObject object, String name, String[] defaults) {
        String[] result = defaults;

        if (object == null || Strings.isNullOrEmpty(name)) {
            return result;
        }

        try {
            JSONArray array = object.getJSONArray(name);
            if (array != null) {
                String[] temp = new String[array.length()];

                for (int i = 0; i < array.length(); i++) {
                    temp[i] = array.getString(i);
                }

                // Assigned only after every element converts, so one failing element returns the
                // defaults rather than a half-filled array.
                result = temp;
            }
        } catch (Exception ex) {
        }

        return result;
    }
}
