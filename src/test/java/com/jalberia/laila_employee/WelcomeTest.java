package com.jalberia.laila_employee;

import android.content.Intent;

import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_Welcome;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends AppTestCase {

    private Intent spin(Intent start) {
        Activity_Welcome welcome = start(Activity_Welcome.class, start);
        assertTrue(text(welcome, R.id.lblBeta).matches("V1\\.0 \\(Build 1\\) 测试版"));
        // two turns of 2 s
        ShadowLooper.idleMainLooper(4100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutTokenAndMainWithOne() {
        Intent next = spin(new Intent().putExtra("ExtraString", "{}"));
        assertEquals(Activity_Login.class.getName(), next.getComponent().getClassName());
        assertEquals("{}", next.getStringExtra("ExtraString"));

        MyApplication.getInstance().getLoginModel().setToken("saved");
        next = spin(new Intent());
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
    }
}
