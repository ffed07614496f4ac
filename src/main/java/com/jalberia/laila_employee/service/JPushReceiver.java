/*
 * Handles JPush broadcasts by their action string: registration, custom message, notification
 * arrival and notification tap. Any other action falls through every branch and is ignored. The
 * registration id is stored in the login model and reported through the main screen when that
 * screen exists. For messages and arriving notifications, the messageType in the extra JSON
 * chooses between an alert sound and restarting tracing. A tapped notification opens the bill
 * detail screen when the main screen exists. Otherwise the raw extra JSON is passed to the welcome
 * screen.
 */
package com.jalberia.laila_employee.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_Welcome;
import com.jalberia.laila_employee.utils.MyApplication;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            Logger.i("收到了REGISTRATION_ID=" +
                    bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            // The id is kept in the login model first, so it can be used later even if the main
            // screen does not exist yet.
            MyApplication.getInstance().getLoginModel().setRegistrationId(bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            // deviceTokens is called right away only when the main screen is present; otherwise
            // the stored id waits in the login model.
            if (MyApplication.getInstance().isHaveMainActivity()) {
                Activity_Main.instance.deviceTokens();
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Logger.i("收到了自定义消息。消息内容是：" +
                    bundle.getString("cn.jpush.android.MESSAGE"));

            String extraContentJSON = bundle.getString("cn.jpush.android.EXTRA");
            if (extraContentJSON != null) {
                JSONObject extraContent = JSONUtil.parseObject(extraContentJSON);
                if (extraContent != null) {
                    String messageType = JSONUtil.getString(extraContent, "messageType");
                    // Any of these five types sets the sound name to the type itself and then
                    // calls warning, so the sound must be set before warning runs. "disconnected"
                    // restarts tracing instead, and any other type is ignored.
                    if (messageType.equals("assigned") || messageType.equals("qiangdan") || messageType.equals("cancel") || messageType.equals("modify") || messageType.equals("reassigned")) {
                        MyApplication.getInstance().setSoundName(messageType);
                        MyApplication.getInstance().warning(context);
                    } else if (messageType.equals("disconnected")) {
                        MyApplication.getInstance().startTrace();
                    }
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Logger.i("收到了通知 通知内容是：" +
                    bundle.getString("cn.jpush.android.ALERT"));

            String extraContentJSON = bundle.getString("cn.jpush.android.EXTRA");
            if (extraContentJSON != null) {
                JSONObject extraContent = JSONUtil.parseObject(extraContentJSON);
                if (extraContent != null) {
                    String messageType = JSONUtil.getString(extraContent, "messageType");
                    // The same type dispatch as for custom messages, except that an arriving
                    // notification also triggers an order refresh.
                    if (messageType.equals("assigned") || messageType.equals("qiangdan") || messageType.equals("cancel") || messageType.equals("modify") || messageType.equals("reassigned")) {
                        MyApplication.getInstance().setSoundName(messageType);
                        MyApplication.getInstance().warning(context);
                        // The "refreshOrder" broadcast goes through LocalBroadcastManager, so only
                        // receivers registered in this app's process get it. The custom-message
                        // branch above never sends it.
                        Intent intent1 = new Intent();
                        intent1.setAction("refreshOrder");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                    } else if (messageType.equals("disconnected")) {
                        MyApplication.getInstance().startTrace();
                    }
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Logger.i("用户点击了通知 通知内容是：" +
                    bundle.getString("cn.jpush.android.ALERT"));

            String extraContentJSON = bundle.getString("cn.jpush.android.EXTRA");

            // The JSON is parsed only when the main screen exists; otherwise the raw string is
            // handed to Activity_Welcome under "ExtraString".
            if (MyApplication.getInstance().isHaveMainActivity()) {
                JSONObject extraContent = JSONUtil.parseObject(extraContentJSON);
                String uri = JSONUtil.getString(extraContent, "uri");
                // Only the uri "myorders/detail" with a non-empty id opens a screen; any other
                // uri, or an empty id, leaves the tap without effect.
                if (uri.equals("myorders/detail")) {
                    String id = JSONUtil.getString(extraContent, "id");
                    if (!id.equals("")) {
                        Intent sintent = new Intent(context, Activity_BillDetail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderId", id);
                        sintent.putExtras(mBundle);
                        // A BroadcastReceiver's context is not an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        sintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(sintent);
                    }
                }

            } else {
                Intent i = new Intent(context, Activity_Welcome.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("ExtraString", extraContentJSON);
                i.putExtras(mBundle);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }
}
