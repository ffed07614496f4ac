/*
 * Connects a WithDrawListAdapter.ViewHolder to the views inside one inflated row. The constructor
 * looks up each view by id in the row and stores it in the matching holder field, and unbind later
 * drops those references. The holder's own constructor starts this binding through
 * ButterKnife.bind, so every field is set before fillView first runs.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class WithDrawListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which also marks this binding as finished.
   */
  private WithDrawListAdapter.ViewHolder target;

  @UiThread
  public WithDrawListAdapter$ViewHolder_ViewBinding(WithDrawListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view has another type, and the
    // quoted text names the field in the error.
    target.tvCreatedata = Utils.findRequiredViewAsType(source, R.id.tv_createdata, "field 'tvCreatedata'", TextView.class);
    target.tvAccounttype = Utils.findRequiredViewAsType(source, R.id.tv_accounttype, "field 'tvAccounttype'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvApprovecontent = Utils.findRequiredViewAsType(source, R.id.tv_approvecontent, "field 'tvApprovecontent'", TextView.class);
    target.layoutApprovecontent = Utils.findRequiredViewAsType(source, R.id.layout_approvecontent, "field 'layoutApprovecontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawListAdapter.ViewHolder target = this.target;
    // A second call to unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatedata = null;
    target.tvAccounttype = null;
    target.tvAccount = null;
    target.tvPayee = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvApprovecontent = null;
    target.layoutApprovecontent = null;
  }
}
