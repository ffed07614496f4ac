/*
 * Binds Activity_Welcome's two images, the image container and the version label by id through
 * ButterKnife. No listeners are attached, so unbind only nulls those four fields, and it throws if
 * called a second time.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;

public class Activity_Welcome_ViewBinding implements Unbinder {
  private Activity_Welcome target;

  @UiThread
  public Activity_Welcome_ViewBinding(Activity_Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Welcome_ViewBinding(Activity_Welcome target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the decor view tree or the view is of another
    // class than the one given.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgFor = Utils.findRequiredViewAsType(source, R.id.img_for, "field 'imgFor'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.lblBeta = Utils.findRequiredViewAsType(source, R.id.lblBeta, "field 'lblBeta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgFor = null;
    target.layoutImage = null;
    target.lblBeta = null;
  }
}
