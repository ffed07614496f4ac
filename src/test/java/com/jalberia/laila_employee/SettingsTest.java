/*
 * Covers the side menu's help and settings pages and the screens they open: about, the message
 * switch and password change. The menu helper logs in, builds the main activity through a
 * controller kept in fields, clicks a drawer row and waits for the expected fragment type. It
 * returns that fragment's view. The logout test needs the controller to destroy the main screen.
 * The other screens are started directly. Checks read started intents, toasts, the clipboard, push
 * state and backend records.
 */
package com.jalberia.laila_employee;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalberia.laila_employee.activity.Activity_AboutUs;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_MessageSet;
import com.jalberia.laila_employee.activity.Activity_ModifyPWD;
import com.jalberia.laila_employee.fragment.Fragment_Help;
import com.jalberia.laila_employee.fragment.Fragment_Setting;
import com.jalberia.laila_employee.utils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {

    /**
     * Kept so the logout test can drive the main screen through pause, stop and destroy.
     */
    private ActivityController<Activity_Main> controller;
    private Activity_Main main;

    private View menu(int index, Class<? extends Fragment> type) throws Exception {
        loginAs("1001", "123456");
        controller = Robolectric.buildActivity(Activity_Main.class, new Intent()).setup();
        main = controller.get();
        waitFor(() -> "张三".equals(text(main, R.id.lbl_name)));
        // The drawer's second child is the menu panel, and its "list" ListView holds the rows that
        // index selects.
        ListView menu = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.list);
        shadowOf(menu).performItemClick(index);
        // The fragment swap happens after the click, so the helper polls until the content frame
        // holds the requested type.
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    private static void confirm() {
        // Presses the latest dialog's positive button without waiting, so it is only called right
        // after the action that shows the dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void helpShowsTheServersPageAndGoesBackInIt() throws Exception {
        View help = menu(2, Fragment_Help.class);
        WebView web = help.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:18080/static/help-mobile/mobile/menu.html", shadowOf(web).getLastLoadedUrl());
        // The help page is also fetched over HTTP, to check that the server serves it with the
        // expected text.
        assertTrue(new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next().contains("提现"));
        // With no history, the back button must not call goBack. After two entries are pushed, one
        // tap calls it exactly once.
        click(help.findViewById(R.id.btn_bar_left_bottom));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        // the engine's history after following a link
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18080/orderPlus/orders/o4/track");
        click(help.findViewById(R.id.btn_bar_left_bottom));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void settingsOpenTheirScreensChecksForUpdateAndLogsOut() throws Exception {
        View setting = menu(3, Fragment_Setting.class);
        ExpandableListView list = setting.findViewById(R.id.list);
        // Rows 0 to 2 of the first group open these screens in order. Row 3 runs the update check,
        // which reports that the current version is the latest.
        Class<?>[] screens = {Activity_AboutUs.class, Activity_MessageSet.class, Activity_ModifyPWD.class};
        for (int i = 0; i < screens.length; i++) {
            // ExpandableListView clicks take flat positions, so each (group, child) pair is packed
            // and then converted first.
            shadowOf(list).performItemClick(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, i)));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(list).performItemClick(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 3)));
        waitForToast("当前已是最新版本");

        // Group 1, row 0 logs out. After the confirmation, started activities are polled until the
        // login screen is among them.
        shadowOf(list).performItemClick(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)));
        confirm();
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(Activity_Login.class.getName());
        });
        // the server has dropped the session
        String token = MyApplication.getInstance().getLoginModel().getToken();
        start(Activity_Login.class, new Intent());
        assertFalse(MyApplication.getInstance().getLoginModel().isHaveToken());
        assertFalse(token.isEmpty());
        // Login closes Main: the refusal of its "disconnected" without a token is not shown
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
        assertFalse(main.getString(R.string.offline).equals(ShadowToast.getTextOfLatestToast()));
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) assertNull(next.getComponent());
    }

    @Test
    public void aboutUsShowsTheVersionAndItsContacts() {
        Activity_AboutUs about = start(Activity_AboutUs.class, new Intent());
        assertEquals("V 1.0(Build 1)测试版", text(about, R.id.lbl_version));
        ListView list = about.findViewById(R.id.list);
        // Rows 0 and 1 each ask for confirmation and then start a dial intent and a mailto intent.
        // Row 3 copies a number to the clipboard with no dialog.
        shadowOf(list).performItemClick(0);
        confirm();
        assertEquals("tel:0000-12345678", shadowOf(about).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(1);
        confirm();
        assertEquals("mailto:support@mail.example", shadowOf(about).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(3);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void messageSwitchIsKeptAndApplied() {
        Activity_MessageSet set = start(Activity_MessageSet.class, new Intent());
        // One tap stops push, and the state is kept, so a new instance shows the off icon. A tap
        // there resumes push.
        click(set.findViewById(R.id.btn_selyesno));
        assertTrue(JPushInterface.isPushStopped(set));
        Activity_MessageSet reopened = start(Activity_MessageSet.class, new Intent());
        assertEquals(R.drawable.icon_off, shadowOf(reopened.findViewById(R.id.btn_selyesno).getBackground()).getCreatedFromResId());
        click(reopened.findViewById(R.id.btn_selyesno));
        assertFalse(JPushInterface.isPushStopped(set));
    }

    @Test
    public void passwordChangeChecksThenChangesOnTheServer() throws Exception {
        loginAs("1001", "123456");
        final Activity_ModifyPWD modify = start(Activity_ModifyPWD.class, new Intent());
        EditText old = modify.findViewById(R.id.txt_oldpwd), pwd = modify.findViewById(R.id.txt_newpwd), again = modify.findViewById(R.id.txt_repwd);
        // Mismatched new passwords are refused locally with an immediate toast. After they match,
        // the wrong old password gets a toast that arrives later. The right one closes the screen
        // and changes r1's password on the backend.
        old.setText("wrong");
        pwd.setText("n1");
        again.setText("n2");
        click(modify.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一置！", ShadowToast.getTextOfLatestToast());
        again.setText("n1");
        click(modify.findViewById(R.id.btn_ok));
        waitForToast("原密码不正确");
        old.setText("123456");
        click(modify.findViewById(R.id.btn_ok));
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("n1", backend.rider("r1").get("password").getAsString());
    }
}
