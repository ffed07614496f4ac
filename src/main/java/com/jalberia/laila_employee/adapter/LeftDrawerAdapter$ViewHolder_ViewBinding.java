/*
 * Binds the icon and title views of a LeftDrawerAdapter row holder by id in the constructor and
 * releases them in unbind, which nulls both holder fields.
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

public class LeftDrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeftDrawerAdapter.ViewHolder target;

  @UiThread
  public LeftDrawerAdapter$ViewHolder_ViewBinding(LeftDrawerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftDrawerAdapter.ViewHolder target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblTitle = null;
  }
}
