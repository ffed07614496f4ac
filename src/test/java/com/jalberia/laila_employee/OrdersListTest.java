/*
 * Walks a rider's order list on the main screen through its tabbed pages. Each page is a ListView
 * inside a child fragment that a ViewPager hosts in the content fragment. Helpers find a page's
 * list by the tag the pager gives its fragments, wait for row counts or laid-out rows, switch tabs
 * and confirm dialogs. Assertions then read each order's delivery status straight from the
 * backend. Each test calls open first, because every other helper reads the main field that open
 * sets.
 */
package com.jalberia.laila_employee;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.activity.Activity_Map;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrdersListTest extends AppTestCase {

    /**
     * Set only by open. The helpers dereference it, so calling them before open fails.
     */
    private Activity_Main main;

    private void open(String loginCode, String password, String name) throws Exception {
        loginAs(loginCode, password);
        main = start(Activity_Main.class, new Intent());
        // The rider's name in the header is the signal that the login data has reached the screen.
        waitFor(() -> name.equals(text(main, R.id.lbl_name)));
    }

    private ListView page(int position) {
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ViewPager pager = list.getView().findViewById(R.id.viewPager);
        // The "android:switcher:<pagerId>:<position>" tag is the format FragmentPagerAdapter uses
        // for the fragments it creates. A page that has not been created yet gives null here.
        Fragment sub = list.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return sub.getView().findViewById(R.id.list);
    }

    private View row(final int page, final int index) throws Exception {
        // Waits on laid-out children rather than the adapter count, because a row view exists only
        // once the ListView has laid it out. Index 0 therefore needs at least one child.
        waitFor(() -> page(page).getChildCount() > index);
        return page(page).getChildAt(index);
    }

    private void waitForRows(final int page, final int count) throws Exception {
        waitFor(() -> page(page).getAdapter().getCount() == count);
    }

    /** A tab tap reloads its page twice (the tab and the pager each broadcast): let both land. */
    private void tab(int position, int rows) throws Exception {
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        CommonTabLayout tabs = list.getView().findViewById(R.id.tabLayout);
        click(tabs.getChildAt(position));
        waitForRows(position, rows);
        // After the first match, the count is checked again for 300 ms, so a second reload that
        // lands late cannot change the page after the test moves on.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) waitForRows(position, rows);
    }

    private void confirm() throws Exception {
        // The dialog can appear after the click returns, so the helper waits until an AlertDialog
        // is showing before pressing its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private String status(String id) {
        return backend.order(id).get("deliveryStatus").getAsString();
    }

    @Test
    public void anOrderIsAcceptedPickedAndDeliveredFromTheRows() throws Exception {
        open("1001", "123456", "张三");
        // The first tab holds three open orders. Accepting the first one leaves two rows and sets
        // o1's status to "1".
        waitForRows(0, 3);
        View first = row(0, 0);
        assertEquals("抢单", ((TextView) first.findViewById(R.id.tv_getbill)).getText().toString());
        assertEquals("(本单佣金¥8.00)", ((TextView) first.findViewById(R.id.tv_tips)).getText().toString());
        click(first.findViewById(R.id.layout_getbill));
        confirm();
        waitForToast("操作成功");
        waitForRows(0, 2);
        assertEquals("1", status("o1"));

        // Tab 1 holds the accepted order. The phone tap needs CALL_PHONE granted, and it may start
        // other activities first, so started intents are skipped until the ACTION_DIAL one.
        tab(1, 1);
        View picking = row(1, 0);
        assertEquals("确认取件", ((TextView) picking.findViewById(R.id.btn_confirm)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(picking.findViewById(R.id.layout_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:13900000001", dial.getDataString());
        click(picking.findViewById(R.id.btn_confirm));
        confirm();
        // Confirming pickup empties tab 1 and moves o1 to status "2". Delivery on tab 2 then moves
        // it to "3".
        waitForRows(1, 0);
        assertEquals("2", status("o1"));

        tab(2, 1);
        View delivering = row(2, 0);
        assertEquals("确认送达", ((TextView) delivering.findViewById(R.id.btn_confirm)).getText().toString());
        click(delivering.findViewById(R.id.layout_nav));
        // The navigation tap starts the map screen with the order's destination latitude as the
        // "naviLatTo" extra.
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Map.class.getName(), map.getComponent().getClassName());
        assertEquals(39.9142, map.getDoubleExtra("naviLatTo", 0), 1e-9);
        click(delivering.findViewById(R.id.btn_confirm));
        confirm();
        waitForRows(2, 0);
        assertEquals("3", status("o1"));
        // With tab 2 empty, the empty-state button found two parents above the list must be
        // visible.
        assertEquals(View.VISIBLE, ((View) page(2).getParent().getParent()).findViewById(R.id.btn_empty).getVisibility());
    }

    @Test
    public void theConfirmedRowIsActedOnWhateverWasTappedSince() throws Exception {
        open("1001", "123456", "张三");
        waitForRows(0, 3);
        // The second row's id is saved now so the outcome can be checked after a different row has
        // been tapped.
        String second = ((BillModel) page(0).getAdapter().getItem(1)).getId();
        click(row(0, 1).findViewById(R.id.layout_getbill));
        AlertDialog confirmSecond = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping row 0 while the first dialog is still open must not change its target. Only the
        // saved order becomes "1", o1 stays "0" and remains at the top of the list.
        click(row(0, 0).findViewById(R.id.layout_getbill));
        click(confirmSecond.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForRows(0, 2);
        assertEquals("1", status(second));
        assertEquals("0", status("o1"));
        assertEquals("o1", ((BillModel) page(0).getAdapter().getItem(0)).getId());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() throws Exception {
        open("3001", "654321", "李四");
        // o1, o3 and the nine orders assigned to this rider: pages of 10
        waitForRows(0, 10);
        PullToRefreshView pull = (PullToRefreshView) page(0).getParent();
        // a pull-up that fails ends, and the next one asks for the same page
        backend.stop();
        pull.footerRefreshing();
        waitFor(() -> pull.getChildAt(pull.getChildCount() - 1).getVisibility() == View.GONE);
        // Once the backend is back, the same pull-up adds the eleventh row. A further pull-up
        // finds nothing more, so it only shows a toast and the count stays at 11.
        restartBackend("3001", "654321");
        pull.footerRefreshing();
        waitForRows(0, 11);
        pull.footerRefreshing();
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(11, page(0).getAdapter().getCount());
    }

    @Test
    public void lastPageStopsLoadingMoreAndPullDownReloads() throws Exception {
        open("2001", "123456", "李四");
        waitForRows(0, 2);
        // o1 and o3 are open; o2 belongs to another rider and is not listed. A full-time rider
        // gets no commission tip.
        assertEquals("抢单", ((TextView) row(0, 0).findViewById(R.id.tv_getbill)).getText().toString());
        assertEquals(View.GONE, row(0, 0).findViewById(R.id.tv_tips).getVisibility());
        PullToRefreshView pull = (PullToRefreshView) page(0).getParent();
        // Two rows are fewer than a page of 10, so a pull-up shows the no-more-data toast right
        // away without a request.
        pull.footerRefreshing();
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
        // Assigning o3 to rider r1 on the backend takes it off this rider's list, and a pull-down
        // reload then shows a single row.
        backend.order("o3").addProperty("assignRiderId", "r1");
        pull.headerRefreshing();
        waitForRows(0, 1);
    }
}
