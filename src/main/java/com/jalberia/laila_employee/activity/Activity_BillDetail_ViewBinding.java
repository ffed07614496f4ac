/*
 * Connects Activity_BillDetail's views to its fields and sends their clicks and long-presses to
 * the activity's handlers, then undoes all of it in unbind. The constructor finds each required
 * view under source, casts it, stores it on the target, and keeps its own reference to every view
 * that got a listener. unbind uses those references to detach the listeners. unbind works once per
 * instance: a second call throws.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_BillDetail_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks this binding as already cleared.
   */
  private Activity_BillDetail target;

  private View btnBarRightView;

  private View listView;

  private View btnEmptyView;

  private View btnGetView;

  private View btnBarLeftView;

  @UiThread
  public Activity_BillDetail_ViewBinding(Activity_BillDetail target) {
    // Searches from the window's decor view, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillDetail_ViewBinding(final Activity_BillDetail target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // findRequiredView throws if the id is absent; the quoted description names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "field 'btnBarRight' and method 'onClick'");
    target.btnBarRight = Utils.castView(view, R.id.btn_bar_right, "field 'btnBarRight'", Button.class);
    btnBarRightView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to the
    // shared onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemLongClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ExpandableListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        return target.onItemLongClick(p1);
      }
    });
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onClick'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button gets no field on the target, only a click listener, so only the local reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_BillDetail target = this.target;
    // Reading target first lets a repeated unbind fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.lblTitle = null;
    target.btnBarRight = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;
    target.btnGet = null;

    // Each listener captures target, so detaining it from its view before dropping the reference
    // stops the views keeping the activity reachable.
    btnBarRightView.setOnClickListener(null);
    btnBarRightView = null;
    ((AdapterView<?>) listView).setOnItemLongClickListener(null);
    listView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
