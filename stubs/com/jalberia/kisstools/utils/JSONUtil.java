/*
 * Working replacement for the maker's kisstools library (not served): null-safe JSON reads that
 * never throw; a missing value gives "", 0 or false.
 */
package com.jalberia.kisstools.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {
    public static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getString(JSONObject jo, String key) {
        return jo == null || jo.isNull(key) ? "" : jo.optString(key, "");
    }

    public static int getInt(JSONObject jo, String key) {
        return jo == null ? 0 : jo.optInt(key, 0);
    }

    public static long getLong(JSONObject jo, String key) {
        return jo == null ? 0 : jo.optLong(key, 0);
    }

    public static double getDouble(JSONObject jo, String key) {
        return jo == null ? 0 : jo.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject jo, String key) {
        return jo != null && jo.optBoolean(key, false);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }
}
