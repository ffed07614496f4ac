/*
 * Binds and releases the two label views of an AboutusAdapter row holder: the constructor looks
 * both up by id in the row view and stores them on the holder, and unbind clears them again.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class AboutusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutusAdapter.ViewHolder target;

  @UiThread
  public AboutusAdapter$ViewHolder_ViewBinding(AboutusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
  }
}
