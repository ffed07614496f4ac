/* Working replacement for the maker's kisstools library (not served): the app's version. */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil {
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String GetSystemVersionName(Context context) {
        return info(context).versionName;
    }

    public static int GetSystemVersionCode(Context context) {
        return info(context).versionCode;
    }
}
