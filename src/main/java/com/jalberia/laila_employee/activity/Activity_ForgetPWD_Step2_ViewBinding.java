/*
 * Attaches Activity_ForgetPWD_Step2's title and two password fields, and routes clicks on its back
 * and OK buttons to the activity's onClick through debouncing listeners. unbind() reverses this
 * once, clearing the fields and removing both click listeners.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

/**
 * Binds Activity_ForgetPWD_Step2's views and its two buttons.
 */
public class Activity_ForgetPWD_Step2_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws.
   */
  private Activity_ForgetPWD_Step2 target;

  private View viewBtnBarLeft;

  private View viewBtnOk;

  /**
   * Uses the decor view as the search root, so it covers the whole layout.
   */
  @UiThread
  public Activity_ForgetPWD_Step2_ViewBinding(Activity_ForgetPWD_Step2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ForgetPWD_Step2_ViewBinding(final Activity_ForgetPWD_Step2 target, View source) {
    this.target = target;

    View view;
    // The three fields are looked up without listeners, so no references to them are kept for
    // unbind.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.txtNewpwd = Utils.findRequiredViewAsType(source, R.id.txt_newpwd, "field 'txtNewpwd'", EditText.class);
    target.txtRepwd = Utils.findRequiredViewAsType(source, R.id.txt_repwd, "field 'txtRepwd'", EditText.class);
    // The buttons are not activity fields; they are stored here only so their click listeners can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    viewBtnBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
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
    Activity_ForgetPWD_Step2 target = this.target;
    // Fails fast if bindings were already cleared, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the fields this binding set, so the activity stops referencing its views.
    target.lblTitle = null;
    target.txtNewpwd = null;
    target.txtRepwd = null;

    viewBtnBarLeft.setOnClickListener(null);
    viewBtnBarLeft = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
