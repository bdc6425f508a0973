/*
 * Runs the real progress screen and compression service against generated video files. select
 * makes a clip, probes it and adds a matching VideoItem to the static selection that the screen
 * and service read. run starts the screen with an option id and string extras, takes the service
 * intent it queues, drives that service by hand and waits for the next activity. compress adds the
 * checks for the result screen, and assertOutput reads each result path back from the prefs.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.gallery.SelectionFragment;
import app.model.VideoItem;
import com.dorneza.reduce.video.size.compressor.Activities.*;
import com.dorneza.reduce.video.size.compressor.Services.ServiceVideoCompression;
import device.VideoProbe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Progress screen, compression service and the FFmpeg stand-in on real files. */
@RunWith(RobolectricTestRunner.class)
public class CompressionTest {
    private Application app;
    private File dir;
    private CompressProgressActivity screen;
    private Intent opened;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CompressorHelper.getInstance(app);
        dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // selectedItems is static, so it is emptied before each test to keep earlier selections
        // out.
        SelectionFragment.selectedItems.clear();
    }

    private VideoItem select(String name, int w, int h, int rotation) {
        // The item then carries the probe's values, not the ones asked for, so assertions compare
        // against what the file really holds.
        File f = TestVideos.make(dir, name, w, h, 3, rotation);
        VideoProbe p = VideoProbe.of(f);
        VideoItem v = new VideoItem();
        v.path = f.getPath();
        v.name = f.getName();
        v.size = f.length();
        // assertOutput later compares each output's duration with this value, within 300 ms.
        v.duration = (int) p.durationMs;
        // Stored as width x height, e.g. "1280x720"; failedVideoGoesHomeWithToast sets it to null
        // to test that failure.
        v.resolution = p.width + "x" + p.height;
        v.bitrate = p.bitrate;
        v.rotation = String.valueOf(p.rotation);
        SelectionFragment.selectedItems.add(v);
        return v;
    }

    private static <T> T await(Supplier<T> value) {
        // Polls for up to 60 s and idles the main looper each round so posted work and broadcasts
        // run; the first non-null value ends the wait, and none within the limit fails the test.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) return t;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Opens the screen with the options' String extras, runs the service it starts, waits for the next screen. */
    private ServiceVideoCompression run(int option, String... extras) {
        Intent start = new Intent(app, CompressProgressActivity.class).putExtra("type", "").putExtra("option_id", option);
        // Extras are read in key-value pairs, so an odd count indexes past the end and throws.
        for (int i = 0; i < extras.length; i += 2) start.putExtra(extras[i], extras[i + 1]);
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // Cleared before create, so the service is listed as running only from the point where
        // onCreate has started it.
        shadowOf(am).setServices(new ArrayList<>());
        ActivityController<CompressProgressActivity> controller = Robolectric.buildActivity(CompressProgressActivity.class, start).create();
        // as on a device, the service started in onCreate is listed as running from then on
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ServiceVideoCompression.class);
        shadowOf(am).setServices(List.of(running));
        screen = controller.start().resume().visible().get();
        // The screen only queued the service intent; the test takes that intent and builds the
        // service itself.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceVideoCompression.class.getName(), serviceIntent.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        ServiceVideoCompression service = Robolectric.buildService(ServiceVideoCompression.class, serviceIntent)
                .create().startCommand(0, 1).get();
        // Waits for whichever activity the screen opens next, then checks that the screen finishes
        // itself.
        opened = await(() -> shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        // Tearing the controller down lets a later run in the same test start a fresh screen.
        controller.pause().stop().destroy();
        return service;
    }

    private ServiceVideoCompression compress(int option, String... extras) {
        ServiceVideoCompression service = run(option, extras);
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        // The type passed to the progress screen must come back unchanged on the result intent.
        assertEquals("", opened.getStringExtra("type"));
        return service;
    }

    /** Output i: a real, playable file under Compressed/, smaller than its source, of the given display size. */
    private void assertOutput(int i, VideoItem source, int w, int h) {
        // Result paths are stored under RESULT_DATA_0, RESULT_DATA_1 and so on; a missing key
        // gives null, and the File constructor throws on it.
        File out = new File(CompressorHelper.prefs.getString("RESULT_DATA_" + i, null));
        assertEquals(app.getExternalFilesDir("Compressed"), out.getParentFile());
        VideoProbe p = VideoProbe.of(out);
        assertTrue(out + " not smaller", out.length() < source.size);
        assertEquals(w + "x" + h, p.width + "x" + p.height);
        // Rotation 0 with the display size means the output is written upright, not tagged for
        // rotation.
        assertEquals(0, p.rotation);
        assertEquals(source.duration, p.durationMs, 300);
    }

    @Test
    public void screenAndServiceCompressEachVideoAndOpenResults() {
        VideoItem wide = select("wide.mp4", 1280, 720, 0);
        VideoItem small = select("small.mp4", 640, 360, 0);
        // Option 1 turns 1280x720 into 640x360 and 640x360 into 360x202, keeping the aspect ratio
        // (360 × 360 / 640 = 202.5, giving 202).
        compress(1);
        assertEquals(2, CompressorHelper.prefs.getInt("RESULT_DATA_size", 0));
        assertOutput(0, wide, 640, 360);
        assertOutput(1, small, 360, 202);
        assertFalse(CompressorHelper.prefs.getBoolean("COMPRESSION_STATUS", true));
        // At least one progress broadcast must carry index 1, which shows the second video was
        // reached.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(b ->
                b.getAction().equals("action_progress_compression") && b.getIntExtra("index", -1) == 1));
        // The notification with this id must be gone once the service has finished.
        assertNull(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(4641));
    }

    @Test
    public void optionRulesForBitrateSizeAndRotation() {
        VideoItem v = select("a.mp4", 1280, 720, 0);
        // Option 2 keeps 20% of the source bitrate and scales 1280x720 to 960x540, three quarters
        // of each side.
        assertEquals((long) (v.bitrate * 0.2), compress(2).bitrate);
        assertOutput(0, v, 960, 540);
        // Options 3 and 4 keep option / 10 of the bitrate, i.e. 30% and 40%, at the source size.
        for (int option = 3; option <= 4; option++) {
            SelectionFragment.selectedItems.clear();
            v = select("b" + option + ".mp4", 640, 360, 0);
            assertEquals((long) (v.bitrate * (option / 10.0)), compress(option).bitrate);
            assertOutput(0, v, 640, 360);
        }
        // Option 5 takes bitrate, frame rate and size as given in the String extras.
        assertEquals(100000, compress(5, "bitrate", "100000", "frame_rate", "25", "width", "480", "height", "270").bitrate);
        assertOutput(0, v, 480, 270);
        // an odd size from the resolution sheet is rounded to even sides for libx264
        assertEquals((long) (v.bitrate * 0.4), compress(6, "width", "427", "height", "241").bitrate);
        // 427 becomes 428 and 241 becomes 242: each odd side goes up by one.
        assertOutput(0, v, 428, 242);
        // Option 7 targets a size: for a 1.2 MB source and 0.5, ceil(2.2) = 3, so the factor is
        // 0.5 / 3 ≈ 0.167 of the bitrate.
        double factor = 0.5 / Math.ceil(AdHelper.bytesToMegabytes(v.size) + 1);
        assertEquals((long) (factor * v.bitrate), compress(7, "size", "0.5").bitrate);
        assertOutput(0, v, 640, 360);
        // a portrait clip (rotate 90) is scaled as displayed
        SelectionFragment.selectedItems.clear();
        // A 640x360 clip with rotation 90 displays as 360x640, so option 1 yields 202x360.
        v = select("portrait.mp4", 640, 360, 90);
        compress(1);
        assertOutput(0, v, 202, 360);
    }

    @Test
    public void failedVideoGoesHomeWithToast() throws Exception {
        // Truncates the clip to zero bytes after it was probed, so the item looks valid but the
        // file cannot be compressed.
        new FileOutputStream(select("broken.mp4", 640, 360, 0).path).close();
        // run is used instead of compress because the next screen is home, not results.
        run(3);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(app.getString(R.string.fail_video_result), ShadowToast.getTextOfLatestToast());
        // A failed batch writes no result count.
        assertFalse(CompressorHelper.prefs.contains("RESULT_DATA_size"));
        // a video whose resolution is unknown fails the same way instead of stalling the queue
        SelectionFragment.selectedItems.clear();
        // Drops the service intent left from the first run, so the next run picks up its own.
        shadowOf(app).clearStartedServices();
        select("nores.mp4", 640, 360, 0).resolution = null;
        ServiceVideoCompression service = run(1);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stickyRestartWithoutIntentStops() {
        ServiceVideoCompression service = Robolectric.buildService(ServiceVideoCompression.class).create().get();
        // after the process was killed, the system restarts the sticky service with no intent
        service.onStartCommand(null, 0, 1);
        // With a null intent, the service stops itself and leaves no notification with the usual
        // id.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(4641));
    }

    @Test
    public void stopAsksThenStopsServiceAndGoesHome() {
        select("c.mp4", 640, 360, 0);
        // setup runs the screen through resume; the queued service intent is taken but never run,
        // so only the stop path is exercised.
        screen = Robolectric.buildActivity(CompressProgressActivity.class,
                new Intent(app, CompressProgressActivity.class).putExtra("type", "").putExtra("option_id", 3)).setup().get();
        shadowOf(app).getNextStartedService();
        // The stop button only asks; nothing stops until the positive button is pressed.
        screen.stopButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the click send the close action.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping is requested by starting the service again with the close_compression_service
        // action.
        assertEquals("close_compression_service", shadowOf(app).getNextStartedService().getAction());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
