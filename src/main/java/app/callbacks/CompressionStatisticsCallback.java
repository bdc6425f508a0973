/*
 * Runs on each FFmpeg statistics update and reports progress for the entry at index completedCount
 * of SelectionFragment.selectedItems.
 */
package app.callbacks;

import android.content.Intent;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.dorneza.reduce.video.size.compressor.Services.ServiceVideoCompression;

import app.gallery.SelectionFragment;
import app.model.VideoItem;

/**
 * FFmpeg statistics of the video the service is compressing: turns the time reached into a
 * percent of that video's duration, broadcasts it as "action_progress_compression" with the
 * video's index, and moves the foreground notification's bar.
 */
public final class CompressionStatisticsCallback implements StatisticsCallback {
    public final ServiceVideoCompression service;

    public CompressionStatisticsCallback(ServiceVideoCompression service, int kind) {
        this.service = service;
    }

    @Override
    public final void apply(Statistics statistics) {
        try {
            // completedCount is the number of videos already done, so it indexes the one in
            // progress: after 2 have finished, index 2 is the third selected video.
            int index = service.completedCount;
            VideoItem item = SelectionFragment.selectedItems.get(index);
            int progress = 0;
            if (item.duration > 0) {
                // With time in the same unit as duration, 30000 reached of 60000 gives 50. A time
                // past the duration is capped at 100, and a zero duration leaves 0 instead of
                // dividing by zero.
                progress = (int) Math.min(100, statistics.getTime() * 100 / item.duration);
            }
            Intent intent = new Intent("action_progress_compression");
            intent.putExtra("progress", progress);
            intent.putExtra("index", index);
            service.sendBroadcast(intent);
            if (service.notificationManager != null && service.notificationBuilder != null) {
                service.notificationBuilder.setProgress(100, progress, false);
                // Reusing the same id replaces the existing notification rather than adding a new
                // one.
                service.notificationManager.notify(4641, service.notificationBuilder.build());
            }
        } catch (Exception e) {
            // Any failure, such as an index past the list's end, is printed and not rethrown, so
            // one bad update does not stop later ones.
            e.printStackTrace();
        }
    }
}
