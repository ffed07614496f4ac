/*
 * Binds the single company-name label of a LoginAdapter row holder in the constructor, and unbind
 * sets that field back to null.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class LoginAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private LoginAdapter.ViewHolder1 target;

  @UiThread
  public LoginAdapter$ViewHolder1_ViewBinding(LoginAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Fails straight away if the row has no lbl_key view or that view is not a TextView.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAdapter.ViewHolder1 target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
  }
}
