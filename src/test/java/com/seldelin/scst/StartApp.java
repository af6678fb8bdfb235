package com.seldelin.scst;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomePrivacyToastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, from its launcher intent, against the backend stand-in on loopback: splash,
 * version check, privacy (accepted, as a first-run user does), advert, Home. Prints the resumed screen and its
 * visible texts and saves a screenshot to target/start.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            host.launch();
            host.runUntil(() -> host.top() instanceof HomePrivacyToastActivity || host.top() instanceof HomeActivity, 15000);
            System.out.println("[start] " + host.describe() + ": " + host.visibleTexts());
            if (host.top() instanceof HomePrivacyToastActivity) host.click(R.id.agree_view);
            host.waitFor(HomeActivity.class, 15000);
            host.run(1500);
            System.out.println("[start] resumed: " + host.top().getClass().getName());
            System.out.println("[start] texts: " + host.visibleTexts());
            View root = host.top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screenshot: " + png.getAbsolutePath());
        } finally {
            host.stop();
        }
    }
}
