/*
 * Connects Activity_Main's views and listeners for ButterKnife. The constructor looks up each view
 * in the source tree, assigns it to the matching activity field, and attaches listeners that call
 * onBtnClick for the two buttons and onListItemClick for the drawer list. unbind undoes all of
 * this once: it nulls the fields, detaches the listeners and marks the binding cleared. The
 * binding has to be built after the layout is set, since every lookup is required.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.roundimageview.RoundImageView;

public class Activity_Main_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private Activity_Main target;

  /**
   * These views are kept so that unbind can detach their listeners after the target fields have
   * been nulled.
   */
  private View btnBarLeftView;
  private View btnOnoffView;
  private View listView;

  @UiThread
  public Activity_Main_ViewBinding(Activity_Main target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Main_ViewBinding(final Activity_Main target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onBtnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive together. Both buttons go
    // to onBtnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblWorkstatus = Utils.findRequiredViewAsType(source, R.id.lbl_workstatus, "field 'lblWorkstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_onoff, "field 'btnOnoff' and method 'onBtnClick'");
    target.btnOnoff = Utils.castView(view, R.id.btn_onoff, "field 'btnOnoff'", ImageButton.class);
    btnOnoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View item, int position,
          long id) {
        // The adapter position is passed on, which matches the index in Activity_Main's
        // listModels.
        target.onListItemClick(position);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Main target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.lblTitle = null;
    target.contentFrame = null;
    target.layoutContent = null;
    target.imgHead = null;
    target.lblName = null;
    target.lblWorkstatus = null;
    target.btnOnoff = null;
    target.list = null;
    target.drawerLayout = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    btnOnoffView.setOnClickListener(null);
    btnOnoffView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
