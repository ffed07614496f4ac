/*
 * Shows the payout account stored on the server, lets the user keep it or enter a new one with a
 * validation code, and then submits a withdrawal request for the order ids passed in. onCreate
 * runs initView, then loadValue, which calls getAccount; a 200 reply goes through loadData, which
 * fills and locks the fields. The OK button either goes straight to withdrawals or first calls
 * saveAccount, which chains into withdrawals on a 200 reply. The choice depends on the shared
 * fields accountType, accountType_network and isSaveSubmit. Every request shares the one
 * proDialog, and the activity result stays RESULT_CANCELED unless a withdrawal succeeds.
 */
package com.jalberia.laila_employee.activity.withdraw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MessageHelper;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_Base;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;
import com.jalberia.laila_employee.widget.MyCountDownTimer;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles clicks for every clickable view itself through a single onClick switch on the view id.
 */
public class Activity_WithDrawPayment extends Activity_Base implements View.OnClickListener{
	/**
	 * Set to this activity in initView and used by the response handlers when they report failures
	 * through onFailureProduct.
	 */
	private Context context;
	private String validationCode;
	private String account;
	private String account_network;
	private String payee;
	private String bankBranchName;
	/**
	 * Type of the panel that is selected now. Panel clicks, the change link and the getAccount
	 * reply all overwrite it, and saveAccount reads it to pick which fields to send.
	 */
	private int accountType;//1.支付宝，2.银联
	/**
	 * Type of the account last shown by loadData. It stays 0 until a load succeeds, so before that
	 * it never equals the selected type 1 or 2.
	 */
	private int accountType_network;
	/**标记当前的操作是修改还是保存，true表示保存，false表示修改*/
	private boolean isSaveSubmit;
	/**标记当前的申请订单是否在申请时，防止重复点*/
	private boolean isSubmit;
	/**
	 * Order ids read from the launching intent; withdrawals sends each one in the request.
	 */
	private ArrayList<String> ordernum;

	private RelativeLayout rl_account_alipay,rl_payee_alipay,rl_account_unionpay,rl_bank_unionpay,rl_payee_unionpay;
	private LinearLayout ll_alipayment,ll_unionpayment,ll_alipaycontent,ll_unionpaycontent,ll_validationCode;
	private EditText edit_account_alipay,edit_payee_alipay,edit_account_unionpay,edit_bank_unionpay,edit_payee_unionpay,edit_validationCode;
	private ImageButton btn_bar_left;
	private Button btn_ok;
	private TextView lbl_title,tv_change,tv_validationCode;
	private ImageView img_alipayment,img_unionpayment;
	private ProgressDialog proDialog;
	/**
	 * Reassigned on every row click before the soft keyboard is shown.
	 */
	private InputMethodManager inputManager;

	/**
	 * Puts the order ids under "ordernum", where onCreate reads them from the extras.
	 */
	public static void startActivity(Context context, ArrayList<String> ordernum) {
		Intent intent = new Intent(context, Activity_WithDrawPayment.class);
		intent.putStringArrayListExtra("ordernum", ordernum);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_payment);
		// Any exit other than submitSuccess, such as the back button or a failed request, leaves
		// the caller with a cancel.
		setResult(RESULT_CANCELED);
		// Expects the extras written by startActivity under the same key.
		ordernum = this.getIntent().getExtras().getStringArrayList("ordernum");

