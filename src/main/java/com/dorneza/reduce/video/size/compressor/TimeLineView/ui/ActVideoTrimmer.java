/*
 * Lets the user choose a time range of one video and writes either that range (trim) or the rest
 * of the video (cut) to a new file with FFmpeg, copying the streams rather than re-encoding them.
 * onCreate reads the trim options and the input URI from the intent. onPostCreate binds the views,
 * builds the ExoPlayer and, once media permissions are granted, runs TrimmerInitTask on a
 * background thread. The selection lives in public fields that the helper objects built with this
 * activity share. The done action builds the FFmpeg arguments and submits them asynchronously.
 * loadVideoInfo reads a finished file back, puts it first in the shared selection and opens the
 * compression options sheet.
 */
package com.dorneza.reduce.video.size.compressor.TimeLineView.ui;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.compressor.ui.CompressOptionsFragment;
import app.gallery.SelectionFragment;

import com.dorneza.reduce.video.size.compressor.R;
import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalSeekbar;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.appcompat.app.AppCompatActivity;

import logging.LogUtil;

import app.model.VideoItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.FFmpegExecuteOrAdLoadRunnable;

import trimmer.ModeSwitchListener;
import trimmer.TrimCompleteCallback;
import trimmer.TrimmerClickListener;
import trimmer.TrimmerInitTask;
import trimmer.TrimmerProgressTask;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ReleaseTimeoutEvent;
import com.google.android.exoplayer2.analytics.AnalyticsReleaseRunnable;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener.EventDispatcher;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.Util;

import utils.LoadingDialog;
import utils.TrimOptions;

/**
 * Playback, selection and dialog state are public fields, and each helper object created here
 * (click, mode-switch, init, progress and completion handlers) receives this activity as an
 * argument.
 */
public class ActVideoTrimmer extends AppCompatActivity {
    /**
     * The only request code onRequestPermissionsResult acts on; results for any other code go only
     * to super.
     */
    private static final int REQUEST_STORAGE = 115;

    public StyledPlayerView playerView;
    public ImageView frameImageView;
    public CrystalRangeSeekbar rangeSeekbar;
    public CrystalSeekbar seekbar;
    public TextView startTimeLabel, endTimeLabel;
    public ExoPlayerImpl player;
    /**
     * Selection bounds are in seconds: seekToSeconds multiplies them by 1000 for the player. A
     * selection of exactly 0..totalDuration means the whole video, and the done action then skips
     * FFmpeg.
     */
    public long totalDuration;
    public long selectedStart = 0L;
    public long selectedEnd = 0L;

    /**
     * Compared with selectedEnd in togglePlayback; a position past the end rewinds to
     * selectedStart before playback toggles.
     */
    public long currentPosition;
    public Handler handler;
    public ProgressBar progressBar;
    public ImageView[] frameViews;

    public int trimType;
    public Uri sourceUri;
    /**
     * Time of the last accepted done tap, on the elapsedRealtime clock, used for the 800 ms
     * debounce.
     */
    public long lastClickTime;

    public long minGap;

    public boolean isSeeking = false;
    /**
     * When true, togglePlayback always seeks to selectedStart and starts playing instead of
     * toggling.
     */
    public boolean shouldRestart;

    public static final int initialIndex = 0;
    public int lastEndMargin = -1;

    public MenuItem doneMenuItem;

    public TrimOptions trimOption;
    public RelativeLayout rootLayout;
    public LinearLayout trimPanel, cutPanel, seekPanel;
    public TextView trimTab, cutTab;
    public RelativeLayout.LayoutParams seekbarLayoutParams;

