/*
 * Runs two UI jobs for the trimmer, picked by the action code. Action 0 is a polling pass: it
 * converts the player position to whole seconds, moves the seekbar thumb while playback stays
 * within selectedEnd, pauses once past it, and reposts updateRunnable one second later. Any other
 * action converts selectedStart and selectedEnd into panel widths or margins in pixels, with a
 * trim layout or a cut layout chosen by operation.
 */
package trimmer;

import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalSeekbar;

public final class TrimmerProgressTask implements Runnable {
    public final int action;
    public final ActVideoTrimmer trimmer;

    public TrimmerProgressTask(ActVideoTrimmer trimmer, int action) {
        this.action = action;
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ActVideoTrimmer actVideoTrimmer = this.trimmer;
                try {
                    // Example: a position of 12,750 ms gives 12; with selectedEnd 12 the thumb
                    // moves to 12, and at 13,000 ms the value 13 exceeds it and playback is
                    // paused.
                    actVideoTrimmer.currentPosition = actVideoTrimmer.player.getCurrentPosition() / 1000L;
                    // Nothing moves while paused, but the repost below still happens.
                    if (actVideoTrimmer.player.isPlaying()) {
                        long position = actVideoTrimmer.currentPosition;
                        if (position <= actVideoTrimmer.selectedEnd) {
                            CrystalSeekbar seekbar = actVideoTrimmer.seekbar;
                            seekbar.minStartValue = (int) position;
                            seekbar.apply();
                        } else {
                            // Pausing this way also makes PlayerEventListener show frameImageView
                            // again.
                            actVideoTrimmer.player.setPlayWhenReady(false);
                        }
                    }
                }
                finally {
                    // Polls the playback position once per second.
                    actVideoTrimmer.handler.postDelayed(actVideoTrimmer.updateRunnable, 1000L);
                }
                return;
            }
            default: {
                ActVideoTrimmer actVideoTrimmer = this.trimmer;
                // operation is set by ModeSwitchListener; any value other than "trim", compared
                // ignoring case, takes the cut layout.
                if (actVideoTrimmer.operation.equalsIgnoreCase("trim")) {
                    try {
                        int width = actVideoTrimmer.rootLayout.getWidth();
                        int duration = (int) actVideoTrimmer.totalDuration;
                        double startPercent = actVideoTrimmer.selectedStart * 100.0;
                        // With totalDuration 0 the double division does not throw: 0 / 0 gives
                        // NaN, which casts to a width of 0.
                        double durationValue = duration;
                        double widthValue = width;
                        // Example: root width 1000 px, totalDuration 100, selectedStart 20 and
                        // selectedEnd 70 give a 200 px start panel and a 300 px end panel.
                        int endWidth = (int) ((duration - actVideoTrimmer.selectedEnd) * 100.0 / durationValue * widthValue / 100.0);
                        // Both panels are 55 dp tall, converted to pixels for the current density.
                        float height = TypedValue.applyDimension(1, 55.0F, actVideoTrimmer.getResources().getDisplayMetrics());
                        int heightPx = (int) height;
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (startPercent / durationValue * widthValue / 100.0), heightPx);
                        // 20 aligns to the parent's start.
                        layoutParams.addRule(20);
                        actVideoTrimmer.trimPanel.setLayoutParams(layoutParams);
                        actVideoTrimmer.trimPanel.invalidate();
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(endWidth, heightPx);
                        // 21 aligns to the parent's end.
                        layoutParams2.addRule(21);
                        actVideoTrimmer.seekPanel.setLayoutParams(layoutParams2);
                        actVideoTrimmer.seekPanel.invalidate();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    try {
                        int width = actVideoTrimmer.rootLayout.getWidth();
                        int duration = (int) actVideoTrimmer.totalDuration;
                        double startPercent = actVideoTrimmer.selectedStart * 100.0;
                        double durationValue = duration;
                        double widthValue = width;
                        // With the same numbers the cut panel gets a start margin of 200 px and an
                        // end margin of 300 px.
                        int startMargin = (int) (startPercent / durationValue * widthValue / 100.0);
                        int endMargin = (int) ((duration - actVideoTrimmer.selectedEnd) * 100.0 / durationValue * widthValue / 100.0);
                        // lastEndMargin remembers the last end margin. Each pass updates the end
                        // margin when it moved, or the start margin otherwise, never both.
                        if (actVideoTrimmer.lastEndMargin != endMargin) {
                            actVideoTrimmer.lastEndMargin = endMargin;
                            actVideoTrimmer.seekbarLayoutParams.setMarginEnd(endMargin);
                        } else {
                            actVideoTrimmer.seekbarLayoutParams.setMarginStart(startMargin);
                        }
                        // seekbarLayoutParams is a field of the trimmer, so each pass edits the
                        // same object in place and reapplies it to cutPanel.
                        actVideoTrimmer.cutPanel.setLayoutParams(actVideoTrimmer.seekbarLayoutParams);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
