/*
 * Connects the withdrawal-payment screen's views to its activity: the constructor looks up the
 * title, icons, tips, inputs and layout rows and stores them in the activity's fields. It also
 * sends clicks on the code button, back button, both account-type rows, the change button and the
 * OK button to the activity's single onClick handler. Views given a listener are kept in private
 * fields so unbind() can detach each listener before nulling everything.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_WithDrawPayment_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind() clears it first, so a second unbind() throws.
   */
  private Activity_WithDrawPayment target;

  private View btnGetvarcodeView;

  private View btnBarLeftView;

  private View layoutAlipayView;

  private View layoutBankcardView;

  private View btnChangeView;

  private View btnOkView;

  @UiThread
  public Activity_WithDrawPayment_ViewBinding(Activity_WithDrawPayment target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WithDrawPayment_ViewBinding(final Activity_WithDrawPayment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgBankcard = Utils.findRequiredViewAsType(source, R.id.img_bankcard, "field 'imgBankcard'", ImageView.class);
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", EditText.class);
    target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    target.txtBankname = Utils.findRequiredViewAsType(source, R.id.txt_bankname, "field 'txtBankname'", EditText.class);
    target.layoutBankname = Utils.findRequiredViewAsType(source, R.id.layout_bankname, "field 'layoutBankname'", LinearLayout.class);
    target.txtVarcode = Utils.findRequiredViewAsType(source, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    // The code button is both a field and a click source, so it is cast separately and also kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    btnGetvarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutVarcode = Utils.findRequiredViewAsType(source, R.id.layout_varcode, "field 'layoutVarcode'", LinearLayout.class);
    // The back button, both type rows, the change button and OK have no field; they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bankcard, "method 'onClick'");
    layoutBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // Every listener here is debounced, so a fast double tap on OK does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields, then detaches and drops each listener view; the order of the two
   * groups has no effect on the result.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_WithDrawPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.imgAlipay = null;
    target.imgBankcard = null;
    target.tvAccountTips = null;
    target.txtAccount = null;
    target.tvNameTips = null;
    target.txtName = null;
    target.txtBankname = null;
    target.layoutBankname = null;
    target.txtVarcode = null;
    target.btnGetvarcode = null;
    target.layoutVarcode = null;

    btnGetvarcodeView.setOnClickListener(null);
    btnGetvarcodeView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutBankcardView.setOnClickListener(null);
    layoutBankcardView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
