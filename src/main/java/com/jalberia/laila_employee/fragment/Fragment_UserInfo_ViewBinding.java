/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up each
 * view by id, assigns the ones with fields into the fragment, and gives five views a debouncing
 * listener that forwards to onClick. unbind reverses this and may run once; a second call throws.
 */
package com.jalberia.laila_employee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Fragment_UserInfo_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private Fragment_UserInfo target;
    private View btnBeginView;
    private View btnEndView;
    private View layoutBackView;
    private View btnCancelView;
    private View btnOkView;

    @UiThread
    public Fragment_UserInfo_ViewBinding(Fragment_UserInfo target, View source) {
        this.target = target;
        View view;

        // A required lookup fails with an error naming the field if the layout lacks the id.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
        target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
        // Begin, end and the back layout are both fields and click targets, so the same view is
        // cast into the field and kept here for removing its listener.
        view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
        target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
        btnBeginView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onClick once.
        btnBeginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onClick'");
        target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
        btnEndView = view;
        btnEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        layoutBackView = view;
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and OK have no field; only their view is kept so the listener can be removed.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        btnCancelView = view;
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        btnOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_UserInfo target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled first, then each listener is removed so the views no
        // longer reference the fragment through it.
        target.list = null;
        target.mainPullRefreshView = null;
        target.btnBegin = null;
        target.btnEnd = null;
        target.layoutBack = null;
        btnBeginView.setOnClickListener(null);
        btnBeginView = null;
        btnEndView.setOnClickListener(null);
        btnEndView = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
