/*
 * Puts a start and an end marker for a cycling route on a Baidu map and pans the map to the point
 * halfway between them. setData must come before addToMap or zoomToSpan, which both read the
 * stored route. The icons come from two getters that subclasses override.
 */
package com.jalberia.laila_employee.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * Draws a cycling route on the map: a marker at its start and one at its end, with the map
 * centred between them. Subclasses give the two icons.
 */
public class BikingRouteOverlay {
    private final BaiduMap baiduMap;
    private BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(BikingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Returns null here; addToMap calls these two getters each time it runs, so an override takes
     * effect on the next call.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        // Each call adds two new overlays, so calling it again draws a second pair instead of
        // moving the first.
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting()).icon(getStartMarker()));
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal()).icon(getTerminalMarker()));
    }

    public void zoomToSpan() {
        LatLng start = routeLine.getStarting(), end = routeLine.getTerminal();
        // The midpoint is the plain average of the coordinates: start (30.0, 120.0) and end (30.2,
        // 120.4) give (30.1, 120.2).
        LatLng middle = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(middle).build()));
    }
}
