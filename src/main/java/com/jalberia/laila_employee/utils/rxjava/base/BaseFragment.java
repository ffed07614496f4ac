/*
 * Base for fragments: keeps the host activity once the fragment is attached, so that toastShow can
 * show a message through it.
 */
package com.jalberia.laila_employee.utils.rxjava.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalberia.kisstools.utils.MsgToastUtil;

/**
 * Base of the fragments, which bind their own views.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null until this runs, so toastShow needs the fragment attached first.
        mActivity = getActivity();
    }

    public void toastShow(String msg) {
        MsgToastUtil.MsgBox(mActivity, msg);
    }
}
