/*
 * Sets up the trimmer screen for a video in stages chosen by the action code. Action 0 turns
 * inputUri into sourceUri and hands action 2 to the UI thread, and action 1 only shows a cancel
 * toast. Action 2, like any code other than 0 or 1, reads the duration, wires taps, prepares the
 * ExoPlayer source, loads thumbnails and sets the seekbars' bounds and initial range. The duration
 * is read first because the gaps, thumbnail times, bar maxima and selectedEnd all derive from it.
 * Player and thumbnail failures are printed and skipped so the rest still runs.
 */
package trimmer;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalSeekbar;
import app.callbacks.CompressionCompleteOrDataSourceFactory;

import java.util.Objects;

import com.google.android.exoplayer2.source.BundledExtractorsAdapterFactory;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import enums.EnumValues;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import logging.DebugLog;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.MediaItem.DrmConfiguration;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class TrimmerInitTask implements Runnable {
    public final int action;
    public final ActVideoTrimmer trimmer;

    public TrimmerInitTask(ActVideoTrimmer trimmer, int action) {
        this.action = action;
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // With no inputUri only a log line is written and the screen setup never runs.
            case 0: {
                ActVideoTrimmer trimmer = this.trimmer;
                if (trimmer.inputUri != null) {
                    trimmer.sourceUri = Uri.parse(trimmer.inputUri);
                    // runOnUiThread runs the setup at once when already on the UI thread and
                    // queues it otherwise.
                    trimmer.runOnUiThread(new TrimmerInitTask(trimmer, 2));
                } else {
                    Log.d("path___", "null");
                }
                return;
            }
            case 1: {
                int initialIndex = ActVideoTrimmer.initialIndex;
                ActVideoTrimmer trimmer = this.trimmer;
                // Only a short toast is shown; no trimmer state changes.
                Toast.makeText(trimmer, "Cancelled by user!", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                int initialIndex = ActVideoTrimmer.initialIndex;
                ActVideoTrimmer trimmer = this.trimmer;
                DebugLog.log("VideoUri:: " + trimmer.sourceUri);
                trimmer.progressBar.setVisibility(View.GONE);
                Uri uri = trimmer.sourceUri;
                long durationSeconds;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Metadata is read from sourceUri with the activity as Context; a URI that
                    // cannot be opened throws here and lands in the catch.
                    retriever.setDataSource(trimmer, uri);
                    // Key 9 is the duration in milliseconds.
                    long durationMillis = Long.parseLong(retriever.extractMetadata(9));
                    // totalDuration holds whole seconds: 95400 ms becomes 95. Any failure,
                    // including a missing duration, leaves it at 0.
                    durationSeconds = durationMillis / 1000L;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    durationSeconds = 0L;
                }
                finally {
                    try {
                        // Releasing in finally frees the retriever on success and failure alike; a
                        // failing release is printed and ignored.
                        retriever.release();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                trimmer.totalDuration = durationSeconds;
                // The frame image (action 2) and the video surface (action 3) both reach
                // TrimmerClickListener's default branch, so tapping either toggles playback.
                trimmer.frameImageView.setOnClickListener(new TrimmerClickListener(trimmer, 2));
                View videoSurfaceView = trimmer.playerView.getVideoSurfaceView();
                // This check sits outside every try, so a player view without a surface view
                // throws here and none of the player, thumbnail or seekbar setup runs.
                Objects.requireNonNull(videoSurfaceView);
                videoSurfaceView.setOnClickListener(new TrimmerClickListener(trimmer, 3));
                DefaultDrmSessionManager drmManager = null;
                {
                    try {
                        int trimType = EnumValues.ordinal(trimmer.trimOption.trimType);
                        // Ordinals 1 to 3 map to themselves and any other to 0. If the lookup
                        // throws, trimType keeps its previous value.
                        trimmer.trimType = trimType != 1 ? trimType != 2 ? trimType != 3 ? 0 : 3 : 2 : 1;
                        boolean enabled = trimmer.trimOption.enabled;
                        // Both gaps start as the whole duration; if the ordinal lookup throws
                        // before this line, they keep their previous values too, like trimType.
                        trimmer.minGap = trimmer.fixedGap = trimmer.totalDuration;
                    }
                    catch (IllegalArgumentException exception) {
                        exception.printStackTrace();
                    }
                    Uri sourceUri = trimmer.sourceUri;
                    try {
                        // The player's input is assembled from a data source factory that supplies
                        // bytes, an extractor factory that parses the container, a load error
                        // policy and a DRM manager, all combined into one progressive source.
                        CompressionCompleteOrDataSourceFactory dataSourceFactory = new CompressionCompleteOrDataSourceFactory(trimmer);
                        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                        BundledExtractorsAdapterFactory extractorFactory = new BundledExtractorsAdapterFactory(extractors, 4);
                        Object lock = new Object();
                        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy(false);
                        MediaItem mediaItem = MediaItem.fromUri(sourceUri);
                        DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
                        DrmSessionManager selectedDrmManager;
                        // DRM is set up only when the item has a DRM configuration and the SDK is 18 or
                        // higher; otherwise the unsupported manager is used.
                        if (drmConfig != null && Util.SDK_INT >= 18) {
                            synchronized (lock) {
                                if (!drmConfig.equals(null)) {
                                    drmManager = DefaultDrmSessionManagerProvider.createManager(drmConfig);
                                }
                                Objects.requireNonNull(drmManager);
                                selectedDrmManager = drmManager;
                            }
                        } else {
                            selectedDrmManager = DrmSessionManager.DRM_UNSUPPORTED;
                        }
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, selectedDrmManager, loadErrorPolicy, 1048576);
                        trimmer.player.setMediaSource(mediaSource);
                        trimmer.player.prepare();
                        trimmer.player.setPlayWhenReady(true);
                        ExoPlayerImpl player = trimmer.player;
                        PlayerEventListener listener = new PlayerEventListener(trimmer);
                        // The listener is added after playback was requested, and from then on
                        // handles play/pause changes and states such as READY and ENDED.
                        player.listeners.add(listener);
                    }
                    catch (Exception exception) {
                        // A failure anywhere in the player setup is only printed, leaving the
                        // player without a source while thumbnails and bars are still set up.
                        exception.printStackTrace();
                    }
                    try {
                        // Thumbnails are taken at multiples of an eighth of the duration, in microseconds.
                        long frameStep = trimmer.totalDuration * 1000000L / 8L;
                        ImageView[] views = trimmer.frameViews;
                        int length = views.length;
                        int frameNumber = 1;
                        // For totalDuration 95 the step is 11,875,000 µs, so the views ask for
                        // frames at 11.875 s, 23.75 s and so on; with 0 every view asks for time
                        // 0.
                        for (int index = 0; index < length; index++) {
                            ImageView view = views[index];
                            long frame = frameNumber;
                            RequestOptions options = new RequestOptions().set(VideoDecoder.TARGET_FRAME, frameStep * frame);
                            // Glide decodes the requested frame from the inputUri string.
                            com.bumptech.glide.RequestBuilder request = Glide.with(trimmer).load(trimmer.inputUri).apply(options);
                            DrawableTransitionOptions transition = new DrawableTransitionOptions();
                            // The cross-fade lasts 22 ms, and with cross-fade disabled the
                            // previous image is not faded out under the new one.
                            transition.transition(new DrawableCrossFadeFactory.Builder(22).setCrossFadeEnabled(false).build());
                            request.transition(transition).into(view);
                            // frameNumber grows only while it is below totalDuration, so for a
                            // 2-second video it stops at 2 and every later view repeats the frame
                            // at 0.5 s (2 × 250,000 µs).
                            if (frame < trimmer.totalDuration) {
                                frameNumber++;
                            }
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    trimmer.rangeSeekbar.setVisibility(View.VISIBLE);
                    trimmer.startTimeLabel.setVisibility(View.VISIBLE);
                    trimmer.endTimeLabel.setVisibility(View.VISIBLE);
                    CrystalSeekbar seekbar = trimmer.seekbar;
                    // Both bars take totalDuration as their maximum, so their values count whole
                    // seconds up to the video length; each change is followed by apply().
                    seekbar.absoluteMaxValue = seekbar.maxValue = trimmer.totalDuration;
                    seekbar.apply();
                    CrystalRangeSeekbar rangeSeekbar = trimmer.rangeSeekbar;
                    rangeSeekbar.maxValue = rangeSeekbar.absoluteMaxValue = trimmer.totalDuration;
                    rangeSeekbar.apply();
                    CrystalRangeSeekbar startSeekbar = trimmer.rangeSeekbar;
                    // The start thumb may also go up to the full length; types 2 and 3 below
                    // overwrite these limits.
                    startSeekbar.maxStartValue = startSeekbar.absoluteMaxStartValue = trimmer.totalDuration;
                    startSeekbar.apply();
                    int trimType = trimmer.trimType;
                    CrystalRangeSeekbar targetSeekbar;
                    long endMs;
                    // Type 1: fixGap takes fixedGap, which equals totalDuration unless the ordinal
                    // lookup threw.
                    if (trimType == 1) {
                        targetSeekbar = trimmer.rangeSeekbar;
                        targetSeekbar.fixGap = trimmer.fixedGap;
                        targetSeekbar.apply();
                        endMs = trimmer.totalDuration;
                    } else {
                        float value;
                        // Type 2: both start limits and the gap become minGap, which is 95 for a
                        // 95-second video.
                        if (trimType == 2) {
                            targetSeekbar = trimmer.rangeSeekbar;
                            value = trimmer.minGap;
                            targetSeekbar.absoluteMaxStartValue = value;
                            targetSeekbar.maxStartValue = value;
                            targetSeekbar.gap = value;
                            targetSeekbar.apply();
                            endMs = trimmer.totalDuration;
                        } else if (trimType == 3) {
                            // Type 3 pins the start limits and gap at 0 and sets selectedEnd to 0,
                            // so the range starts empty, the case for which TrimmerSeekbarListener
                            // tints the done icon with card_default.
                            CrystalRangeSeekbar zeroSeekbar = trimmer.rangeSeekbar;
                            endMs = 0L;
                            float zero = 0L;
                            zeroSeekbar.absoluteMaxStartValue = zero;
                            zeroSeekbar.maxStartValue = zero;
                            zeroSeekbar.gap = zero;
                            zeroSeekbar.apply();
                        } else {
                            // Any other type, including 0, only gets a gap of 2.0.
                            targetSeekbar = trimmer.rangeSeekbar;
                            value = 2.0F;
                            targetSeekbar.gap = value;
                            targetSeekbar.apply();
                            endMs = trimmer.totalDuration;
                        }
                    }
                    // Only selectedEnd is set here; selectedStart keeps whatever value it already
                    // had.
                    trimmer.selectedEnd = endMs;
                    // Three separate listener instances share only the trimmer and are attached
                    // after the bars' bounds and gaps are in place.
                    trimmer.rangeSeekbar.setOnRangeSeekbarFinalValueListener(new TrimmerSeekbarListener(trimmer));
                    trimmer.rangeSeekbar.setOnRangeSeekbarChangeListener(new TrimmerSeekbarListener(trimmer));
                    trimmer.seekbar.setOnSeekbarFinalValueListener(new TrimmerSeekbarListener(trimmer));
                    return;
                }
            }
        }
    }
}
