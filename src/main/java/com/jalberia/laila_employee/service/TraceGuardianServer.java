/*
 * Runs a 40-second watchdog that checks whether the Baidu trace service is running and reports
 * connection changes through the main screen. When the trace service is down, the watchdog reports
 * "disconnected" and restarts tracing. When it is up, the watchdog queries the current location at
 * most once per minute, given a client and a login token. Accepted fixes go to Activity_Main. The
 * handler, runnable, isConnect and lastUpdateTime are shared across ticks, and onStartCommand and
 * onDestroy keep a single pending run.
 */
package com.jalberia.laila_employee.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.TraceLocation;
import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.utils.MyApplication;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 描述：Trace service 守护服务
 */

public class TraceGuardianServer extends Service {
    /**
     * Holds the last reported state, so "connected" is sent only on the first healthy tick after a
     * disconnect, not every 40 seconds.
     */
    boolean isConnect = false;
    private Handler handler = new Handler();
    /**
     * The 40 000 ms period, combined with the 60-second upload limit, means an accepted upload at
     * t=40 s blocks the tick at 80 s (40 s elapsed) and allows the next query at 120 s.
     */
    private long timeCount = 40000; //每隔40秒执行一次

    //要做的事情
    private Runnable runnable = new Runnable() {
        // The first run comes 40 s after onCreate, and each later run is scheduled by the run
        // itself, first, so every return below keeps the loop running.
        public void run() {
            handler.postDelayed(this, timeCount);
            //TraceService 是否在运行
            boolean isServiceRunning = isServiceRunning(getApplicationContext(), "com.baidu.trace.LBSTraceService");
            // When the trace service is down, this run returns; when Main runs, startTrace starts
            // this service again, and onStartCommand posts the next run anew.
            if (!isServiceRunning) {
                Logger.d("TraceGuardianServer", "掉线");
                isConnect = false;
                if (MyApplication.getInstance().isHaveMainActivity()) {
                    Activity_Main.instance.submitStatus("disconnected");
                    MyApplication.getInstance().startTrace();
                }
                return;
            } else {
                Logger.d("TraceGuardianServer", "在线");
                if (!isConnect) {
                    Activity_Main.instance.submitStatus("connected");
                    isConnect = true;
                }
            }
            //如果client对象为空，则直接返回
            if (MyApplication.getInstance().getClient() == null) {
                return;
            }
            // Without a login token no location is requested, though the connection state is still
            // reported above.
            if (!MyApplication.getInstance().getLoginModel().isHaveToken()) {
                return;
            }
            //如果时间没到，返回
            if (System.currentTimeMillis() - lastUpdateTime < 60 * 1000L) {
                Logger.d("queryLatestPoint", "时限未到");
                return;
            }
            // The reply arrives in entityListener. lastUpdateTime changes only when a fix passes
            // its checks, so a rejected fix lets the next tick query again.
            MyApplication.getInstance().getClient().queryRealTimeLoc(new LocRequest(109652), entityListener);
        }
    };
    OnEntityListener entityListener = new OnEntityListener() {
        // 实时定位回调接口
        @Override
        public void onReceiveLocation(TraceLocation location) {
            // A non-zero status means the location query failed, and the result is dropped.
            if (location.getStatus() != 0) {
                return;
            }
            double lat = location.getLatitude();
            double lng = location.getLongitude();

            // A fix within 0.000001 of zero in both latitude and longitude counts as having no
            // position and is not uploaded.
            if (Math.abs(lat) < 0.000001 && Math.abs(lng) < 0.000001) {
                return;
            }
            Logger.d("onReceiveLocation", lat + " , " + lng);
            uploadLocation(lat, lng);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("TraceGuardianServer", "守护进程启动");
        handler.postDelayed(runnable, timeCount);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a single pending run; each repeated start call would otherwise add
        // another self-rescheduling loop.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, timeCount);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts at 0, so the first tick that reaches the time check always passes: the current time
     * minus 0 far exceeds 60 000 ms.
     */
    private long lastUpdateTime;//最后一次提交位置信息的时间
    private void uploadLocation(double lat, double lng) {
        this.lastUpdateTime = System.currentTimeMillis();
        // The same timestamp that feeds the one-minute limit is sent with the user id, the type
        // "applocation" and the coordinates.
        Activity_Main.instance.updateLocation(MyApplication.getInstance().getUserModel().getId(), "applocation", "YOUR_APP_SECRET", lat, lng, lastUpdateTime);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }


    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are examined; a trace service outside them is
        // reported as not running.
        int maxNum = 30;
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(maxNum);
        // An empty list returns false at once; otherwise the loop stops at the first entry whose
        // class name matches serviceName exactly.
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void onDestroy() {
        Logger.d("TraceGuardianServer", "onDestroy");
        // Removing the pending run stops the loop; otherwise the handler would keep rescheduling
        // it after the service is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
