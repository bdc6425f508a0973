/*
 * Builds the screen where one or more chosen videos get a compression choice before the work
 * starts. Videos either sit already in the shared static list SelectionFragment.selectedItems or
 * arrive as URIs in a share intent, which loadVideos reads from MediaStore one at a time and
 * appends to that list. When loading ends, populateViews binds the views and fills in size
 * estimates, resolution labels and the total size. setClickListeners must follow it, because it
 * uses the views populateViews bound. onClick records the chosen card as a number from 1 to 7,
 * opens the dialogs for custom bitrate, resolution or size, and hands the option and any custom
 * values to CompressProgressActivity.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import com.dorneza.reduce.video.size.compressor.R;

import app.runnables.ShowRunnable;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import app.gallery.SelectionFragment;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import billing.AdCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.ads.PurchaseManager;

import app.callbacks.CompressOptionsClickListener;
import app.callbacks.CompressSizeWatcher;
import app.callbacks.GenericClickListener;
import app.callbacks.PresetRadioListener;

import app.compressor.ui.PremiumSheetFragment;

import app.ui.ThumbnailAdapter;

import actions.OptionsScreenPurchaseListener;

import app.model.VideoItem;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity that acts as its own click listener for the option cards, the compress button and the
 * thumbnail, so a single onClick switch dispatches every tap by view id.
 */
