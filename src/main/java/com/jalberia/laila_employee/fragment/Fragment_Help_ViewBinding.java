/*
 * Implements ButterKnife's Unbinder for Fragment_Help. The constructor looks up the web view and
 * back button in the inflated layout, stores them in the fragment's fields, and routes button
 * clicks to btnOnClick. unbind reverses this once and fails on a second call.
 */
package com.jalberia.laila_employee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

import wendu.dsbridge.DWebView;

public class Fragment_Help_ViewBinding implements Unbinder {
  private Fragment_Help target;

  private View btnBarLeftBottomView;

  @UiThread
  public Fragment_Help_ViewBinding(final Fragment_Help target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
    // One lookup serves both the field and the click handler, and the raw view is kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_bar_left_bottom, "field 'btnBarLeftBottom' and method 'btnOnClick'");
    target.btnBarLeftBottom = Utils.castView(view, R.id.btn_bar_left_bottom, "field 'btnBarLeftBottom'", ImageButton.class);
    btnBarLeftBottomView = view;
    // DebouncingOnClickListener calls doClick only for the first of clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Help target = this.target;
    // Setting target to null on the first unbind makes any repeated unbind throw here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnBarLeftBottom = null;

    // Removes the listener so the button no longer holds the anonymous class that refers back to
    // the fragment.
    btnBarLeftBottomView.setOnClickListener(null);
    btnBarLeftBottomView = null;
  }
}
