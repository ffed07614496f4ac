/*
 * Connects the withdrawal-list screen's views to its activity: the constructor looks up the title,
 * list and empty button, stores them in the activity's fields, and routes list taps and button
 * clicks to the activity's handlers. It keeps its own references to each view it gave a listener,
 * so that unbind() can detach those listeners and null every field in one call.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_WithDrawList_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private Activity_WithDrawList target;

  private View listView;

  private View btnEmptyView;

  private View btnBarLeftView;

  @UiThread
  public Activity_WithDrawList_ViewBinding(Activity_WithDrawList target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WithDrawList_ViewBinding(final Activity_WithDrawList target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id, rather than leaving a
    // null field.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach the click handler; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls this.target before clearing anything else, so any later call hits the "already cleared"
   * exception instead of touching views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_WithDrawList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.list = null;
    target.btnEmpty = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
