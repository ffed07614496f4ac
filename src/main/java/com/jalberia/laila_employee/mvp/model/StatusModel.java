/*
 * Answer body of the status request; Gson sets the private status.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 骑手状态 online/offline/connected/disconnected。
 */
public class StatusModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
