/*
 * Password change screen with old, new and repeat fields. Each field's clear button follows its
 * text and focus: shown while the field has text, hidden when it empties or loses focus. doOK,
 * reached from the OK button or the keyboard's Done on the repeat field, validates the fields,
 * adds both passwords to the default token parameters and hands them to ModifyPwdPresenter.
 * Results come in through the ModifyPwdContract.View methods: progress show and hide, success
 * closing the screen, and failure showing a message or opening Activity_Login.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.contract.ModifyPwdContract;
import com.jalberia.laila_employee.mvp.presenter.ModifyPwdPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.Map;

import okhttp3.ResponseBody;

public class Activity_ModifyPWD extends MvpActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.btn_clear_oldpwd)
    ImageButton btnClearOldpwd;
    @BindView(R.id.btn_clear_newpwd)
    ImageButton btnClearNewpwd;
    @BindView(R.id.btn_clear_repwd)
    ImageButton btnClearRepwd;
    @BindView(R.id.txt_oldpwd)
    EditText txtOldpwd;
    @BindView(R.id.txt_newpwd)
    EditText txtNewpwd;
    @BindView(R.id.txt_repwd)
    EditText txtRepwd;
    /**
     * Created on the first showProgress and reused by later calls.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd);

        lblTitle.setText("修改密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the progress dialog when the screen is destroyed so it does not outlive the
        // activity.
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    protected ModifyPwdPresenter createPresenter() {
        // Supplies the presenter that doOK reaches as mvpPresenter, with this activity as its
        // view.
        return new ModifyPwdPresenter(this);
    }

    /**
     * 开启进度条
     */
    @Override
    public void showProgress() {
        // The first call only obtains the dialog from MyApplication.getDialog; show() is called
        // only when an existing dialog is reused.
        if (null == mDialog) {
            mDialog = MyApplication.getDialog(this);
        } else {
            mDialog.show();
        }
    }

    /**
     * 结束进度条
     */
    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showFailureMsg(int retCode, String errorMsg) {
        // When MyApplication.isOutOfLine accepts retCode, the offline message is shown and
        // Activity_Login is started while this screen stays open underneath; any other code just
        // shows errorMsg.
        if (MyApplication.isOutOfLine(retCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(errorMsg);
        }
    }

    @Override
    public void modifyPwdSuccess(ResponseBody responseBody) {
        // Success shows a toast and closes the screen.
        toastShow("密码修改成功！");

        finish();
    }

    /**
     * 旧密码获取值
     */
    @OnTextChanged(R.id.txt_oldpwd)
    public void ontxtOldpwdTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the clear button, other text shows it; the three text listeners differ
        // only in field and button.
        if (txtOldpwd.getText().toString().equals("")) {
            btnClearOldpwd.setVisibility(View.GONE);
        } else {
            if (btnClearOldpwd.getVisibility() != View.VISIBLE) {
                btnClearOldpwd.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 新密码获取值
     */
    @OnTextChanged(R.id.txt_newpwd)
    public void ontxtNewpwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtNewpwd.getText().toString().equals("")) {
            btnClearNewpwd.setVisibility(View.GONE);
        } else {
            if (btnClearNewpwd.getVisibility() != View.VISIBLE) {
                btnClearNewpwd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 确认密码获取值
     */
    @OnTextChanged(R.id.txt_repwd)
    public void ontxtRepwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtRepwd.getText().toString().equals("")) {
            btnClearRepwd.setVisibility(View.GONE);
        } else {
            if (btnClearRepwd.getVisibility() != View.VISIBLE) {
                btnClearRepwd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 编辑框获焦响应
     */
    @OnFocusChange({ R.id.txt_oldpwd, R.id.txt_newpwd, R.id.txt_repwd })
    public void onFocusChange(View v, boolean hasFocus) {
        TextView txtView = (TextView) v;
        // Gaining focus with text shows that field's clear button; losing focus hides it whatever
        // the text.
        if (txtView.hasFocus()) {
            if (txtView.getText().toString().equals("")) {
                return;
            }
            switch (v.getId()) {
                case R.id.txt_oldpwd:
                    btnClearOldpwd.setVisibility(View.VISIBLE);
                    break;
                case R.id.txt_newpwd:
                    btnClearNewpwd.setVisibility(View.VISIBLE);
                    break;
                case R.id.txt_repwd:
                    btnClearRepwd.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_oldpwd:
                    btnClearOldpwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_newpwd:
                    btnClearNewpwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_repwd:
                    btnClearRepwd.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 软件盘事件
     */
    @OnEditorAction({ R.id.txt_repwd })
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_repwd:
                // Only the Done action submits; returning false lets the system handle the action
                // as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doOK();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 事件响应
     */
    @OnClick({ R.id.btn_bar_left, R.id.btn_clear_oldpwd, R.id.btn_clear_newpwd, R.id.btn_clear_repwd, R.id.btn_ok })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_oldpwd:
                // Clearing the text fires the text-changed listener, which hides this button.
                txtOldpwd.setText("");
                break;
            case R.id.btn_clear_newpwd:
                txtNewpwd.setText("");
                break;
            case R.id.btn_clear_repwd:
                txtRepwd.setText("");
                break;
            case R.id.btn_ok:
                doOK();
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void doOK() {

        // 隐藏软件盘
        DeviceUtil.hideKeyboard(txtRepwd);

        // Checks run in order: old password given, new password given, repeat equal to new; the
        // first failure shows a toast and nothing is sent. Example: new "abc" with repeat "abd"
        // gives the mismatch toast, and an empty repeat with a non-empty new password fails the
        // same way.
        if (txtOldpwd.getText().toString().equals("")) {
            toastShow("请输入旧密码！");
            return;
        } else if (txtNewpwd.getText().toString().equals("")) {
            toastShow("请输入密码！");
            return;
        } else if (!txtNewpwd.getText().toString().equals(txtRepwd.getText().toString())) {
            toastShow("两次密码输入不一置！");
            return;
        }

        // Adds both passwords to the default parameter map carrying the token, then hands the
        // request to the presenter.
        Map<String, String> options = MyApplication.getInstance().getDefaultParamsUseToken();
        options.put("oldPassword", txtOldpwd.getText().toString());
        options.put("newPassword", txtNewpwd.getText().toString());
        mvpPresenter.modifyPwd(options);

    }
}
