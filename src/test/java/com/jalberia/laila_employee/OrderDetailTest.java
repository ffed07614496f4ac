/*
 * Tests the order detail screen: an expandable list of sections plus an action button that moves
 * the order through its steps. `open` logs in, installs a UserModel with the given rider id and
 * type, and starts the screen for an order. It then waits for the empty-state button to hide,
 * which marks the order as loaded. `clickChild` and `childText` address rows by group and child
 * index. `act` taps the action button, confirms the alert and waits for the next label.
 */
package com.jalberia.laila_employee;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Map;
import com.jalberia.laila_employee.activity.Activity_WebView;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailTest extends AppTestCase {

    /**
     * Replaces the application's user after loginAs, so the rider id and type the screen checks
     * the order against are the ones passed in.
     */
    private Activity_BillDetail open(String loginCode, int riderType, String riderId, String orderId) throws Exception {
        loginAs(loginCode, "123456");
        UserModel user = new UserModel();
        user.setId(riderId);
        user.setRiderType(riderType);
        MyApplication.getInstance().setUser(user);
        final Activity_BillDetail detail = start(Activity_BillDetail.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> detail.findViewById(R.id.btn_empty).getVisibility() == View.GONE);
        return detail;
    }

    private static void clickChild(Activity_BillDetail detail, int group, int child) {
        ExpandableListView list = detail.findViewById(R.id.list);
        // Item clicks on an ExpandableListView take flat positions, so the group and child are
        // packed and converted to the index performItemClick expects.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        shadowOf(list).performItemClick(flat);
    }

    private static String childText(Activity_BillDetail detail, int group, int child, int id) {
        ExpandableListView list = detail.findViewById(R.id.list);
        // Inflates a fresh child view from the adapter (convertView null) instead of finding it on
        // screen, so rows are read whether or not they are laid out.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each step needs the confirmation dialog's positive button. Waiting for the expected label
     * marks the round trip to the backend as done.
     */
    private void act(final Activity_BillDetail detail, final String next) throws Exception {
        click(detail.findViewById(R.id.btn_get));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> next.equals(((Button) detail.findViewById(R.id.btn_get)).getText().toString()));
    }

    @Test
    public void rowsAndTheButtonFollowTheOrderThroughItsSteps() throws Exception {
        Activity_BillDetail detail = open("1001", 2, "r1", "o1");
        assertEquals("配送", childText(detail, 0, 0, R.id.lbl_key));
        assertEquals("待接单", childText(detail, 0, 0, R.id.lbl_value));
        assertEquals("佣金8.00元", childText(detail, 0, 0, R.id.lbl_tag1));
        assertEquals("王记面馆", childText(detail, 1, 1, R.id.lbl_value));
        assertEquals("LL20260001", childText(detail, 4, 0, R.id.lbl_value));
        Button action = detail.findViewById(R.id.btn_get);
        assertEquals("抢单", action.getText().toString());

        // Three confirmed steps move the action from grab to pick-up, then to delivery, then to
        // done. At the end the button is disabled and the backend holds deliveryStatus "3".
        act(detail, "确认取件");
        act(detail, "确认送达");
        act(detail, "已完成");
        assertFalse(action.isEnabled());
        assertEquals("3", backend.order("o1").get("deliveryStatus").getAsString());

        // a pull-down that fails ends
        PullToRefreshView pull = detail.findViewById(R.id.main_pull_refresh_view);
        backend.stop();
        // The refresh runs with the backend stopped. The header, child 0, must hide again once the
        // failure is handled.
        pull.headerRefreshing();
        waitFor(() -> pull.getChildAt(0).getVisibility() == View.GONE);
    }

    @Test
    public void rowsOpenTheMapTheTrackPageTheDialerAndCopy() throws Exception {
        Activity_BillDetail detail = open("1001", 2, "r1", "o2");
        // Order o2's section layout differs from o1's: the store row sits in group 2, and the
        // payment row is child 3 of group 5.
        assertEquals("李家小厨 #18", childText(detail, 2, 0, R.id.lbl_key));
        assertEquals("在线支付", childText(detail, 5, 3, R.id.lbl_value));
        clickChild(detail, 1, 1);
        assertEquals(Activity_Map.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // takeout adds a group, so the progress row is the last child of group 5
        clickChild(detail, 5, 4);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), web.getComponent().getClassName());
        // The track page URL joins the test server's base with the order id.
        assertEquals("http://127.0.0.1:18080/orderPlus/orders/o2/track", web.getStringExtra("webUrl"));

        // With CALL_PHONE granted, the phone row dials at once through a tel: intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickChild(detail, 5, 1);
        assertEquals("tel:13900000012", shadowOf(detail).getNextStartedActivity().getDataString());

        ExpandableListView list = detail.findViewById(R.id.list);
        View orderNumber = list.getExpandableListAdapter().getChildView(5, 0, false, null, list);
        // Calls the long-click listener directly with the order-number row. The sheet's first item
        // offers to copy the number, and picking it puts the number on the clipboard.
        list.getOnItemLongClickListener().onItemLongClick(list, orderNumber, 0, 0);
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("复制 LL20260002", sheet.getListView().getAdapter().getItem(0).toString());
        shadowOf(sheet.getListView()).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LL20260002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anOrderOfAnotherRiderIsDisabled() throws Exception {
        // Rider r2, of type 1, opens o2. The button shows the reassigned text and is disabled, and
        // the right button of the title bar is hidden.
        Activity_BillDetail detail = open("2001", 1, "r2", "o2");
        Button action = detail.findViewById(R.id.btn_get);
        assertEquals("该订单已经被重新分配", action.getText().toString());
        assertFalse(action.isEnabled());
        assertTrue(detail.findViewById(R.id.btn_bar_right).getVisibility() == View.GONE);
    }
}
