package trimmer;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets.CrystalSeekbar;

import content.ContextColors;
import seekbarlisteners.RangeChangeListener;
import seekbarlisteners.RangeFinalValueListener;
import seekbarlisteners.SeekbarFinalValueListener;
import timeformat.TimeFormatter;

/**
 * One instance type serves the range bar's change and final events and the playback bar's final
 * value. Both numbers must be Long.
 */
public final class TrimmerSeekbarListener
        implements RangeFinalValueListener,
        RangeChangeListener,
        SeekbarFinalValueListener {
    public final ActVideoTrimmer trimmer;

    public TrimmerSeekbarListener(ActVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    /**
     * selectedEndMs holds the range start and selectedStartMs the end. A value inside is sought
     * to, and one beyond an edge pulls the bar back to that edge. A value exactly on an edge
     * changes nothing.
     */
    @Override
    public void onSeekbarFinalValue(Number number) {
        int initialIndex = ActVideoTrimmer.initialIndex;
        ActVideoTrimmer trimmer = this.trimmer;
        long value = ((Long) number).longValue();
        if (value < trimmer.selectedStartMs && value > trimmer.selectedEndMs) {
            trimmer.seekToSeconds(value);
        } else if (value > trimmer.selectedStartMs) {
            CrystalSeekbar seekbar = trimmer.seekbar;
            seekbar.minStartValue = (int) trimmer.selectedStartMs;
            seekbar.apply();
        } else if (value < trimmer.selectedEndMs) {
            CrystalSeekbar seekbar = trimmer.seekbar;
            seekbar.minStartValue = (int) trimmer.selectedEndMs;
            seekbar.apply();
            if (trimmer.player.isPlaying()) {
                trimmer.seekToSeconds(trimmer.selectedEndMs);
            }
        }
    }

    @Override
    public void onRangeValues(Number number, Number number2) {
        ActVideoTrimmer trimmer = this.trimmer;
        trimmer.isSeeking = true;
        trimmer.runOnUiThread(new TrimmerProgressTask(trimmer, 1));
        long startMs = ((Long) number).longValue();
        long endMs = ((Long) number2).longValue();
        // Seeks only when the start handle moved, so dragging the end alone leaves playback where
        // it is.
        if (trimmer.selectedEndMs != startMs) {
            trimmer.seekToSeconds(startMs);
        }
        Log.d("seek_value_", trimmer.selectedEndMs + " - " + trimmer.selectedStartMs);
        // Stored crosswise: the start goes into selectedEndMs and the end into selectedStartMs, as
        // the rest of the trimmer reads them.
        trimmer.selectedEndMs = startMs;
        trimmer.selectedStartMs = endMs;
        trimmer.startTimeLabel.setText(TimeFormatter.format(startMs));
        trimmer.endTimeLabel.setText(TimeFormatter.format(endMs));
        if (trimmer.pendingAction == 3) {
            try {
                MenuItem item = trimmer.doneMenuItem;
                // Without a done item there is nothing to tint.
                if (item == null) return;
                Drawable icon = item.getIcon();
                // The done icon is tinted differently when the range is empty.
                PorterDuffColorFilter filter;
                if (endMs - startMs <= 0L) {
                    filter = new PorterDuffColorFilter(ContextColors.getColor(trimmer, 2131100305), PorterDuff.Mode.SRC_IN);
                } else {
                    filter = new PorterDuffColorFilter(ContextColors.getColor(trimmer, 2131099699), PorterDuff.Mode.SRC_IN);
                }
                icon.setColorFilter(filter);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
