/*
 * Wires the fifteen views of a BillAdapter row holder to its fields and later releases them. The
 * constructor looks each view up by id in the row's view, checks it as a TextView or LinearLayout,
 * and stores it in the matching holder field. unbind returns nothing and sets every one of those
 * fields to null, so the holder stops holding the row's views.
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

public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillAdapter.ViewHolder target;

  @UiThread
  public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has another type, so
    // the layout and the holder fields must stay in step. btnConfirm is looked up as a TextView,
    // so any TextView subclass in the layout satisfies it.
    target.lblType = Utils.findRequiredViewAsType(source, R.id.lbl_type, "field 'lblType'", TextView.class);
    target.lblRecmoney = Utils.findRequiredViewAsType(source, R.id.lbl_recmoney, "field 'lblRecmoney'", TextView.class);
    target.layoutNav = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'layoutNav'", LinearLayout.class);
    target.lblFromaddress = Utils.findRequiredViewAsType(source, R.id.lbl_fromaddress, "field 'lblFromaddress'", TextView.class);
    target.lblToaddress = Utils.findRequiredViewAsType(source, R.id.lbl_toaddress, "field 'lblToaddress'", TextView.class);
    target.lblNumber = Utils.findRequiredViewAsType(source, R.id.lbl_number, "field 'lblNumber'", TextView.class);
    target.lblRemark = Utils.findRequiredViewAsType(source, R.id.lbl_remark, "field 'lblRemark'", TextView.class);
    target.tvGetbill = Utils.findRequiredViewAsType(source, R.id.tv_getbill, "field 'tvGetbill'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.layoutGetbill = Utils.findRequiredViewAsType(source, R.id.layout_getbill, "field 'layoutGetbill'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblType = null;
    target.lblRecmoney = null;
    target.layoutNav = null;
    target.lblFromaddress = null;
    target.lblToaddress = null;
    target.lblNumber = null;
    target.lblRemark = null;
    target.tvGetbill = null;
    target.tvTips = null;
    target.layoutGetbill = null;
    target.tvPhone = null;
    target.layoutPhone = null;
    target.btnConfirm = null;
    target.layoutState = null;
    target.layoutNum = null;
  }
}
