/*
 * Steps through the in-app update flow from offer to install. The backend offers version code 2,
 * and the main screen's update dialog is awaited and accepted. Permission results for request
 * codes 333 and 334 are delivered by hand after granting, because the test runtime shows no system
 * prompt. The download service is built from the intent the app started. The final install intent
 * is then checked for its APK type and its file-provider URI.
 */
package com.jalberia.laila_employee;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.jalberia.laila_employee.activity.Activity_Main;
import com.jalberia.laila_employee.autoupdate.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // Version code 2 is newer than this build, so the check on the main screen shows the
        // dialog, whose title and message come from the backend.
        backend.setVersionCode(2);
        loginAs("1001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        final Activity_Main main = start(Activity_Main.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "发现新版本 (build 2)".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", shadowOf(dialog).getMessage().toString());
        // The first press leaves the dialog open and relabels its positive button. The storage
        // permission request follows.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("立即下载", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // storage permission asked (333), granted
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A grantResults value of 0 is PERMISSION_GRANTED, so both storage permissions count as
        // granted and the download starts.
        main.onRequestPermissionsResult(333, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0, 0});
        Intent download = shadowOf(app).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownloadService.class.getName())) download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        final File apk = new File(app.getCacheDir(), "laila_employee.apk");
        // The download writes laila_employee.apk into the cache directory. When it finishes, the
        // app asks for the install permission with code 334.
        waitFor(() -> apk.length() > 0 && shadowOf(main).getLastRequestedPermission() != null
                && shadowOf(main).getLastRequestedPermission().requestCode == 334);

        // install permission asked (334), granted
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        main.onRequestPermissionsResult(334, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{0});
        Intent install = shadowOf(main).getNextStartedActivity();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.jalberia.laila_employee.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("laila_employee.apk"));
    }
}
