/*
 * Runs the video picker against video files written to device storage, with media permissions
 * granted in setUp. Loading is asynchronous, so await() alternates main-looper idles with short
 * sleeps until a condition holds, and videos() uses it twice: first for the fragment to attach,
 * then for loading to end with the expected row count. Selection is shared through the static
 * SelectionFragment.selectedItems list, cleared before each test, and checked against the bottom
 * bar and the intents the picker starts.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.CompressorHelper;
import app.compressor.ui.PremiumSheetFragment;
import app.gallery.MediaListFragment;
import app.gallery.SelectionFragment;
import com.dorneza.reduce.video.size.compressor.Activities.FolderVideosActivity;
import com.dorneza.reduce.video.size.compressor.Activities.VideoPickerPagerActivity;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import device.DeviceStandIns;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The video picker: videos tab, albums tab to the folder screen, and the selection limit. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceStandIns.install();
        DeviceStandIns.grantMediaPermissions();
        CompressorHelper.getInstance(app);
        // The picker guide is turned off so it does not run during these tests.
        CompressorHelper.prefs.edit().putBoolean("PICKER_COMPRESS_GUIDE", false).apply();
        SelectionFragment.selectedItems.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, before the final assert fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle delivers anything posted after the final check, and the assert turns a
        // timeout into a failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static File video(String folder, String name, int w, int h, long age) {
        File f = TestVideos.make(DeviceStandIns.folder(folder), name, w, h, 1, 0);
        // age is how many milliseconds before now the file was last modified, so age 0 is the
        // newest.
        f.setLastModified(System.currentTimeMillis() - age);
        return f;
    }

    private static VideoPickerPagerActivity picker(String type) {
        return Robolectric.buildActivity(VideoPickerPagerActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /** The videos tab (pager tag "f0") or the folder screen's fragment, once count videos are listed. */
    private static SelectionFragment videos(FragmentActivity activity, int count) throws InterruptedException {
        FragmentManager fm = activity.getSupportFragmentManager();
        // ViewPager2 tags its pages f0, f1 by position, while the folder screen puts the fragment
        // in R.id.container; whichever appears is used.
        await(() -> fm.findFragmentByTag("f0") != null || fm.findFragmentById(R.id.container) != null);
        SelectionFragment f = (SelectionFragment) (fm.findFragmentByTag("f0") != null
                ? fm.findFragmentByTag("f0") : fm.findFragmentById(R.id.container));
        // loading must be false and the adapter must hold exactly count rows, so a half-filled
        // list does not pass.
        await(() -> !f.loading && f.recyclerView.getAdapter().getItemCount() == count);
        return f;
    }

    private static void tap(RecyclerView list, int position) {
        // Each tap is followed by an idle so the selection and bottom bar are updated before the
        // next assert.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videosOnTheDeviceAppearNewestFirstAndCanBeSelectedForTrim() throws Exception {
        File older = video("DCIM/Camera", "older.mp4", 320, 240, 60_000);
        File newer = video("Movies", "newer.mp4", 160, 120, 0);
        VideoPickerPagerActivity activity = picker("trim");
        SelectionFragment f = videos(activity, 2);
        // Two columns, and newer.mp4 comes first although it is in another folder, since this tab
        // lists every folder's videos.
        assertEquals(2, ((GridLayoutManager) f.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(newer.getPath(), f.items.get(0).path);
        assertEquals("320x240", f.items.get(1).resolution);
        View card = f.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("320x240", ((TextView) card.findViewById(R.id.text_line1)).getText().toString());

        // Selecting older.mp4 shows the bar with a count of 1 and the Trim action.
        tap(f.recyclerView, 1);
        assertEquals(older.getPath(), SelectionFragment.selectedItems.get(0).path);
        assertEquals(View.VISIBLE, f.bottomBar.getVisibility());
        assertEquals("1 " + app.getString(R.string.video_s), f.countText.getText().toString());
        assertEquals("Trim", f.actionText.getText().toString());
        tap(f.recyclerView, 0); // trim takes one video: refused
        assertEquals(1, SelectionFragment.selectedItems.size());

        // The trim action passes the selected file's path as trim_video_uri to the trimmer.
        f.actionText.performClick();
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActVideoTrimmer.class.getName(), trim.getComponent().getClassName());
        assertEquals(older.getPath(), trim.getStringExtra("trim_video_uri"));

        // Tapping the selected row again empties the selection and hides the bar.
        tap(f.recyclerView, 1);
        assertTrue(SelectionFragment.selectedItems.isEmpty());
        assertEquals(View.GONE, f.bottomBar.getVisibility());
    }

    @Test
    public void anAlbumOpensTheFolderScreenWithOnlyItsVideos() throws Exception {
        File camera = video("DCIM/Camera", "a.mp4", 320, 240, 0);
        video("Movies", "b.mp4", 160, 120, 0);
        video("Movies", "c.mp4", 160, 120, 0);
        VideoPickerPagerActivity activity = picker("");
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Making page 1 current makes the pager create the albums fragment under tag f1.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        MediaListFragment albums = (MediaListFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // One album per folder with videos: Camera with one, Movies with two.
        await(() -> albums.adapter != null && albums.adapter.getItemCount() == 2);
        RecyclerView list = albums.rootView.findViewById(R.id.recycler_view);
        // The holder is awaited as well, since a filled adapter does not yet mean its rows are
        // laid out.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView; // sorted by name: Camera, Movies
        assertEquals("Movies", ((TextView) row.findViewById(R.id.folder_name)).getText().toString());
        assertEquals("2 videos", ((TextView) row.findViewById(R.id.folder_count)).getText().toString());

        // The Camera album passes the picker's type, empty here, to the folder screen, which lists
        // only a.mp4.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderVideosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("", open.getStringExtra("type"));
        FolderVideosActivity folder = Robolectric.buildActivity(FolderVideosActivity.class, open).setup().get();
        SelectionFragment f = videos(folder, 1);
        assertEquals(camera.getPath(), f.items.get(0).path);
    }

    @Test
    public void aFourthVideoWithoutPremiumOpensThePremiumSheetThatBuys() throws Exception {
        // Ages of 0 to 3 seconds make v0 the newest, so it is listed first.
        for (int i = 0; i < 4; i++) {
            video("DCIM/Camera", "v" + i + ".mp4", 160, 120, i * 1000L);
        }
        VideoPickerPagerActivity activity = picker("");
        SelectionFragment f = videos(activity, 4);
        for (int i = 0; i < 4; i++) {
            tap(f.recyclerView, i);
        }
        // The fourth tap is refused: three stay selected, item 3 stays unselected and the premium
        // sheet is shown instead.
        assertEquals(3, SelectionFragment.selectedItems.size());
        assertFalse(f.items.get(3).selected);
        PremiumSheetFragment sheet = (PremiumSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("PremiumBottomSheet");
        assertEquals("3 " + app.getString(R.string.video_s), f.countText.getText().toString());
        // its buy button starts a purchase: one the store reports with a bad signature is refused
        b1.a_2.payNextFlowForTest("{\"productId\":\"rvs_lifetime\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        ((View) sheet.binding.buyButton).performClick();
        // Idling delivers the purchase result to the main thread before the toast and premium
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.purchase_not_verified), ShadowToast.getTextOfLatestToast());
        assertFalse(CompressorHelper.isSubsPremium());

        // With three selected, the action opens the options sheet under the DialogBottomSheet tag.
        f.actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DialogBottomSheet"));
    }
}
