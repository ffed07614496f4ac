/*
 * Wires the first password-reset screen: the constructor finds each required view under the given
 * root, stores it in the activity's fields, and attaches listeners that forward focus, text,
 * editor and click events to the activity's own handler methods. Every view that gets a listener,
 * and each text watcher, is also kept in a private field, because unbind() needs those same
 * instances to detach them. The constructor must run once on the UI thread after the layout is
 * set. unbind() may run only once, after which neither the activity nor this object holds any
 * view.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

/**
 * Binds Activity_ForgetPWD_Step1's views and listeners. unbind() undoes exactly what the
 * constructor attached.
 */
public class Activity_ForgetPWD_Step1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as already cleared.
   */
  private Activity_ForgetPWD_Step1 target;

  /**
   * Kept only so unbind() can remove the focus listener and text watcher from this exact view.
   */
  private View viewTxtPhone;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewTxtPhoneTextWatcher;

  private View viewBtnClearPhone;

  private View viewTxtVarcode;

  private TextWatcher viewTxtVarcodeTextWatcher;

  private View viewBtnClearVarcode;

  private View viewBtnGetvarcode;

  private View viewBtnOk;

  private View viewBtnBarLeft;

  /**
   * Searches the window's decor view, so any view in the activity's layout can be found.
   */
  @UiThread
  public Activity_ForgetPWD_Step1_ViewBinding(Activity_ForgetPWD_Step1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ForgetPWD_Step1_ViewBinding(final Activity_ForgetPWD_Step1 target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception that is thrown when the id is missing or the
    // view has the wrong type.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // One lookup serves the field and both listeners; the cast to EditText happens separately on
    // the next line.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    viewTxtPhone = view;
    // Both input fields report to the same target.onFocusChange, which can tell them apart by the
    // view passed as p0.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    viewTxtPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    viewBtnClearPhone = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled, so fast double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field gets three listeners: editor action, focus and text change.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onEditorAction', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    viewTxtVarcode = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back to TextView, which uses it to decide whether
        // the editor action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    viewTxtVarcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtVarcodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtVarcodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    viewBtnClearVarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    viewBtnGetvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity. All five clickable views share target.onClick,
    // which has to switch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    viewBtnBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_ForgetPWD_Step1 target = this.target;
    // A second unbind() fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields the constructor assigned. btn_bar_left was never stored on the
    // activity, so there is nothing to clear for it.
    target.lblTitle = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;
    target.btnGetvarcode = null;
    target.btnOk = null;

    // Removing the listeners drops the anonymous objects that still reference the activity from
    // each view.
    viewTxtPhone.setOnFocusChangeListener(null);
    ((TextView) viewTxtPhone).removeTextChangedListener(viewTxtPhoneTextWatcher);
    viewTxtPhoneTextWatcher = null;
    viewTxtPhone = null;
    viewBtnClearPhone.setOnClickListener(null);
    viewBtnClearPhone = null;
    ((TextView) viewTxtVarcode).setOnEditorActionListener(null);
    viewTxtVarcode.setOnFocusChangeListener(null);
    ((TextView) viewTxtVarcode).removeTextChangedListener(viewTxtVarcodeTextWatcher);
    viewTxtVarcodeTextWatcher = null;
    viewTxtVarcode = null;
    viewBtnClearVarcode.setOnClickListener(null);
    viewBtnClearVarcode = null;
    viewBtnGetvarcode.setOnClickListener(null);
    viewBtnGetvarcode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnBarLeft.setOnClickListener(null);
    viewBtnBarLeft = null;
  }
}
