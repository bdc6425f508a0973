// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerImpl, the player ExoPlayer.Builder builds.
// It keeps the media items, play/pause, the position (advancing on the main looper's clock while
// playing, capped at the duration) and the duration, read from the file with
// MediaMetadataRetriever when prepared, and tells its listeners of state changes. It decodes
// nothing. It also holds the parts its release() touches, which the trimmer has inlined:
// internalPlayer.release() stops the playback, listeners.release() drops the listeners, and
// playbackInfoUpdateHandler's handler is the player's.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public class ExoPlayerImpl implements ExoPlayer {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;
    /** Runs the player's work and its clock on the main looper. */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final ListenerSet<Player.Listener> listeners = new ListenerSet<>();
    public final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory();

    public AudioTrack keepSessionIdAudioTrack;
    public final StreamVolumeManager streamVolumeManager = new StreamVolumeManager();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal(this);
    public final SystemHandlerWrapper playbackInfoUpdateHandler = new SystemHandlerWrapper(handler);
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(new SystemHandlerWrapper(handler));
    public PlaybackInfo playbackInfo = new PlaybackInfo(1, null, false, 0L, 0L, 0L);
    public final TrackSelector trackSelector = new TrackSelector();
    public Surface ownedSurface;
    public CueGroup currentCueGroup;
    public boolean playerReleased;

    private final List<MediaSource> mediaSources = new ArrayList<>();
    private int currentIndex;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    /** Position at clockStart; while playing the position is this plus the time since. */
    private long positionMs;
    private long clockStart;
    private boolean released;
    private final Runnable endOfMedia = this::onEndOfMedia;

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        this.context = builder.context;
        ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners.add(
                new BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener(analyticsCollector));
    }

    /**
     * Checks against the main looper here; ExoPlayer checks against its application looper, which
     * by default is the looper of the thread that built it.
     */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        List<MediaSource> sources = new ArrayList<>();
        sources.add(mediaSource);
        setMediaSources(sources, true);
    }

    @Override
    public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) {
        verifyApplicationThread();
        freezePosition();
        handler.removeCallbacksAndMessages(null);
        this.mediaSources.clear();
        this.mediaSources.addAll(mediaSources);
        currentIndex = 0;
        if (resetPosition) {
            positionMs = 0L;
        }
        durationMs = TIME_UNSET;
        setPlaybackState(STATE_IDLE);
    }

    /** Reads the current item's duration (posted, as a real player loads asynchronously). */
    @Override
    public void prepare() {
        verifyApplicationThread();
        // With no media this stub stays idle; ExoPlayer's prepare() on an empty playlist moves to
        // the ended state.
        if (released || playbackState != STATE_IDLE || mediaSources.isEmpty()) {
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        handler.post(this::load);
    }

    private void load() {
        Uri uri = mediaSources.get(currentIndex).uri;
        long duration;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                    retriever.setDataSource(uri.getPath());
                } else {
                    retriever.setDataSource(context, uri);
                }
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            PlaybackException playerError = new PlaybackException("Source error: " + uri, e);
            listeners.sendEvent(EVENT_PLAYER_ERROR, listener -> {
                listener.onPlayerErrorChanged(playerError);
                listener.onPlayerError(playerError);
            });
            setPlaybackState(STATE_IDLE);
            return;
        }
        durationMs = duration;
        positionMs = Math.min(positionMs, durationMs);
        clockStart = SystemClock.uptimeMillis();
        setPlaybackState(positionMs >= durationMs ? STATE_ENDED : STATE_READY);
        scheduleEnd();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        listeners.sendEvent(EVENT_PLAY_WHEN_READY_CHANGED, listener -> listener.onPlayWhenReadyChanged(1, playWhenReady));
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - clockStart);
        }
        return positionMs;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        verifyApplicationThread();
        // The duration stays that of the item loaded in prepare(); ExoPlayer reports the duration
        // of the item sought to.
        if (mediaItemIndex < 0 || mediaItemIndex >= mediaSources.size()) {
            return;
        }
        boolean wasPlaying = isPlaying();
        currentIndex = mediaItemIndex;
        this.positionMs = Math.max(0L, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        clockStart = SystemClock.uptimeMillis();
        // Goes from ended straight back to ready and leaves other states unchanged; ExoPlayer
        // shows buffering after any seek on a prepared player and reports a position
        // discontinuity.
        if (playbackState == STATE_ENDED && this.positionMs < durationMs) {
            setPlaybackState(STATE_READY);
        }
        scheduleEnd();
        notifyIsPlaying(wasPlaying);
    }

    /** The seek command is not passed here; it would only be checked against the available commands. */
    public void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        seekTo(mediaItemIndex, positionMs);
    }

    /** No audio is played here. */
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        verifyApplicationThread();
    }

    /** No surface callbacks are held here. */
    public void removeSurfaceCallbacks() {
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    /** Stops the clock and the pending work; the player is unusable afterwards. */
    void releaseInternal() {
        freezePosition();
        handler.removeCallbacksAndMessages(null);
        released = true;
        playbackState = STATE_IDLE;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        releaseInternal();
        listeners.release();
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        clockStart = SystemClock.uptimeMillis();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (isPlaying()) {
            handler.postDelayed(endOfMedia, Math.max(0L, durationMs - positionMs));
        }
    }

    /**
     * Ends playback at the end of the current item; ExoPlayer moves on to the next item and ends
     * only after the last one.
     */
    private void onEndOfMedia() {
        positionMs = durationMs;
        clockStart = SystemClock.uptimeMillis();
        setPlaybackState(STATE_ENDED);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, listener -> listener.onIsPlayingChanged(playing));
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        listeners.sendEvent(EVENT_PLAYBACK_STATE_CHANGED, listener -> listener.onPlaybackStateChanged(state));
        notifyIsPlaying(wasPlaying);
    }
}
