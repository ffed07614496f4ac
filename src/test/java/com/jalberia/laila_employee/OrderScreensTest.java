/*
 * Drives three order screens through the app's activities and checks what each one shows and does
 * against a local backend. The map test starts the map screen three times with different
 * coordinate extras: both ends, the destination alone, and the start alone. It then counts
 * overlays, reads the camera and taps the info window. The web-page test checks the title extra
 * and the URL the WebView was asked to load, then fetches that URL itself. The feedback test logs
 * in, fills the remark box through the suggestion list and reads the stored feedback back from the
 * backend.
 */
package com.jalberia.laila_employee;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jalberia.laila_employee.activity.Activity_FeedBack;
import com.jalberia.laila_employee.activity.Activity_Map;
import com.jalberia.laila_employee.activity.Activity_WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderScreensTest extends AppTestCase {

    @Test
    public void mapDrawsTheRouteOrOnePointWithItsWindow() throws Exception {
        // Both ends are given, so two overlays are expected. The camera target checked below is
        // the midpoint of the two latitudes: (39.90 + 39.92) / 2 = 39.91.
        Intent route = new Intent().putExtra("naviLatFrom", 39.90).putExtra("naviLngFrom", 116.40)
                .putExtra("naviLatTo", 39.92).putExtra("naviLngTo", 116.44);
        Activity_Map map = start(Activity_Map.class, route);
        MapView mapView = map.findViewById(R.id.bmapView);
        // Overlays appear after the activity starts, so their count is polled before the first
        // one, the marker at the "From" latitude 39.90, is read.
        waitFor(() -> mapView.getMap().getOverlays().size() == 2);
        assertEquals(39.90, ((Marker) mapView.getMap().getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals(39.91, mapView.getMap().getMapStatus().target.latitude, 1e-9);

        // Only a destination and an address are given, so one overlay is expected at zoom 18, with
        // an info window added as the MapView's first child.
        Intent point = new Intent().putExtra("naviLatTo", 39.92).putExtra("naviLngTo", 116.44).putExtra("toAddress", "光华路9号");
        map = start(Activity_Map.class, point);
        MapView one = map.findViewById(R.id.bmapView);
        waitFor(() -> one.getMap().getOverlays().size() == 1);
        assertEquals(18f, one.getMap().getMapStatus().zoom, 0);
        Button window = (Button) one.getChildAt(0);
        assertEquals("导航到这里", window.getText().toString());
        // Under the test runtime the tap ends with the toast asserted below, and the window is
        // removed, so the MapView has no children left.
        click(window);
        assertEquals("请先安装最新版百度地图app", ShadowToast.getTextOfLatestToast());
        assertEquals(0, one.getChildCount());

        // a start alone is a target too
        map = start(Activity_Map.class, new Intent().putExtra("naviLatFrom", 39.90).putExtra("naviLngFrom", 116.40));
        MapView fromOnly = map.findViewById(R.id.bmapView);
        // With only the "From" pair, a window is still added. It appears later, so the child count
        // is polled before tapping it.
        waitFor(() -> fromOnly.getChildCount() == 1);
        click(fromOnly.getChildAt(0));
        assertEquals("请先安装最新版百度地图app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheBackendsPage() throws Exception {
        String url = "http://127.0.0.1:18080/orderPlus/orders/o4/track";
        Activity_WebView page = start(Activity_WebView.class, new Intent().putExtra("webUrl", url).putExtra("titleString", "更多状态"));
        assertEquals("更多状态", text(page, R.id.lbl_title));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_View)).getLastLoadedUrl());
        // Using "\\A" as the delimiter makes the Scanner return the whole response as one token,
        // so the check sees the entire page.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("LL20250004") && html.contains("已送达"));
    }

    @Test
    public void feedbackTakesASuggestionAndReachesTheBackend() throws Exception {
        loginAs("1001", "123456");
        final Activity_FeedBack feedback = start(Activity_FeedBack.class, new Intent().putExtra("orderId", "o2"));
        final ListView list = feedback.findViewById(R.id.list);
        // Four suggestions must load first. Submitting while the remark is still empty only shows
        // a toast, and the screen stays open.
        waitFor(() -> list.getAdapter().getCount() == 4);
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());

        // Tapping the second suggestion copies its text into the remark box, and that text is what
        // gets submitted.
        shadowOf(list).performItemClick(1);
        assertEquals("地址有误", ((EditText) feedback.findViewById(R.id.txt_remark)).getText().toString());
        click(feedback.findViewById(R.id.btn_submit));
        // The screen finishes after a successful submit. The backend's first recorded feedback
        // must carry the order id from the intent extra and the chosen remark.
        waitFor(feedback::isFinishing);
        assertEquals("问题反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("o2", backend.feedbacks().get(0).get("orderId").getAsString());
        assertEquals("地址有误", backend.feedbacks().get(0).get("remarks").getAsString());
    }
}
