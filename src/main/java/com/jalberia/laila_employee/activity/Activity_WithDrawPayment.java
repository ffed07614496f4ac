/*
 * Lets the user confirm or enter the payout account for a withdrawal and then submit it for the
 * order ids passed in the "ordernum" extra. onCreate asks the presenter for the saved account;
 * success shows it read-only, while a failure or the change button switches to edit mode with
 * empty fields and a verification-code row. The OK button withdraws at once in read-only mode; in
 * edit mode it saves the account first, and saveWithdrawalAccountSuccess then starts the
 * withdrawal. doWithdrawalsSuccess ends the screen with RESULT_OK, and the back button ends it
 * with RESULT_CANCELED.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.contract.WithDrawPaymentContract;
import com.jalberia.laila_employee.mvp.model.WithDrawPayMentModel;
import com.jalberia.laila_employee.mvp.presenter.WithDrawPaymentPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public class Activity_WithDrawPayment extends MvpActivity<WithDrawPaymentPresenter> implements WithDrawPaymentContract.View{

    /**
     * Progress dialog: obtained on the first showProgress call, then reused and re-shown;
     * dismissed in hideProgress and onDestroy.
     */
    private Dialog mDialog;

    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_bankcard)
    ImageView imgBankcard;
    @BindView(R.id.tv_account_tips)
    TextView tvAccountTips;
    @BindView(R.id.txt_account)
    EditText txtAccount;
    @BindView(R.id.tv_name_tips)
    TextView tvNameTips;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_bankname)
    EditText txtBankname;
    @BindView(R.id.layout_bankname)
    LinearLayout layoutBankname;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.layout_varcode)
    LinearLayout layoutVarcode;

    /**
     * Order ids read from the intent extras; withdrawals() joins them into one comma-separated
     * parameter.
     */
    private ArrayList<String> ordernum;
    private WithDrawPayMentModel payMentModel;
    /**
     * False means the saved account is shown and OK withdraws directly; true means the fields are
     * editable and OK saves the account first.
     */
    private boolean isEditMod;
    private int accountType;//结算账户类型，1=支付宝，2=银行卡
    private Handler handler = new Handler();
    /**
     * Seconds left before another code may be requested; set to 60 by getVarCodeSuccess.
     */
    private int secIndex;
    /**
     * One countdown tick per second: starting at 60, the first run shows 59, and the run that
     * reaches 0 restores the label and re-enables the button instead of posting again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            secIndex --;
            if(secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            }else{
                btnGetvarcode.setText(secIndex + "秒后再发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawpayment);

        lblTitle.setText("填写收款方式");
        // Starts read-only, with the code row hidden, until the account lookup answers.
        isEditMod = false;
        txtAccount.setEnabled(false);
        txtName.setEnabled(false);
        txtBankname.setEnabled(false);
        txtVarcode.setEnabled(false);
        btnGetvarcode.setEnabled(false);
        layoutVarcode.setVisibility(View.GONE);

        Bundle b = getIntent().getExtras();
        // With no extras, ordernum stays null.
        if(b != null){
            ordernum = b.getStringArrayList("ordernum");
        }

        // Default request parameters with the login token; the reply arrives in
        // getWithdrawalAccountSuccess or getWithdrawalAccountFailure.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getWithdrawalAccount(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so none runs against the button after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showProgress() {
        if(mDialog == null){
            mDialog = MyApplication.getDialog(this);
        }else{
            mDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showFailureMsg(int code,String msg) {
        // Codes that MyApplication.isOutOfLine accepts mean the session has ended, so the user is
        // sent to the login screen instead of seeing the message.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity,Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getWithdrawalAccountSuccess(WithDrawPayMentModel withDrawPayMentModel) {
        payMentModel = withDrawPayMentModel;
        accountType = payMentModel.getAccountType();
        txtAccount.setText(payMentModel.getAccount());
        txtName.setText(payMentModel.getPayee());

        if(accountType == 1){
            imgAlipay.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
            imgBankcard.setBackgroundResource(R.drawable.icon_withdraw_point);
            txtAccount.setHint("支付宝账号");
            txtName.setHint("绑定人姓名");
            layoutBankname.setVisibility(View.GONE);
        }else if(accountType == 2){
            imgAlipay.setBackgroundResource(R.drawable.icon_withdraw_point);
            imgBankcard.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
            txtBankname.setText(payMentModel.getBankBranchName());
            txtAccount.setHint("银行卡账号");
            txtName.setHint("开户人姓名");
            txtBankname.setHint("开户银行名称");
            layoutBankname.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getWithdrawalAccountFailure(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity,Activity_Login.class));
        } else {
            toastShow(msg);
            isEditMod = true;
            accountType = 1;

            imgAlipay.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
            imgBankcard.setBackgroundResource(R.drawable.icon_withdraw_point);
            txtAccount.setEnabled(isEditMod);
            txtName.setEnabled(isEditMod);
            txtBankname.setEnabled(isEditMod);
            txtVarcode.setEnabled(isEditMod);
            btnGetvarcode.setEnabled(isEditMod);
            layoutVarcode.setVisibility(View.VISIBLE);

            txtBankname.setText("");
            txtVarcode.setText("");
            txtAccount.setText("");
            txtName.setText("");
        }
    }

    /**
     * Runs the withdrawal right after a successful save, so a new account is stored before the
     * request that uses it.
     */
    @Override
    public void saveWithdrawalAccountSuccess(ResponseBody body) {
        withdrawals();
    }

    @Override
    public void getVarCodeSuccess(ResponseBody body) {
        // Disables the code button and starts the countdown; the first tick comes one second
        // later.
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        toastShow("验证码已经发送至你的手机");
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void doWithdrawalsSuccess(ResponseBody body) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected WithDrawPaymentPresenter createPresenter() {
        return new WithDrawPaymentPresenter(this);
    }

    /**
     * Single click handler for every bound button or row; the view id picks the action.
     */
    @OnClick({R.id.btn_bar_left,R.id.layout_alipay,R.id.layout_bankcard,R.id.btn_getvarcode,R.id.btn_ok,R.id.btn_change})
    public void onClick(View view) {
        Map<String, String> map;
        switch (view.getId()){
            case R.id.btn_bar_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.layout_alipay:
                // The account type can only be switched while editing; in read-only mode taps on
                // either row are ignored.
                if(!isEditMod)
                    return;
                accountType = 1;
                imgAlipay.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
                imgBankcard.setBackgroundResource(R.drawable.icon_withdraw_point);
                layoutBankname.setVisibility(View.GONE);
                txtAccount.setHint("支付宝账号");
                txtName.setHint("绑定人姓名");
                break;
            case R.id.layout_bankcard:
                if(!isEditMod)
                    return;
                accountType = 2;
                imgAlipay.setBackgroundResource(R.drawable.icon_withdraw_point);
                imgBankcard.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
                layoutBankname.setVisibility(View.VISIBLE);
                txtAccount.setHint("银行卡账号");
                txtName.setHint("开户人姓名");
                txtBankname.setHint("开户银行名称");
                break;
            // Requests a code using only the default token parameters; the reply arrives in
            // getVarCodeSuccess.
            case R.id.btn_getvarcode:
                map = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getVarCode(map);
                break;
            case R.id.btn_change:
                // Opens edit mode and clears the fields; accountType keeps its current value, so
                // the current selection stays until the user taps another type.
                isEditMod = true;
                txtAccount.setEnabled(isEditMod);
                txtName.setEnabled(isEditMod);
                txtBankname.setEnabled(isEditMod);
                txtVarcode.setEnabled(isEditMod);
                btnGetvarcode.setEnabled(isEditMod);
                layoutVarcode.setVisibility(View.VISIBLE);

                txtBankname.setText("");
                txtVarcode.setText("");
                txtAccount.setText("");
                txtName.setText("");
                break;
            case R.id.btn_ok:
                if(!isEditMod) {
                    withdrawals();
                }else{
                    saveAccount();
                }
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast: account, then
     * name, then bank name for type 2 only, then the code. If accountType is neither 1 nor 2, only
     * the code is checked.
     */
    private void saveAccount(){
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        if(accountType == 1){
            if(TextUtils.isEmpty(txtAccount.getText().toString())){
                toastShow("请输入支付宝账号");
                return;
            }
            if(TextUtils.isEmpty(txtName.getText().toString())){
                toastShow("请输入支付宝收款人姓名");
                return;
            }
        }else if(accountType == 2){
            if(TextUtils.isEmpty(txtAccount.getText().toString())){
                toastShow("请输入银行卡账号");
                return;
            }
            if(TextUtils.isEmpty(txtName.getText().toString())){
                toastShow("请输入收款人姓名");
                return;
            }
            if(TextUtils.isEmpty(txtBankname.getText().toString())){
                toastShow("请输入开户行名称");
                return;
            }
            map.put("bankBranchName",txtBankname.getText().toString());
        }
        if(TextUtils.isEmpty(txtVarcode.getText().toString())){
            toastShow("请输入验证码");
            return;
        }
            map.put("account",txtAccount.getText().toString());
            // Sent as a decimal string, e.g. "2" for a bank card.
            map.put("accountType",""+accountType);
            map.put("payee",txtName.getText().toString());
            map.put("validationCode",txtVarcode.getText().toString());
            mvpPresenter.saveWithdrawalAccount(map);

    }

    /**
     * Joins the order ids with commas, e.g. ["A","B","C"] becomes "A,B,C". Because the check is on
     * the joined text, an empty leading id is overwritten: ["","B"] gives "B". An empty list sends
     * "".
     */
    private void withdrawals(){
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        String strnum = "";
        for (int i=0;i<ordernum.size();i++){
            if(TextUtils.isEmpty(strnum)){
                strnum = ordernum.get(i);
            }else{
                strnum += ("," + ordernum.get(i));
            }
        }
        map.put("orderIds",strnum);
        mvpPresenter.doWithdrawals(map);
    }

}
