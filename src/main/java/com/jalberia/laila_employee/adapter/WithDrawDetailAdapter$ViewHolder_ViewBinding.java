/*
 * Connects the seven row views of a WithDrawDetailAdapter.ViewHolder to its item layout. The
 * constructor finds each id in source, casts it to TextView and stores it. unbind nulls all seven
 * fields and the holder link.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class WithDrawDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawDetailAdapter.ViewHolder target;

  @UiThread
  public WithDrawDetailAdapter$ViewHolder_ViewBinding(WithDrawDetailAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear its fields later.
    this.target = target;

    // Each lookup throws at bind time if the id is missing or belongs to a view of another type,
    // and names the field in its message.
    target.lblType = Utils.findRequiredViewAsType(source, R.id.lbl_type, "field 'lblType'", TextView.class);
    target.lblRecmoney = Utils.findRequiredViewAsType(source, R.id.lbl_recmoney, "field 'lblRecmoney'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvFromaddress = Utils.findRequiredViewAsType(source, R.id.tv_fromaddress, "field 'tvFromaddress'", TextView.class);
    target.tvToaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tvToaddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblType = null;
    target.lblRecmoney = null;
    target.tvReward = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvFromaddress = null;
    target.tvToaddress = null;
  }
}
