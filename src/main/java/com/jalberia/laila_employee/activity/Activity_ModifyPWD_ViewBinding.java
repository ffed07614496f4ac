/*
 * Connects the views of the password change screen to Activity_ModifyPWD using ButterKnife. The
 * constructor looks up each view by id, stores the typed views in the activity's fields, and
 * attaches listeners that forward focus, text, editor and click events to the activity's methods.
 * The views and text watchers are also kept in this object's own fields. That lets unbind, called
 * once, detach exactly those listener objects and null every reference.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_ModifyPWD_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private Activity_ModifyPWD target;

  /**
   * Raw views and watcher instances are held only for unbind. removeTextChangedListener needs the
   * identical TextWatcher object that was added, so each watcher must be kept.
   */
  private View txtOldpwdView;
  private TextWatcher txtOldpwdWatcher;
  private View btnClearOldpwdView;
  private View txtNewpwdView;
  private TextWatcher txtNewpwdWatcher;
  private View btnClearNewpwdView;
  private View txtRepwdView;
  private TextWatcher txtRepwdWatcher;
  private View btnClearRepwdView;
  private View btnBarLeftView;
  private View btnOkView;

  @UiThread
  public Activity_ModifyPWD_ViewBinding(Activity_ModifyPWD target) {
    // Uses the window's decor view as the root, so every id below is searched for in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ModifyPWD_ViewBinding(final Activity_ModifyPWD target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // One lookup serves both the field and every listener for this view; the untyped view is kept
    // in txtOldpwdView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_oldpwd, "field 'txtOldpwd', method 'onFocusChange', and method 'ontxtOldpwdTextChanged'");
    target.txtOldpwd = Utils.castView(view, R.id.txt_oldpwd, "field 'txtOldpwd'", EditText.class);
    txtOldpwdView = view;
    // All three password fields share the activity's single onFocusChange, which receives the view
    // and whether it gained or lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtOldpwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the before and after callbacks stay empty.
        target.ontxtOldpwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtOldpwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd' and method 'onClick'");
    target.btnClearOldpwd = Utils.castView(view, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd'", ImageButton.class);
    btnClearOldpwdView = view;
    // DebouncingOnClickListener passes the click to doClick, then ignores further clicks on any
    // such listener until the main thread's next loop pass, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three clear buttons, the bar's left button and the OK button all reach the same
        // target.onClick, which gets the clicked view as its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_newpwd, "field 'txtNewpwd', method 'onFocusChange', and method 'ontxtNewpwdTextChanged'");
    target.txtNewpwd = Utils.castView(view, R.id.txt_newpwd, "field 'txtNewpwd'", EditText.class);
    txtNewpwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtNewpwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNewpwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtNewpwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_newpwd, "field 'btnClearNewpwd' and method 'onClick'");
    target.btnClearNewpwd = Utils.castView(view, R.id.btn_clear_newpwd, "field 'btnClearNewpwd'", ImageButton.class);
    btnClearNewpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm field alone also forwards editor actions, such as the keyboard's action key,
    // besides focus and text changes.
    view = Utils.findRequiredView(source, R.id.txt_repwd, "field 'txtRepwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtRepwdTextChanged'");
    target.txtRepwd = Utils.castView(view, R.id.txt_repwd, "field 'txtRepwd'", EditText.class);
    txtRepwdView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is returned unchanged; true tells the TextView the action was
        // handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtRepwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtRepwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtRepwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_repwd, "field 'btnClearRepwd' and method 'onClick'");
    target.btnClearRepwd = Utils.castView(view, R.id.btn_clear_repwd, "field 'btnClearRepwd'", ImageButton.class);
    btnClearRepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_bar_left and btn_ok get no field in the activity; only a click listener is attached, and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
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
    // The target is copied to a local and the field is nulled first, so a second unbind call hits
    // the check and throws instead of clearing twice.
    Activity_ModifyPWD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null the activity's view fields so it holds no views after unbinding.
    target.lblTitle = null;
    target.txtOldpwd = null;
    target.btnClearOldpwd = null;
    target.txtNewpwd = null;
    target.btnClearNewpwd = null;
    target.txtRepwd = null;
    target.btnClearRepwd = null;

    // Detach each listener from its view, then drop the view and watcher references. For the
    // confirm field, the editor, focus and text listeners are all removed.
    txtOldpwdView.setOnFocusChangeListener(null);
    ((TextView) txtOldpwdView).removeTextChangedListener(txtOldpwdWatcher);
    txtOldpwdWatcher = null;
    txtOldpwdView = null;
    btnClearOldpwdView.setOnClickListener(null);
    btnClearOldpwdView = null;
    txtNewpwdView.setOnFocusChangeListener(null);
    ((TextView) txtNewpwdView).removeTextChangedListener(txtNewpwdWatcher);
    txtNewpwdWatcher = null;
    txtNewpwdView = null;
    btnClearNewpwdView.setOnClickListener(null);
    btnClearNewpwdView = null;
    ((TextView) txtRepwdView).setOnEditorActionListener(null);
    txtRepwdView.setOnFocusChangeListener(null);
    ((TextView) txtRepwdView).removeTextChangedListener(txtRepwdWatcher);
    txtRepwdWatcher = null;
    txtRepwdView = null;
    btnClearRepwdView.setOnClickListener(null);
    btnClearRepwdView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
