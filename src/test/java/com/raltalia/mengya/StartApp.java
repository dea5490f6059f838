package com.raltalia.mengya;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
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
        Activity screen = startApp();
        waitFor("the screen's data", () -> true);
        Thread.sleep(1000);
        idle();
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
