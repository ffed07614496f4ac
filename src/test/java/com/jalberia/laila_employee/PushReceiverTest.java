/*
 * Feeds the app broadcasts shaped like the push library's intents and checks how its receiver
 * reacts to each. The push helper sends on the application context and idles the main looper, so
 * the receiver has run before any assertion. A registration stores the id and registers the device
 * with the backend. Message and notification types decide whether the local "refreshOrder"
 * broadcast fires. An opened notification goes to the welcome screen or the detail screen,
 * depending on whether a main screen is flagged. A "disconnected" message starts the trace
 * service.
 */
package com.jalberia.laila_employee;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.trace.LBSTraceService;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_Welcome;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushReceiverTest extends AppTestCase {

    private static void push(String action, String extra) {
        // The category is the app's package. The registration id extra is always "push-9", which
        // is the value the first test expects to see stored.
        Intent intent = new Intent(action).addCategory("com.jalberia.laila_employee")
                .putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra("cn.jpush.android.REGISTRATION_ID", "push-9");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, and idling it runs the receiver before the
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIsStoredAndTheDeviceRegisteredWhileMainRuns() throws Exception {
        loginAs("1001", "123456");
        Activity_Main main = start(Activity_Main.class, new Intent());
        waitFor(() -> "张三".equals(text(main, R.id.lbl_name)));
        // A logged-in main screen must be running. The id is stored at once, but the device
        // registration reaches the backend asynchronously, hence the wait.
        push("cn.jpush.android.intent.REGISTRATION", null);
        assertEquals("push-9", MyApplication.getInstance().getLoginModel().getRegistrationId());
        waitFor(() -> backend.devices().size() == 1);
    }

    @Test
    public void orderNotificationRefreshesTheListAndOpeningShowsTheOrder() throws Exception {
        final AtomicInteger refreshes = new AtomicInteger();
        // A local receiver counts "refreshOrder" broadcasts. The "assigned" message adds none, and
        // the "qiangdan" notification adds one.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("refreshOrder"));
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"messageType\":\"assigned\"}");
        assertEquals(0, refreshes.get());
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":\"qiangdan\"}");
        assertEquals(1, refreshes.get());

        Application app = RuntimeEnvironment.getApplication();
        String order = "{\"uri\":\"myorders/detail\",\"id\":\"o1\"}";
        // With no main screen flagged, opening goes to the welcome screen, which receives the
        // whole payload as "ExtraString". Once the flag is set, it goes straight to the detail
        // screen, using the payload's "id" as orderId.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", order);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Welcome.class.getName(), started.getComponent().getClassName());
        assertEquals(order, started.getStringExtra("ExtraString"));

        MyApplication.getInstance().setHaveMainActivity(true);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", order);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_BillDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("o1", started.getStringExtra("orderId"));
    }

    @Test
    public void disconnectedRestartsTheTrace() {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"messageType\":\"disconnected\"}");
        assertEquals(LBSTraceService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
