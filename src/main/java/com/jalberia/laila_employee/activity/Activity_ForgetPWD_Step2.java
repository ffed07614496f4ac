/*
 * Handles the second step of a password reset: it reads the phone and code passed in the launching
 * intent, checks that the two new-password fields are non-empty and equal, then hands the request
 * to ForgetPwdStep2Presenter. The presenter is given this activity as its view, and it reports
 * back through showProgress, hideProgress, showFailureMsg and forgetPwdSuccess. A single progress
 * dialog is created once, reused on later calls, and dismissed on destroy.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.contract.ForgetPwdStep2Contract;
import com.jalberia.laila_employee.mvp.presenter.ForgetPwdStep2Presenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Second step of a password reset: the new password twice, sent with the phone and code from
 * step 1. On success it returns RESULT_OK, so step 1 closes too.
 */
public class Activity_ForgetPWD_Step2 extends MvpActivity<ForgetPwdStep2Presenter> implements ForgetPwdStep2Contract.View {

    /**
     * The three views are assigned by Activity_ForgetPWD_Step2_ViewBinding, not in this class.
     */
    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.txt_newpwd)
    EditText txtNewpwd;

    @BindView(R.id.txt_repwd)
    EditText txtRepwd;

    /**
     * Read from the intent's "phone" and "code" extras; each is null if its extra was not
     * supplied.
     */
    private String phone, code;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_step2);
        lblTitle.setText("重置密码");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    protected ForgetPwdStep2Presenter createPresenter() {
        return new ForgetPwdStep2Presenter(this);
    }

    /**
     * The first call only obtains the dialog from MyApplication.getDialog; later calls show the
     * same instance again.
     */
    @Override
    public void showProgress() {
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(this);
        } else
            mDialog.show();
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showFailureMsg(int code, String msg) {
        toastShow(msg);
    }

    /**
     * The response body is not read. Reaching this callback counts as success.
     */
    @Override
    public void forgetPwdSuccess(ResponseBody responseBody) {
        toastShow("密码重置成功！");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    /**
     * Hides the keyboard first so the toast stays visible. Any failed check returns before a
     * request is sent.
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtRepwd);
        // The empty check runs first because two empty fields would otherwise pass the equality
        // test below.
        if (txtNewpwd.getText().toString().equals("")) {
            toastShow("请输入密码！");
            return;
        }
        // The two passwords must match exactly, with no trimming.
        if (!txtNewpwd.getText().toString().equals(txtRepwd.getText().toString())) {
            toastShow("两次密码输入不一置！");
            return;
        }
        // Starts from the app's default parameters and adds the three reset fields. The password
        // is sent exactly as typed.
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("cellphone", phone);
        params.put("validationCode", code);
        params.put("newPassword", txtNewpwd.getText().toString());
        mvpPresenter.forgetPwd(params);
    }
}