		// initView must run first, because loadValue and the getAccount callbacks use the views it
		// looks up.
		initView();
		loadValue();
	}

	private void initView(){
		context = this;
		lbl_title = (TextView)findViewById(R.id.lbl_title);
		btn_bar_left = (ImageButton)findViewById(R.id.btn_bar_left);

		ll_alipayment = (LinearLayout)findViewById(R.id.ll_alipayment_withdrawpayment);
		ll_unionpayment = (LinearLayout)findViewById(R.id.ll_unionpayment_withdrawpayment);

		img_alipayment = (ImageView)findViewById(R.id.img_alipayment_withdrawpayment);
		img_unionpayment = (ImageView)findViewById(R.id.img_unionpayment_withdrawpayment);

		ll_alipaycontent = (LinearLayout)findViewById(R.id.ll_alipaycontent_withdrawpayment);
		ll_unionpaycontent = (LinearLayout)findViewById(R.id.ll_unionpaycontent_withdrawpayment);
		ll_validationCode = (LinearLayout)findViewById(R.id.ll_validationCode_withdrawpayment);

		edit_account_alipay = (EditText)findViewById(R.id.edit_account_alipay_withdrawpayment);
		edit_account_unionpay = (EditText)findViewById(R.id.edit_account_unionpay_withdrawpayment);
		edit_payee_alipay = (EditText)findViewById(R.id.edit_payee_alipay_withdrawpayment);
		edit_payee_unionpay = (EditText)findViewById(R.id.edit_payee_unionpay_withdrawpayment);
		edit_bank_unionpay = (EditText)findViewById(R.id.edit_bank_unionpay_withdrawpayment);
		tv_change =  (TextView)findViewById(R.id.tv_change_withdrawpayment);
		btn_ok = (Button)findViewById(R.id.btn_ok);
		edit_validationCode = (EditText)findViewById(R.id.edit_validationCode_withdrawpayment);
		tv_validationCode = (TextView)findViewById(R.id.tv_validationCode_withdrawpayment);

		rl_account_alipay = (RelativeLayout)findViewById(R.id.rl_account_alipay_withdrawpayment);
		rl_payee_alipay = (RelativeLayout)findViewById(R.id.rl_payee_alipay_withdrawpayment);
		rl_account_unionpay = (RelativeLayout)findViewById(R.id.rl_account_unionpay_withdrawpayment);
		rl_bank_unionpay = (RelativeLayout)findViewById(R.id.rl_bank_unionpay_withdrawpayment);
		rl_payee_unionpay = (RelativeLayout)findViewById(R.id.rl_payee_unionpay_withdrawpayment);

		rl_account_alipay.setOnClickListener(this);
		rl_payee_alipay.setOnClickListener(this);
		rl_account_unionpay.setOnClickListener(this);
		rl_bank_unionpay.setOnClickListener(this);
		rl_payee_unionpay.setOnClickListener(this);

		// Until the server reply arrives, type 1 is selected and only its panel is visible.
		img_alipayment.setSelected(true);
		accountType = 1;
		ll_unionpaycontent.setVisibility(View.GONE);

		ll_alipayment.setOnClickListener(this);
		ll_unionpayment.setOnClickListener(this);
		btn_bar_left.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		tv_change.setOnClickListener(this);
		edit_validationCode.setOnClickListener(this);
		tv_validationCode.setOnClickListener(this);
	}

	private void loadValue() {
		// The validation code row starts hidden. It is shown when a load fails, when the change
		// link is tapped, or when a panel other than the stored one is picked.
		ll_validationCode.setVisibility(View.GONE);
		lbl_title.setText(R.string.withdrawpayment_title);
		btn_bar_left.setImageResource(R.drawable.icon_back);
		/**标记当前的操作是修改还是保存，true表示保存，false表示修改*/
		isSaveSubmit = true;
		// Starts in save mode; only a successful load through loadData switches to modify mode.
		getAccount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_left:
			finish();
			break;
		case R.id.ll_alipayment_withdrawpayment:
			img_alipayment.setSelected(true);
			img_unionpayment.setSelected(false);
			ll_alipaycontent.setVisibility(View.VISIBLE);
			ll_unionpaycontent.setVisibility(View.GONE);
			accountType = 1;
			// The code row is hidden only when returning to the stored type in modify mode. For
			// example, with stored type 1 and isSaveSubmit false, tapping panel 1 hides it.
			// Tapping panel 2 shows it, because OK will then have to save a new account.
			if(accountType_network == 1&&!isSaveSubmit){
				ll_validationCode.setVisibility(View.GONE);
			}else{
				ll_validationCode.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.ll_unionpayment_withdrawpayment:
			img_alipayment.setSelected(false);
			img_unionpayment.setSelected(true);
			ll_alipaycontent.setVisibility(View.GONE);
			ll_unionpaycontent.setVisibility(View.VISIBLE);
			accountType = 2;
			if(accountType_network == 2&&!isSaveSubmit){
				ll_validationCode.setVisibility(View.GONE);
			}else{
				ll_validationCode.setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.rl_account_alipay_withdrawpayment:
			// Tapping anywhere on the row focuses its field and opens the keyboard. loadData
			// disables these rows, so a stored account can't be edited this way.
			inputManager = (InputMethodManager) edit_account_alipay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			edit_account_alipay.requestFocus();
			inputManager.showSoftInput(edit_account_alipay, 0);
			break;
		case R.id.rl_payee_alipay_withdrawpayment:
			inputManager = (InputMethodManager) edit_payee_alipay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			edit_payee_alipay.requestFocus();
			inputManager.showSoftInput(edit_payee_alipay, 0);
			break;
		case R.id.rl_account_unionpay_withdrawpayment:
			inputManager = (InputMethodManager) edit_account_unionpay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			edit_account_unionpay.requestFocus();
			inputManager.showSoftInput(edit_account_unionpay, 0);
			break;
		case R.id.rl_bank_unionpay_withdrawpayment:
			inputManager = (InputMethodManager) edit_bank_unionpay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			edit_bank_unionpay.requestFocus();
			inputManager.showSoftInput(edit_bank_unionpay, 0);
			break;
		case R.id.rl_payee_unionpay_withdrawpayment:
			inputManager = (InputMethodManager) edit_payee_unionpay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			edit_payee_unionpay.requestFocus();
			inputManager.showSoftInput(edit_payee_unionpay, 0);
			break;
		case R.id.btn_ok:
			// Save first when in save mode or when the selected type differs from the stored one.
			// For example, with stored type 1, picking panel 2 and pressing OK gives 2 != 1, so
			// saveAccount runs and withdraws only after the save succeeds. Otherwise the stored
			// account is used directly.
			if(isSaveSubmit||(accountType_network != accountType)){
				saveAccount();
			}else{
				withdrawals();
			}
			break;
		case R.id.tv_change_withdrawpayment:
			// Clears and unlocks only the fields of the selected panel, then enters save mode, so
			// the next OK posts a new account together with the code.
			if(img_alipayment.isSelected()){
				account = "";
				payee = "";
				edit_account_alipay.setText(account);
				edit_payee_alipay.setText(payee);

				accountType = 1;
				edit_account_alipay.setEnabled(true);
				edit_payee_alipay.setEnabled(true);
				rl_account_alipay.setEnabled(true);
				rl_payee_alipay.setEnabled(true);
			}else{
				account = "";
				payee = "";
				bankBranchName = "";
				edit_account_unionpay.setText(account);
				edit_payee_unionpay.setText(payee);
				edit_bank_unionpay.setText(bankBranchName);

				edit_account_unionpay.setEnabled(true);
				edit_payee_unionpay.setEnabled(true);
				edit_bank_unionpay.setEnabled(true);
				rl_account_unionpay.setEnabled(true);
				rl_payee_unionpay.setEnabled(true);
				rl_bank_unionpay.setEnabled(true);
				accountType = 2;
			}
			/**标记当前的操作是修改还是保存，true表示保存，false表示修改*/
			isSaveSubmit = true;
			ll_validationCode.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_validationCode_withdrawpayment:
			getValidationCode();
			break;

		default:
			break;
		}	
	}

	/**获取收款账户*/
	private void getAccount(){
		// Without a network it only shows a toast and returns. No dialog or request is made,
		// isSaveSubmit stays true and the code row stays hidden.
		if (!NetworkHelper.checkNetWorkStatus()) {
			MsgToastUtil.MsgBox(this,"当前手机没有可用的网络连接！");
			return;
		}else{
			// Reuses a dialog that is already showing rather than stacking a second one.
			if(proDialog == null) {
				proDialog = MessageHelper.showProgress(this, null, "正在加载...", false, true, R.drawable.loading);
			}
		}
		MyHttpRestClient.get("/api/rider/withdrawals/account", MyApplication.getInstance().getDefaultRequestParams(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if(proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				// Only a 200 reply is applied. Any other success code leaves the fields as they
				// were and the screen in save mode.
				if(statusCode == 200){
					accountType = JSONUtil.getInt(response, "accountType");
					account = JSONUtil.getString(response, "account");
					payee = JSONUtil.getString(response, "payee");
					bankBranchName = JSONUtil.getString(response, "bankBranchName");
					/**将数据进行展示*/
					loadData();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if(proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				// With no stored account to show, the code row is revealed so the user can enter a
				// new one; loadValue has already set save mode.
				ll_validationCode.setVisibility(View.VISIBLE);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				if(proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				ll_validationCode.setVisibility(View.VISIBLE);
				isSaveSubmit = true;
			} 
		});
	}

	/**
	 * Reads the fields of the selected panel and checks them in order: account, payee, then the
	 * bank branch for type 2. The first empty one shows a toast and stops before any request is
	 * sent. The validation code is not checked here and is sent as typed, even if empty.
	 */
	private void saveAccount(){
		RequestParams params = MyApplication.getInstance().getDefaultRequestParams();

		if(1 ==  accountType){
			account = edit_account_alipay.getText().toString();
			payee = edit_payee_alipay.getText().toString();
			if(TextUtils.isEmpty(account)){
				MsgToastUtil.MsgBox(this, "请输入支付宝账号");return;
			}else if(TextUtils.isEmpty(payee)){
				MsgToastUtil.MsgBox(this, "请输入支付宝收款人姓名");return;
			}
		}else if(2 ==  accountType){
			account = edit_account_unionpay.getText().toString();
			payee = edit_payee_unionpay.getText().toString();
			bankBranchName = edit_bank_unionpay.getText().toString();
			if(TextUtils.isEmpty(account)){
				MsgToastUtil.MsgBox(this, "请输入银行卡账号");return;
			}else if(TextUtils.isEmpty(payee)){
				MsgToastUtil.MsgBox(this, "请输入收款人姓名");return;
			}else if(TextUtils.isEmpty(bankBranchName)){
				MsgToastUtil.MsgBox(this, "请输入开户行名称");return;
			}
			// The branch name is sent only for type 2; type 1 requests omit it.
			params.put("bankBranchName", bankBranchName);
		}
		validationCode = edit_validationCode.getText().toString();
		params.put("account", account);
		params.put("accountType", accountType);
		params.put("payee", payee);
		params.put("validationCode", validationCode);

		// A 200 reply chains straight into withdrawals, so one tap both saves the account and
		// submits the request.
		MyHttpRestClient.post("/api/rider/withdrawals/account", params, new TextHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				if(proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				// A success callback with a code other than 200 is treated like a failure and gets
				// the same fallback message.
				if(statusCode == 200){
					withdrawals();
				}else{
					MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "操作提交失败！");
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if(proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "操作提交失败！");
			}
		});
	}

	/**展示账户信息*/
	private void loadData(){
		// Records the loaded account and type as the baseline that OK compares against. If the
		// type is neither 1 nor 2, no panel changes, but the baseline and modify mode are still
		// set.
		account_network = account;
		accountType_network = accountType;
		if(1 == accountType){
			img_alipayment.setSelected(true);
			img_unionpayment.setSelected(false);
			ll_alipaycontent.setVisibility(View.VISIBLE);
			ll_unionpaycontent.setVisibility(View.GONE);

			edit_account_alipay.setText(account);
			edit_payee_alipay.setText(payee);

			edit_account_alipay.setEnabled(false);
			edit_payee_alipay.setEnabled(false);
			rl_account_alipay.setEnabled(false);
			rl_payee_alipay.setEnabled(false);
		}else if(2 == accountType){
			img_alipayment.setSelected(false);
			img_unionpayment.setSelected(true);
			ll_alipaycontent.setVisibility(View.GONE);
			ll_unionpaycontent.setVisibility(View.VISIBLE);

			edit_account_unionpay.setText(account);
			edit_payee_unionpay.setText(payee);
			edit_bank_unionpay.setText(bankBranchName);

			edit_account_unionpay.setEnabled(false);
			edit_payee_unionpay.setEnabled(false);
			edit_bank_unionpay.setEnabled(false);
			rl_account_unionpay.setEnabled(false);
			rl_payee_unionpay.setEnabled(false);
			rl_bank_unionpay.setEnabled(false);

		}
		/**标记当前的操作是修改还是保存，true表示保存，false表示修改*/
		isSaveSubmit = false;
	}

	/**添加提现申请*/
	private void withdrawals(){
		// isSubmit is set before the post and cleared in both callbacks, so repeated OK taps are
		// ignored while a request is pending.
		if(!isSubmit){
			RequestParams params = MyApplication.getInstance().getDefaultRequestParams();
			// Each order id is appended under the same key "orderIds", one value per order; a list
			// of two ids gives two orderIds entries.
			for(int i = 0;i < ordernum.size();i++){
				params.add("orderIds", ordernum.get(i));
			}

			// When reached from saveAccount, the dialog has already been dismissed and set to
			// null, so a new one with the submit text is shown here.
			if(proDialog == null){
				proDialog = MessageHelper.showProgress(this, null, "正在提交提现申请...", false, true, R.drawable.loading);
			}
			isSubmit = true;
			MyHttpRestClient.post("/api/rider/withdrawals", params, new TextHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					if(proDialog != null) {
						proDialog.dismiss();
						proDialog = null;
					}
					isSubmit = false;
					if(statusCode == 200){
						submitSuccess();
					}else{
						MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "操作提交失败！");
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					if(proDialog != null) {
						proDialog.dismiss();
						proDialog = null;
					}
					isSubmit = false;
					MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "操作提交失败！");
				}
			});
		}
	}

	/**操作提交成功后*/
	private void submitSuccess(){
		// RESULT_OK lets the caller tell a finished withdrawal apart from a cancel.
		setResult(RESULT_OK);
		finish();
	}

	private void checkData(){

	}

	private void getValidationCode(){
		// Without a network only a toast is shown and no code is requested.
		if(!NetworkHelper.checkNetWorkStatus()){
			MsgToastUtil.MsgBox(this, "当前手机没有可用的网络连接！");
			return;
		}else{
			MyHttpRestClient.get("/api/rider/validationCode", MyApplication.getInstance().getDefaultRequestParams(), new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					// Only a 200 reply starts the timer on the code label. It is given 60000 ms in
					// total, a 1000 ms interval, and the label's own text resource.
					if(statusCode == 200){
						MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000L, 1000L, tv_validationCode, getResources().getString(R.string.getvalidationCode));
						myCountDownTimer.start();
					}
				}
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					// Both failure variants show the same toast through the application context;
					// the label and its timer are left untouched.
					MsgToastUtil.MsgBox(getApplicationContext(),"获取验证码失败！");
				}
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					MsgToastUtil.MsgBox(getApplicationContext(),"获取验证码失败！");
				} 
			});
		}
	}
}
