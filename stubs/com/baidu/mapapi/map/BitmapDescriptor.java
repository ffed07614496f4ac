/* Plain stand-in for the Baidu map SDK (a map renderer; not served). */
package com.baidu.mapapi.map;

import android.view.View;

/** An icon: a drawable resource or a view. */
public class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
