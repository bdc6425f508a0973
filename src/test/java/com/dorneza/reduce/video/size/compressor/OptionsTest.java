/*
 * Tests the compression options flow: the six-option bottom sheet shown over a plain host
 * activity, the custom resolution and size sheets it opens, the premium sheet for custom bitrate,
 * and CompressOptionsActivity opened by shared videos or the trimmer. Selected videos sit in the
 * static SelectionFragment.selectedItems list, which setUp clears and item() fills, and the sheets
 * take resolution, size and bitrate from it. Every path ends in an intent to
 * CompressProgressActivity whose option_id and extras encode the choice; started() checks that
 * target and returns null when nothing started.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.compressor.ui.CompressOptionsFragment;
import app.compressor.ui.ResolutionFragment;
import app.compressor.ui.SizeFragment;
import app.gallery.SelectionFragment;
import app.model.VideoItem;
import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;
import com.google.android.material.textfield.TextInputLayout;
import device.DeviceStandIns;
import device.VideoProbe;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The compress options sheet, its resolution/size sheets and the options screen for shared videos. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CompressorHelper.getInstance(app);
        // The options guide is switched off so it does not run during these tests.
        CompressorHelper.prefs.edit().putBoolean("OPTION_COMPRESS_GUIDE", false).apply();
        // selectedItems is static, so it is emptied before every test.
        SelectionFragment.selectedItems.clear();
        DeviceStandIns.install();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VideoItem item(String resolution, long size, long bitrate) {
        VideoItem v = new VideoItem();
        // Resolution is a WIDTHxHEIGHT string; the resolution sheet prefills its fields from it.
        v.path = "/sdcard/v.mp4";
        v.resolution = resolution;
        v.size = size;
        v.bitrate = bitrate;
        SelectionFragment.selectedItems.add(v);
        return v;
    }

    /** The picker's host with the options sheet shown over it, as the compress action does. */
    private CompressOptionsFragment sheet() {
        // A new host per call means started() reads only this sheet's intents; the empty type
        // matches the picker's compress flow.
        host = Robolectric.buildActivity(AppCompatActivity.class,
                new Intent(app, AppCompatActivity.class).putExtra("type", "")).setup().get();
        CompressOptionsFragment sheet = new CompressOptionsFragment();
        // DialogBottomSheet is the tag the picker's compress action uses, as PickerTest finds it.
        sheet.show(host.getSupportFragmentManager(), "DialogBottomSheet");
        idle();
        return sheet;
    }

    private static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Measuring 1080 wide with unspecified height and laying out the full height gives every
        // row a view holder, so any position can be looked up; without a layout pass the lookup
        // can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends DialogFragment> T open(CompressOptionsFragment sheet, int position, String tag) {
        row(sheet.getView(), position).performClick();
        idle();
        // The opened sheet is found by its tag; the unchecked cast lets each caller name the
        // fragment type it expects.
        return (T) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private Intent started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        // Any started activity must be the progress screen; null lets validation tests assert that
        // nothing started.
        if (next != null) assertEquals(CompressProgressActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static EditText field(View root, int layoutId) {
        return ((TextInputLayout) root.findViewById(layoutId)).getEditText();
    }

    @Test
    public void sheetListsOptionsWithEstimatesAndStartsProgress() {
        // VideoProbe reads width, height and bitrate from the generated file, and item() makes it
        // the only selection.
        File file = TestVideos.make(new File(Environment.getExternalStorageDirectory(), "DCIM"), "a.mp4", 640, 360, 2, 0);
        VideoProbe probe = VideoProbe.of(file);
        item(probe.width + "x" + probe.height, file.length(), probe.bitrate);
        CompressOptionsFragment sheet = sheet();
        View root = sheet.getView();
        // Titles are looked up by resource name so the loop can check all six cards in order:
        // three presets, then size, resolution and custom.
        String[] titles = {"option_small_title", "option_medium_title", "option_high_title",
                "option_size_title", "option_resolution_title", "option_custom_title"};
        DecimalFormat mb = new DecimalFormat("##.##");
        for (int i = 0; i < titles.length; i++) {
            View card = row(root, i);
            int id = app.getResources().getIdentifier(titles[i], "string", app.getPackageName());
            assertEquals(app.getString(id), ((TextView) card.findViewById(R.id.first_text)).getText().toString());
            // Presets estimate 10%, 20% and 30% of the file size in MB, up to two decimals; a 20
            // MB file shows 2, 4 and 6 MB. The last three cards show no estimate.
            String estimate = i < 3 ? mb.format(AdHelper.bytesToMegabytes(file.length()) * (i + 1) / 10.0) + " MB" : "";
            assertEquals(estimate, ((TextView) card.findViewById(R.id.third_text)).getText().toString());
        }
        // The small preset's description ends with its target resolution, half of 640x360 here.
        assertEquals(app.getString(R.string.option_small_desc) + " (320x180)",
                ((TextView) row(root, 0).findViewById(R.id.second_text)).getText().toString());
        // preset 2 is preselected: its card is outlined and compress sends option 2
        assertTrue(((com.google.android.material.card.MaterialCardView) row(root, 1)).getStrokeWidth() > 0);
        // Applying the default starts progress with option 2 and finishes the host.
        root.findViewById(R.id.btn_apply).performClick();
        Intent progress = started();
        assertEquals(2, progress.getIntExtra("option_id", 0));
        assertTrue(host.isFinishing());

        // On a fresh sheet, selecting the third card sends option 3, so a preset's option_id is
        // its position plus one.
        sheet = sheet();
        row(sheet.getView(), 2).performClick();
        sheet.getView().findViewById(R.id.btn_apply).performClick();
        assertEquals(3, started().getIntExtra("option_id", 0));
    }

    @Test
    public void sharedVideosOpenTheOptionsScreenUpToTheLimit() {
        // Four videos are written to Movies and read back from the media store sorted by display
        // name, giving s0 to s3 in order.
        File dir = DeviceStandIns.folder("Movies");
        ArrayList<Uri> shared = new ArrayList<>();
        for (int i = 0; i < 4; i++) TestVideos.make(dir, "s" + i + ".mp4", 320, 240, 1, 0);
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, "_display_name")) {
            while (c.moveToNext()) shared.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
        }
        // ACTION_SEND_MULTIPLE with EXTRA_STREAM is how another app shares several videos at once.
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/mp4")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        CompressOptionsActivity screen = Robolectric.buildActivity(CompressOptionsActivity.class, send).setup().get();
        // Four shares exceed the limit of three: a toast names the limit, three items are kept and
        // s0 comes first.
        assertEquals(app.getString(R.string.you_can_compress_at_max_3_videos_at_once), ShadowToast.getTextOfLatestToast());
        assertEquals(3, SelectionFragment.selectedItems.size());
        assertEquals(new File(dir, "s0.mp4").getPath(), SelectionFragment.selectedItems.get(0).path);
        assertEquals("320x240", SelectionFragment.selectedItems.get(2).resolution);
        assertEquals("3 " + app.getString(R.string.videos_selected),
                ((TextView) screen.findViewById(R.id.selectedTitle)).getText().toString());
        // optionHigh sends option 3, the same value the third preset card sends from the sheet.
        screen.findViewById(R.id.optionHigh).performClick();
        screen.findViewById(R.id.compressLayout).performClick();
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompressProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(3, progress.getIntExtra("option_id", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoWithUnreadBitrateStillGetsEstimates() {
        // the picker gives bitrate 0 where the media store has none
        VideoItem v = item("1280x720", 50L << 20, 0);
        // With bitrate 0 the smallest option still shows a tenth of the file size in MB.
        String tenth = new DecimalFormat("##.##").format(AdHelper.bytesToMegabytes(v.size) * 0.1) + " MB";
        assertEquals(tenth, ((TextView) row(sheet().getView(), 0).findViewById(R.id.third_text)).getText().toString());
        // the options screen, as the trimmer opens it for the whole range
        CompressOptionsActivity screen = Robolectric.buildActivity(CompressOptionsActivity.class,
                new Intent(app, CompressOptionsActivity.class).putExtra("type", "")).setup().get();
        // Opened with only a type extra, the screen reads the same selection and shows the same
        // tenth.
        assertEquals(tenth, screen.optionOneSizeText.getText().toString());
    }

    @Test
    public void unreadableSharedVideoIsReportedAndTheOthersCompress() {
        File dir = DeviceStandIns.folder("Movies");
        // Only r.mp4 exists when the cursor is read, so its first row is that file; f.mp4 is
        // written afterwards.
        File readable = TestVideos.make(dir, "r.mp4", 320, 240, 1, 0);
        ArrayList<Uri> shared = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, null)) {
            c.moveToFirst();
            shared.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
        }
        // a file manager shares through its FileProvider, which has no _data column
        shared.add(FileProvider.getUriForFile(app, "com.dorneza.reduce.video.size.compressor.provider",
                TestVideos.make(dir, "f.mp4", 320, 240, 1, 0)));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/mp4")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        CompressOptionsActivity screen = Robolectric.buildActivity(CompressOptionsActivity.class, send).setup().get();
        // The provider item yields no path, so file_not_found is shown and only the media store
        // item stays, with the singular label.
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(1, SelectionFragment.selectedItems.size());
        assertEquals(readable.getPath(), SelectionFragment.selectedItems.get(0).path);
        assertEquals("1 " + app.getString(R.string.video_selected),
                ((TextView) screen.findViewById(R.id.selectedTitle)).getText().toString());
        // One remaining item is still enough to start compression.
        screen.findViewById(R.id.compressLayout).performClick();
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompressProgressActivity.class.getName(), progress.getComponent().getClassName());
    }

    @Test
    public void keepRatioSizeUnitsAndValidation() {
        // Two selections of different sizes; the resolution sheet must pick the 1920x1080 one to
        // prefill.
        item("1920x1080", 50L << 20, 8_000_000);
        item("1280x720", 20L << 20, 4_000_000);
        // resolution sheet: prefilled from the widest video; width edits rewrite the height
        ResolutionFragment res = open(sheet(), 4, "CustomResBottomSheet");
        View root = res.getView();
        EditText width = field(root, R.id.input_layout_width), height = field(root, R.id.input_layout_height);
        assertEquals("1920", width.getText().toString());
        assertEquals("1080", height.getText().toString());
        // With keep ratio on, each edit rescales the other field by 1920:1080: width 960 gives
        // height 540, then height 270 gives width 480.
        width.setText("960");
        assertEquals("540", height.getText().toString());
        height.setText("270");
        assertEquals("480", width.getText().toString());
        // The click turns keep ratio off, so width 1000 leaves height at 270.
        root.findViewById(R.id.checkbox_keep_ratio).performClick();
        width.setText("1000");
        assertEquals("270", height.getText().toString());
        // An empty height blocks apply with the enter_width_height toast and no progress intent.
        height.setText("");
        root.findViewById(R.id.btn_apply).performClick();
        assertEquals(app.getString(R.string.enter_width_height), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        height.setText("500");
        root.findViewById(R.id.btn_apply).performClick();
        Intent progress = started();
        // Custom resolution is option 6, and width and height go out as the strings typed.
        assertEquals(6, progress.getIntExtra("option_id", 0));
        assertEquals("1000", progress.getStringExtra("width"));
        assertEquals("500", progress.getStringExtra("height"));

        // size sheet: presets fill the field, an empty field is refused, KB is sent in MB
        SizeFragment size = open(sheet(), 3, "CustomSizeBottomSheet");
        root = size.getView();
        EditText value = field(root, R.id.text_input_layout);
        // The field starts at 25, and the second preset row sets 16.
        assertEquals("25", value.getText().toString());
        row(root, 1).performClick();
        assertEquals("16", value.getText().toString());
        value.setText("");
        root.findViewById(R.id.btn_apply).performClick();
        assertEquals(app.getString(R.string.enter_size), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // In KB mode 2048 is divided by 1024 and sent as the string 2.0 under option 7.
        root.findViewById(R.id.btn_kb).performClick();
        value.setText("2048");
        root.findViewById(R.id.btn_apply).performClick();
        progress = started();
        assertEquals(7, progress.getIntExtra("option_id", 0));
        assertEquals("2.0", progress.getStringExtra("size"));

        // custom bitrate without premium: the premium sheet instead of the dialog
        assertNotNull(open(sheet(), 5, "PremiumBottomSheet"));
        assertNull(started());
    }
}
