/* Plain stand-in for the Baidu trace SDK (a location server; not served): locations come from the device's own LocationManager. */
package com.baidu.trace;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.TraceLocation;

public class LBSTraceClient {
    private final Context context;

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the trace service, which the guardian looks for among the running services. */
    public void startTrace() {
        context.startService(new Intent(context, LBSTraceService.class));
    }

    /** Reports the last GPS fix, or status 1 when there is none (or no permission). */
    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        Location last = null;
        try {
            last = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        listener.onReceiveLocation(last == null ? new TraceLocation(1, 0, 0)
                : new TraceLocation(0, last.getLatitude(), last.getLongitude()));
    }
}
