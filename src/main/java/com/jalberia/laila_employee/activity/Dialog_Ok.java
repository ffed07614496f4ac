/*
 * Shows a one-button message as an activity. The text comes from the "valueString" extra, and a
 * "gravity" extra equal to "left" left-aligns it. The button returns RESULT_OK, while the back key
 * returns RESULT_CANCELED.
 */
package com.jalberia.laila_employee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalberia.laila_employee.R;

/**
 * 提示消息框
 */
public class Dialog_Ok extends Activity_Base implements View.OnClickListener {
	private Button btn_pop_ok;
	private TextView lbl_tips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_dialog_ok);
		initView();
		loadData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_pop_ok = (Button) findViewById(R.id.btn_pop_ok);
		lbl_tips = (TextView) findViewById(R.id.lbl_tips);
		btn_pop_ok.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	@SuppressLint("RtlHardcoded")
	private void loadData() {
		Bundle bundle = getIntent().getExtras();
		// With no extras, the label keeps its layout text and default alignment.
		if (null != bundle) {
			lbl_tips.setText(bundle.getString("valueString"));
			String gravity = bundle.getString("gravity");
			if (gravity != null && gravity.equals("left")) {
				lbl_tips.setGravity(Gravity.LEFT);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pop_ok:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so the caller gets RESULT_CANCELED and can tell a dismissal
		// apart from a confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
