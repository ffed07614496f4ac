/*
 * Connects the single key label of a SuggestionsAdapter.ViewHolder to its row. The constructor
 * finds and casts R.id.lbl_key into the holder, and unbind nulls it and the holder link.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class SuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionsAdapter.ViewHolder target;

  @UiThread
  public SuggestionsAdapter$ViewHolder_ViewBinding(SuggestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
  }
}
