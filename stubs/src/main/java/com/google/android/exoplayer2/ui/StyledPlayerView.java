// Stand-in for ExoPlayer 2.19 (not served here): StyledPlayerView, a plain view that holds the
// player and a surface view (nothing is drawn on it; no decoding happens here).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private final View surfaceView;
    private Player player;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new View(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        // This only stores the player; ExoPlayer's view also attaches its surface and controller
        // to it.
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /** Nothing is drawn here, so the mode changes nothing. */
    public void setResizeMode(int resizeMode) {
    }

    /** There is no controller here. */
    public void hideController() {
    }
}
