/*
 * Binds Activity_WebView's title label and web view by id through ButterKnife and forwards clicks
 * on the bar's left button to btnOnClick. unbind reverses this once and throws if called again.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

import wendu.dsbridge.DWebView;

public class Activity_WebView_ViewBinding implements Unbinder {
  private Activity_WebView target;

  private View btnBarLeftView;

  @UiThread
  public Activity_WebView_ViewBinding(Activity_WebView target) {
    // The decor view is the root searched for all three ids; a missing id or wrong view class
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WebView_ViewBinding(final Activity_WebView target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_View, "field 'webView'", DWebView.class);
    // The left button gets no field, only a listener; its view is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'btnOnClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.webView = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