    /**
     * 55 dp converted to pixels in onPostCreate; it is also the height of seekbarLayoutParams.
     */
    public float navHeightPx;
    public String lastOutputPath;
    public String lastInputPath;
    public long fixedGap;
    /**
     * Compared ignoring case; "trim" builds the keep-the-range arguments, and any other value
     * builds the cut arguments.
     */
    public String operation = "trim";
    /**
     * Taken as-is from the "trim_video_uri" extra and passed to FFmpeg's -i without conversion.
     */
    public String inputUri = "";
    public String outputPath;
    /**
     * Filled by onOptionsItemSelected immediately before executeFfmpeg, which reads this field
     * rather than taking a parameter, so the assignment must come first.
     */
    public String[] ffmpegArgs = null;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_trim);

        try {
            Toolbar toolbar = findViewById(R.id.toolBar);
            setSupportActionBar(toolbar);

            Bundle extras = getIntent().getExtras();

            String optionData = extras.getString("trim_video_option");
            // The options arrive as a JSON string and are parsed with Gson into TrimOptions.
            trimOption = new com.google.gson.Gson().fromJson(optionData, TrimOptions.class);

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle(getString(R.string.reduce_video_size));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first use of getSupportActionBar() above is guarded only by its own catch; this
            // second block runs only when it is non-null.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            }

            toolbar.setNavigationOnClickListener(new TrimmerClickListener(this, 1));
            inputUri = extras.getString("trim_video_uri");

            // requestWindowFeature is called before setContentView because Android rejects window
            // features requested after content has been added. The dialog fills the screen over a
            // transparent background and cannot be dismissed by back or by an outside tap.
            loadingDialog = new LoadingDialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(dialogView);
            trimTab = findViewById(R.id.selectedTab);
            cutTab = findViewById(R.id.tab2);

            // Trim is the starting mode, matching the default operation value, so the trim tab is
            // highlighted first.
            selectTab(trimTab, true);
            trimTab.setOnClickListener(new ModeSwitchListener(this, 0));
            cutTab.setOnClickListener(new ModeSwitchListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayerImpl exoPlayer = player;
        if (exoPlayer != null) {
            // Releases the player and everything it holds
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [ExoPlayerLib/2.19.1] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            HashSet registeredModules = ExoPlayerLibraryInfo.registeredModules;
            String registeredModulesString;
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModulesString = ExoPlayerLibraryInfo.registeredModulesString;
            }
            com.google.android.exoplayer2.util.Log.i("ExoPlayerImpl", builder.append(registeredModulesString).append("]").toString());
            exoPlayer.verifyApplicationThread();
            if (Util.SDK_INT < 21) {
                AudioTrack keepSessionIdAudioTrack = exoPlayer.keepSessionIdAudioTrack;
                if (keepSessionIdAudioTrack != null) {
                    keepSessionIdAudioTrack.release();
                    exoPlayer.keepSessionIdAudioTrack = null;
                }
            }
            exoPlayer.streamVolumeManager.release();
            AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonAudioFocusIfHeld();
            if (!exoPlayer.internalPlayer.release()) {
                exoPlayer.listeners.sendEvent(10, new ReleaseTimeoutEvent(9));
            }
            exoPlayer.listeners.release();
            exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthMeter bandwidthMeter = exoPlayer.bandwidthMeter;
            DefaultAnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners;
            // The list is a CopyOnWriteArrayList, so the loop walks a snapshot and removing
            // entries inside it cannot throw ConcurrentModificationException.
            for (EventDispatcher.HandlerAndListener listener : (CopyOnWriteArrayList<EventDispatcher.HandlerAndListener>) listeners) {
                if (listener.listener == analyticsCollector) {
                    listener.released = true;
                    listeners.remove(listener);
                }
            }
            PlaybackInfo playbackInfo = exoPlayer.playbackInfo;
            if (playbackInfo.sleepingForOffload) {
                exoPlayer.playbackInfo = playbackInfo.copyWithEstimatedPosition();
            }
            PlaybackInfo idleInfo = exoPlayer.playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
            exoPlayer.playbackInfo = idleInfo;
            PlaybackInfo resetInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            exoPlayer.playbackInfo = resetInfo;
            // Setting the buffered position to the current position, and the total buffered
            // duration to zero, leaves the idle state reporting no buffered media.
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultAnalyticsCollector collector = exoPlayer.analyticsCollector;
            SystemHandlerWrapper collectorHandler = collector.handler;
            // Throws if the analytics collector never received a handler, before any release task
            // is posted.
            Assertions.checkStateNotNull(collectorHandler);
            collectorHandler.post(new AnalyticsReleaseRunnable(collector, 14));
            exoPlayer.trackSelector.release();
            exoPlayer.removeSurfaceCallbacks();
            Surface ownedSurface = exoPlayer.ownedSurface;
            if (ownedSurface != null) {
                ownedSurface.release();
                exoPlayer.ownedSurface = null;
            }
            exoPlayer.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
            exoPlayer.playerReleased = true;
        }
        // A dialog still showing would otherwise stay attached to the destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Deletes the app-private file named "temp_file" if one exists; nothing happens when it is
        // absent.
        deleteFile("temp_file");
        // Removes any pending updateRunnable from the handler so no progress update runs after
        // destruction.
        handler.removeCallbacks(updateRunnable);
    }

    /**
     * The progress-update task that onDestroy removes from the handler.
     */
    public final TrimmerProgressTask updateRunnable = new TrimmerProgressTask(this, 0);
    public Dialog processingDialog;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDone) {
            // Debounce: a tap less than 800 ms after the last accepted one is consumed without
            // action. For example, taps at 10000 ms and 10500 ms differ by 500, so the second is
            // ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 800) return true;

            lastClickTime = SystemClock.elapsedRealtime();
            Log.d("seekchanged__", isSeeking + "");

            // The full range is selected, so no new file is needed; the user goes straight to
            // compression and this screen closes. Its type is not "trim": the result screen
            // deletes the selected video of a "trim" run, which here is the user's own.
            if (selectedStart == 0 && selectedEnd == totalDuration) {
                Intent intent = new Intent(this, CompressOptionsActivity.class);
                intent.putExtra("type", "");
                startActivity(intent);
                finish();
                return true;
            } else {
                // The output path is fixed before FFmpeg runs and kept in outputPath for later
                // use.
                outputPath = buildOutputPath();
                LogUtil.v("outputPath::" + outputPath + new File(outputPath).exists());
                LogUtil.v("sourcePath::" + sourceUri);
                // Playback is paused so the preview does not keep running while the file is
                // written.
                player.setPlayWhenReady(false);

                // A failure building the processing dialog is only printed; the export below still
                // runs.
                try {
                    processingDialog = new Dialog(ActVideoTrimmer.this);
                    processingDialog.setCancelable(false);
                    processingDialog.setContentView(R.layout.processing_dialog);
                    TextView cancelButton = processingDialog.findViewById(R.id.cancelButton);
                    Window window = processingDialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    cancelButton.setOnClickListener(new TrimmerClickListener(this, 0));
                    processingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The trim arguments keep selectedStart..selectedEnd, and -c:v copy / -c:a copy
                // copy both streams without re-encoding. For example, a selection of 5..20 yields
                // a 15-second file.
                if (operation.equalsIgnoreCase("trim")) {
                    Log.d("values__", selectedStart + " - " + selectedEnd + " - " + totalDuration);
                    ffmpegArgs = new String[]{
                            "-i",
                            inputUri,
                            "-ss",
                            timeformat.TimeFormatter.format(selectedStart),
                            "-to",
                            timeformat.TimeFormatter.format(selectedEnd),
                            "-c:v",
                            "copy",
                            "-c:a",
                            "copy",
                            outputPath
                    };
                    executeFfmpeg("trim");
                } else {
                    Log.d("values__", selectedStart + " - " + selectedEnd + " - " + totalDuration);
                    // With a start above 0, the cut output is 0..selectedStart only, and
                    // everything from selectedEnd onward is not written. For example, a 60-second
                    // video with selection 10..20 gives 0..10, while selection 0..20 gives 20..60.
                    ffmpegArgs = new String[]{
                            "-i",
                            inputUri,
                            // A cut from 0 has no part before it: end..duration is the whole output.
                            "-ss",
                            timeformat.TimeFormatter.format(selectedStart == 0 ? selectedEnd : 0L),
                            "-to",
                            timeformat.TimeFormatter.format(selectedStart == 0 ? totalDuration : selectedStart),
                            "-c:v",
                            "copy",
                            "-c:a",
                            "copy",
                            outputPath
                    };
                    executeFfmpeg("cut");
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The builder flag is checked and set by hand, as Builder.build does, so the same builder can
     * never produce a second player.
     */
    public final void initPlayer() {
        try {
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            player = new ExoPlayerImpl(playerBuilder);

            playerView.setResizeMode(0);
            // The player is attached to the view before its audio attributes are set; an exception
            // at any step is printed and may leave player null.
            playerView.setPlayer(player);
            player.setAudioAttributes(new AudioAttributes(3, 0, 1, 1, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with selectedEnd 20 and currentPosition 25, 25 - 20 > 0, so the player rewinds to
     * selectedStart and then flips play/pause. At exactly selectedEnd no rewind happens.
     */
    public final void togglePlayback() {
        try {
            if (shouldRestart) {
                seekToSeconds(selectedStart);
                player.setPlayWhenReady(true);
            } else {
                if (currentPosition - selectedEnd > 0) {
                    seekToSeconds(selectedStart);
                }
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts seconds to the milliseconds the player expects (12 becomes 12000) and seeks within
     * the current media item. It does nothing before initPlayer has created the player.
     */
    public final void seekToSeconds(long seconds) {
        if (player != null) {
            player.seekTo(player.getCurrentMediaItemIndex(), seconds * 1000, false);
        }
    }

    /**
     * TrimmerInitTask runs on a new single-thread executor, off the main thread. Calling shutdown
     * right after execute still lets the queued task finish.
     */
    public final void startFrameExtraction() {
        try {
            TrimmerInitTask initTask = new TrimmerInitTask(this, 0);
            Log.d("onPostCreate", "true");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(initTask);
            // The thread ends once the task has run.
            executor.shutdown();
        } catch (Exception e) {
            Log.d("onPostCreate", "false:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Writes a list for FFmpeg's concat demuxer to a temp file, one "file '<path>'" line per
     * entry, and returns its absolute path, or "/" if anything fails. For example, a'b.jpg is
     * written as file 'a'\''b.jpg'. An empty array gives an empty file, and a null entry is
     * written as "null".
     */
    public static String writeConcatList(String[] imageFiles) {
        BufferedWriter writer = null;
        File listFile;
        try {
            listFile = File.createTempFile("ffmpeg-list", ".txt");
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(listFile)));
            for (String imagePath : imageFiles) {
                // A single quote inside a quoted concat entry is closed, escaped and reopened
                String line = "file '" + String.valueOf(imagePath).replace("'", "'\\''") + "'\n";
                writer.write(line);
                Log.d("generateList_", "Writing to list file: file '" + imagePath + "'");
            }
            try {
                // The writer is closed here and again in finally; closing an already closed
                // BufferedWriter has no effect.
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d("generateList_", "Wrote list file to " + listFile.getAbsolutePath());
            return listFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "/";
    }

    /**
     * Both tabs are reset to their unselected look and black text first, so only the given tab
     * ends up highlighted in white text. isTrim picks which selected background it gets.
     */
    public final void selectTab(TextView tab, boolean isTrim) {
        trimTab.setBackgroundResource(R.drawable.tab_unselected);
        trimTab.setTextColor(ContextCompat.getColor(this, R.color.black));
        cutTab.setTextColor(ContextCompat.getColor(this, R.color.black));
        cutTab.setBackgroundResource(R.drawable.tab_unselected3);
        tab.setBackgroundResource(isTrim ? R.drawable.tab_selected : R.drawable.tab_unselected2);
        tab.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Pairs the current ffmpegArgs with a TrimCompleteCallback that carries the operation name,
     * and passes no log or statistics callbacks. The session is submitted to FFmpegKit's async
     * executor, so this returns before FFmpeg finishes.
     */
    public final void executeFfmpeg(String operation) {
        try {
            FFmpegSession session = new FFmpegSession(
                    ffmpegArgs,
                    new TrimCompleteCallback(9, this, operation),
                    null,
                    null
            );

            // Wrap for async execution
            FFmpegKitConfig.asyncExecutorService.submit(new FFmpegExecuteOrAdLoadRunnable(session));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads width, height, bitrate, duration (milliseconds), first frame and size of the finished
     * file into a VideoItem named after its last path segment. The item replaces the first shared
     * selection entry, and the options sheet opens with type "trim".
     */
    public final void loadVideoInfo(String outputFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(outputFile);

            // extractMetadata returns null for a missing key, and parsing null throws. The catch
            // then skips the item update and the sheet.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long bitRate = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            Bitmap thumb = retriever.getFrameAtTime();

            long fileSizeBytes = new File(outputFile).length();

            Uri uri = FileProvider.getUriForFile(this, "com.dorneza.reduce.video.size.compressor.provider", new File(outputFile));

            VideoItem videoItem = new VideoItem();
            String[] split = outputFile.split("/");
            videoItem.name = split[split.length - 1];
            videoItem.path = outputFile;
            String uriString = uri.toString();
            videoItem.resolution = (width + "x" + height);
            videoItem.bitrate = bitRate;
            videoItem.thumbnail = thumb;
            videoItem.size = fileSizeBytes;
            videoItem.duration = duration;

            // set(0, …) replaces rather than adds, so the shared selection must already hold at
            // least one item; an empty list throws and the catch below applies.
            SelectionFragment.selectedItems.set(0, videoItem);
            Log.d("listTrimmer__", SelectionFragment.selectedItems.get(0).path);

            Bundle bundle = new Bundle();
            bundle.putString("type", "trim");
            CompressOptionsFragment bottomSheetFragment = new CompressOptionsFragment();
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(getSupportFragmentManager(), "DialogBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Releasing in finally frees the retriever on both the success and failure paths.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds <app external files>/TrimmedVideo/trimmed_<current millis>.<ext>. The extension comes
     * from the source's MIME type for content URIs, or from the path otherwise. For example, a
     * content URI typed video/mp4 gives "mp4". "mp4" is kept when no extension is found or
     * sourceUri is missing, because that throws inside the try.
     */
    public final String buildOutputPath() {
        String extension = "mp4";
        StringBuilder sb = new StringBuilder();
        sb.append(getExternalFilesDir("TrimmedVideo").getPath());
        sb.append(File.separator);
        sb.append("trimmed_");
        sb.append(System.currentTimeMillis());
        sb.append(".");
        try {
            // Get the file extension of the source video
            Uri uri = sourceUri;
            String extensionFromMimeType;
            if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            } else {
                extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }

            // Use the source video's extension
            if (extensionFromMimeType != null && !extensionFromMimeType.isEmpty()) {
                extension = extensionFromMimeType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append(extension);
        return new File(sb.toString()).toString();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From API 23 the light status-bar flag gives dark icons, which stay readable on the white
        // bars set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        player.setPlayWhenReady(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // Runs after onCreate's setContentView, so every view here is already inflated.
            playerView = findViewById(R.id.playerView);
            frameImageView = findViewById(R.id.frameImage);
            rangeSeekbar = findViewById(R.id.rangeSeekbar);
            startTimeLabel = findViewById(R.id.selectedRange);
            endTimeLabel = findViewById(R.id.selectedRange2);
            seekbar = findViewById(R.id.seekbar);
            progressBar = findViewById(R.id.progressbar);
            // Frame views are indexed in the order listed here, which differs from their numeric
            // IDs (frame1, frame8, frame7, …).
            frameViews = new ImageView[]{
                    findViewById(R.id.frame1), findViewById(R.id.frame8), findViewById(R.id.frame7), findViewById(R.id.frame2), findViewById(R.id.frame3), findViewById(R.id.frame6), findViewById(R.id.frame5), findViewById(R.id.frame4)};
            // A no-argument Handler binds to the calling thread's looper, here the main thread.
            handler = new Handler();

            // playerView must be bound before initPlayer, which attaches the player to it.
            initPlayer();
            trimPanel = findViewById(R.id.trim_panel);
            seekPanel = findViewById(R.id.seekbar_panel);
            cutPanel = findViewById(R.id.onlyVideo_panel);
            rootLayout = findViewById(R.id.mainLayout);

            // applyDimension scales 55 dp by screen density; at density 3.0 that is 165 px.
            navHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());

            seekbarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) navHeightPx);

            // The screen opens in trim layout: the cut panel hidden, the trim and seek panels
            // shown.
            cutPanel.setVisibility(View.GONE);
            trimPanel.setVisibility(View.VISIBLE);
            seekPanel.setVisibility(View.VISIBLE);
            rootLayout.invalidate();
            // API 33 and above checks MainActivity's media permissions, and older versions its
            // legacy set. Frames are extracted only if every permission is already granted;
            // otherwise nothing starts here.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? MainActivity.MEDIA_PERMISSIONS : MainActivity.LEGACY_PERMISSIONS;

            boolean allGranted = true;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startFrameExtraction();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps a reference to the done item once the menu is prepared.
        doneMenuItem = menu.findItem(R.id.menuDone);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves allGranted true and starts extraction. Any denied
        // permission shows a toast and closes the screen.
        if (requestCode == REQUEST_STORAGE) {
            boolean allGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startFrameExtraction();
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads the saved language (default "en") and writes it back, so the key exists in
        // preferences afterwards.
        String selectedLanguage = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", "en");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(newBase).edit();
        editor.putString("Locale.Helper.Selected.Language", selectedLanguage);
        editor.apply();

        Context context;
        // From API 24 a new configuration context is created; earlier versions update the base
        // resources in place. Both paths also change the process-wide default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(selectedLanguage);
            Locale.setDefault(locale);
            Configuration config = newBase.getResources().getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            context = newBase.createConfigurationContext(config);
        } else {
            Locale locale = new Locale(selectedLanguage);
            Locale.setDefault(locale);
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            context = newBase;
        }
        super.attachBaseContext(context);
    }
}
