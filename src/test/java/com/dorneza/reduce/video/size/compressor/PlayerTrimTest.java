/*
 * Drives the trimming screen ActVideoTrimmer over a generated 10 s clip. open() puts the clip in
 * the static SelectionFragment.selectedItems, starts the screen with trim options as JSON, and
 * waits until the range bar shows. drag() moves range-bar thumbs with synthesised touches. done()
 * presses Done, waits for the processing dialog to close, and reads the output path that the
 * screen wrote back into the selection. The tests check trim and cut lengths with VideoProbe,
 * frame contents with ffmpeg, the whole-range path that skips processing and carries on through
 * compression to results, and the timeline thumbnails.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;
import com.dorneza.reduce.video.size.compressor.Services.ServiceVideoCompression;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.ads.CompressorHelper;
import app.gallery.SelectionFragment;
import app.model.VideoItem;
import device.DeviceStandIns;
import device.VideoProbe;
import utils.TrimOptions;

/**
 * Trim and cut a 10 s video through the range bar and ffmpeg; the whole range
 * skips ffmpeg. The timeline shows 8 frames of the video.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTrimTest {
    /**
     * Set by open() before every test and shared by the helpers below.
     */
    private ActivityController<ActVideoTrimmer> controller;
    private ActVideoTrimmer trimmer;

    @Before
    public void open() {
        DeviceStandIns.install();
        DeviceStandIns.grantMediaPermissions();
        // The clip is ten seconds long so that one second maps to a tenth of the bar's track, as
        // drag() assumes.
        File video = TestVideos.make(DeviceStandIns.folder("DCIM"), "ten.mp4", 320, 240, 10, 0);
        VideoItem item = new VideoItem();
        item.path = video.getPath();
        // selectedItems is static, so it is cleared first. Otherwise items left by an earlier test
        // would sit ahead of this one and get(0) would read the wrong file.
        SelectionFragment.selectedItems.clear();
        SelectionFragment.selectedItems.add(item);
        TrimOptions options = new TrimOptions();
        options.enabled = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActVideoTrimmer.class)
                .putExtra("trim_video_uri", video.getPath()).putExtra("trim_video_option", new Gson().toJson(options));
        controller = Robolectric.buildActivity(ActVideoTrimmer.class, intent).setup();
        trimmer = controller.get();
        // await keeps draining the looper until the bar becomes visible. The assertions that
        // follow expect totalDuration and the end label to be filled in by then.
        await(() -> trimmer.rangeSeekbar.getVisibility() == View.VISIBLE);
        assertEquals(10, trimmer.totalDuration);
        assertEquals("00:00:10", trimmer.endTimeLabel.getText().toString());
        // One more second of main-looper time lets tasks posted with a delay of up to 1 s run
        // before a test touches the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Polls a condition in real time for up to 30 s. Between checks it runs main-looper tasks, so
     * results posted by background threads reach the activity, and it sleeps 20 ms to give those
     * threads time. It fails with "timed out" rather than hanging.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Drags a thumb of the range bar from one second to another, as a finger would. */
    private void drag(int fromSecond, int toSecond) {
        View bar = trimmer.rangeSeekbar;
        // The thumbs' track is taken to be inset 8 dp at each end. For example, for a 1000 px bar
        // at density 2 the pad is 16 px, so second 2 sits at 16 + 0.2 × 968 = 209.6 px.
        float pad = 8 * bar.getResources().getDisplayMetrics().density;
        float y = bar.getHeight() / 2f;
        float from = pad + fromSecond / 10f * (bar.getWidth() - 2 * pad);
        float to = pad + toSecond / 10f * (bar.getWidth() - 2 * pad);
        // All three events share the down time t, and the move and up follow 10 ms and 20 ms
        // later. The midpoint move makes the bar see a drag rather than a tap.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Presses Done, waits for ffmpeg and returns the output that replaced the selection. */
    private File done() {
        // Pressing Done must show the processing dialog at once, and its closing is the sign that
        // ffmpeg has finished.
        shadowOf(trimmer).clickMenuItem(R.id.menuDone);
        assertTrue(trimmer.processingDialog.isShowing());
        await(() -> !trimmer.processingDialog.isShowing());
        // The screen replaces the selected item's path with the output, so the result is read from
        // selectedItems and not from the activity.
        File out = new File(((VideoItem) SelectionFragment.selectedItems.get(0)).path);
        assertEquals(trimmer.getExternalFilesDir("TrimmedVideo"), out.getParentFile());
        // After processing, a bottom sheet tagged DialogBottomSheet is shown. Its "type" argument
        // is "trim" for both trim and cut.
        Fragment sheet = trimmer.getSupportFragmentManager().findFragmentByTag("DialogBottomSheet");
        assertEquals("trim", sheet.requireArguments().getString("type"));
        return out;
    }

    @Test
    public void trimKeepsTheChosenRange() {
        // The start thumb moves 0→2 and the end thumb 10→7, keeping seconds 2 to 7. The output
        // should be about 5000 ms, with 300 ms allowed either way.
        drag(0, 2);
        drag(10, 7);
        assertEquals("00:00:02", trimmer.startTimeLabel.getText().toString());
        assertEquals("00:00:07", trimmer.endTimeLabel.getText().toString());
        assertEquals(5000, VideoProbe.of(done()).durationMs, 300);
    }

    @Test
    public void cutRemovesTheRangeAndJoinsWhatIsAroundIt() {
        // The cut tab swaps which panel is visible, and the same range bar then marks the part to
        // remove.
        trimmer.cutTab.performClick();
        assertEquals(View.VISIBLE, trimmer.cutPanel.getVisibility());
        assertEquals(View.GONE, trimmer.trimPanel.getVisibility());
        // Removing seconds 3 to 5 from a 10 s clip leaves 3 + 5 = 8 s.
        drag(0, 3);
        drag(10, 5);
        File out = done();
        assertEquals(8000, VideoProbe.of(out).durationMs, 300);
        // the two parts were joined and dropped: the cut output is the only file left
        assertArrayEquals(new File[]{out}, out.getParentFile().listFiles());
    }

    /** Only the end handle dragged, so the cut starts at 0 and the rest is the output. */
    @Test
    public void cutFromTheStartKeepsWhatFollows() throws Exception {
        trimmer.cutTab.performClick();
        // Only the end thumb moves, 10→3, with the start left at 0. That removes seconds 0 to 3
        // and leaves 7 s.
        drag(10, 3);
        assertEquals("00:00:00", trimmer.startTimeLabel.getText().toString());
        File out = done();
        assertEquals(7000, VideoProbe.of(out).durationMs, 300);
        // The output's first frame must equal the source frame at second 3. This shows the kept
        // part starts where the cut ended, not at 0.
        assertArrayEquals(frameAt(new File(trimmer.inputUri), 3), frameAt(out, 0));
        assertArrayEquals(new File[]{out}, out.getParentFile().listFiles());
    }

    /** A trim option of type 3 (least and most length) sets the range bar up, its end at 0. */
    @Test
    public void leastAndMostLengthTypeSetsUpTheRange() {
        TrimOptions options = new TrimOptions();
        options.enabled = true;
        options.trimType = 3;
        // A second trimming screen is built on the same input while the one from open() is still
        // alive.
        ActVideoTrimmer screen = Robolectric.buildActivity(ActVideoTrimmer.class, new Intent(RuntimeEnvironment.getApplication(),
                ActVideoTrimmer.class).putExtra("trim_video_uri", trimmer.inputUri).putExtra("trim_video_option", new Gson().toJson(options))).setup().get();
        await(() -> screen.rangeSeekbar.getVisibility() == View.VISIBLE);
        assertEquals(3, screen.trimType);
        assertEquals(10, screen.totalDuration);
        // For this type the end value starts at 0 even though the clip is 10 s long.
        assertEquals(0, screen.selectedEnd);
    }

    /** The grey pixels of the frame at the given second, decoded by Debian's ffmpeg. */
    private static byte[] frameAt(File video, int second) throws Exception {
        // Putting -ss before -i seeks the input to the given second. One frame is then written to
        // stdout as raw 8-bit grey, so the array holds width × height bytes, for example 76800 for
        // a 320×240 clip.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        // stdout is read to its end before waitFor, so the process cannot block on a full pipe.
        // stderr is left unread, and with -v error it stays short.
        byte[] pixels = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return pixels;
    }

    /** Done with the whole range, then options, compression, results and Back: the original stays. */
    @Test
    public void wholeRangeCompressesTheOriginalAndBackKeepsIt() {
        // open() set only the path of the selected item. The probed name, size, resolution,
        // bitrate and duration are filled in here before the compression screens run.
        File original = new File(SelectionFragment.selectedItems.get(0).path);
        VideoProbe probe = VideoProbe.of(original);
        VideoItem item = SelectionFragment.selectedItems.get(0);
        item.name = original.getName();
        item.size = original.length();
        item.resolution = probe.width + "x" + probe.height;
        item.bitrate = probe.bitrate;
        item.duration = (int) probe.durationMs;
        // With the range untouched, Done finishes the screen at once. No processing dialog is ever
        // created, so the field stays null.
        shadowOf(trimmer).clickMenuItem(R.id.menuDone);
        assertTrue(trimmer.isFinishing());
        assertNull(trimmer.processingDialog);
        controller.pause().stop().destroy();
        assertTrue(trimmer.player.isReleased());

        Application app = RuntimeEnvironment.getApplication();
        // The options screen is built from the intent the trimmer recorded, as the system would
        // do.
        CompressOptionsActivity options = Robolectric.buildActivity(CompressOptionsActivity.class,
                shadowOf(trimmer).getNextStartedActivity()).setup().get();
        options.compressLayout.performClick();
        Intent progressIntent = shadowOf(options).getNextStartedActivity();
        // An empty service list means no compression service is listed as running when the
        // progress screen is created.
        ActivityManager am = app.getSystemService(ActivityManager.class);
        shadowOf(am).setServices(List.of());
        ActivityController<CompressProgressActivity> screen = Robolectric.buildActivity(CompressProgressActivity.class, progressIntent).create();
        // as on a device, the service started in onCreate is listed as running from then on
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ServiceVideoCompression.class);
        shadowOf(am).setServices(List.of(running));
        CompressProgressActivity progress = screen.start().resume().visible().get();
        // Robolectric records started services but does not run them. So the service is built from
        // the recorded intent and given one start command, and compression then runs until the
        // progress screen starts the results screen.
        Robolectric.buildService(ServiceVideoCompression.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> shadowOf(progress).peekNextStartedActivity() != null);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(progress).getNextStartedActivity()).setup().get();
        // The compressed output's path is read from the shared prefs under RESULT_DATA_0.
        File output = new File(CompressorHelper.prefs.getString("RESULT_DATA_0", null));
        assertTrue(output.exists());
        // Back from the results screen must delete the compressed output and leave the original
        // file in place.
        result.onBackPressed();
        assertFalse(output.exists());
        assertTrue(original.exists());
    }

    /** The view as the screen draws it, once its cross-fade (started by a first draw) has ended. */
    private static Bitmap drawn(View view) {
        // ARGB_8888 keeps each pixel's full colour for the distinct-colour count below.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timelineShowsEightFramesOfTheVideo() {
        // Thumbnails arrive in the background. The test waits until all of the frame views have a
        // drawable before drawing any of them.
        await(() -> Arrays.stream(trimmer.frameViews).allMatch(v -> v.getDrawable() != null));
        assertEquals(8, trimmer.frameViews.length);
        for (ImageView view : trimmer.frameViews) {
            Bitmap frame = drawn(view);
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            // More than 4 distinct colours rules out a blank or single-colour image.
            assertTrue("a frame of the test picture's colour bars", Arrays.stream(pixels).distinct().count() > 4);
        }
        // The first and last thumbnails come from different points in the clip, so their drawings
        // must differ.
        assertFalse(drawn(trimmer.frameViews[0]).sameAs(drawn(trimmer.frameViews[7])));
    }
}
