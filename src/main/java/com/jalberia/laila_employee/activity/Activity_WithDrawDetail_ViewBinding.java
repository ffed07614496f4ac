/*
 * Binds the title, list and empty button of Activity_WithDrawDetail, and routes clicks on the
 * empty and back buttons through debouncing listeners to its onClick. unbind clears the three
 * fields and removes both listeners, and throws if it runs a second time.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_WithDrawDetail_ViewBinding implements Unbinder {
  private Activity_WithDrawDetail target;

  private View btnEmptyView;
  private View btnBarLeftView;

  @UiThread
  public Activity_WithDrawDetail_ViewBinding(Activity_WithDrawDetail target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WithDrawDetail_ViewBinding(final Activity_WithDrawDetail target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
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
    Activity_WithDrawDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.lblTitle = null;
    target.list = null;
    target.btnEmpty = null;

    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
