/* Plain stand-in for the Baidu route search SDK (a map server; not served): a route answers from its two points. */
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
