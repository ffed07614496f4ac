/*
 * Runs as an IntentService that downloads an APK from the "apkUrl" extra into the update cache
 * directory on its worker thread. It first posts a notification, then streams the HTTP body into a
 * file named after the URL's last path segment. It updates the notification whenever the whole
 * percentage changes. On success it removes the notification and sends a package-scoped broadcast
 * carrying the file name, which UpdateChecker listens for; on any exception it turns the
 * notification into a failure notice.
 */
package com.jalberia.laila_employee.autoupdate;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.jalberia.laila_employee.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
    /**
     * Bytes read per pass of the copy loop (10 KB).
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * One id is used for every notify and cancel, so each progress update replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 0x00;
    private android.app.NotificationManager mNotifyManager;
    /**
     * Kept in a field so updateProgress and the failure path edit the same notification.
     */
    private Notification.Builder builder;


    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mNotifyManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = getApplicationInfo().icon;
        String mTitle = getString(getApplicationInfo().labelRes);
        // From API 26 a notification must name a channel, so channel "1" is registered before the
        // builder uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationChannel channel = new android.app.NotificationChannel("1", "Channel1", android.app.NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            mNotifyManager.createNotificationChannel(channel);

            builder = new Notification.Builder(this, "1");
            builder.setSmallIcon(icon)
                    .setTicker("正在下载")
                    .setContentTitle(mTitle)
                    .setAutoCancel(true)
                    .build();
            mNotifyManager.notify(NOTIFICATION_ID, builder.build());
        } else {
            builder = new Notification.Builder(this);
            builder.setSmallIcon(icon)
                    .setTicker("正在下载")
                    .setContentTitle(mTitle)
                    .setAutoCancel(true)
                    .build();
            mNotifyManager.notify(NOTIFICATION_ID, builder.build());
        }

        String urlChar = intent.getStringExtra("apkUrl");
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Assigned inside the File constructor call so the broadcast can report it later.
        String fileName = "";
        try {
            URL url = new URL(urlChar);
            // 打开连接，下载该地址的安装包
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");// 设置为长连接
            conn.setRequestProperty("Charset", "UTF-8");
            // Asking for the raw encoding keeps the bytes read equal to getContentLength, and the
            // percentage depends on that.
            conn.setRequestProperty("Accept-Encoding", "identity");// 文件按原样保存，不接受压缩
            conn.connect();

            // getContentLength returns -1 when the response carries no length.
            long fileSize = conn.getContentLength();// 根据响应获取文件大小
            // 定义已下载的文件长度
            long downLoadFileSize = 0;
            inputStream = conn.getInputStream();
            // The name is everything after the last slash, so a URL ending in /dl/app-v2.apk saves
            // app-v2.apk. A query string would stay in the name.
            File apkFile = new File(UpdateUtils.getCacheDirectory(this), fileName = urlChar.substring(urlChar.lastIndexOf("/") + 1, urlChar.length()));
            // 将文件从输入流写到文件输出流
            fileOutputStream = new FileOutputStream(apkFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            int length = 0;
            int progressCache = 0;

            // 显示下载进度
            while ((length = inputStream.read(buffer)) != -1) {
                // 将当前读取的字节累加到已读长度中
                downLoadFileSize += length;
                // 将读取的缓存字节写入
                fileOutputStream.write(buffer, 0, length);
                // 计算当前进度
                int progress = (int) (downLoadFileSize * 100 / fileSize);
                // The percentage is an integer: with 2,000,000 bytes expected and 250,000 read,
                // 250000 * 100 / 2000000 gives 12. Notifying only when this differs from the last
                // value limits updates to about one per percent instead of one per 10 KB buffer.
                // The size check skips updates when the length is unknown.
                if (fileSize > 0 && progress != progressCache) {// 若大小已知且进度改变
                    updateProgress(progress);
                }
                progressCache = progress;
            }

            // Reached only after the stream ends, so the progress notification is removed before
            // the completion broadcast goes out.
            mNotifyManager.cancel(NOTIFICATION_ID);

            // 下载完成后发送广播
            Intent newintent = new Intent("com.jalberia.laila_employee.autoupdate.DownloadService.DownloadOver");
            // Limiting the broadcast to this package keeps other apps from receiving it.
            newintent.setPackage(getPackageName());
            newintent.putExtra("apkName", fileName);
            sendBroadcast(newintent);

        } catch (Exception e) {
            Logger.e("download apk file error");
            // 下载失败：进度通知换成失败提示
            builder.setContentText("下载失败").setProgress(0, 0, false);
            mNotifyManager.notify(NOTIFICATION_ID, builder.build());
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private void updateProgress(int progress) {
        // The string resource takes the percentage as its format argument, and the bar maximum is
        // 100 to match.
        String text = getString(R.string.android_auto_update_download_progress, progress);
        builder.setContentText(text);
        builder.setProgress(100, progress,false);
        mNotifyManager.notify(NOTIFICATION_ID, builder.build());
    }
}
