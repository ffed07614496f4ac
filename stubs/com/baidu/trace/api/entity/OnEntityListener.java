/* Plain stand-in for the Baidu trace SDK (a location server; not served): locations come from the device's own LocationManager. */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
