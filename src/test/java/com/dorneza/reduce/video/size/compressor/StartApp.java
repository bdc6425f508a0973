/*
 * Runs the app from SplashActivity onward under Robolectric with native graphics, and writes a PNG
 * of every screen it reaches. The test prepares two camera clips, one of them carrying a 90°
 * rotate tag. It then follows each screen's started intent with open(), which builds the next
 * activity and calls save(). shots numbers the PNG files so their names keep the order in which
 * the screens were shown.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.OfferActivity;
import com.dorneza.reduce.video.size.compressor.Activities.SplashActivity;

import device.DeviceStandIns;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the normal test run): starts the app as a device
 * would, with the device stand-ins and a few generated videos, from the launcher screen on, and
 * saves a PNG of each screen it shows under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts the screens saved so far. ++shots makes the first file 1-SplashActivity.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceStandIns.install();
        DeviceStandIns.grantMediaPermissions();
        DeviceStandIns.initWorkManager(app);
        File camera = DeviceStandIns.folder("DCIM/Camera");
        TestVideos.make(camera, "beach.mp4", 1280, 720, 4, 0);
        TestVideos.make(camera, "party.mp4", 640, 360, 3, 90);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(screen);
        // Three seconds of main-looper time run what the splash screen has posted before its
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen = open(screen);
        // Which screen comes after the splash is decided by the app, so the offer screen is
        // handled only when it is the one that was started.
        if (screen instanceof OfferActivity) {
            // First use shows the offer; closing it goes on to the home screen.
            ((OfferActivity) screen).closeButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen = open(screen);
        }
    }

    /** Opens the screen the given one started, and saves it. */
    private Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class named in the intent's component is loaded and checked to be an Activity, so
        // any screen the app starts can be built without being named here.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // Half a second of main-looper time lets posted work settle before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(screen);
        return screen;
    }

    private void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup, so the PNG covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the folder is created under the working directory of the test
        // run.
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, ++shots + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, and the quality value of 100 has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out);
    }
}
