/*
 * Connects Fragment_BillList_Sub to its layout: it finds the required list, pull view and empty
 * button by id, casts them into the fragment's fields, and wires the list's item clicks to
 * onListItemClick and the button's clicks to onClick. The views that carry listeners are kept so
 * that unbind can detach those listeners. unbind clears everything once, and a second call throws.
 */
package com.jalberia.laila_employee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Fragment_BillList_Sub_ViewBinding implements Unbinder {
  private Fragment_BillList_Sub target;

  private View listItemView;

  private View btnEmptyView;

  @UiThread
  public Fragment_BillList_Sub_ViewBinding(final Fragment_BillList_Sub target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes only the row position; the clicked view and the row id are dropped.
        target.onListItemClick(p2);
      }
    });
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps starts one
    // reload.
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
    Fragment_BillList_Sub target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;

    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
  }
}
