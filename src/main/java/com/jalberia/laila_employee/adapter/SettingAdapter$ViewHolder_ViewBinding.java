/*
 * Connects the four row views of a SettingAdapter.ViewHolder to an inflated row. The constructor
 * looks up each id in the source view, casts it and stores it in the holder. unbind later clears
 * those fields and the link to the holder.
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

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolder target;

  @UiThread
  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblKey = null;
    target.lblValue = null;
    target.imgRight = null;
  }
}
