/*
 * Drives the app from launch to its first settled screen and prints it. After
 * BackendServer.launch, Screens starts SplashActivity, and each activity that screen starts is
 * followed in turn until none is pending. The final activity's visible views are printed by
 * report, and the window is drawn into a PNG under target. tearDown ends the Screens session.
 */
package com.pelratra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Not a test: starts the app as it runs here (the back-end stand-in, then the launcher activity
 * under Robolectric), follows it to the screen that comes up and reports that screen.
 * Run: mvn -B -o test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void start() throws Exception {
        BackendServer.launch();
        Activity screen = Screens.start(SplashActivity.class);
        // Stops at the first screen that has started no further activity.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = Screens.next(screen);
        }

        // The decor view covers the whole window, not just the content view.
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
        report(root);

        // The size comes from the laid-out root, and createBitmap throws on a zero width or
        // height. Native graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root under Maven;
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void report(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, so an empty field with hint Email prints
            // "[Email]", and one with no hint prints "[null]".
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                report(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
