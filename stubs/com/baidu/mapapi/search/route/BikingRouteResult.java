/* Plain stand-in for the Baidu route search SDK (a map server; not served): a route answers from its two points. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class BikingRouteResult extends SearchResult {
    private final List<BikingRouteLine> lines;

    BikingRouteResult(ERRORNO error, List<BikingRouteLine> lines) {
        this.error = error;
        this.lines = lines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return lines;
    }
}
