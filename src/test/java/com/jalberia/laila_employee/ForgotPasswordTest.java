/*
 * Drives the two-step password reset through Robolectric against the `backend` fixture inherited
 * from AppTestCase. The first test requests a code on step one and checks the resend countdown. It
 * then reads the issued code back from the backend, builds step two from the intent step one
 * started, and hands step two's result back to step one by hand. The second test starts step two
 * directly with a code the backend never issued. Both tests end by checking the rider passwords
 * the backend stores.
 */
package com.jalberia.laila_employee;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.jalberia.laila_employee.activity.Activity_ForgetPWD_Step1;
import com.jalberia.laila_employee.activity.Activity_ForgetPWD_Step2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTestCase {

    @Test
    public void codeThenTwoEqualPasswordsResetAndCloseBothSteps() throws Exception {
        final Activity_ForgetPWD_Step1 step1 = start(Activity_ForgetPWD_Step1.class, new Intent());
        ((EditText) step1.findViewById(R.id.txt_phone)).setText("13800000002");
        final Button getCode = step1.findViewById(R.id.btn_getvarcode);
        click(getCode);
        // Polls until the button disables, which marks that the code request went out and the
        // countdown began; the toast is only checked after this.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !getCode.isEnabled();
            }
        });
        assertEquals("验证码已经发送至手机138****0002", ShadowToast.getTextOfLatestToast());
        // Idling the main looper one second moves the countdown one tick, so the label reads 59.
        // Sixty more seconds run it past zero, which restores the original label and re-enables
        // the button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后再发", getCode.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) step1.findViewById(R.id.txt_varcode)).setText(backend.codeFor("13800000002"));
        click(step1.findViewById(R.id.btn_ok));
        // Step one opens step two for a result, so the intent comes from the for-result queue.
        // Building step two from that same intent reproduces whatever step one put into it.
        Intent toStep2 = shadowOf(step1).getNextStartedActivityForResult().intent;
        assertEquals(Activity_ForgetPWD_Step2.class.getName(), toStep2.getComponent().getClassName());

        final Activity_ForgetPWD_Step2 step2 = Robolectric.buildActivity(Activity_ForgetPWD_Step2.class, toStep2).setup().get();
        ((EditText) step2.findViewById(R.id.txt_newpwd)).setText("abc123");
        ((EditText) step2.findViewById(R.id.txt_repwd)).setText("abc124");
        // The mismatched entries, abc123 and abc124, are rejected on the screen itself: the toast
        // shows and step two stays open.
        click(step2.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一置！", ShadowToast.getTextOfLatestToast());
        assertFalse(step2.isFinishing());

        ((EditText) step2.findViewById(R.id.txt_repwd)).setText("abc123");
        click(step2.findViewById(R.id.btn_ok));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return step2.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        // Robolectric does not route step two's result back to step one, so the result is
        // delivered by hand with the same intent; step one must finish on RESULT_OK.
        shadowOf(step1).receiveResult(toStep2, Activity.RESULT_OK, null);
        assertTrue(step1.isFinishing());
        // both accounts of the phone take the new password
        assertEquals("abc123", backend.rider("r2").get("password").getAsString());
        assertEquals("abc123", backend.rider("r3").get("password").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        // Skips step one and supplies phone and code as extras; "000000" was never issued by the
        // backend, so the server refuses the reset.
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("code", "000000");
        Activity_ForgetPWD_Step2 step2 = start(Activity_ForgetPWD_Step2.class, intent);
        ((EditText) step2.findViewById(R.id.txt_newpwd)).setText("abc123");
        ((EditText) step2.findViewById(R.id.txt_repwd)).setText("abc123");
        click(step2.findViewById(R.id.btn_ok));
        waitForToast("验证码错误");
        // The dialog shown for the request must be dismissed after the refusal, and r1 keeps its
        // original password 123456.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(step2.isFinishing());
        assertEquals("123456", backend.rider("r1").get("password").getAsString());
    }
}
