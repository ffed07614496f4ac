/*
 * Connects Activity_FeedBack's title, list and remark box to its fields, sends list item taps to
 * onListItemClick, and sends the back and submit buttons to onClick. unbind nulls those fields and
 * detaches every listener. A second unbind throws.
 */
package com.jalberia.laila_employee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.laila_employee.R;
import com.jalberia.listviewforscrollview.ListViewForScrollView;

public class Activity_FeedBack_ViewBinding implements Unbinder {
  private Activity_FeedBack target;

  private View listView;

  private View btnBarLeftView;

  private View btnSubmitView;

  @UiThread
  public Activity_FeedBack_ViewBinding(Activity_FeedBack target) {
    // Uses the decor view as the search root, so ids resolve across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_FeedBack_ViewBinding(final Activity_FeedBack target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // The list is both stored on the target and given an item-click listener, so its view
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListViewForScrollView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards all four arguments unchanged, so onListItemClick sees the same position the
        // list reported.
        target.onListItemClick(p0, p1, p2, p3);
      }
    });
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", EditText.class);
    // The back and submit buttons have no fields on the activity; only their listeners are set and
    // later cleared.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'onClick'");
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    Activity_FeedBack target = this.target;
    // A repeated unbind throws here instead of casting and clearing listeners on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.list = null;
    target.txtRemark = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
