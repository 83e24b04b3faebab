/*
 * Launches the app the way a device would and walks through the screens it opens, without
 * asserting anything. Each pass builds the activity named by the current intent, lets the main
 * looper run for 2.5 seconds of virtual time, then saves the window as a PNG and prints the texts
 * Harness.texts finds in it. The intent that activity started becomes the next one. The walk ends
 * when an activity starts nothing or after five screens. Harness.server() is called first so the
 * server is up before the launcher activity starts.
 */
package com.melrolia.islands;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: the server from stubs/ runs in-process, the launcher
 * activity is started from its MAIN/LAUNCHER intent, and each screen reached is saved under target/screens/ with its
 * visible texts printed. Not part of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Harness.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when the launch intent is missing, when a screen starts no further
        // activity, or after screen 5.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the virtual clock runs work posted with delays up to 2500 ms, such as a
            // timed hand-off to the next screen, before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // %02d keeps files in visiting order; screen 3 of class Foo is saved as 03-Foo.png.
            save(activity, String.format("%02d-%s", screen, type.getSimpleName()));
            // This consumes the intent the activity started, returning null if it started none,
            // which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so an unlaid-out window still
        // yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs have their own windows and are missing from the activity's decor view, so each
        // showing one is painted on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View decor = dialog.getWindow().getDecorView();
                canvas.save();
                // Centres the dialog over the activity: a 360x640 root with a 300x200 dialog
                // translates by (30, 220).
                canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (target/screens/" + name + ".png)");
        for (String text : Harness.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
