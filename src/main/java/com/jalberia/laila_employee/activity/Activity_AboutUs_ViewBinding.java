/*
 * Wires an Activity_AboutUs to views found under a source view: it fills the four view fields and
 * forwards list-item clicks and back-button clicks to the activity's handlers. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and detaches
 * both listeners, and it works only once.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_AboutUs_ViewBinding implements Unbinder {
  private Activity_AboutUs target;

  /**
   * This view and backButtonView are kept so that unbind can remove the listeners it set.
   */
  private View listItemView;

  private View backButtonView;

  @UiThread
  public Activity_AboutUs_ViewBinding(Activity_AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AboutUs_ViewBinding(final Activity_AboutUs target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.lbl_version, "field 'lblVersion'", TextView.class);
    target.lblContent = Utils.findRequiredViewAsType(source, R.id.lbl_content, "field 'lblContent'", TextView.class);
    // The list view is looked up once and serves both as the field and as the target of the item
    // listener.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on, and the activity reads its row data by that index.
        target.onListItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    backButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other cleanup, so any later call hits the guard above and
    // throws.
    this.target = null;

    target.lblTitle = null;
    target.lblVersion = null;
    target.lblContent = null;
    target.list = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
