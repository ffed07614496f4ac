/*
 * Answer body of the device-token registration; Gson sets the private id.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 服务器为本设备分配的ID。
 */
public class DeviceUuidModel {
    private String id;

    public String getId() {
        return id;
    }
}
