/*
 * Working replacement for the maker's kisstools library (not served): holds the application
 * context that its static helpers use. MyApplication calls init at start-up.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;

public class KissTools {
    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
