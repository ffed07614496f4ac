/* Working replacement for the maker's kisstools library (not served): network state. */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
    public static boolean checkNetWorkStatus() {
        ConnectivityManager cm = (ConnectivityManager) KissTools.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