public class CompressOptionsActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The views below stay null until populateViews looks them up, so anything that touches them,
     * such as highlightCard, has to run after it.
     */
    public LinearLayout compressLayout;
    public FrameLayout previewFrame;
    public GridView gridView;
    public TextView selectedCountText;
    /**
     * Seven option cards, matching selectedOption values 1 to 7 in the order declared;
     * highlightCard outlines exactly one of them.
     */
    public MaterialCardView
            cardOptionOne, cardOptionTwo,
            cardOptionThree, cardOptionFour,
            cardTargetBitrate, cardMaxResolution,
            cardTargetSize;

    /**
     * The total size text is filled in both grid and preview mode; the resolution text only in
     * preview mode.
     */
    public TextView totalSizeText, resolutionText;

    public TextView optionOneSizeText, optionTwoSizeText,
            optionThreeSizeText, optionFourSizeText;

    /**
     * Labels for the half and three-quarter resolution choices, filled from the first video's
     * dimensions in populateViews.
     */
    public TextView halfSizeLabel, threeQuarterSizeLabel;
    public LinearLayout optionsLayout;

    public ImageView thumbnailView;

    /**
     * Option number sent as option_id to CompressProgressActivity: 1 to 4 are the preset cards, 5
     * is custom bitrate, 6 maximum resolution and 7 target size. It starts at 2, so pressing
     * compress without tapping a card uses the second preset.
     */
    public int selectedOption = 2;

    public CompressorHelper settings;
    /**
     * Position in the URI list that the next loadVideos call reads; it lives in a field because
     * loadVideos calls itself once per video instead of looping.
     */
    public int videoIndex = 0;
    /**
     * Cap on how many shared videos loadVideos reads; onCreate replaces it with 50 for subscribers
     * and 3 otherwise before any loading starts.
     */
    public int maxVideos = 3;

    /**
     * Billing singleton, wired up in onCreate with this activity as its context and
     * purchaseListener as its callback.
     */
    public PurchaseManager purchaseManager;

    /**
     * Watchers for the width and height boxes of the most recently opened custom dialog; each
     * dialog replaces both with new instances.
     */
    public TextWatcher secondTextWatcher = null;
    public TextWatcher firstTextWatcher = null;
    /**
     * Custom values forwarded as extras when compressing; they stay null until something assigns
     * them, and the intent then carries null.
     */
    public String targetBitrate;
    public String targetFrameRate;
    public String targetWidth;
    public String targetHeight;
    
    
    /**
     * Estimates the output size of the first selected video as compressionRatio times its size in
     * megabytes, formatted with up to two decimals plus " MB". For a 200 MB video and 0.4,
     * finalValue is 60, and 200 - 60*200/100 gives 80, shown as "80 MB". With no selected video,
     * get(0) throws and "--" is returned.
     */
    public static String estimateSizeMb(double compressionRatio /* e.g. 0.4 */)
    {
        try
        {
            // The pattern "##.##" drops trailing zeros and rounds to two places, so 33.333 becomes
            // "33.33" and 80.0 becomes "80"; digits before the point are never cut off.
            @SuppressLint("DefaultLocale") DecimalFormat df
                    = new DecimalFormat(
                    "##.##");

            // Only index 0 is read, so the estimate describes the first video alone; populateViews
            // calls this only when a single video is selected.
            double targetMb = AdHelper.bytesToMegabytes(SelectionFragment.selectedItems.get(0).size);

            // Percentage by which the bitrate is reduced, applied to the file size; taken from the
            // ratio, so a bitrate that could not be read (0) still gives an estimate
            double finalValue = (1 - compressionRatio) * 100.0;

            double compressedSize =
                    targetMb - finalValue * targetMb / 100.0;
            return df.format(compressedSize) + " MB";

        } catch (Exception e)
        {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Sets up the toolbar, the first-run guide and billing, then decides where the videos come
     * from. A share of one or several videos goes through loadVideos, which calls populateViews
     * and setClickListeners itself when it finishes. Any other launch assumes selectedItems is
     * already filled and calls them directly. Exceptions during intent handling are printed and
     * swallowed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_options);
        settings = CompressorHelper.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The preference defaults to true, so on first run the guide is posted 800 ms after
        // creation; it keeps appearing until showGuide's listener writes false.
        if (CompressorHelper.prefs.getBoolean("OPTION_COMPRESS_GUIDE", true))
        {
            new Handler().postDelayed(new ShowRunnable(this, 20), 800L);
        }

        // The manager is a singleton, so its context and listener are overwritten here each time
        // this screen is created.
        purchaseManager = PurchaseManager.getInstance(this);
        purchaseManager.initBillingClient(this);
        purchaseManager.context = this;
        purchaseManager.purchaseListener = purchaseListener;
        purchaseManager.getBillingClient();

        try
        {
            // Set before the intent is handled, because loadVideos stops reading once videoIndex
            // reaches maxVideos.
            if(settings.isSubsPremium())
                maxVideos = 50;
            else
                maxVideos = 3;

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();


            Log.e("TAG", "handleIntent: " + action + " " + type);
            // Single video
            if (Intent.ACTION_SEND.equals(action) && type != null)
            {
                // ACTION_SEND carries one URI in EXTRA_STREAM; it is wrapped in a one-item list so
                // that a single loader handles both kinds of share.
                if (type.startsWith("video/"))
                {
                    Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (videoUri != null)
                    {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(videoUri);
                        loadVideos(arrayList);
                    }
                }
            }
            // Multiple videos
            else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null)
            {
                if (type.startsWith("video/") || type.startsWith("*/*"))
                {
                    ArrayList<Uri> videoUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

                    if (videoUris != null)
                    {
                        // Going over the limit only shows a toast; loading still runs and reads
                        // just the first maxVideos URIs. For example, 8 URIs without a
                        // subscription give the toast and three loaded videos.
                        if (settings.isSubsPremium() && videoUris.size() > 50)
                            Toast.makeText(this,
                                    getString(R.string.you_can_compress_at_max_50_videos_at_once), Toast.LENGTH_SHORT).show();
                        else if (!settings.isSubsPremium() && videoUris.size() > 3)
                            Toast.makeText(this,
                                    getString(R.string.you_can_compress_at_max_3_videos_at_once), Toast.LENGTH_SHORT).show();

                        loadVideos(videoUris);
                    }
                }
            } else
            {
                // Without a share, this screen relies on selectedItems having been filled before
                // the activity started.
                populateViews();
                setClickListeners();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Created when the activity is constructed, before onCreate runs, so it is already non-null
     * when onCreate hands it to purchaseManager.
     */
    public final AdCallback purchaseListener = new AdCallback(21);

    /**
     * Reads the video at videoIndex from MediaStore, appends a VideoItem for it to selectedItems,
     * then calls itself for the next index. The chain stops when the list ends or videoIndex
     * reaches maxVideos, and that last call sets up the views. With 5 URIs and maxVideos 3,
     * indices 0, 1 and 2 are read, and the call that reads index 2 sets up the screen. A one-URI
     * list sets up the screen on the first call.
     */
    public final void loadVideos(ArrayList<Uri> videos)
    {
        String[] projection;
        // The BITRATE column exists only from Android 11 (API 30), so older versions leave it out
        // of the projection and read the bitrate through MediaMetadataRetriever below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.BITRATE,
            };
        } else
        {
            projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
            };
        }

        // Try-with-resources closes the cursor even on failure. The recursive call runs inside
        // this block, so the cursors of earlier videos stay open until the chain unwinds.
        try (Cursor cursor = getContentResolver()
                    .query(videos.get(videoIndex),
                            projection, null, null, null))
        {
            if (cursor != null && cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    // Content URI built from the row id under the external video collection;
                    // populateViews prefers it over the file path for the thumbnail.
                    String thumbnailUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();

                    // These are the values kept if the retriever fails: rotation stays "" and
                    // bitrate keeps the cursor value, which is 0 below API 30.
                    String rotation = "";
                    long bitrate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BITRATE)) : 0;
                    try
                    {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try
                        {
                            // setDataSource needs a readable file path from the DATA column. If it
                            // throws, both metadata reads are skipped, but the video is still
                            // added with the defaults.
                            retriever.setDataSource(path);

                            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                            // Below API 30 the bitrate comes from the file itself. A missing value
                            // makes parseLong throw, which leaves bitrate at 0 while keeping the
                            // rotation already read.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                                bitrate = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                        } finally
                        {
                            // Release runs in finally, so the retriever's native resources are
                            // freed whether or not extraction failed.
                            retriever.release();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // getUriForFile throws IllegalArgumentException for a path outside the
                    // provider's configured roots, so such a file ends loading at this step.
                    Uri fileUri = FileProvider.getUriForFile(this, "com.dorneza.reduce.video.size.compressor.provider", new File(path));

                    VideoItem videoItem = new VideoItem();
                    videoItem.selected = false;
                    videoItem.path = path;
                    fileUri.toString();
                    videoItem.name = displayName;
                    videoItem.duration = duration;
                    videoItem.rotation = rotation;
                    // The resolution is rebuilt from WIDTH and HEIGHT as "WxH" with a plain x, for
                    // example "1920x1080", which is the form that populateViews and onClick try to
                    // split first.
                    videoItem.resolution = width + "x" + height;
                    videoItem.size = size;
                    videoItem.bitrate = bitrate;
                    videoItem.contentUri = thumbnailUri;

                    // An item whose bitrate is -1 is left out of the list, but videoIndex still
                    // advances, so it still counts toward maxVideos.
                    if (bitrate != -1)
                        SelectionFragment.selectedItems.add(videoItem);

                    videoIndex++;
                    // videoIndex starts at 0 from its initializer and is never reset, so each
                    // activity instance runs one loading chain.
                    if (videos.size() > 1 && videoIndex < videos.size() && videoIndex < maxVideos)
                        loadVideos(videos);
                    else
                    {
                        populateViews();
                        setClickListeners();
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // An item that cannot be read (no file path, or a provider without these columns)
            // ends the loading with a message, and the screen shows the videos read so far.
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            populateViews();
            setClickListeners();
        }
    }

    /**
     * Looks up every view, then chooses grid mode for several videos or preview mode for one.
     * Preview mode shows the four size estimates, the source and derived resolutions, and the
     * thumbnail. Both modes end by showing the total size of all selected videos. An exception is
     * printed, and the rest of the method is skipped.
     */
    public final void populateViews()
    {
        gridView = findViewById(R.id.gridViewThumbnails);
        cardOptionOne = findViewById(R.id.optionLow);
        cardOptionTwo = findViewById(R.id.optionMedium);
        cardOptionThree = findViewById(R.id.optionHigh);
        cardOptionFour = findViewById(R.id.optionVeryHigh);
        cardTargetBitrate = findViewById(R.id.optionTargetBitrate);
        cardMaxResolution = findViewById(R.id.optionResolution);
        cardTargetSize = findViewById(R.id.optionTargetSize);
        selectedCountText = findViewById(R.id.selectedTitle);
        totalSizeText = findViewById(R.id.selectedSize);
        compressLayout = findViewById(R.id.compressLayout);
        previewFrame = findViewById(R.id.previewFrame);
        thumbnailView = findViewById(R.id.thumbnailView);

        halfSizeLabel = findViewById(R.id.halfSizeLabel);
        threeQuarterSizeLabel = findViewById(R.id.threeQuarterSizeLabel);
        resolutionText = findViewById(R.id.resolutionText);
        optionsLayout = findViewById(R.id.optionsLayout);
        optionOneSizeText = findViewById(R.id.optionOneSizeText);
        optionTwoSizeText = findViewById(R.id.optionTwoSizeText);
        optionThreeSizeText = findViewById(R.id.optionThreeSizeText);
        optionFourSizeText = findViewById(R.id.optionFourSizeText);

        try
        {
            // With more than one video, the per-video options and the preview are hidden and a
            // three-column thumbnail grid is shown instead; the count uses the plural string.
            if (SelectionFragment.selectedItems.size() > 1)
            {
                optionsLayout.setVisibility(View.GONE);
                previewFrame.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                selectedCountText.setText(SelectionFragment.selectedItems.size() + " " + getString(R.string.videos_selected));

                try
                {
                    gridView.setNumColumns(3);
                    ThumbnailAdapter adapter = new ThumbnailAdapter();
                    adapter.context = this;
                    gridView.setAdapter(adapter);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
            {
                optionsLayout.setVisibility(View.VISIBLE);
                previewFrame.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                optionOneSizeText.setVisibility(View.VISIBLE);
                optionTwoSizeText.setVisibility(View.VISIBLE);
                optionThreeSizeText.setVisibility(View.VISIBLE);
                optionFourSizeText.setVisibility(View.VISIBLE);

                // The four presets are estimated at 10, 20, 30 and 40 percent of the original
                // size, so a 50 MB video shows "5 MB", "10 MB", "15 MB" and "20 MB".
                optionOneSizeText.setText(estimateSizeMb(0.1));
                optionTwoSizeText.setText(estimateSizeMb(0.2));
                optionThreeSizeText.setText(estimateSizeMb(0.3));
                optionFourSizeText.setText(estimateSizeMb(0.4));

                int width, height;
                try
                {
                    // The resolution is split on "x" first; if parsing fails, the "×" sign is
                    // tried. A string in neither form throws out to the method's catch, and then
                    // the labels and the total size are not set.
                    String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("x");
                    width = Integer.parseInt(parts[0].trim());
                    height = Integer.parseInt(parts[1].trim());
                } catch (Exception e)
                {
                    String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("×");
                    width = Integer.parseInt(parts[0].trim());
                    height = Integer.parseInt(parts[1].trim());
                }

                // The derived sizes are truncated by the int cast: 1920x1080 gives 960x540 at half
                // and 1440x810 at three quarters, while a width of 1279 gives 639 at half.
                int halfWidth = (int) (width * 0.5);
                int halfHeight = (int) (height * 0.5);

                int threeQuarterWidth = (int) (width * 0.75);
                int threeQuarterHeight = (int) (height * 0.75);

                resolutionText.setText(SelectionFragment.selectedItems.get(0).resolution);
                halfSizeLabel.setText(getResources()
                        .getString(R.string.half_size) +
                        " (" + halfWidth + "x" + halfHeight + ")");
                threeQuarterSizeLabel.setText(getResources()
                        .getString(R.string.three_quarter)
                        + " (" + threeQuarterWidth + "x" + threeQuarterHeight + ")");

                selectedCountText.setText(SelectionFragment.selectedItems.size() + " " + getString(R.string.video_selected));

                // contentUri is preferred for the thumbnail. The file path is only used when contentUri
                // is null.
                if (SelectionFragment.selectedItems.get(0).contentUri == null)
                {
                    Glide.with(this)
                            .load(SelectionFragment.selectedItems.get(0).path)
                            .centerCrop()
                            .into(thumbnailView);
                } else
                {
                    Glide.with(this)
                            .load(SelectionFragment.selectedItems.get(0).contentUri)
                            .centerCrop()
                            .into(thumbnailView);
                }

                // The native ad is requested only in portrait orientation.
                if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation)
                    AdHelper.loadHomeNativeAd(CompressOptionsActivity.this);
            }

            @SuppressLint("DefaultLocale") DecimalFormat df
                    = new DecimalFormat(
                    "##.##");

            // Sums every selected video, so in grid mode this is the combined input size, shown in
            // the same two-decimal format as the estimates.
            double totalSize = 0f;
            for (VideoItem video : SelectionFragment.selectedItems)
                totalSize += AdHelper.bytesToMegabytes(video.size);

            totalSizeText.setText(df.format(totalSize) + " MB");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Resets the outline of all seven option cards to the default color and then marks the given
     * one, so only one card looks selected at a time.
     */
    public final void highlightCard(MaterialCardView selected)
    {
        cardOptionOne.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardOptionTwo.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardOptionThree.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardOptionFour.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardTargetBitrate.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardMaxResolution.setStrokeColor(getResources().getColor(R.color.stroke_default));
        cardTargetSize.setStrokeColor(getResources().getColor(R.color.stroke_default));

        selected.setStrokeColor(getResources().getColor(R.color.highlight));
    }

    /**
     * The first-run guide on the compress button (posted by onCreate through ShowRunnable kind
     * 20); dismissing it stores OPTION_COMPRESS_GUIDE false so it is not shown again.
     */
    public final void showGuide()
    {
        GuideView guideView = new GuideView(this, findViewById(R.id.compressLayout));
        guideView.setTitle(getString(R.string.options_guide_title));
        guideView.setContentText(getString(R.string.options_guide_desc));
        guideView.mGuideListener = view -> CompressorHelper.prefs.edit().putBoolean("OPTION_COMPRESS_GUIDE", false).apply();
        guideView.show();
    }

    /**
     * Every view registered here is dispatched by id in onClick; the fields are filled by
     * populateViews, which therefore has to run first.
     */
    public final void setClickListeners()
    {
        cardOptionOne.setOnClickListener(this);
        cardOptionTwo.setOnClickListener(this);
        cardOptionThree.setOnClickListener(this);
        cardOptionFour.setOnClickListener(this);
        cardTargetBitrate.setOnClickListener(this);
        cardMaxResolution.setOnClickListener(this);
        cardTargetSize.setOnClickListener(this);
        compressLayout.setOnClickListener(this);
        previewFrame.setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
    }

    /**
     * Back restarts MainActivity as the root of a fresh task, which clears this screen and
     * everything under it instead of returning to the previous screen.
     */
    @Override
    public final void onBackPressed()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

	/**
	 * The toolbar's up arrow, enabled in onCreate, is routed to the same restart as back.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home -> {
				onBackPressed();
				return true;
			}
		}
		return false;
	}
	
    /**
     * Each card sets selectedOption and its outline, and the three custom cards also open a dialog
     * whose apply button listener receives this activity and the input boxes. The compress button
     * passes everything on to the progress screen, and the thumbnail opens a player.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.optionLow:
                selectedOption = 1;
                highlightCard(cardOptionOne);
                break;
            case R.id.optionMedium:
                selectedOption = 2;
                highlightCard(cardOptionTwo);
                break;
            case R.id.optionHigh:
                selectedOption = 3;
                highlightCard(cardOptionThree);
                break;
            case R.id.optionVeryHigh:
                selectedOption = 4;
                highlightCard(cardOptionFour);
                break;

            // Custom bitrate is for subscribers only; other users get the premium sheet, and
            // selectedOption and the highlight stay as they were.
            case R.id.optionTargetBitrate:
                if (settings.isSubsPremium())
                {
                    selectedOption = 5;
                    highlightCard(cardTargetBitrate);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 =
                            LayoutInflater.from(this).inflate(R.layout.dialog_custom_bitrate, null, false);
                    builder.setView(view1);
                    builder.setCancelable(true);

                    AlertDialog dialog = builder.create();
                    dialog.show();

                    EditText editBitrate = view1.findViewById(R.id.editBitrate);
                    EditText editFrameRate = view1.findViewById(R.id.editFrameRate);
                    EditText editWidth = view1.findViewById(R.id.editWidth);
                    EditText editHeight = view1.findViewById(R.id.editHeight);
                    Button btnApply = view1.findViewById(R.id.btnApply);

                    CheckBox ratioCheckbox = view1.findViewById(R.id.ratioCheckbox);

                    // The dialog is prefilled with the highest bitrate among the selected videos
                    // and with the resolution of the widest one. For 1280x720 at 4000000 and
                    // 1920x1080 at 2500000, it shows 4000000 and 1920x1080; the height comes from
                    // the widest video, not the tallest.
                    long maxBitrate = SelectionFragment.selectedItems.get(0).bitrate;
                    int maxWidth = 0;
                    int maxHeight = 0;

                    try
                    {
                        String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("x");
                        maxWidth = Integer.parseInt(parts[0].trim());
                        maxHeight = Integer.parseInt(parts[1].trim());
                    } catch (Exception e)
                    {
                        String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("×");
                        maxWidth = Integer.parseInt(parts[0].trim());
                        maxHeight = Integer.parseInt(parts[1].trim());
                    }

                    if (SelectionFragment.selectedItems.size() > 1)
                    {
                        for (int i = 0; i < SelectionFragment.selectedItems.size(); i++)
                        {
                            Log.d("bitrate__", SelectionFragment.selectedItems.get(i).bitrate + "");
                            Log.d("resolution__", SelectionFragment.selectedItems.get(i).resolution);

                            if (maxBitrate < SelectionFragment.selectedItems.get(i).bitrate)
                                maxBitrate = SelectionFragment.selectedItems.get(i).bitrate;

                            int width, height;

                            try
                            {
                                String[] parts = SelectionFragment.selectedItems.get(i).resolution.split("x");
                                width = Integer.parseInt(parts[0].trim());
                                height = Integer.parseInt(parts[1].trim());
                            } catch (Exception e)
                            {
                                String[] parts = SelectionFragment.selectedItems.get(i).resolution.split("×");
                                width = Integer.parseInt(parts[0].trim());
                                height = Integer.parseInt(parts[1].trim());
                            }

                            if (maxWidth < width)
                            {
                                maxWidth = width;
                                maxHeight = height;
                            }
                        }
                    }

                    editBitrate.setText(String.valueOf(maxBitrate));
                    editWidth.setText(String.valueOf(maxWidth));
                    editHeight.setText(String.valueOf(maxHeight));

                    // One-element arrays give both watchers the same two int cells while the
                    // locals stay final. The second watcher receives the boxes and arrays in
                    // swapped order, and the last argument tells the four watcher kinds apart: 2
                    // and 3 here, 0 and 1 in the resolution dialog.
                    final int[] width = {maxWidth};
                    final int[] height = {maxHeight};
                    firstTextWatcher  = new CompressSizeWatcher(this, ratioCheckbox, editHeight, editWidth, width, height, 2);
                    secondTextWatcher = new CompressSizeWatcher(this, ratioCheckbox, editWidth, editHeight, height, width, 3);

                    editWidth.addTextChangedListener(firstTextWatcher);
                    editHeight.addTextChangedListener(secondTextWatcher);

                    // The apply listener receives all four input boxes and the dialog itself, with
                    // mode 0.
                    btnApply.setOnClickListener(new CompressOptionsClickListener(this, editBitrate, editFrameRate, editWidth, editHeight, dialog, 0));
                } else
                {
                    PremiumSheetFragment premiumSheet = new PremiumSheetFragment();
                    premiumSheet.show(getSupportFragmentManager(), "PremiumBottomSheet");
                    premiumSheet.listener = new OptionsScreenPurchaseListener(this, 8);
                }
                break;

            // Maximum resolution is open to every user and uses the same prefill as the bitrate
            // dialog, minus the bitrate: the widest video's width and that video's height.
            case R.id.optionResolution:
                selectedOption = 6;
                highlightCard(cardMaxResolution);
                AlertDialog.Builder resolutionBuilder = new AlertDialog.Builder(this);
                View resolutionView =
                        LayoutInflater.from(this).inflate(R.layout.dialog_custom_resolution, null, false);
                {
                    resolutionBuilder.setView(resolutionView);
                    resolutionBuilder.setCancelable(true);

                    AlertDialog resolutionDialog = resolutionBuilder.create();
                    resolutionDialog.show();

                    EditText editWidth = resolutionView.findViewById(R.id.editWidth);
                    EditText editHeight = resolutionView.findViewById(R.id.editHeight);
                    Button btnApply = resolutionView.findViewById(R.id.btnApply);

                    CheckBox ratioCheckbox = resolutionView.findViewById(R.id.ratioCheckbox);

                    int maxWidth = 0;
                    int maxHeight = 0;

                    try
                    {
                        String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("x");
                        maxWidth = Integer.parseInt(parts[0].trim());
                        maxHeight = Integer.parseInt(parts[1].trim());
                    } catch (Exception e)
                    {
                        String[] parts = SelectionFragment.selectedItems.get(0).resolution.split("×");
                        maxWidth = Integer.parseInt(parts[0].trim());
                        maxHeight = Integer.parseInt(parts[1].trim());
                    }

                    if (SelectionFragment.selectedItems.size() > 1)
                    {
                        for (int i = 0; i < SelectionFragment.selectedItems.size(); i++)
                        {
                            Log.d("resolution__", SelectionFragment.selectedItems.get(i).resolution);

                            int width, height;

                            try
                            {
                                String[] parts = SelectionFragment.selectedItems.get(i).resolution.split("x");
                                width = Integer.parseInt(parts[0].trim());
                                height = Integer.parseInt(parts[1].trim());
                            } catch (Exception e)
                            {
                                String[] parts = SelectionFragment.selectedItems.get(i).resolution.split("×");
                                width = Integer.parseInt(parts[0].trim());
                                height = Integer.parseInt(parts[1].trim());
                            }

                            if (maxWidth < width)
                            {
                                maxWidth = width;
                                maxHeight = height;
                            }
                        }
                    }

                    Log.d("max_resolution__", maxWidth + "x" + maxHeight);
                    editWidth.setText(String.valueOf(maxWidth));
                    editHeight.setText(String.valueOf(maxHeight));

                    final int[] width = {maxWidth};
                    final int[] height = {maxHeight};
                    firstTextWatcher  = new CompressSizeWatcher(this, ratioCheckbox, editHeight, editWidth, width, height, 0);
                    secondTextWatcher = new CompressSizeWatcher(this, ratioCheckbox, editWidth, editHeight, height, width, 1);

                    editWidth.addTextChangedListener(firstTextWatcher);
                    editHeight.addTextChangedListener(secondTextWatcher);

                    // The same GenericClickListener class serves the size dialog; its last
                    // argument, 1 here and 0 there, tells the two uses apart.
                    btnApply.setOnClickListener(new GenericClickListener(
                            this, editWidth, editHeight, resolutionDialog, 1));
                }
                break;

            // Target size offers presets through a radio group tied to the size box, plus a unit
            // spinner holding "MB" and "KB" in that order, so MB is selected by default.
            case R.id.optionTargetSize:
                selectedOption = 7;
                highlightCard(cardTargetSize);
                AlertDialog.Builder sizeBuilder = new AlertDialog.Builder(this);
                View sizeView =
                        LayoutInflater.from(this).inflate(R.layout.dialog_custom_size, null, false);
                {
                    sizeBuilder.setView(sizeView);
                    sizeBuilder.setCancelable(true);

                    AlertDialog sizeDialog = sizeBuilder.create();
                    sizeDialog.show();

                    EditText editSize = sizeView.findViewById(R.id.editSize);
                    Button btnApply = sizeView.findViewById(R.id.btnApply);
                    Spinner sizeUnit = sizeView.findViewById(R.id.sizeUnit);

                    RadioGroup presetGroup = sizeView.findViewById(R.id.presetGroup);

                    presetGroup.setOnCheckedChangeListener(new PresetRadioListener(editSize));

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"MB", "KB"});
                    sizeUnit.setAdapter(adapter);

                    btnApply.setOnClickListener(new GenericClickListener(
                            this, editSize, sizeUnit, sizeDialog, 0));
                }
                break;
            // Compressing needs at least one selected video. An interstitial is requested now if
            // none is loaded, and this screen finishes after starting the progress screen, so it
            // is no longer on the back stack.
            case R.id.compressLayout:
                if (SelectionFragment.selectedItems.size() > 0)
                {
                    if (AdHelper.interstitialAd == null)
                        AdHelper.loadInterstitialAd(CompressOptionsActivity.this);

                    Intent intent = new Intent(this, CompressProgressActivity.class);
                    // "type" is copied from the extras of the intent that started this screen;
                    // getExtras() returns null when that intent had none, so extras must be
                    // present here.
                    intent.putExtra("type", getIntent().getExtras().getString("type"));
                    intent.putExtra("option_id", selectedOption);
                    intent.putExtra("bitrate", targetBitrate);
                    intent.putExtra("frame_rate", targetFrameRate);
                    intent.putExtra("width", targetWidth);
                    intent.putExtra("height", targetHeight);
                    startActivity(intent);
                    finish();
                } else
                    Toast.makeText(this, getString(R.string.select_video_to_proceed), Toast.LENGTH_SHORT).show();
                break;
            // Plays the first selected video by its file path, the same video shown in the
            // preview.
            case R.id.thumbnailView:
                Intent intent1 = new Intent(this, VideoPlayerActivity.class);
                intent1.putExtra("video_uri", SelectionFragment.selectedItems.get(0).path);
                startActivity(intent1);
                break;
        }
    }


}
