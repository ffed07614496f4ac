package com.jalberia.laila_employee.utils;

/**
 * 服务器配置
 */
public class ConfigInfo {
    /**
     * The API server, from the api_server_url string resource, without a trailing slash: every
     * appended path starts with "/".
     */
    public static String getApiServerUrl() {
        return MyApplication.getInstance().getString(com.jalberia.laila_employee.R.string.api_server_url);
    }
}
