/*
 * Connects Activity_Map to its layout: the constructor looks up the title label and map view and
 * stores them in the activity's fields, and puts a debounced click listener on the back button
 * that calls the activity's onClick. unbind reverses this and may run once; a second call throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so the
 * content view must be set first.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalberia.laila_employee.R;

public class Activity_Map_ViewBinding implements Unbinder {
  private Activity_Map target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View view2131296312;

  @UiThread
  public Activity_Map_ViewBinding(Activity_Map target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Map_ViewBinding(final Activity_Map target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    view2131296312 = view;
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
    Activity_Map target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.bmapView = null;

    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
