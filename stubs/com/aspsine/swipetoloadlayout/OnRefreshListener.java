/* Working replacement for SwipeToLoadLayout (not served): the pull-down callback. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
