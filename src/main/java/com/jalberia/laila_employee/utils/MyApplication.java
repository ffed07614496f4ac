/*
 * Process-wide hub reached through the static getInstance, which onCreate sets before anything
 * else runs. onCreate restores the saved login, sets up the image loader and the update checker,
 * and registers callbacks that track every created activity so that removeActivityExcept can
 * finish them. The request helpers build parameter maps with the token, and onFailureProduct turns
 * a failed answer into a toast or a jump to the login screen. It also holds the trace client, a
 * phone number and the alert sound name, and formats money.
 */
package com.jalberia.laila_employee.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.trace.LBSTraceClient;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.KissTools;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.autoupdate.UpdateChecker;
import com.jalberia.laila_employee.mvp.model.LoginModel;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.laila_employee.service.TraceGuardianServer;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: the login state loaded from the "laila_staffsystem" store, the rider, the
 * open activities, the update checker and the location trace.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so static helpers that use it, such as ConfigInfo, must not be
     * called before then.
     */
    private static MyApplication instance;
    private LoginModel loginModel;
    private UserModel user = new UserModel();
    /**
     * Holds each activity from its created callback to its destroyed callback; only the callbacks
     * registered in onCreate change it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private boolean haveMainActivity;
    private UpdateChecker updateChecker;
    /**
     * Created on the first startTrace and reused after that; getClient returns null until then.
     */
    private LBSTraceClient client;
    private String telPhone;
    /**
     * Name of a res/raw resource without extension, used by warning; null until setSoundName is
     * called.
     */
    private String soundName;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: ConfigInfo.getApiServerUrl, called a few lines below for the update
        // checker, reads getInstance.
        instance = this;
        KissTools.init(this);
        loginModel = new LoginModel();
        // Restores the stored login state before any screen can ask for the token.
        loginModel.loadInfoFromLocal();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        updateChecker = new UpdateChecker(ConfigInfo.getApiServerUrl() + "/api/app/version");
        // Only creation and destruction change the activity list; the other callbacks are left
        // empty on purpose.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    /**
     * null (logged out) leaves a blank rider, so that getUserModel never gives null.
     */
    public void setUser(UserModel user) {
        this.user = user == null ? new UserModel() : user;
    }

    public UserModel getUserModel() {
        return user;
    }

    /**
     * A new map on every call, which the caller fills with the request's fields.
     */
    public static Map<String, String> getDefaultParams() {
        return new HashMap<String, String>();
    }

    /**
     * The default parameters plus the login token under "access_token".
     */
    public Map<String, String> getDefaultParamsUseToken() {
        Map<String, String> params = getDefaultParams();
        // The token is read at call time, so a map built before a new login keeps the old token.
        params.put("access_token", loginModel.getToken());
        return params;
    }

    /**
     * The older screens' form of getDefaultParamsUseToken.
     */
    public RequestParams getDefaultRequestParams() {
        return new RequestParams(getDefaultParamsUseToken());
    }

    /**
     * The older screens' failure handler: a stale session opens the login screen, any other
     * failure shows the server's message, or defaultMsg when there is none.
     */
    public void onFailureProduct(int statusCode, Context context, String responseString, String defaultMsg) {
        // The message is read from the body's "message" key before the status check, but only the
        // non-401 branch uses it.
        String msg = JSONUtil.getString(JSONUtil.parseObject(responseString), "message");
        // A 401 shows the offline toast and opens the login screen on top of the current stack,
        // which is not cleared here. context must be an Activity, since the intent carries no
        // FLAG_ACTIVITY_NEW_TASK.
        if (isOutOfLine(statusCode)) {
            MsgToastUtil.MsgBox(context, getString(R.string.offline));
            context.startActivity(new Intent(context, Activity_Login.class));
        } else {
            MsgToastUtil.MsgBox(context, TextUtils.isEmpty(msg) ? defaultMsg : msg);
        }
    }

    public void onFailureProduct(int statusCode, Context context, JSONObject errorResponse, String defaultMsg) {
        // Turns the JSON body back into text so both overloads share one path; a null body stays
        // null.
        onFailureProduct(statusCode, context, errorResponse == null ? null : errorResponse.toString(), defaultMsg);
    }

    /**
     * Shows a loading dialog and returns it.
     */
    public static Dialog getDialog(Context context) {
        return getDialog(context, "加载中...");
    }

    public static Dialog getDialog(Context context, String msg) {
        // The dialog is already shown on return, so the caller only has to dismiss it; a tap
        // outside does not close it, but the back key still can.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 401 is the server's answer to a missing or stale token.
     */
    public static boolean isOutOfLine(int code) {
        return code == 401;
    }

    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        // Setting the status bar colour needs Lollipop (API 21); on older systems the call is
        // skipped and the bar keeps its theme colour. colorId is a colour resource id, resolved
        // here, not an ARGB value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * Finishes every open activity but the given one.
     */
    public void removeActivityExcept(Activity keep) {
        // Iterates a copy because finish later leads to onActivityDestroyed, which removes from
        // the live list; keep is compared by identity, and a null keep finishes every tracked
        // activity.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }

    public boolean isHaveMainActivity() {
        return haveMainActivity;
    }

    public void setHaveMainActivity(boolean haveMainActivity) {
        this.haveMainActivity = haveMainActivity;
    }

    public UpdateChecker getUpdateChecker() {
        return updateChecker;
    }

    public DisplayImageOptions getOptionsUser() {
        // A new options object on each call, caching images in memory.
        return new DisplayImageOptions.Builder().cacheInMemory(true).build();
    }

    /**
     * True when every one of the permissions is granted.
     */
    public boolean checkSelfPermission(String[] permissions) {
        // An empty array gives true; the first permission not granted ends the loop with false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts (or restarts) the location trace and its guardian service.
     */
    public void startTrace() {
        // The client is made once, so later calls start tracing again on the same client.
        if (client == null) {
            client = new LBSTraceClient(this);
        }
        client.startTrace();
        // Called on every start; if the service is already running it gets another onStartCommand
        // instead of a second instance.
        startService(new Intent(this, TraceGuardianServer.class));
    }

    public LBSTraceClient getClient() {
        return client;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    /**
     * Plays the sound named by setSoundName from res/raw.
     */
    public void warning(Context context) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundName);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Money with two decimals: 8 gives "8.00".
     */
    public static String numberFormattter(double number) {
        // DecimalFormat rounds half-even here: 0.125 gives "0.12", 0.375 gives "0.38", and -8
        // gives "-8.00".
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * Money without trailing zeros: 7.5 gives "7.5", 8 gives "8".
     */
    public static String numberFormattter_nonzero(double number) {
        // Up to two decimals, with the same half-even rounding: 7.456 gives "7.46", 0.125 gives
        // "0.12".
        return new DecimalFormat("0.##").format(number);
    }
}
