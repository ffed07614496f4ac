/* Plain stand-in for the Baidu trace SDK (a location server; not served): locations come from the device's own LocationManager. */
package com.baidu.trace.model;

public class TraceLocation {
    private final int status;
    private final double latitude, longitude;

    public TraceLocation(int status, double latitude, double longitude) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
