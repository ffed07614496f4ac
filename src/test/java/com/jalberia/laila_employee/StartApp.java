/*
 * Walks the app's start-up screens while holding a single Intent. Each round builds the activity
 * that intent names and lets the main looper and background threads settle. It then draws the
 * decor view to a PNG and takes the next activity that screen started. The walk stops after five
 * screens, or as soon as a screen starts nothing.
 */
package com.jalberia.laila_employee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Launches the manifest's launcher activity with the
 * backend running, follows each screen it hands over to, prints which one shows and writes a PNG
 * of each under target/screens/. Kept out of the normal test run by the pom.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so the first screen is whichever
        // activity the manifest marks as launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int i = 1; intent != null && i <= 5; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // This advances 500 ms of looper time, then sleeps 500 ms of real time so other
            // threads can post their results, then runs whatever they posted.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            File png = screenshot(activity, i);
            System.out.println("screen " + i + ": " + activity.getClass().getSimpleName() + " -> " + png);
            // Four more seconds of looper time let a delayed hand-over start its activity before
            // the next intent is read.
            ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static File screenshot(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size from the Config qualifiers: 360×640 dp at xhdpi's
        // 2× density is 720×1280 px. Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names start with the round index, as in "1-<SimpleName>.png", so the files sort in visit
        // order.
        File file = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
