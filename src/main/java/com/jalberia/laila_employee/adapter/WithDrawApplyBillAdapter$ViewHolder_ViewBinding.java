/*
 * Connects the eight row views of a WithDrawApplyBillAdapter.ViewHolder to the inflated item. Each
 * id is found in source, checked against its expected widget type and stored in the matching
 * holder field. unbind clears all eight fields together with the holder link.
 */
package com.jalberia.laila_employee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class WithDrawApplyBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawApplyBillAdapter.ViewHolder target;

  @UiThread
  public WithDrawApplyBillAdapter$ViewHolder_ViewBinding(WithDrawApplyBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the quoted field name in the
    // message, rather than later when fillView uses the field.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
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
    WithDrawApplyBillAdapter.ViewHolder target = this.target;
    // The null check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.lblType = null;
    target.lblRecmoney = null;
    target.tvReward = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvFromaddress = null;
    target.tvToaddress = null;
  }
}
