/*
 * Resets a forgotten password through an SMS verification code. getVarCode checks the network and
 * the phone number, then sends a GET with the number; on status 200 it disables the send button
 * and starts a 60-second countdown. The countdown is run by the handler and the runnable, which
 * share the secIndex field. doOK checks all four fields in order and POSTs the phone, code and new
 * password, then finishes the activity on status 200. The four TextWatchers and onFocusChange
 * together show a field's clear button only while that field is focused and not empty.
 */
package com.jalberia.laila_employee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MessageHelper;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The activity is its own click, focus and editor-action listener, so every button, every field's
 * focus change and the confirm field's keyboard action arrive in the switch statements below,
 * dispatched by view id.
 */
public class Activity_ForgetPWD extends Activity_Base implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
	private Context context;
	/**
	 * One progress dialog is shared by both requests, and null means none is showing. The null
	 * check before showProgress keeps a second tap from stacking a second dialog. Every response
	 * callback dismisses it and resets it to null, so the next request can show a fresh one.
	 */
	private ProgressDialog proDialog = null;
	private TextView lbl_title;
	private ImageButton btn_bar_left;
	private ImageView img_logo;
	private EditText txt_phone;
	private EditText txt_varcode;
	private EditText txt_newpwd;
	private EditText txt_repwd;
	private ImageButton btn_clear_phone;
	private ImageButton btn_clear_varcode;
	private ImageButton btn_clear_newpwd;
	private ImageButton btn_clear_repwd;
	private Button btn_getvarcode;
	private Button btn_ok;
	/**
	 * The handler is created when the activity is constructed on the main thread, so the countdown
	 * runnable it posts can update the button directly.
	 */
	private Handler handler = new Handler();
	/**
	 * Seconds left before a new code may be requested. The success callback sets it to 60, and
	 * each tick of the runnable lowers it by one.
	 */
	private int secIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initView();
		loadValue();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending tick stops the countdown from touching views after the activity is
		// gone.
		handler.removeCallbacks(runnable);
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		// Kept so the anonymous response handlers can pass the activity to toasts and to the
		// shared error handler.
		context = this;
		lbl_title = (TextView) findViewById(R.id.lbl_title);
		btn_bar_left = (ImageButton) findViewById(R.id.btn_bar_left);
		img_logo = (ImageView) findViewById(R.id.img_logo);
		txt_phone = (EditText) findViewById(R.id.txt_phone);
		txt_varcode = (EditText) findViewById(R.id.txt_varcode);
		txt_newpwd = (EditText) findViewById(R.id.txt_newpwd);
		txt_repwd = (EditText) findViewById(R.id.txt_repwd);
		btn_clear_phone = (ImageButton) findViewById(R.id.btn_clear_phone);
		btn_clear_varcode = (ImageButton) findViewById(R.id.btn_clear_varcode);
		btn_clear_newpwd = (ImageButton) findViewById(R.id.btn_clear_newpwd);
		btn_clear_repwd = (ImageButton) findViewById(R.id.btn_clear_repwd);
		btn_getvarcode = (Button) findViewById(R.id.btn_getvarcode);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		// 设置事件监听
		btn_bar_left.setOnClickListener(this);
		btn_clear_phone.setOnClickListener(this);
		btn_clear_varcode.setOnClickListener(this);
		btn_clear_newpwd.setOnClickListener(this);
		btn_clear_repwd.setOnClickListener(this);
		btn_getvarcode.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		// 设置输入监听
		txt_phone.addTextChangedListener(textWatcher1);
		txt_phone.setOnFocusChangeListener(this);
		txt_varcode.addTextChangedListener(textWatcher2);
		txt_varcode.setOnFocusChangeListener(this);
		txt_newpwd.addTextChangedListener(textWatcher3);
		txt_newpwd.setOnFocusChangeListener(this);
		txt_repwd.addTextChangedListener(textWatcher4);
		txt_repwd.setOnFocusChangeListener(this);
		// Only the confirm-password field listens for editor actions, so pressing Done on the
		// keyboard there submits the form.
		txt_repwd.setOnEditorActionListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void loadValue() {
		lbl_title.setText("忘记密码");
		btn_bar_left.setImageResource(R.drawable.icon_back);
		// The logo takes two thirds of the screen width, and its height keeps a 750:561 ratio. For
		// example, on a screen 1080 px wide, w = 720 and h = (int)(561 × 0.96) = 538.
		int w = (int) (DeviceUtil.getWidth_px() * 2d / 3d);
		int h = (int) (561d * (w / 750d));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		img_logo.setLayoutParams(params);
	}

	// 输入框监听
	private TextWatcher textWatcher1 = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (txt_phone.getText().toString().equals("")) {
				btn_clear_phone.setVisibility(View.GONE);
			} else {
				if (btn_clear_phone.getVisibility() != View.VISIBLE) {
					btn_clear_phone.setVisibility(View.VISIBLE);
				}
			}
		}

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};
	private TextWatcher textWatcher2 = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (txt_varcode.getText().toString().equals("")) {
				btn_clear_varcode.setVisibility(View.GONE);
			} else {
				if (btn_clear_varcode.getVisibility() != View.VISIBLE) {
					btn_clear_varcode.setVisibility(View.VISIBLE);
				}
			}
		}

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};
	private TextWatcher textWatcher3 = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (txt_newpwd.getText().toString().equals("")) {
				btn_clear_newpwd.setVisibility(View.GONE);
			} else {
				if (btn_clear_newpwd.getVisibility() != View.VISIBLE) {
					btn_clear_newpwd.setVisibility(View.VISIBLE);
				}
			}
		}

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};
	private TextWatcher textWatcher4 = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (txt_repwd.getText().toString().equals("")) {
				btn_clear_repwd.setVisibility(View.GONE);
			} else {
				if (btn_clear_repwd.getVisibility() != View.VISIBLE) {
					btn_clear_repwd.setVisibility(View.VISIBLE);
				}
			}
		}

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};

	/**
	 * 输入框焦点变化
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The cast holds because only the four EditTexts register this listener. On gaining focus,
		// a clear button appears only if its field already has text. On losing focus it is hidden
		// regardless, so at most the focused field shows one.
		TextView txt = (TextView) v;
		if (txt.hasFocus()) {
			if (!txt.getText().toString().equals("")) {
				switch (v.getId()) {
				case R.id.txt_phone:
					btn_clear_phone.setVisibility(View.VISIBLE);
					break;
				case R.id.txt_varcode:
					btn_clear_varcode.setVisibility(View.VISIBLE);
					break;
				case R.id.txt_newpwd:
					btn_clear_newpwd.setVisibility(View.VISIBLE);
					break;
				case R.id.txt_repwd:
					btn_clear_repwd.setVisibility(View.VISIBLE);
					break;
				}
			}
		} else {
			switch (v.getId()) {
			case R.id.txt_phone:
				btn_clear_phone.setVisibility(View.GONE);
				break;
			case R.id.txt_varcode:
				btn_clear_varcode.setVisibility(View.GONE);
				break;
			case R.id.txt_newpwd:
				btn_clear_newpwd.setVisibility(View.GONE);
				break;
			case R.id.txt_repwd:
				btn_clear_repwd.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * 回车键变化
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (v.getId()) {
		case R.id.txt_repwd:
			// The form is submitted only for the Done action; other editor actions fall through.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				doOK();
			}
			break;
		}
		// Returning false leaves the action unconsumed, so the framework's default handling for it
		// still runs.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_left:
			finish();
			break;
		case R.id.btn_clear_phone:
			txt_phone.setText("");
			break;
		case R.id.btn_clear_varcode:
			txt_varcode.setText("");
			break;
		case R.id.btn_clear_newpwd:
			txt_newpwd.setText("");
			break;
		case R.id.btn_clear_repwd:
			txt_repwd.setText("");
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
	 * 获取短信验证码
	 */
	private void getVarCode() {
		// Checks run in a fixed order, each showing a toast and stopping on failure: network, then
		// empty number, then number format. No request is sent unless all three pass.
		DeviceUtil.hideKeyboard(txt_phone);
		if (!NetworkHelper.checkNetWorkStatus()) {
			MsgToastUtil.MsgBox(this, "当前手机没有可用的网络连接！");
			return;
		}
		if (txt_phone.getText().toString().isEmpty()) {
			MsgToastUtil.MsgBox(this, "请输入手机号码！");
			return;
		}
		if (!CommonUtil.isHandset(txt_phone.getText().toString())) {
			MsgToastUtil.MsgBox(this, "手机号码输入不正确！");
			return;
		}
		if (proDialog == null) {
			proDialog = MessageHelper.showProgress(this, null, "正在加载...", false, true, R.drawable.loading);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("cellphone", txt_phone.getText().toString());
		MyHttpRestClient.get("/api/v1/forgot/validationCode", requestParams, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				// Only status 200 counts as sent. Any other status delivered to onSuccess goes to
				// the same shared error handler that the failure paths use.
				if (statusCode == 200) {
					// The button stays disabled with its old label for the first second. The first
					// tick after 1000 ms lowers secIndex to 59 and shows it, and the button is
					// re-enabled once it reaches 0, about 60 seconds later.
					secIndex = 60;
					btn_getvarcode.setEnabled(false);
					MsgToastUtil.MsgBox(context, "验证码已经发送至手机" + CommonUtil.HidePhone(txt_phone.getText().toString()));
					handler.postDelayed(runnable, 1000);
				} else {
					MyApplication.getInstance().onFailureProduct(statusCode, context, jsonObject, "验证码发送失败！");
				}
			}

			// The two onFailure overloads cover error bodies that are plain text and error bodies
			// that parse as JSON. Both dismiss the dialog and report through the shared handler
			// with the same fallback message.
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "验证码发送失败！");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
				if (proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				MyApplication.getInstance().onFailureProduct(statusCode, context, jsonObject, "验证码发送失败！");
			}
		});
	}

	/**
	 * 提交
	 */
	private void doOK() {
		// Fields are checked in order: network, phone present, phone format, code present,
		// password present, and finally the two passwords equal. An empty confirm field is caught
		// by the equality check once a new password is entered.
		DeviceUtil.hideKeyboard(txt_repwd);
		if (!NetworkHelper.checkNetWorkStatus()) {
			MsgToastUtil.MsgBox(this, "当前手机没有可用的网络连接！");
			return;
		}
		if (txt_phone.getText().toString().equals("")) {
			MsgToastUtil.MsgBox(this, "请输入手机号码！");
			return;
		}
		if (!CommonUtil.isHandset(txt_phone.getText().toString())) {
			MsgToastUtil.MsgBox(this, "手机号码输入不正确！");
			return;
		}
		if (txt_varcode.getText().toString().equals("")) {
			MsgToastUtil.MsgBox(this, "请输入验证码！");
			return;
		}
		if (txt_newpwd.getText().toString().equals("")) {
			MsgToastUtil.MsgBox(this, "请输入密码！");
			return;
		}
		if (!txt_newpwd.getText().toString().equals(txt_repwd.getText().toString())) {
			MsgToastUtil.MsgBox(this, "两次密码输入不一置！");
			return;
		}
		if (proDialog == null) {
			proDialog = MessageHelper.showProgress(this, null, "正在提交...", false, true, R.drawable.loading);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("cellphone", txt_phone.getText().toString());
		requestParams.put("validationCode", txt_varcode.getText().toString());
		requestParams.put("newPassword", txt_newpwd.getText().toString());
		// The response body is handled as text, so the success and failure callbacks receive the
		// raw string rather than parsed JSON.
		MyHttpRestClient.post("/api/v1/forgot", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				if (proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				if (statusCode == 200) {
					MsgToastUtil.MsgBox(context, "密码重置成功！");
					// On success the activity closes and the user returns to the previous screen.
					finish();
				} else {
					MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "密码重置失败！");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (proDialog != null) {
					proDialog.dismiss();
					proDialog = null;
				}
				MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "密码重置失败！");
			}
		});
	}

	// 获取验证码定时器
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Decrementing before the check means the value shown is the seconds still left. The
			// runnable reposts itself only while secIndex is above zero, so the countdown ends by
			// itself.
			secIndex--;
			if (secIndex <= 0) {
				btn_getvarcode.setText("获取验证码");
				btn_getvarcode.setEnabled(true);
			} else {
				btn_getvarcode.setText(secIndex + "秒后再发");
				handler.postDelayed(this, 1000);
			}
		}
	};
}
