/*
 * Runs the first step of resetting a password: the user enters a phone number, asks for an SMS
 * code, then types that code. OK checks both fields and hands the phone and code to
 * Activity_ForgetPWD_Step2 with request code 1. If that step returns RESULT_OK, this screen also
 * finishes. After a code is sent, a runnable on handler counts down once per second to allow a
 * resend, and onDestroy stops it. Text-change and focus handlers keep the clear buttons and the OK
 * button's enabled state in step with the fields.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.contract.ForgetPwdStep1Contract;
import com.jalberia.laila_employee.mvp.presenter.ForgetPwdStep1Presenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.Map;

import okhttp3.ResponseBody;

public class Activity_ForgetPWD_Step1 extends MvpActivity<ForgetPwdStep1Presenter> implements ForgetPwdStep1Contract.View {

    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.txt_phone)
    EditText txtPhone;

    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;

    @BindView(R.id.txt_varcode)
    EditText txtVarcode;

    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;

    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Created with the activity on the main thread, so the posted runnable updates the button on
     * the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before another code can be requested; 0 means the button is enabled.
     */
    private int secIndex = 0;                                       //用来计时
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_step1);
        lblTitle.setText("忘记密码");
    }

    /**
     * With secIndex at 60, the first tick one second later makes it 59 and shows "59秒后再发". Each
     * tick reposts itself until the tick that brings 1 down to 0. That tick restores the label and
     * re-enables the button about 60 seconds after sending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            secIndex--;
            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            } else {
                btnGetvarcode.setText(secIndex + "秒后再发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void getForgotVarCodeSuccess(ResponseBody response) {
        // The button label is unchanged until the first tick one second later, but it is disabled
        // at once so another request can't start.
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showProgress() {
        // Builds the dialog once through MyApplication.getDialog, then shows the same instance on
        // later calls.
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
        // Every failure only shows the message; no code is special-cased here.
        toastShow(msg);
    }


    @Override
    protected ForgetPwdStep1Presenter createPresenter() {
        return new ForgetPwdStep1Presenter(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in doOK; a successful step 2 also closes this step,
        // so the user doesn't return to it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @OnTextChanged({R.id.txt_phone})
    public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the phone field has text. This runs on each edit,
        // whatever the focus.
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }

        // OK is enabled only when both fields are non-empty. The same test runs in both text
        // handlers, since either field can change it.
        if (!TextUtils.isEmpty(txtPhone.getText().toString()) && !TextUtils.isEmpty(txtVarcode.getText().toString())) {
            btnOk.setBackgroundResource(R.drawable.bg_corner_pressed_blue);
            btnOk.setEnabled(true);
        } else {
            btnOk.setBackgroundResource(R.drawable.bg_corner_gray);
            btnOk.setEnabled(false);
        }

    }

    @OnTextChanged({R.id.txt_varcode})
    public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else {
            if (btnClearVarcode.getVisibility() != View.VISIBLE) {
                btnClearVarcode.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(txtPhone.getText().toString()) && !TextUtils.isEmpty(txtVarcode.getText().toString())) {
            btnOk.setBackgroundResource(R.drawable.bg_corner_pressed_blue);
            btnOk.setEnabled(true);
        } else {
            btnOk.setBackgroundResource(R.drawable.bg_corner_gray);
            btnOk.setEnabled(false);
        }

    }

    /**
     * On gaining focus a field's clear button shows only if it holds text; on losing focus it is
     * always hidden.
     */
    @OnFocusChange({R.id.txt_phone, R.id.txt_varcode})
    public void onFocusChange(View view, boolean hasFocus) {
        TextView editText = (TextView) view;
        if (editText.hasFocus()) {
            if (!editText.getText().toString().equals("")) {
                switch (view.getId()) {
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_varcode:
                        btnClearVarcode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_varcode)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_varcode:
                // Done on the code field submits like the OK button. Returning false leaves the
                // action unhandled, so the default editor behavior still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doOK();
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_ok, R.id.btn_getvarcode, R.id.btn_clear_phone, R.id.btn_clear_varcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;
            case R.id.btn_getvarcode:
                getVarCode();
                break;
            case R.id.btn_ok:
                doOK();
                break;

        }
    }

    /**
     * The phone must be non-empty and pass CommonUtil.isHandset; each failure shows its own toast
     * and sends nothing.
     */
    private void getVarCode() {
        DeviceUtil.hideKeyboard(txtPhone);
        if (txtPhone.getText().toString().isEmpty()) {
            toastShow("请输入手机号码！");
            return;
        } else {
            if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                toastShow("手机号码输入不正确！");
                return;
            }
        }

        // Only the phone number is added to the default params for the code request.
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("cellphone", txtPhone.getText().toString());

        mvpPresenter.getForgotVarCode(params);
    }

    /**
     * Repeats the phone checks, then requires a non-empty code. The code is not checked here; it
     * is only passed on to step 2 under "code".
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtVarcode);

        if (txtPhone.getText().toString().equals("")) {
            toastShow("请输入手机号码！");
            return;
        } else {
            if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                toastShow("手机号码输入不正确！");
                return;
            }
        }

        if (txtVarcode.getText().toString().equals("")) {
            toastShow("请输入验证码！");
            return;
        }

        Intent intent = new Intent(this, Activity_ForgetPWD_Step2.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", txtPhone.getText().toString());
        bundle.putString("code", txtVarcode.getText().toString());
        intent.putExtras(bundle);
        // Waits for a result so onActivityResult can finish this step when step 2 reports
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }
}
