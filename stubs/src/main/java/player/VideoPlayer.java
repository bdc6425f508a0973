// Stand-in for ExoPlayer 2.19 (not served here): the player itself. It keeps the media items, play/pause,
// the position (advancing on the main looper's clock while playing, capped at the duration) and
// the duration, read from the file with MediaMetadataRetriever when prepared, and tells its
// listeners of state changes. It decodes nothing.
package player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaSource;

public class VideoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;
    /** Runs the player's work and its clock on the main looper. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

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

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setMediaSource(MediaSource mediaSource) {
        List<MediaSource> sources = new ArrayList<>();
        sources.add(mediaSource);
        setMediaSources(sources, true);
    }

    public void setMediaSources(List mediaSources, boolean resetPosition) {
        verifyApplicationThread();
        freezePosition();
        handler.removeCallbacksAndMessages(null);
        this.mediaSources.clear();
        for (Object source : mediaSources) {
            this.mediaSources.add((MediaSource) source);
        }
        currentIndex = 0;
        if (resetPosition) {
            positionMs = 0L;
        }
        durationMs = TIME_UNSET;
        setPlaybackState(STATE_IDLE);
    }

    /** Reads the current item's duration (posted, as a real player loads asynchronously). */
    public void prepare() {
        verifyApplicationThread();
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
            PlaybackError playerError = new PlaybackError("Source error: " + uri, e);
            for (PlayerListener listener : listeners) {
                listener.onPlayerErrorChanged(playerError);
                listener.onPlayerError(playerError);
            }
            setPlaybackState(STATE_IDLE);
            return;
        }
        durationMs = duration;
        positionMs = Math.min(positionMs, durationMs);
        clockStart = SystemClock.uptimeMillis();
        setPlaybackState(positionMs >= durationMs ? STATE_ENDED : STATE_READY);
        scheduleEnd();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        for (PlayerListener listener : listeners) {
            listener.onPlayWhenReadyChanged(1, playWhenReady);
        }
        notifyIsPlaying(wasPlaying);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (isPlaying()) {
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - clockStart);
        }
        return positionMs;
    }

    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        verifyApplicationThread();
        if (mediaItemIndex < 0 || mediaItemIndex >= mediaSources.size()) {
            return;
        }
        boolean wasPlaying = isPlaying();
        currentIndex = mediaItemIndex;
        this.positionMs = Math.max(0L, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        clockStart = SystemClock.uptimeMillis();
        if (playbackState == STATE_ENDED && this.positionMs < durationMs) {
            setPlaybackState(STATE_READY);
        }
        scheduleEnd();
        notifyIsPlaying(wasPlaying);
    }

    public boolean isReleased() {
        return released;
    }

    /** Stops the clock and the pending work; the player is unusable afterwards. */
    public void releaseInternal() {
        freezePosition();
        handler.removeCallbacksAndMessages(null);
        released = true;
        playbackState = STATE_IDLE;
    }

    public void release() {
        if (released) {
            return;
        }
        releaseInternal();
        listeners.clear();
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

    private void onEndOfMedia() {
        positionMs = durationMs;
        clockStart = SystemClock.uptimeMillis();
        setPlaybackState(STATE_ENDED);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (PlayerListener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (PlayerListener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        notifyIsPlaying(wasPlaying);
    }
}
