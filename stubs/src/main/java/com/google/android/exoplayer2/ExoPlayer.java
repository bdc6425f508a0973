// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayer, the Player that plays media sources, with
// its nested Builder (buildCalled: a builder builds one player).
package com.google.android.exoplayer2;

import android.content.Context;

import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition);

    boolean isReleased();

    final class Builder {
        public final Context context;
        /**
         * Nothing sets this here; ExoPlayer's build() sets it and refuses to build a second time.
         */
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
