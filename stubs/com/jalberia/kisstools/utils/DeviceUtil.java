/* Working replacement for the maker's kisstools library (not served): screen, keyboard and GPS. */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtil {
    public static int getWidth_px() {
        return KissTools.context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isGPSOpen() {
        LocationManager lm = (LocationManager) KissTools.context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
