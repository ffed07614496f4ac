/*
 * Settings screen with a single switch for push messages. onCreate reads the saved flag stored
 * under "getMsgSet": empty or "1" means on, anything else off. Each tap flips isCan, swaps the
 * switch icon, resumes or stops JPush and writes "1" or "0" back, so the stored flag, the icon and
 * the push state change together.
 */
package com.jalberia.laila_employee.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

public class Activity_MessageSet extends BaseActivity {
	@BindView(R.id.lbl_title)
	TextView lblTitle;
	@BindView(R.id.btn_selyesno)
	ImageButton btnSelyesno;

	/**
	 * Mirrors the stored flag; flipped before the new value is written.
	 */
	private boolean isCan; // 是否开启消息推送

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messageset);
		
		lblTitle.setText("消息设置");

		String msgSet = FileUtil.readSharedString("laila_staffsystem", "getMsgSet");
		if (TextUtils.isEmpty(msgSet) || msgSet.equals("1")) {
			btnSelyesno.setBackgroundResource(R.drawable.icon_on);
			isCan = true;
		} else {
			btnSelyesno.setBackgroundResource(R.drawable.icon_off);
			isCan = false;
		}

	}

	/**
	 * 事件响应
	 */
	@OnClick({ R.id.btn_bar_left, R.id.btn_selyesno })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_left:
			finish();
			break;
		case R.id.btn_selyesno:
			isCan = !isCan;
			String msgSet;
			if (isCan) {
				msgSet = "1";
				btnSelyesno.setBackgroundResource(R.drawable.icon_on);
				// 开启推送服务
				if (JPushInterface.isPushStopped(this)) {
					JPushInterface.resumePush(this);
				}
			} else {
				msgSet = "0";
				btnSelyesno.setBackgroundResource(R.drawable.icon_off);
				// 关闭推送服务
				JPushInterface.stopPush(this);
			}
			// 记录新推送状态
			FileUtil.writeShared("laila_staffsystem", msgSet, "getMsgSet");
			break;
		default:
			break;
		}
	}

}
