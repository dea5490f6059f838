package com.raltalia.mengya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.raltalia.mengya.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its launcher under Robolectric with the server stand-in,
 * prints each screen it opens with its texts, and writes the last screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.signedIn")) {
            signIn();
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Opened " + splash.getClass().getSimpleName() + ": " + texts(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity screen = next(splash);
        // a second for the server's answers to arrive and be shown
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        System.out.println("Opened " + screen.getClass().getSimpleName() + ": " + texts(screen));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
