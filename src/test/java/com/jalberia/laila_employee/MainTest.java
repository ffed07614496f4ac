/*
 * Tests the main screen after a login made through `loginAs`. It covers loading the rider, the
 * work status, switching fragments from the drawer menu, toggling duty and the push tags,
 * registering the push device, a deep link to an order, a stale token sending the user to login,
 * permission results, and reporting the disconnect on close. `openMain` keeps the
 * ActivityController in a field so the last test can drive the lifecycle to destroy. `nextStarted`
 * scans the started-activity queue for one target.
 */
package com.jalberia.laila_employee;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.trace.LBSTraceService;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Dialog_Ok;
import com.jalberia.laila_employee.fragment.Fragment_Help;
import com.jalberia.laila_employee.fragment.Fragment_UserInfo;
import com.jalberia.laila_employee.service.TraceGuardianServer;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {

    /**
     * Set by `openMain`; read by the permission test, which pauses, stops and destroys the
     * activity through it.
     */
    private ActivityController<Activity_Main> controller;

    /**
     * Builds and sets up the activity, then waits until the name label shows the rider's name. The
     * tests use that as the sign the rider has loaded, and later assertions rely on it.
     */
    private Activity_Main openMain(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(Activity_Main.class, intent).setup();
        final Activity_Main main = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张三".equals(text(main, R.id.lbl_name));
            }
        });
        return main;
    }

    /**
     * Pops started intents until one matches. A null type matches an intent with no component,
     * such as the dial intent. Skipped intents are consumed, so a second call for the same type
     * only finds a later start. Returns null once the queue is empty.
     */
    private Intent nextStarted(Activity_Main main, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (type == null ? intent.getComponent() == null
                    : intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        return null;
    }

    @Test
    public void loadsTheRiderAndTheMenuSwitchesScreens() throws Exception {
        loginAs("1001", "123456");
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is turned off before the screen opens, so its warning must arrive as
        // Dialog_Ok started with the text under "valueString".
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity_Main main = openMain(new Intent());
        assertEquals("r1", MyApplication.getInstance().getUserModel().getId());
        assertEquals("休息中", text(main, R.id.lbl_workstatus));
        // GPS is off: the message waits in Dialog_Ok
        assertEquals("GPS功能没有打开，部分功能将无法使用，请打开GPS！", nextStarted(main, Dialog_Ok.class).getStringExtra("valueString"));

        // The drawer's second child holds the menu list. Item 1 must put Fragment_UserInfo into
        // content_frame and item 2 Fragment_Help, each with its own title.
        ListView menu = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.list);
        shadowOf(menu).performItemClick(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_UserInfo);
        assertEquals("个人中心", text(main, R.id.lbl_title));
        shadowOf(menu).performItemClick(2);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_Help);
        assertEquals("帮助中心", text(main, R.id.lbl_title));
    }

    @Test
    public void dutyToggleSendsTheStatusKeepsTheFlagAndTags() throws Exception {
        loginAs("1001", "123456");
        Activity_Main main = openMain(new Intent());
        // the stored state (off) is sent once the account loads
        waitForToast("你已下线！");
        // Each tap flips the duty state. Going online sets onlineStatus 1 on the backend, stores
        // true under "onoff_line" in the "laila_staffsystem" preferences, and makes "online" the
        // only push tag. Going offline reverses all three.
        click(main.findViewById(R.id.btn_onoff));
        waitFor(() -> "工作中".equals(text(main, R.id.lbl_workstatus)));
        assertEquals(1, backend.rider("r1").get("onlineStatus").getAsInt());
        assertTrue(FileUtil.readSharedBoolean("laila_staffsystem", "onoff_line"));
        assertEquals(Collections.singleton("online"), JPushInterface.getTags());

        click(main.findViewById(R.id.btn_onoff));
        waitFor(() -> "休息中".equals(text(main, R.id.lbl_workstatus)));
        assertEquals("你已下线！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.rider("r1").get("onlineStatus").getAsInt());
        assertFalse(FileUtil.readSharedBoolean("laila_staffsystem", "onoff_line"));
        assertEquals(Collections.singleton("offline"), JPushInterface.getTags());

        // a toggle whose requests fail leaves the flag off, so the next one goes online
        backend.stop();
        int toasts = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.btn_onoff));
        // Counts from the number of toasts before the tap and waits for exactly two more, so the
        // test only moves on once the failed toggle has finished reporting.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        restartBackend("1001", "123456");
        click(main.findViewById(R.id.btn_onoff));
        waitFor(() -> "工作中".equals(text(main, R.id.lbl_workstatus)));
    }

    @Test
    public void registersAndBindsTheDeviceWhenAPushIdIsKnown() throws Exception {
        loginAs("1001", "123456");
        // With a push registration id known before the screen opens, exactly one device must
        // appear on the backend, first registered and then bound to the rider. The uuid the login
        // model stores must be that device's key.
        MyApplication.getInstance().getLoginModel().setRegistrationId("push-1");
        openMain(new Intent());
        waitFor(() -> backend.devices().size() == 1 && backend.devices().values().iterator().next().has("riderId"));
        assertEquals("push-1", backend.devices().values().iterator().next().get("jRegistrationId").getAsString());
        assertEquals(backend.devices().keySet().iterator().next(), MyApplication.getInstance().getLoginModel().getDeviceUuid());
    }

    @Test
    public void deepLinkOpensTheOrder() throws Exception {
        loginAs("1001", "123456");
        // A JSON "ExtraString" whose uri is "myorders/detail" routes to the bill detail, passing
        // its id on as "orderId".
        Activity_Main main = openMain(new Intent().putExtra("ExtraString", "{\"uri\":\"myorders/detail\",\"id\":\"o2\"}"));
        assertEquals("o2", nextStarted(main, Activity_BillDetail.class).getStringExtra("orderId"));
    }

    @Test
    public void staleTokenOpensLogin() throws Exception {
        // There is no loginAs here, so the backend does not know the token. Loading fails, the
        // offline string is toasted and the login screen is started.
        MyApplication.getInstance().getLoginModel().setToken("stale");
        Activity_Main main = start(Activity_Main.class, new Intent());
        waitFor(() -> main.getString(R.string.offline).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(nextStarted(main, Activity_Login.class) != null);
    }

    @Test
    public void permissionResultsStartTheTraceAndDialAndBackTwiceExits() throws Exception {
        loginAs("1001", "123456");
        Activity_Main main = openMain(new Intent());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).clearStartedServices();
        // Started services are cleared first so only services started by this result are read. For
        // request 321 with both location permissions granted (0 is PERMISSION_GRANTED), the trace
        // service starts and then the guardian service, in that order.
        main.onRequestPermissionsResult(321, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0, 0});
        assertEquals(LBSTraceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(TraceGuardianServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // a number chosen in the orders list is dialled once CALL_PHONE is granted (322)
        MyApplication.getInstance().setTelPhone("13900000001");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(322, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        // The dial intent is implicit, so it is found with a null type. Its data is "tel:"
        // followed by the number stored on the application.
        assertEquals("tel:13900000001", nextStarted(main, null).getDataString());

        // Back behaves as on the login screen: one press keeps the activity, the second finishes
        // it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // closing with a valid session tells the backend
        controller.pause().stop().destroy();
        waitFor(() -> connection("r1").equals("disconnected"));
    }
}
