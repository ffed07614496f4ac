/*
 * Checks a server for a newer app version and drives the update flow. A background thread fetches
 * JSON from updateUrl, and the handler parses it on the thread that built this object. If the
 * version code is higher than the installed one, the handler shows an update dialog. Choosing
 * download checks storage permission and starts DownloadService. A receiver registered at that
 * moment waits for the completion broadcast, then checks install permission and opens the system
 * installer for the saved file. checkForDialog or update must be called first, because they set
 * the activity that every later step uses.
 */
package com.jalberia.laila_employee.autoupdate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.MyApplication;
import com.orhanobut.logger.Logger;

import java.io.File;

public class UpdateChecker {
    private Activity mActivity;
    /**
     * updateUrl serves the version info. apkUrl comes from that info, and apkName comes from the
     * download broadcast.
     */
    private String updateUrl,apkUrl,apkName;
    private Dialog mDialog;
    /**
     * Requested with code 333 when a download is chosen without them.
     */
    private static String[] permissions_Download = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Requested with code 334 when the download has finished but installing is not yet allowed.
     */
    private String[] permissions_Install = new String[]{
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs UpdateChecker. The
     * object must therefore be created on a thread with a Looper, normally the main thread, where
     * the dialogs and toasts below have to run.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 4370 is the code checkUpdate puts on its message; other messages are ignored.
            if (msg.what == 4370) {
                Bundle bundles = msg.getData();
                String respone = bundles.getString("result");
                boolean showsDialog = bundles.getBoolean("showsDialog");
                // Only the user-triggered check shows the checking dialog and the no-update toast.
                // The automatic check stays silent unless an update exists.
                if (showsDialog)
                    mDialog = MyApplication.getDialog(mActivity, mActivity.getString(R.string.android_auto_update_dialog_checking));
                try {
                    // A malformed response makes Gson throw, and the catch below then closes the
                    // dialog.
                    UpdateInfoModel app = new Gson().fromJson(respone, UpdateInfoModel.class);
                    if (app != null) {
                        int currentVersionCode = SystemUtil.GetSystemVersionCode(mActivity);
                        DialogUIUtils.dismiss(mDialog);
                        // For example, a server versionCode of 12 against an installed 11 offers
                        // the update; 11 or lower does not.
                        if (app.getVersionCode() > currentVersionCode) {
                            // Stored before the dialog appears because downFile and the receiver
                            // both read apkUrl.
                            setApkUrl(app.getUrl());
                            showDialog(app);
                        } else {
                            if (showsDialog)
                                Toast.makeText(mActivity, mActivity.getString(R.string.android_auto_update_toast_no_new_update), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    DialogUIUtils.dismiss(mDialog);
                    e.printStackTrace();
                }
            }
        }
    };

    public UpdateChecker(String url) {
        this.updateUrl = url;
    }

    public void setUpdateUrl(String url) {
        updateUrl = url;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void checkForDialog(Activity activity) {
        mActivity = activity;
        checkUpdate(true);
    }

    public void update(Activity activity) {
        mActivity = activity;
        checkUpdate(false);
    }

    /**
     * Without an activity the method only logs and returns.
     */
    private void checkUpdate(final boolean showsDialog) {
        if (mActivity == null) {
            Logger.e("没有设置上下文！");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // The network call runs off the calling thread. Its result is handed over by
                // message so that the handler's thread does the UI work. An empty result only
                // logs.
                String result = UpdateUtils.get(updateUrl);
                if (!TextUtils.isEmpty(result)) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    bundle.putBoolean("showsDialog", showsDialog);
                    msg.setData(bundle);
                    msg.what = 4370;
                    handler.sendMessage(msg);
                } else {
                    Logger.e("升级信息获取失败！");
                }
            }
        }.start();
    }

    private void showDialog(final UpdateInfoModel info) {
        // A forced update offers only the download action, started from onPositive. Otherwise the
        // download starts from onNegative and onPositive does nothing, following the order in
        // which the button texts are passed.
        if (info.isIsForce()) {
            DialogUIUtils.showAlert(mActivity, "发现新版本 (build " + info.getVersionCode() + ")", info.getUpdateMessage(), "", "", "立即下载", "", true, false, false, new DialogUIListener() {
                @Override
                public void onPositive() {
                    goToDownload();
                }

                @Override
                public void onNegative() {
                }
            }).show();
        } else {
            DialogUIUtils.showAlert(mActivity, "发现新版本 (build " + info.getVersionCode() + ")", info.getUpdateMessage(), "", "", "以后再说", "立即下载", false, true, true, new DialogUIListener() {
                @Override
                public void onNegative() {
                    goToDownload();
                }

                @Override
                public void onPositive() {
                }
            }).show();
        }
    }

    private void goToDownload() {
        // Without storage permission, nothing in this class calls downFile again; the caller has
        // to call it after the grant.
        if(MyApplication.getInstance().checkSelfPermission(permissions_Download)) {
            downFile();
        }else{
            ActivityCompat.requestPermissions(mActivity,permissions_Download,333);
        }
    }

    public void downFile() {
        // The receiver is registered before the service starts, so the completion broadcast cannot
        // arrive before anyone is listening.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalberia.laila_employee.autoupdate.DownloadService.DownloadOver");
        mActivity.registerReceiver(downloadOverReceiver,intentFilter);

        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("apkUrl",apkUrl);
        mActivity.startService(intent);
    }

    private BroadcastReceiver downloadOverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jalberia.laila_employee.autoupdate.DownloadService.DownloadOver".equals(intent.getAction())) {
                //获取apk文件名
                String apkName = intent.getStringExtra("apkName");
                // Ignores a broadcast whose file name does not match the last path segment of the
                // current apkUrl, such as one from a different download.
                if (TextUtils.isEmpty(apkUrl) || apkName == null
                        || !apkName.equals(apkUrl.substring(apkUrl.lastIndexOf("/") + 1))) {
                    return;
                }
                setApkName(apkName);
                if(MyApplication.getInstance().checkSelfPermission(permissions_Install)){
                    InstallApk();
                }else{
                    ActivityCompat.requestPermissions(mActivity,permissions_Install,334);
                }
            }
        }
    };


    /**
     * Reads apkName as set by the receiver, so it needs a finished download first.
     */
    public void InstallApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(UpdateUtils.getCacheDirectory(mActivity), apkName);
        // From API 24 a file URI cannot be handed to another app, so a FileProvider content URI
        // with a read grant is used instead. The authority is the package name plus
        // ".fileprovider", and the two newer branches do the same thing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(mActivity,mActivity.getPackageName()+".fileprovider", apkFile),
                    "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apkFile), "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } else {
            // Before API 24 a plain file URI is accepted, and NEW_TASK is set only in this branch.
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }
}
