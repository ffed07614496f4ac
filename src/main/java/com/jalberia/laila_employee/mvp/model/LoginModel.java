/*
 * Holds the login token, device uuid and registration id, and each setter also writes its value to
 * shared storage named "laila_staffsystem" through FileUtil.writeShared. loadInfoFromLocal reads
 * the three keys back. A fresh instance has null fields, so isHaveToken reports false until
 * loadInfoFromLocal or setToken supplies a non-empty token.
 */
package com.jalberia.laila_employee.mvp.model;

import android.text.TextUtils;

import com.jalberia.kisstools.utils.FileUtil;

public class LoginModel {
    private String token;
    private String deviceUuid;
    private String registrationId;

    public String getToken() {
        return token;
    }

    public void setToken(String access_token) {
        this.token = access_token;
        FileUtil.writeShared("laila_staffsystem", this.token, "access_token");
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
        FileUtil.writeShared("laila_staffsystem", this.deviceUuid, "deviceUuid");
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        FileUtil.writeShared("laila_staffsystem", this.registrationId, "registrationId");
    }

    /**
     * Goes through setToken, so the empty token is also written to storage, and isHaveToken
     * reports false afterwards.
     */
    public void clear() {
        setToken("");
    }

    /**
     * Assigns the fields directly instead of calling the setters, so loading does not write the
     * same values back to storage.
     */
    public void loadInfoFromLocal() {
        token = FileUtil.readSharedString("laila_staffsystem", "access_token");
        registrationId = FileUtil.readSharedString("laila_staffsystem", "registrationId");
        deviceUuid = FileUtil.readSharedString("laila_staffsystem", "deviceUuid");
    }

    public boolean isHaveToken() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Copies only the token, which setToken also persists; the other model's deviceUuid and
     * registrationId are not taken.
     */
    public void initWithLoginModel(LoginModel loginModel) {
        this.setToken(loginModel.getToken());
    }
}
