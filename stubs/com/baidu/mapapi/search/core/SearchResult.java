/* Plain stand-in for the Baidu route search SDK (a map server; not served): a route answers from its two points. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR}

    public ERRORNO error;
}
