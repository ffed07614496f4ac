/*
 * Holds the version code, download url, update message and force flag as read-only values exposed
 * through getters; nothing in this class assigns them.
 */
package com.jalberia.laila_employee.autoupdate;

/**
 * 说明：: 服务器上的最新版本。
 */
public class UpdateInfoModel {
    private int versionCode;
    private String url;
    private String updateMessage;
    private boolean isForce;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public boolean isIsForce() {
        return isForce;
    }
}
