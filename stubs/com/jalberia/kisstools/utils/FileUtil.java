/*
 * Working replacement for the maker's kisstools library (not served): values kept in the
 * SharedPreferences file named by the first argument; doubles are kept as floats.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class FileUtil {
    private static SharedPreferences shared(String file) {
        return KissTools.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void writeShared(String file, String value, String key) {
        shared(file).edit().putString(key, value).apply();
    }

    public static void writeShared(String file, boolean value, String key) {
        shared(file).edit().putBoolean(key, value).apply();
    }

    public static void writeShared(String file, int value, String key) {
        shared(file).edit().putInt(key, value).apply();
    }

    public static void writeShared(String file, long value, String key) {
        shared(file).edit().putLong(key, value).apply();
    }

    public static void writeShared(String file, double value, String key) {
        shared(file).edit().putFloat(key, (float) value).apply();
    }

    /** "" when absent. */
    public static String readSharedString(String file, String key) {
        String value = shared(file).getString(key, "");
        return value == null ? "" : value;
    }

    public static boolean readSharedBoolean(String file, String key) {
        return shared(file).getBoolean(key, false);
    }

    public static int readSharedInteger(String file, String key) {
        return shared(file).getInt(key, 0);
    }

    public static long readSharedLong(String file, String key) {
        return shared(file).getLong(key, 0);
    }

    public static float readSharedFloat(String file, String key) {
        return shared(file).getFloat(key, 0);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
