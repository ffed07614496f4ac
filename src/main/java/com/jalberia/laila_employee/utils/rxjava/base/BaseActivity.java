package com.jalberia.laila_employee.utils.rxjava.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.laila_employee.activity.Dialog_Ok;

/**
 * Base of the screens: binds the ButterKnife fields as soon as the content view is set.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void toastShow(String msg) {
        MsgToastUtil.MsgBox(this, msg);
    }

    /**
     * A message that stays until the rider taps OK, shown by Dialog_Ok.
     */
    public void alertShow(String msg) {
        Intent intent = new Intent(this, Dialog_Ok.class);
        intent.putExtra("valueString", msg);
        startActivity(intent);
    }
}
