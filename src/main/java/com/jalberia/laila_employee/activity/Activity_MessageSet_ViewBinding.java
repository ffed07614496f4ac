/*
 * Hooks Activity_MessageSet to its layout: it fills lblTitle and btnSelyesno, and gives the switch
 * and the back button each a debounced click listener that forwards to the activity's onClick.
 * unbind clears both fields and both listeners and may run once; a second call throws
 * IllegalStateException.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_MessageSet_ViewBinding implements Unbinder {
  private Activity_MessageSet target;

  /**
   * Held so unbind can detach the switch's listener.
   */
  private View btnSelyesnoView;

  private View btnBarLeftView;

  @UiThread
  public Activity_MessageSet_ViewBinding(Activity_MessageSet target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_MessageSet_ViewBinding(final Activity_MessageSet target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // The switch is both a field and a click target, so it is looked up once and then cast to
    // ImageButton; a missing or wrongly typed view fails here with an exception.
    view = Utils.findRequiredView(source, R.id.btn_selyesno, "field 'btnSelyesno' and method 'onClick'");
    target.btnSelyesno = Utils.castView(view, R.id.btn_selyesno, "field 'btnSelyesno'", ImageButton.class);
    btnSelyesnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    Activity_MessageSet target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching nulled
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.btnSelyesno = null;

    btnSelyesnoView.setOnClickListener(null);
    btnSelyesnoView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
