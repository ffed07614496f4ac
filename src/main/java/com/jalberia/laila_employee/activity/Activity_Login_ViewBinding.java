/*
 * Connects the login layout to Activity_Login. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches listeners that forward focus, text, editor-action and
 * click events to the activity's handlers. Every view that gets a listener is also kept here,
 * together with its text watcher where there is one. This lets unbind detach exactly what was
 * attached and then null every reference. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_Login_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private Activity_Login target;

  /**
   * The account field, kept only so unbind can remove its listeners.
   */
  private View view2131296654;

  /**
   * Kept so the exact watcher instance can be removed in unbind.
   */
  private TextWatcher view2131296654TextWatcher;

  /**
   * The clear-account button.
   */
  private View view2131296319;

  /**
   * The password field.
   */
  private View view2131296660;

  private TextWatcher view2131296660TextWatcher;

  /**
   * The login button.
   */
  private View view2131296333;

  /**
   * The forgot-password button.
   */
  private View view2131296329;

  /**
   * The clear-password button.
   */
  private View view2131296323;

  @UiThread
  public Activity_Login_ViewBinding(Activity_Login target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Login_ViewBinding(final Activity_Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception containing the quoted description when the id is
    // absent, so a layout missing a view fails at bind time instead of causing a later null
    // reference.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'txtAccount', method 'onFocusChange', and method 'ontxtAccountTextChanged'");
    target.txtAccount = Utils.castView(view, R.id.txt_account, "field 'txtAccount'", EditText.class);
    view2131296654 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    view2131296654TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtAccountTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296654TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_account, "field 'btnClearAccount' and method 'onClick'");
    target.btnClearAccount = Utils.castView(view, R.id.btn_clear_account, "field 'btnClearAccount'", ImageButton.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtPwdTextChanged'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    view2131296660 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131296660TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296660TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_pwd, "field 'btnClearPwd' and method 'onClick'");
    target.btnClearPwd = Utils.castView(view, R.id.btn_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forgot-password button has no field on the activity; only its click is bound, and the
    // view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_forgetpwd, "method 'onClick'");
    view2131296329 = view;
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
    Activity_Login target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the views after unbinding.
    target.imgLogo = null;
    target.txtAccount = null;
    target.btnClearAccount = null;
    target.txtPwd = null;
    target.btnClearPwd = null;
    target.btnLogin = null;

    // Each view's listeners are removed before its reference is dropped. Text watchers are removed
    // using the saved instances, because removeTextChangedListener needs the same object that was
    // added.
    view2131296654.setOnFocusChangeListener(null);
    ((TextView) view2131296654).removeTextChangedListener(view2131296654TextWatcher);
    view2131296654TextWatcher = null;
    view2131296654 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    ((TextView) view2131296660).setOnEditorActionListener(null);
    view2131296660.setOnFocusChangeListener(null);
    ((TextView) view2131296660).removeTextChangedListener(view2131296660TextWatcher);
    view2131296660TextWatcher = null;
    view2131296660 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
