/*
 * Two static helpers send GET and POST requests through one shared AsyncHttpClient, putting the
 * server address in front of each path; the answer reaches the given handler.
 */
package com.jalberia.laila_employee.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * The older screens' HTTP client: paths are relative to ConfigInfo's server.
 */
public class MyHttpRestClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // url must start with "/", as in "/api/rider/withdrawals", because the server address has
        // no trailing slash.
        client.get(ConfigInfo.getApiServerUrl() + url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(ConfigInfo.getApiServerUrl() + url, params, responseHandler);
    }
}
