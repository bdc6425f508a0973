/*
 * Covers the results screen and the list of compressed videos. setUp() generates a 640x360 source
 * clip and a 320x180 output, puts the source in the static selection, and records the output in
 * the prefs as RESULT_DATA_size 1 and RESULT_DATA_0, which is where ResultActivity finds what was
 * produced. The helpers lay out a RecyclerView to reach the first row's views, press a button of
 * the latest dialog, and name files in the public Movies/VideoCompressor folder that Save copies
 * into. The tests cover save, back, rename and compare, and the listing, deleting and sharing of
 * saved videos.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorneza.reduce.video.size.compressor.Activities.CompareVideosActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MyCompressedVideos;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;
import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.gallery.SelectionFragment;
import app.model.VideoItem;
import device.DeviceStandIns;

/** The result screen (save, back, rename, compare) and my compressed videos. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * These fields are recreated in setUp for each test.
     */
    private Application app;
    private File source;
    private File output;

    @Before
    public void setUp() {
        DeviceStandIns.install();
        app = RuntimeEnvironment.getApplication();
        source = TestVideos.make(DeviceStandIns.folder("DCIM/Camera"), "clip.mp4", 640, 360, 2, 0);
        // The output lives in the app's own external files folder, apart from the source in
        // DCIM/Camera, so the tests can check each file separately.
        output = TestVideos.make(new File(app.getExternalFilesDir(null), "Compressed"), "compressed_1.mp4", 320, 180, 2, 0);
        VideoItem item = new VideoItem();
        item.path = source.getPath();
        item.name = source.getName();
        item.size = source.length();
        item.resolution = "640x360";
        // selectedItems is static, so it is cleared before the source becomes its only item.
        SelectionFragment.selectedItems.clear();
        SelectionFragment.selectedItems.add(item);
        CompressorHelper.getInstance(app);
        // commit() writes synchronously, so both keys are stored before any activity reads them.
        CompressorHelper.prefs.edit().putInt("RESULT_DATA_size", 1).putString("RESULT_DATA_0", output.getPath()).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric does not lay out a RecyclerView that is never attached to a shown window.
     * Measuring it unconstrained and laying it out at 1080×1920 binds its rows, so the view holder
     * for position 0 exists.
     */
    private static View row(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * Clicks a button of the most recently shown AlertDialog, then drains the looper so the work
     * that button posts has run.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private File saved(String name) {
        // Save copies into the VideoCompressor folder under the public Movies directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoCompressor/" + name);
    }

    @Test
    public void saveCopiesToMoviesThenBackDeletesOnlyOutputs() {
        // With SAVE_COUNTER_NUM at 1, opening the results screen must launch the review flow,
        // which shows up in the PlayCore log.
        CompressorHelper.prefs.edit().putInt("SAVE_COUNTER_NUM", 1).commit();
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("type", "")).setup();
        ResultActivity activity = controller.get();
        idle();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("launchReviewFlow")));
        // nav_more opens a dialog whose positive button saves a copy of the output under the
        // source's name, clip.mp4.
        activity.bottomNavigation.findViewById(R.id.nav_more).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The equal length shows the saved file is a copy of the 320x180 output, not of the larger
        // source.
        assertEquals(output.length(), saved("clip.mp4").length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved("clip.mp4").getPath()));
        assertEquals(app.getString(2131951991), ShadowToast.getTextOfLatestToast());

        // Back starts MainActivity and deletes the output, while the source and the saved copy
        // stay.
        activity.onBackPressed();
        controller.destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(output.exists());
        assertTrue(source.exists());
        assertTrue(saved("clip.mp4").exists());
    }

    @Test
    public void renameNamesTheSavedCopy() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The first row's button opens a rename sheet. The name is typed without an extension, and
        // .mp4 is added by the app.
        row(activity.resultRecycler, 2131362184).performClick();
        idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("RenameBottomSheet").getView();
        ((TextInputLayout) sheet.findViewById(2131362459)).getEditText().setText("holiday");
        sheet.findViewById(2131361918).performClick();
        idle();
        assertEquals("holiday.mp4", SelectionFragment.selectedItems.get(0).name);
        // Both the selected item and the row label take the new name, and a later save uses it as
        // the file name.
        assertEquals("holiday.mp4", ((TextView) row(activity.resultRecycler, 2131362555)).getText().toString());

        activity.bottomNavigation.findViewById(R.id.nav_more).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(saved("holiday.mp4").exists());
    }

    @Test
    public void compareShowsBothAndPlaysEach() {
        ResultActivity results = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The compare button on the first row starts CompareVideosActivity.
        row(results.resultRecycler, 2131361913).performClick();
        Intent compare = shadowOf(results).getNextStartedActivity();
        assertEquals(CompareVideosActivity.class.getName(), compare.getComponent().getClassName());

        CompareVideosActivity activity = Robolectric.buildActivity(CompareVideosActivity.class, compare).setup().get();
        // Each title ends with its clip's resolution, the source first and the output second.
        assertTrue(((TextView) activity.findViewById(R.id.titleTextView1)).getText().toString().endsWith("640x360"));
        assertTrue(((TextView) activity.findViewById(R.id.titleTextView2)).getText().toString().endsWith("320x180"));
        // Tapping the second container plays the output, passed by path in video_uri.
        activity.findViewById(R.id.container2).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(output.getPath(), play.getStringExtra("video_uri"));
    }

    /**
     * Writes two 1 s clips into the public folder, then opens the list screen and waits for it to
     * load.
     */
    private MyCompressedVideos openMyVideos() throws InterruptedException {
        File folder = DeviceStandIns.folder("Movies/VideoCompressor");
        TestVideos.make(folder, "a.mp4", 320, 180, 1, 0);
        TestVideos.make(folder, "b.mp4", 320, 180, 1, 0);
        return loaded(Robolectric.buildActivity(MyCompressedVideos.class).setup().get());
    }

    /**
     * The list is filled in the background and the adapter is set once loading finishes. Up to 200
     * polls of 50 ms give it about 10 s, draining the looper each time. The activity is returned
     * even if its adapter is still null, in which case the caller's assertions fail.
     */
    private static MyCompressedVideos loaded(MyCompressedVideos activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return activity;
    }

    /** What Save writes to the public Movies folder is listed, with size and duration. */
    @Test
    public void savedCopyIsListedInMyCompressedVideos() throws InterruptedException {
        DeviceStandIns.grantMediaPermissions();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent(app, ResultActivity.class).putExtra("type", "")).setup().get();
        result.bottomNavigation.findViewById(R.id.nav_more).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        long size = saved("clip.mp4").length();
        result.onBackPressed();
        // MainActivity is built from the intent that Back started, and its compressed card opens
        // the list.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        idle();
        home.compressedCard.performClick();
        MyCompressedVideos activity = loaded(Robolectric.buildActivity(MyCompressedVideos.class,
                shadowOf(home).getNextStartedActivity()).setup().get());

        // Only the saved copy is listed: the output was deleted by Back, and the source sits in
        // DCIM/Camera.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("clip.mp4", ((TextView) row(activity.recyclerView, 2131362555)).getText().toString());
        assertEquals(AdHelper.formatFileSize(size), ((TextView) row(activity.recyclerView, 2131362556)).getText().toString());
        // The 2 s clip's duration is shown as 00:02.
        assertEquals("00:02", ((TextView) row(activity.recyclerView, 2131362554)).getText().toString());
    }

    @Test
    public void myVideosListsSavedAndDeletes() throws InterruptedException {
        MyCompressedVideos activity = openMyVideos();
        assertEquals(2, activity.adapter.getItemCount());
        // The path is read before the delete so that its file can be checked afterwards.
        String path = ((VideoItem) activity.adapter.items.get(0)).path;
        row(activity.recyclerView, 2131362183).performClick();
        // In this dialog the negative button is the one that deletes.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new File(path).exists());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void myVideosShareSendsThroughFileProvider() throws InterruptedException {
        MyCompressedVideos activity = openMyVideos();
        // The share button starts a chooser that wraps an ACTION_SEND intent.
        row(activity.recyclerView, 2131362186).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorneza.reduce.video.size.compressor.provider", uri.getAuthority());
    }
}
