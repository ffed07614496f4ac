/*
 * Fragment_BillList has no single-argument constructor here, so the caller must pass the inflated
 * root view. unbind() may run only once.
 */
package com.jalberia.laila_employee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.laila_employee.R;

/**
 * Binds the tab row and the pager to Fragment_BillList; no click handlers are attached here.
 */
public class Fragment_BillList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is detected.
   */
  private Fragment_BillList target;

  /**
   * Both views are required; a missing id or wrong type throws here rather than leaving a null
   * field.
   */
  @UiThread
  public Fragment_BillList_ViewBinding(Fragment_BillList target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_BillList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's view references, for example after its view is
    // destroyed.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
