/*
 * Runs the login screen. On start it resets the stored login model and user and sizes the logo. It
 * enables the login button only while both the account and password fields hold text. On submit it
 * either asks the presenter for the login codes tied to a phone number or logs in with the account
 * text directly. Presenter results come back through the view callbacks: loginCodeSuccess reduces
 * zero, one or several companies to a single doLogin call, and loginSuccess stores the login and
 * opens the main screen with any extras this screen was started with.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.contract.LoginContract;
import com.jalberia.laila_employee.mvp.model.LoginCompanyModel;
import com.jalberia.laila_employee.mvp.model.LoginModel;
import com.jalberia.laila_employee.mvp.presenter.LoginPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 登录
 */

public class Activity_Login extends MvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_account)
    EditText txtAccount;
    @BindView(R.id.btn_clear_account)
    ImageButton btnClearAccount;
    @BindView(R.id.txt_pwd)
    EditText txtPwd;
    @BindView(R.id.btn_clear_pwd)
    ImageButton btnClearPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long mkeyTime = 0;
    /**
     * Progress dialog, obtained on the first showProgress call and reused afterwards; hideProgress
     * and onDestroy dismiss it.
     */
    private Dialog mDialog;
    /**
     * Extras from the launching intent, passed unchanged to the main screen after a successful
     * login.
     */
    private Bundle bundle;
    /**
     * Companies offered in the selection sheet, kept in the same order as the sheet items so a
     * tapped position indexes straight into this list.
     */
    private ArrayList<LoginCompanyModel> listModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Clears the stored login model and user before the form is shown, so no earlier session
        // carries over into this login.
        MyApplication.getInstance().getLoginModel().clear();
        MyApplication.getInstance().setUser(null);
        MyApplication.getInstance().removeActivityExcept(Activity_Login.this);
        MyApplication.setWindowStatusBarColor(Activity_Login.this, R.color.white_normalColor);

        bundle = getIntent().getExtras();

        listModel = new ArrayList<LoginCompanyModel>();

        // The logo width is half the screen width, and its height keeps the 561:750 ratio. For a
        // 1080 px screen, width is 540 and height is (int)(561 × 540/750.0) = (int)403.92 = 403.
        // The 1.0 factors force floating-point division so the ratio is not truncated.
        int screenWidth = DeviceUtil.getWidth_px();
        int logoheight = 561, logowidth = 750;
        int width = (int) (screenWidth * 1.0 / 2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (logoheight * (width / (logowidth * 1.0))));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgLogo.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog along with the screen so it does not outlive the activity.
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 显示进度
     */
    @Override
    public void showProgress() {
        // The first call only obtains the dialog from MyApplication.getDialog; later calls reshow
        // the same instance.
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(Activity_Login.this);
        } else {
            mDialog.show();
        }
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    /**
     * 失败
     */
    @Override
    public void showFailureMsg(int type, String msg) {
        toastShow(msg);
    }

    /**
     * 登录编码返回
     */
    @Override
    public void loginCodeSuccess(ArrayList<LoginCompanyModel> listCompany) {
        // A null or empty company list means the typed account is used as the login code. Exactly
        // one company is logged into without asking the user.
        if (listCompany == null || listCompany.size() <= 0) {
            doLogin(txtAccount.getText().toString());
        } else {
            if (listCompany.size() == 1) {
                doLogin(listCompany.get(0).getLoginCode());
            } else {
                // With several companies, progress is hidden while the user chooses. listModel is
                // rebuilt in the same order as the sheet labels, so the clicked position maps to
                // the matching company.
                hideProgress();
                listModel.clear();

                ArrayList<TieBean> list = new ArrayList<TieBean>();
                for (int i = 0; i < listCompany.size(); i++) {
                    listModel.add(listCompany.get(i));
                    list.add(new TieBean(listCompany.get(i).getCompanyName()));
                }
                DialogUIUtils.showSheet(mActivity, list, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        LoginCompanyModel model = listModel.get(position);
                        doLogin(model.getLoginCode());
                    }

                    // Pressing the sheet's cancel button does nothing, leaving the user on the
                    // form with progress already hidden.
                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
            }
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess(LoginModel model) {
        // Stores the login, forwards the original extras, then finishes so that going back from
        // the main screen does not return here.
        MyApplication.getInstance().getLoginModel().initWithLoginModel(model);
        Intent intent = new Intent(Activity_Login.this, Activity_Main.class);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnTextChanged(R.id.txt_account)
    public void ontxtAccountTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the account field has text. The login button is
        // enabled only when both fields are non-empty.
        if (txtAccount.getText().toString().equals("")) {
            btnClearAccount.setVisibility(View.GONE);
        } else {
            if (btnClearAccount.getVisibility() != View.VISIBLE) {
                btnClearAccount.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(txtAccount.getText().toString())
                && !TextUtils.isEmpty(txtPwd.getText().toString())) {
            btnLogin.setBackgroundResource(R.drawable.bg_corner_pressed_blue);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_corner_gray);
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Same check as the account handler, so an edit to either field updates the login button.
     */
    @OnTextChanged(R.id.txt_pwd)
    public void ontxtPwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtPwd.getText().toString().equals("")) {
            btnClearPwd.setVisibility(View.GONE);
        } else {
            if (btnClearPwd.getVisibility() != View.VISIBLE) {
                btnClearPwd.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(txtAccount.getText().toString())
                && !TextUtils.isEmpty(txtPwd.getText().toString())) {
            btnLogin.setBackgroundResource(R.drawable.bg_corner_pressed_blue);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_corner_gray);
            btnLogin.setEnabled(false);
        }
    }

    @OnFocusChange({R.id.txt_account, R.id.txt_pwd})
    public void onFocusChange(View view, boolean hasFocus) {
        // A focused field shows its clear button only if it has text. Losing focus always hides
        // that field's clear button.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals("")) {
                switch (view.getId()) {
                    case R.id.txt_account:
                        btnClearAccount.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_pwd:
                        btnClearPwd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_account:
                    btnClearAccount.setVisibility(View.GONE);
                    break;
                case R.id.txt_pwd:
                    btnClearPwd.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction({R.id.txt_pwd})
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (view.getId()) {
            case R.id.txt_pwd:
                // The keyboard's Done action on the password field runs the same checkCode path as
                // the login button. Returning false leaves the event unconsumed, so default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkCode();
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_forgetpwd, R.id.btn_clear_account, R.id.btn_clear_pwd, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_account:
                // Setting empty text fires the text-changed handler, which hides this clear button
                // and disables the login button.
                txtAccount.setText("");
                break;
            case R.id.btn_clear_pwd:
                txtPwd.setText("");
                break;
            case R.id.btn_login:
                checkCode();
                break;
            case R.id.btn_forgetpwd:
                startActivity(new Intent(Activity_Login.this, Activity_ForgetPWD_Step1.class));
                break;
        }
    }

    /**
     * 登录操作
     */
    private void checkCode() {
        // The keyboard is hidden first so toasts and dialogs are not covered. Each field is then
        // checked for emptiness in turn, and the method stops at the first empty one.
        DeviceUtil.hideKeyboard(txtPwd);

        if (txtAccount.getText().toString().equals("")) {
            toastShow("请输入登录账号！");
            return;
        }

        if (txtPwd.getText().toString().equals("")) {
            toastShow("请输入登录密码！");
            return;
        }

        // A phone-number account goes to the presenter with the number sent as "cellphone"; its
        // company list arrives in loginCodeSuccess. Any other account text is used directly as the
        // login code.
        if (CommonUtil.isHandset(txtAccount.getText().toString())) {
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("cellphone", txtAccount.getText().toString());
            mvpPresenter.loginCode(params);
        } else {
            doLogin(txtAccount.getText().toString());
        }
    }

    /**
     * 登录
     * @param logincode
     */
    private void doLogin(String logincode) {
        // The password is read when this runs, so a company picked later from the sheet is sent
        // with whatever the password field holds at that moment.
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("loginCode", logincode);
        params.put("password", txtPwd.getText().toString());
        mvpPresenter.login(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the last hint shows the hint again and records the time;
        // a press within 2000 ms finishes the screen. Example: a press at t=5000 shows the hint, a
        // press at 6500 finishes, but a press at 7500 would only show the hint again. Returning
        // true keeps the system's own back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis();
                MsgToastUtil.MsgBox(Activity_Login.this, "再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
