/* Plain stand-in for the Baidu trace SDK (a location server; not served): locations come from the device's own LocationManager. */
package com.baidu.trace;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LBSTraceService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
