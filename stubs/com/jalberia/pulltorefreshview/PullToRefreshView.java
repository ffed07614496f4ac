/*
 * Working replacement for the maker's PullToRefreshView (not served): a vertical layout around one
 * list. Pulling down at the top fires the header refresh, pulling up at the bottom the footer
 * refresh (unless the footer is GONE); each stays running until its complete call.
 */
package com.jalberia.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private TextView header, footer;
    private CharSequence lastUpdated = "";
    private int footerVisibility = VISIBLE;
    private boolean headerRefreshing, footerRefreshing;
    private float downY;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = label();
        footer = label();
        addView(header, 0);
        addView(footer);
    }

    private TextView label() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 16, 0, 16);
        t.setVisibility(GONE);
        return t;
    }

    private View content() {
        return getChildAt(1);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void setVisibleFooter(int visibility) {
        footerVisibility = visibility;
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        this.lastUpdated = lastUpdated;
        onHeaderRefreshComplete();
    }

    public void onHeaderRefreshComplete() {
        headerRefreshing = false;
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        footerRefreshing = false;
        footer.setVisibility(GONE);
    }

    /** Starts the header refresh as a pull down would. */
    public void headerRefreshing() {
        if (headerRefreshing || headerListener == null) return;
        headerRefreshing = true;
        header.setText("正在刷新...\n" + lastUpdated);
        header.setVisibility(VISIBLE);
        headerListener.onHeaderRefresh(this);
    }

    /** Starts the footer refresh as a pull up would, unless the footer is GONE (no paging). */
    public void footerRefreshing() {
        if (footerRefreshing || footerListener == null || footerVisibility == GONE) return;
        footerRefreshing = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        footerListener.onFooterRefresh(this);
    }

    private int pull(MotionEvent e) {
        float dy = e.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dy > slop && !content().canScrollVertically(-1)) return 1;
        if (dy < -slop && !content().canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getAction() == MotionEvent.ACTION_MOVE && pull(e) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            int pull = pull(e);
            if (pull > 0) headerRefreshing();
            if (pull < 0) footerRefreshing();
        }
        return true;
    }
}
