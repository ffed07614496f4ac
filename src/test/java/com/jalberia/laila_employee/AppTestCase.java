package com.jalberia.laila_employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.jalberia.laila_employee.utils.MyApplication;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.RiderBackend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend on the app's server address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected RiderBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = RiderBackend.start(RiderBackend.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs in on the backend as the app does and keeps the token, as a login leaves it. */
    protected static void loginAs(String loginCode, String password) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + RiderBackend.DEFAULT_PORT + "/api/rider/login").openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write(("loginCode=" + loginCode + "&password=" + password).getBytes("UTF-8"));
        String body = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        MyApplication.getInstance().getLoginModel().setToken(new JSONObject(body).getString("token"));
    }

    /** After backend.stop() (requests then fail as offline): a fresh backend, logged in again. */
    protected void restartBackend(String loginCode, String password) throws Exception {
        backend = RiderBackend.start(RiderBackend.DEFAULT_PORT);
        loginAs(loginCode, password);
    }

    /** The rider's last connected/disconnected status on the backend, or "" before any. */
    protected String connection(String riderId) {
        JsonObject rider = backend.rider(riderId);
        return rider.has("connection") ? rider.get("connection").getAsString() : "";
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(5);
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
