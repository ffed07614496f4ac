/*
 * Exercises the login screen against the backend fixture. `login` fills both fields and taps
 * login, passing an "ExtraString" extra that `waitForMain` checks is forwarded to the main screen.
 * The cases are: a phone tied to one company, a phone tied to two where a list dialog picks one, a
 * login code, and a wrong password. The remaining tests cover button state driven by the fields,
 * validation through the editor action, the forgot-password link, and pressing back twice to exit.
 */
package com.jalberia.laila_employee;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jalberia.laila_employee.activity.Activity_ForgetPWD_Step1;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * The extra "x" lets `waitForMain` verify the forward. The method returns right after the tap,
     * so callers must wait for the asynchronous result themselves.
     */
    private Activity_Login login(String account, String password) {
        final Activity_Login activity = start(Activity_Login.class, new Intent().putExtra("ExtraString", "x"));
        ((EditText) activity.findViewById(R.id.txt_account)).setText(account);
        ((EditText) activity.findViewById(R.id.txt_pwd)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    /**
     * A successful login means three things together: the login activity finishes, the first
     * activity it started is the main screen carrying the same extra, and the login model holds a
     * token.
     */
    private void waitForMain(final Activity_Login activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // getNextStartedActivity pops from the queue, so the main screen must be the first
        // activity started since the screen opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        assertEquals("x", next.getStringExtra("ExtraString"));
        assertTrue(MyApplication.getInstance().getLoginModel().isHaveToken());
    }

    @Test
    public void phoneOfOneCompanyLogsInAndKeepsTheToken() throws Exception {
        waitForMain(login("13800000001", "123456"));
    }

    @Test
    public void phoneOfTwoCompaniesPicksOneFromTheSheet() throws Exception {
        Activity_Login activity = login("13800000002", "654321");
        // Waits for an AlertDialog that has a list view, so the company sheet is not confused with
        // another dialog that may be the latest one before it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
            }
        });
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("莱拉速递", items.getAdapter().getItem(0).toString());
        assertEquals("城东配送", items.getAdapter().getItem(1).toString());
        // Picks the second company; the login then has to finish exactly as in the single-company
        // case.
        shadowOf(items).performItemClick(1);
        waitForMain(activity);
    }

    @Test
    public void loginCodeLogsInDirectly() throws Exception {
        // "1001" is not a phone number, so it logs in with no company sheet.
        waitForMain(login("1001", "123456"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // a phone: the company lookup shows the progress that the refused login must hide
        Activity_Login activity = login("13800000001", "bad");
        // Waits until the message text the server sent back is toasted.
        waitForToast("密码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(MyApplication.getInstance().getLoginModel().isHaveToken());
    }

    @Test
    public void fieldsRuleTheButtonsAndEmptyOnesAreTold() {
        Activity_Login activity = start(Activity_Login.class, new Intent());
        EditText account = activity.findViewById(R.id.txt_account);
        EditText pwd = activity.findViewById(R.id.txt_pwd);
        // Login needs both fields filled. It stays disabled with neither field and with the
        // account alone, and enables once the password has text.
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        account.setText("1001");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        pwd.setText("1");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        // The clear button shows while the password has text. Tapping it empties the field, which
        // disables login again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_clear_pwd).getVisibility());
        click(activity.findViewById(R.id.btn_clear_pwd));
        assertEquals("", pwd.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());

        // IME_ACTION_DONE on the password field runs the empty-field checks. With only the account
        // filled it asks for the password. With both fields empty the latest toast asks for the
        // account.
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
        account.setText("");
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入登录账号！", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.btn_forgetpwd));
        assertEquals(Activity_ForgetPWD_Step1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        Activity_Login activity = start(Activity_Login.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns and keeps the activity open. A second press finishes it
        // without starting any other screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
