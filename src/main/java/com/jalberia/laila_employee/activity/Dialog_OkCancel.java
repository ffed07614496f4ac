/*
 * Asks the user to confirm or cancel the message passed in the "valueString" extra. OK returns
 * RESULT_OK, while Cancel and the back key both return RESULT_CANCELED, so the caller needs to
 * check only the result code.
 */
package com.jalberia.laila_employee.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalberia.laila_employee.R;

/**
 * 提示选择框
 */
public class Dialog_OkCancel extends Activity_Base implements View.OnClickListener {
	private Button btn_pop_ok;
	private Button btn_pop_cancel;
	private TextView lbl_tips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_dialog_okcancel);
		initView();
		loadData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_pop_cancel = (Button) findViewById(R.id.btn_pop_cancel);
		btn_pop_ok = (Button) findViewById(R.id.btn_pop_ok);
		lbl_tips = (TextView) findViewById(R.id.lbl_tips);
		btn_pop_cancel.setOnClickListener(this);
		btn_pop_ok.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, the label keeps whatever text the layout gives it.
		if (null != bundle) {
			lbl_tips.setText(bundle.getString("valueString"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pop_cancel:
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		case R.id.btn_pop_ok:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like the cancel button and consumed, so it always yields
		// RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
