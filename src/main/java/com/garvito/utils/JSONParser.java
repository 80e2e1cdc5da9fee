/*
 * Wraps org.json lookups so they catch exceptions and return a fallback instead of throwing: null
 * for objects and arrays, the text "null" for strings unless a default is given, and the default
 * for numbers. The msg and data helpers read an envelope shaped {data, msg:{code, text}}.
 * buildJSON turns a response string into such an object and substitutes a fixed error envelope
 * when parsing fails.
 */
package com.garvito.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    public static JSONObject getJSONObjectFromJSONObject(JSONObject jsonObject, String name) {
        // A null name returns null without touching jsonObject. A missing key or a value that is
        // not an object is caught as JSONException and also gives null.
        if (name != null) {
            try {
                return jsonObject.getJSONObject(name);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static JSONArray getJSONArrayFromJSONObject(JSONObject jsonObject, String name) {
        JSONArray js = null;
        // Only JSONException is caught, so jsonObject must be non-null. The same holds for the
        // other single-lookup helpers that catch JSONException.
        try {
            js = jsonObject.getJSONArray(name);
            return js;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return js;
        }
    }

    public static JSONObject getJSONObjectFromJSONArray(JSONArray jsonArray, int position) {
        JSONObject js = null;
        try {
            js = jsonArray.getJSONObject(position);
            return js;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return js;
        }
    }

    public static Object getObjectFromJSONObject(JSONObject jsonObject, String name) {
        Object object = null;
        try {
            object = jsonObject.get(name);
            return object;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return object;
        }
    }

    public static JSONArray getJSONArrayFromJSONArray(JSONArray jsonArray, int position) {
        JSONArray ja = null;
        try {
            ja = jsonArray.getJSONArray(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ja;
    }

    /**
     * Catches Exception rather than JSONException, so a null jsonObject, as passed by
     * getValuesFromJSONArray, still yields an array with every slot set to "null".
     */
    public static String[] getValuesFromJSONObject(JSONObject jsonObject, String[] keyGroup) {
        int length = keyGroup.length;
        String[] strArray = new String[length];
        for (int i = 0; i < length; i++) {
            // Each slot is preset so that a failed lookup leaves the literal text "null". Example:
            // keys {"a","b"} on {"a":1} give {"1","null"}, since getString coerces the number.
            strArray[i] = "null";
            try {
                strArray[i] = jsonObject.getString(keyGroup[i]);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return strArray;
    }

    public static String getValueFromJSONObject(JSONObject jsonObject, String key) {
        String string = "null";
        try {
            // The surrounding catch is Exception, so a null jsonObject, as from getMsgText when
            // msg is absent, also returns "null".
            string = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Unlike the two-argument form, this catches only JSONException, so jsonObject must be
     * non-null for defValue to be returned.
     */
    public static String getValueFromJSONObject(JSONObject jsonObject, String key, String defValue) {
        String string = defValue;
        try {
            string = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Catching Exception lets a null jsonObject fall back to defValue, which getMsgCode depends
     * on. A non-numeric value such as "x" also gives defValue.
     */
    public static int getIntValueFromJSONObject(JSONObject jsonObject, String key, int defValue) {
        int integer = defValue;
        try {
            integer = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integer;
    }

    public static long getLongValueFromJSONObject(JSONObject jsonObject, String key, long defValue) {
        long integer = defValue;
        try {
            integer = jsonObject.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return integer;
    }

    public static String[] getValuesFromJSONArray(JSONArray jsonArray, String[] keyGroup, int position) {
        // If position holds no object, the inner call returns null and every slot stays "null".
        return JSONParser.getValuesFromJSONObject(getJSONObjectFromJSONArray(jsonArray, position), keyGroup);
    }

    /**
     * A position with no object passes null on, which the Exception-catching overload turns into
     * "null".
     */
    public static String getValueFromJSONArray(JSONArray jsonArray, String key, int position) {
        return JSONParser.getValueFromJSONObject(getJSONObjectFromJSONArray(jsonArray, position), key);
    }

    /**
     * Reads a bare element by index. A position out of range yields the text "null".
     */
    public static String getValueFromJSONArray(JSONArray jsonArray, int position) {
        String string = "null";
        try {
            string = jsonArray.getString(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return string;
    }

    public static JSONObject getMsgJSONObject(JSONObject jsonObject) {
        return getJSONObjectFromJSONObject(jsonObject, "msg");
    }

    public static int getMsgCode(JSONObject jsonObject) {
        // A missing msg or "code" falls back to -111, the code of buildJSON's fallback.
        return JSONParser.getIntValueFromJSONObject(getMsgJSONObject(jsonObject), "code", -111);
    }

    /**
     * A missing msg object or text key gives the string "null", not null.
     */
    public static String getMsgText(JSONObject jsonObject) {
        return JSONParser.getValueFromJSONObject(getMsgJSONObject(jsonObject), "text");
    }

    public static JSONObject getDataJSONObject(JSONObject jsonObject) {
        return getJSONObjectFromJSONObject(jsonObject, "data");
    }

    public static JSONArray getDataJSONArray(JSONObject jsonObject) {
        return getJSONArrayFromJSONObject(jsonObject, "data");
    }

    /**
     * Catches Exception, so any failure to build the object switches to the fallback envelope
     * below.
     */
    public static JSONObject buildJSON(String jsonStr) {
        JSONObject resultJsonObject = null;
        try {
            resultJsonObject = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("JSONParser\"" + jsonStr + "\"构造为jsonObject时候出现异常");
            try {
                // The fallback uses unquoted keys, which org.json's lenient parser accepts. Its
                // code -111 matches getMsgCode's default. If even this parse failed, null would be
                // returned.
                resultJsonObject = new JSONObject("{data:{},msg:{code:-111,text:\"服务器异常，请稍候重试...\"}}");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return resultJsonObject;
    }
}
