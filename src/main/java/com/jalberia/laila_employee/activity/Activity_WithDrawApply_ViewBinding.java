/*
 * Wires the views and click handlers of Activity_WithDrawApply. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches listeners that
 * forward to onClick or onListItemClick. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach the listeners later. unbind reverses the wiring and may
 * run only once; a second call throws.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_WithDrawApply_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private Activity_WithDrawApply target;

  private View listItemView;
  private View btnEmptyView;
  private View btnBarLeftView;
  private View btnHistoryView;
  private View btnSubmitView;
  private View layoutSelectallView;

  @UiThread
  public Activity_WithDrawApply_ViewBinding(Activity_WithDrawApply target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WithDrawApply_ViewBinding(final Activity_WithDrawApply target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    // The list needs both a field and an item listener, so the view is found once and then cast,
    // instead of being found by type.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position p2 is forwarded; onListItemClick uses it as an index into
        // listModels.
        target.onListItemClick(p2);
      }
    });
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    target.tvSelectall = Utils.findRequiredViewAsType(source, R.id.tv_selectall, "field 'tvSelectall'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    // Each button uses a DebouncingOnClickListener, which ignores a click that follows another too
    // quickly. All buttons share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSelectall = Utils.findRequiredViewAsType(source, R.id.img_selectall, "field 'imgSelectall'", ImageView.class);
    // The back, history, submit and select-all views are bound only for clicks, so the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selectall, "method 'onClick'");
    layoutSelectallView = view;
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
    Activity_WithDrawApply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.lblTitle = null;
    target.tvTotalcount = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.tvSelectall = null;
    target.tvResult = null;
    target.btnEmpty = null;
    target.imgSelectall = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutSelectallView.setOnClickListener(null);
    layoutSelectallView = null;
  }
}
