/*
 * Reacts to the trimmer's two seekbars. Range value callbacks update selectedStart and
 * selectedEnd, their labels, the panel layout and, for trim type 3, the done icon's tint. A final
 * value from the single seekbar either seeks playback or clamps the thumb into the selected range.
 * TrimmerInitTask registers three separate instances, one per listener role.
 */
package trimmer;

import com.dorneza.reduce.video.size.compressor.R;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalSeekbar;

import androidx.core.content.ContextCompat;
import seekbarlisteners.RangeChangeListener;
import seekbarlisteners.RangeFinalValueListener;
import seekbarlisteners.SeekbarFinalValueListener;
import timeformat.TimeFormatter;

public final class TrimmerSeekbarListener
        implements RangeFinalValueListener,
        RangeChangeListener,
        SeekbarFinalValueListener {
    public final ActVideoTrimmer trimmer;

    public TrimmerSeekbarListener(ActVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    /**
     * selectedStart holds the range start and selectedEnd the end. A value inside is sought
     * to, and one beyond an edge pulls the bar back to that edge. A value exactly on an edge
     * changes nothing.
     */
    @Override
    public void onSeekbarFinalValue(Number number) {
        int initialIndex = ActVideoTrimmer.initialIndex;
        ActVideoTrimmer trimmer = this.trimmer;
        // The cast expects the bar to report a Long; any other Number type throws
        // ClassCastException.
        long value = ((Long) number).longValue();
        // Example with range 10 to 40: 25 seeks to 25, 45 puts the thumb back at 40, 5 puts it at
        // 10 and seeks there if playing, and 10 or 40 change nothing.
        if (value < trimmer.selectedEnd && value > trimmer.selectedStart) {
            trimmer.seekToSeconds(value);
        } else if (value > trimmer.selectedEnd) {
            CrystalSeekbar seekbar = trimmer.seekbar;
            seekbar.minStartValue = (int) trimmer.selectedEnd;
            seekbar.apply();
        } else if (value < trimmer.selectedStart) {
            CrystalSeekbar seekbar = trimmer.seekbar;
            seekbar.minStartValue = (int) trimmer.selectedStart;
            seekbar.apply();
            // Seeking back to the start happens only during playback; while paused only the thumb
            // moves.
            if (trimmer.player.isPlaying()) {
                trimmer.seekToSeconds(trimmer.selectedStart);
            }
        }
    }

    @Override
    public void onRangeValues(Number number, Number number2) {
        ActVideoTrimmer trimmer = this.trimmer;
        // isSeeking is set on every range update and is not cleared here.
        trimmer.isSeeking = true;
        // Hands the panel resize, TrimmerProgressTask's non-zero action, to the UI thread.
        trimmer.runOnUiThread(new TrimmerProgressTask(trimmer, 1));
        long startMs = ((Long) number).longValue();
        long endMs = ((Long) number2).longValue();
        // Playback follows the start thumb only, so moving just the end thumb leaves the position
        // alone.
        if (trimmer.selectedStart != startMs) {
            trimmer.seekToSeconds(startMs);
        }
        // The log prints the values from before this update.
        Log.d("seek_value_", trimmer.selectedStart + " - " + trimmer.selectedEnd);
        // The range start goes into selectedStart and its end into selectedEnd, as the rest of the
        // trimmer reads them.
        trimmer.selectedStart = startMs;
        trimmer.selectedEnd = endMs;
        trimmer.startTimeLabel.setText(TimeFormatter.format(startMs));
        trimmer.endTimeLabel.setText(TimeFormatter.format(endMs));
        if (trimmer.trimType == 3) {
            try {
                MenuItem item = trimmer.doneMenuItem;
                // Until the menu item exists the method returns here and the icon stays as it is.
                if (item == null) return;
                Drawable icon = item.getIcon();
                // The done icon is tinted differently when the range is empty.
                PorterDuffColorFilter filter;
                // Example: start 5 and end 5 give 0 and the card_default tint; end 6 gives 1 and
                // done_enabled.
                if (endMs - startMs <= 0L) {
                    filter = new PorterDuffColorFilter(ContextCompat.getColor(trimmer, R.color.card_default), PorterDuff.Mode.SRC_IN);
                } else {
                    filter = new PorterDuffColorFilter(ContextCompat.getColor(trimmer, R.color.done_enabled), PorterDuff.Mode.SRC_IN);
                }
                icon.setColorFilter(filter);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
