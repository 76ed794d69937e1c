/*
 * Starts a PlatformServer from a JSON data file and routes the app to it through the
 * ServerAddress.SETTING system property. It then builds MainActivity under Robolectric with native
 * graphics and lets the main looper run for about two seconds. Next it lays the window's decor
 * view out at a fixed 1080x1920, prints every visible non-empty text in tree order and renders the
 * view into a PNG. It repeats the text dump for any dialog still showing. The address is set
 * before the activity is built, and the server is stopped only after all output is written.
 */
package com.quavizo.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.core.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.network.ServerAddress;
import stubserver.PlatformServer;

/**
 * The program's start, as the README runs it: starts the server stand-in with the data file the property
 * gamegh.data names (the README's example by default), points the app at it, launches the launcher Activity under
 * Robolectric and prints the texts the screen shows, then writes a PNG of it to target/screen.png. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        PlatformServer server = PlatformServer.fromFile(
                Paths.get(System.getProperty("gamegh.data", "stubs/stubserver/example-data.json")));
        // start(0) is given no fixed port, so the address is taken from url() after the start
        // rather than built by hand.
        server.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
        System.out.println("=== server stand-in at " + server.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main-looper work posted by network replies only runs when the looper is idled, so it is
        // drained 100 times with 20 ms pauses, about 2 s in all; replies slower than that leave
        // the screen in an earlier state rather than failing the run.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // The measure and layout size must match the 1080x1920 bitmap drawn below, or the picture
        // is cropped or padded.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("=== " + activity.getClass().getName() + " shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist or the run
        // stops here.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture of the screen: target/screen.png");
        // A dialog has a window of its own outside the activity's decor view, so its texts are
        // missing from the dump above; getLatestDialog() is null when no dialog was ever shown.
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("=== a dialog shows:");
            print(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        server.stop();
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE is skipped together with its
     * whole subtree, so texts inside a hidden container never print.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
