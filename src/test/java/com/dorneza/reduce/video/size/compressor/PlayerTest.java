/*
 * Checks the video player screen under Robolectric. A generated mp4 is handed to
 * VideoPlayerActivity by path in the "video_uri" extra, and the test then inspects its player, its
 * share menu item and its lifecycle. open() builds and fully sets up the activity, then drains the
 * main looper so work posted during setup has run before any assertion. The one test takes a
 * single activity through play, share, stop/restart and destroy, then opens a second activity on a
 * file that does not exist.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import device.DeviceStandIns;

/** The player screen plays the given file, shares it, and releases its player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * setup() runs create, start, postCreate and resume. The idle afterwards runs what those steps
     * posted to the main looper, so callers get a screen whose player is already prepared.
     */
    private ActivityController<VideoPlayerActivity> open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_uri", path);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void playsSharesAndReleases() {
        DeviceStandIns.install();
        // This is a 3 s clip with no rotation. The duration assertion allows 100 ms either way, so
        // any value from 2900 to 3100 ms passes.
        File video = TestVideos.make(DeviceStandIns.folder("Movies/VideoCompressor"), "clip.mp4", 320, 240, 3, 0);
        ActivityController<VideoPlayerActivity> controller = open(video.getPath());
        VideoPlayerActivity screen = controller.get();
        // The view must show the same player object the activity holds, so that the state checks
        // on screen.player below reflect what is on screen.
        assertSame(screen.player, screen.playerView.getPlayer());
        assertTrue(screen.player.isPlaying());
        assertEquals(3000, screen.player.getDuration(), 100);

        // The share item starts a chooser, and the real send intent is wrapped in its
        // EXTRA_INTENT. That is why the next line unwraps it.
        shadowOf(screen).clickMenuItem(R.id.share_video_option);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a file path. The
        // path check only needs the file name to survive in it.
        assertEquals("com.dorneza.reduce.video.size.compressor.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/clip.mp4"));

        // away to another app and back, the same player plays again when play is pressed
        controller.pause().stop();
        // Stopping pauses playback but must not release the player, because the same object is
        // asked to play again after restart.
        assertFalse(screen.player.isPlaying());
        controller.restart().resume();
        // The test starts playback itself after coming back, as a user pressing play would. The
        // activity is not expected to resume playback on its own.
        screen.playerView.getPlayer().setPlayWhenReady(true);
        assertTrue(screen.player.isPlaying());
        controller.pause().stop().destroy();
        // Only destroy releases the player.
        assertTrue(screen.player.isReleased());

        // a file that isn't there: nothing plays, and the screen stays
        VideoPlayerActivity missing = open(new File(video.getParent(), "gone.mp4").getPath()).get();
        assertFalse(missing.player.isPlaying());
        assertFalse(missing.isFinishing());
    }
}
