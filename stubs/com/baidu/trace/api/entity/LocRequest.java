/* Plain stand-in for the Baidu trace SDK (a location server; not served): locations come from the device's own LocationManager. */
package com.baidu.trace.api.entity;

public class LocRequest {
    public final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }
}
