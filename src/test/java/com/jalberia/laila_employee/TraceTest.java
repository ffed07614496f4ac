/*
 * Tests the location-trace guardian service against the local backend. The helper fakes the device
 * state: the trace service is listed as running, and GPS has a fix at 39.9, 116.4. Opening the
 * main screen starts the trace and then the guardian, and with that state the guardian uploads the
 * fix under the rider's code with a current timestamp. In the other tests, 40 s of looper time
 * pass. With no main screen the guardian keeps a task scheduled. With the trace service unlisted
 * it restarts the trace, and the backend records "disconnected" until a later round reports
 * "connected".
 */
package com.jalberia.laila_employee;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.trace.LBSTraceService;
import com.google.gson.JsonObject;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.service.TraceGuardianServer;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class TraceTest extends AppTestCase {

    /** The device: the trace service runs and GPS has a fix. */
    private static void traceRunsWithAFix() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LBSTraceService.class);
        // The running-service list is replaced with the trace service alone, which is what the
        // guardian's check will find.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // The simulated location becomes the GPS provider's last known fix, and that fix is the
        // one the upload must carry.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void guardianReportsConnectedAndUploadsTheLocation() throws Exception {
        loginAs("1001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity_Main main = start(Activity_Main.class, new Intent());
        waitFor(() -> "张三".equals(text(main, R.id.lbl_name)));
        // getAccountSuccess started the trace: the trace service, then its guardian
        assertEquals(LBSTraceService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Intent guardian = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TraceGuardianServer.class.getName(), guardian.getComponent().getClassName());
        traceRunsWithAFix();
        Robolectric.buildService(TraceGuardianServer.class, guardian).create().startCommand(0, 1);
        // Forty seconds of looper time let the guardian's check run. The upload is awaited
        // separately, because it reaches the backend asynchronously.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        waitFor(() -> backend.locations().size() == 1);
        JsonObject location = backend.locations().get(0);
        assertEquals("r1", location.get("company_code").getAsString());
        assertEquals(39.9, location.get("latitude").getAsDouble(), 1e-9);
        assertEquals(116.4, location.get("longitude").getAsDouble(), 1e-9);
        // collect_time is compared with the test clock in milliseconds with 5000 ms of slack, so
        // any other unit fails.
        assertEquals(System.currentTimeMillis(), location.get("collect_time").getAsLong(), 5000);
    }

    @Test
    public void guardianGoesOnWatchingWhenNoMainCanRestartTheTrace() {
        Robolectric.buildService(TraceGuardianServer.class).create();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        // A non-zero next task time shows the guardian has queued another check instead of
        // stopping.
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void guardianRestartsTheTraceWhenItsServiceIsGone() throws Exception {
        loginAs("1001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity_Main main = start(Activity_Main.class, new Intent());
        waitFor(() -> "张三".equals(text(main, R.id.lbl_name)));
        // The trace is started and the started-service record is then cleared, so only services
        // the guardian starts are seen afterwards. Because the trace service is not listed as
        // running, the guardian treats it as gone.
        MyApplication.getInstance().startTrace();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ServiceController<TraceGuardianServer> guardian = Robolectric.buildService(TraceGuardianServer.class).create();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(LBSTraceService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        waitFor(() -> connection("r1").equals("disconnected"));

        // startTrace starts the guardian again: it goes on checking, reports "connected" and uploads
        assertEquals(TraceGuardianServer.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // A second start command, with start id 2, runs with the faked device state. The next 40 s
        // must bring one upload and a "connected" record.
        guardian.startCommand(0, 2);
        traceRunsWithAFix();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        waitFor(() -> backend.locations().size() == 1 && connection("r1").equals("connected"));
    }
}
