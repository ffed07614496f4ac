/*
 * Implements ButterKnife's Unbinder for Fragment_Setting. The constructor finds the required
 * ExpandableListView and assigns it to the fragment's list field. unbind nulls that field and can
 * be called only once.
 */
package com.jalberia.laila_employee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Fragment_Setting_ViewBinding implements Unbinder {
  private Fragment_Setting target;

  @UiThread
  public Fragment_Setting_ViewBinding(Fragment_Setting target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Setting target = this.target;
    // The target is cleared on the first unbind, so a second call throws here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
