package com.jalberia.laila_employee;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_WithDrawApply;
import com.jalberia.laila_employee.fragment.Fragment_UserInfo;
import com.jalberia.pulltorefreshview.PullToRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserCentreTest extends AppTestCase {

    private Activity_Main main;
    private ExpandableListView list;

    private void open(String loginCode, String name) throws Exception {
        loginAs(loginCode, "123456");
        main = start(Activity_Main.class, new Intent());
        waitFor(() -> name.equals(text(main, R.id.lbl_name)));
        ListView menu = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.list);
        shadowOf(menu).performItemClick(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_UserInfo);
        Fragment userInfo = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        list = userInfo.getView().findViewById(R.id.list);
    }

    private View child(int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private String key(int group, int child) {
        return ((TextView) child(group, child).findViewById(R.id.lbl_key)).getText().toString();
    }

    private int orders() {
        return list.getExpandableListAdapter().getChildrenCount(list.getExpandableListAdapter().getGroupCount() - 1);
    }

    private void clickChild(int group, int child) {
        shadowOf(list).performItemClick(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    private void pick(int viewId, Calendar day) {
        click(main.findViewById(viewId));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find((ViewGroup) dialog.getWindow().getDecorView());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static DatePicker find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof DatePicker) return (DatePicker) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }

    @Test
    public void partTimeRiderSeesBalanceFiguresAndFilteredOrders() throws Exception {
        open("1001", "张三");
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3 && orders() == 3);
        assertEquals("20.50元", key(0, 1));
        assertEquals("3单", ((TextView) child(1, 2).findViewById(R.id.lbl_value)).getText().toString());
        assertEquals(7, list.getExpandableListAdapter().getChildrenCount(1));
        clickChild(1, 6);
        assertEquals(10, list.getExpandableListAdapter().getChildrenCount(1));

        click(child(1, 1).findViewById(R.id.btn_day2));
        waitFor(() -> orders() == 1);
        assertEquals("1单", ((TextView) child(1, 2).findViewById(R.id.lbl_value)).getText().toString());
        assertEquals("LL20250005", ((TextView) child(2, 0).findViewById(R.id.tv_orderNum)).getText().toString());

        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        click(child(1, 1).findViewById(R.id.btn_day4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_back).getVisibility());
        pick(R.id.btn_begin, threeDaysAgo);
        pick(R.id.btn_end, threeDaysAgo);
        click(main.findViewById(R.id.btn_ok));
        waitFor(() -> orders() == 1 && "LL20250006".equals(((TextView) child(2, 0).findViewById(R.id.tv_orderNum)).getText().toString()));

        clickChild(2, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        while (!detail.getComponent().getClassName().equals(Activity_BillDetail.class.getName())) detail = shadowOf(main).getNextStartedActivity();
        assertEquals("o6", detail.getStringExtra("orderId"));
        clickChild(0, 0);
        assertEquals(Activity_WithDrawApply.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Eleven more orders finished today by r2 (2001): two pages. */
    private void elevenFinished() {
        long now = System.currentTimeMillis();
        for (String id : new String[]{"o1", "o3", "o8", "o9", "o10", "o11", "o12", "o13", "o14", "o15", "o16"}) {
            JsonObject order = backend.order(id);
            order.addProperty("assignRiderId", "r2");
            order.addProperty("deliveryStatus", 3);
            order.addProperty("processDate", now - 60000);
            order.addProperty("completeDate", now);
        }
    }

    @Test
    public void aFailedPullUpEndsAndTheNextAsksForTheSamePage() throws Exception {
        elevenFinished();
        open("2001", "李四");
        waitFor(() -> orders() == 10);
        PullToRefreshView pull = (PullToRefreshView) list.getParent();
        backend.stop();
        pull.footerRefreshing();
        waitFor(() -> pull.getChildAt(pull.getChildCount() - 1).getVisibility() == View.GONE);
        restartBackend("2001", "123456");
        elevenFinished();
        pull.footerRefreshing();
        waitFor(() -> orders() == 12);
    }

    @Test
    public void fullTimeRiderSeesNoBalance() throws Exception {
        open("2001", "李四");
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2 && orders() == 1);
        assertEquals("订单配送统计", key(0, 0));
    }
}
