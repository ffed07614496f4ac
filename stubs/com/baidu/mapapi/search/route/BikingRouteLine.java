/* Plain stand-in for the Baidu route search SDK (a map server; not served): a route answers from its two points. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** A straight ride from the start to the terminal. */
public class BikingRouteLine {
    private final LatLng starting, terminal;

    BikingRouteLine(LatLng starting, LatLng terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }
}
