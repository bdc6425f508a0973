/*
 * A service that compresses the videos in SelectionFragment.selectedItems one at a time with
 * FFmpegKit. onStartCommand reads the preset and any custom bitrate, size or target from the
 * intent. computeOutputSettings then derives the bitrate and output size for the item at index
 * completedCount, and runFfmpegCommand starts an asynchronous FFmpeg session for it.
 * onCompressionComplete advances completedCount, broadcasts action_complete_compression, and
 * either starts the next item or stores the output paths in preferences and stops. Notification id
 * 4641 is shared by the foreground notification, the per-item progress reset and the cancel in
 * stopCompression.
 */
package com.dorneza.reduce.video.size.compressor.Services;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.callbacks.CompressionStatisticsCallback;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;
import com.dorneza.reduce.video.size.compressor.R;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import app.callbacks.CompressionCompleteOrDataSourceFactory;

import app.gallery.SelectionFragment;

import app.ads.AdHelper;
import app.ads.CompressorHelper;

import app.callbacks.FFmpegLogOrPurchaseCallback;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;

import com.arthenica.ffmpegkit.FFmpegSession;

public class ServiceVideoCompression extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public NotificationManager notificationManager;
    /**
     * Preset from the option_id extra. 1 to 4 derive everything from the source, 5 and 6 take the
     * size from the intent, and 7 takes a target size. -1 means the extra was absent.
     */
    public int optionId;
    public CompressorHelper settings;
    public long bitrate = 0;
    /**
     * These are doubles because presets scale by fractions; they become even integers only when
     * the FFmpeg command is built. They persist between items, so options 5 and 6 reuse the values
     * read in onStartCommand for every item.
     */
    public double outputWidth = 0, outputHeight = 0, targetSize = 0;

    /**
     * Index of the current item in SelectionFragment.selectedItems, which is also the number of
     * items already finished.
     */
    public int completedCount = 0;
    /**
     * Output paths in completion order, written to preferences after the last item.
     */
    public final ArrayList<String> outputFilePaths = new ArrayList<>();
    public NotificationCompat.Builder notificationBuilder;

    @Override
    public final void onCreate() {
        settings = CompressorHelper.getInstance(this);
        Log.d("status__", "-service created");
        super.onCreate();
    }

    public final void startForegroundNotification() {
        try {


            // notificationManager stays null below API 23. The channel creation below uses it
            // without a check, which holds because that code runs only on API 26 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationManager =
                        ContextCompat.getSystemService(this, NotificationManager.class);
            }
            // Notification channels exist only on API 26+

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel =
                            new NotificationChannel(channelId, getString(R.string.compression_channel_name), NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {

                Intent launchNotifyIntent = new Intent(this, CompressProgressActivity.class);
                launchNotifyIntent.putExtra("type", "service");

                PendingIntent launchIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    launchIntent = PendingIntent.getActivity(this, 0, launchNotifyIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    launchIntent = PendingIntent.getActivity(this, 0, launchNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Kept in a field so that runFfmpegCommand can reset the progress bar and repost
                // the notification under the same id.
                notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setContentTitle(ServiceVideoCompression.this.getString(R.string.notification_title));
                notificationBuilder.setContentText(ServiceVideoCompression.this.getString(R.string.notification_content));
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setColor(ServiceVideoCompression.this.getResources().getColor(R.color.white));
                notificationBuilder.setContentIntent(launchIntent);
                // only alert once, ongoing
                notificationBuilder.setOnlyAlertOnce(true);
                notificationBuilder.setOngoing(true);

                notificationBuilder.setProgress(100, 0, false);
                startForeground(4641, notificationBuilder.build());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before any method, so channelId is set when
     * startForegroundNotification uses it, even though it is declared below that method.
     */
    public final String channelId = "my_channel_01";

    @Override
    public final int onStartCommand(Intent intt, int flags, int startId) {
        if (intt != null) {
            if (intt.getAction() != null)
                if (intt.getAction().equals("close_compression_service")) {
                    stopCompression();
                    return super.onStartCommand(intt, flags, startId);
                }
        }
        try {
            Log.d("onStartCommand", "true");
            // Below API 26 nothing is posted and notificationManager stays null, so the progress
            // update in runFfmpegCommand and the cancel in stopCompression are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundNotification();
            Intent intent = intt;
            optionId = intent.getIntExtra("option_id", -1);

            // Option 5 takes its bitrate and size from the extras, option 6 only the size, and
            // option 7 stores the target size for computeOutputSettings. Other options read
            // nothing more here.
            if (optionId == 5) {
                bitrate = intent.getLongExtra("bitrate", 0);
                intent.getIntExtra("frame_rate", 0);
                outputWidth = intent.getIntExtra("width", 0);
                outputHeight = intent.getIntExtra("height", 0);
            } else if (optionId == 6) {
                outputWidth = intent.getIntExtra("width", 0);
                outputHeight = intent.getIntExtra("height", 0);
            } else if (optionId == 7) {
                targetSize = intent.getDoubleExtra("size", 0);
            }

            // Starts the first item; each later item is started from onCompressionComplete.
            computeOutputSettings();
        } catch (Exception e) {
            Log.d(" Error --->> ", e.getMessage());
            // A sticky restart brings no intent and nothing to compress: stop rather than keep
            // the notification up.
            stopCompression();
        }
        return super.onStartCommand(intt, flags, startId);
    }

    /**
     * Accepts "WxH" with either ASCII x or the multiplication sign. If both fail it reports the
     * item failed, as an FFmpeg failure does, and stops the service.
     */
    public final void computeOutputSettings() {

        int sourceWidth = 0;
        int sourceHeight = 0;
        try {
            // For "1920x1080" this yields 1920 and 1080. A resolution written with the
            // multiplication sign contains no ASCII x, so size has a single element, size[1]
            // throws, and the fallback below runs.
            String[] size = SelectionFragment.selectedItems.get(completedCount).resolution.split("x");
            sourceWidth = Integer.parseInt(size[0].trim());
            sourceHeight = Integer.parseInt(size[1].trim());
        } catch (Exception e) {
            try {
                String[] size = SelectionFragment.selectedItems.get(completedCount).resolution.split("\u00d7");
                sourceWidth = Integer.parseInt(size[0].trim());
                sourceHeight = Integer.parseInt(size[1].trim());
            } catch (Exception r) {
                r.printStackTrace();
                Intent broadcastIntent = new Intent("action_complete_compression");
                broadcastIntent.putExtra("fail", true);
                sendBroadcast(broadcastIntent);
                stopCompression();
                return;
            }
        }
        try {

            // Option 5, and an absent option, match no case, so the bitrate and size keep their
            // current field values.
            switch (optionId) {
                // Example: 1920x1080 halves to 960x540. Both sides are at least 360 and within the
                // source, so fitToMaxSide leaves them as they are, and the bitrate becomes a tenth
                // of the source's.
                case 1: {
                    bitrate = (long) (SelectionFragment.selectedItems.get(completedCount).bitrate * (0.1));
                    outputWidth = sourceWidth * 0.50;
                    outputHeight = sourceHeight * 0.50;
                    fitToMaxSide(sourceWidth, sourceHeight, 360);
                    break;

                }

                // Same pattern at three quarters of each side with 480 as the minimum: 1280x720
                // gives 960x540, which is left unchanged.
                case 2: {
                    bitrate = (long) (SelectionFragment.selectedItems.get(completedCount).bitrate * (0.20));
                    outputWidth = sourceWidth * 0.75;
                    outputHeight = sourceHeight * 0.75;
                    fitToMaxSide(sourceWidth, sourceHeight, 480);
                    break;
                }
                case 3: {
                    bitrate = (long) (SelectionFragment.selectedItems.get(completedCount).bitrate * (0.30));
                    outputWidth = sourceWidth;
                    outputHeight = sourceHeight;
                    break;
                }
                case 4: {
                    bitrate = (long) (SelectionFragment.selectedItems.get(completedCount).bitrate * (0.40));

                    outputWidth = sourceWidth;
                    outputHeight = sourceHeight;
                    break;
                }
                case 7: {
                    // Example: if the converted size is 49, megaBytes is 50. A target of 10 then
                    // gives se = 0.2, and a 2,000,000 source bitrate becomes 400,000.
                    final double megaBytes = AdHelper.bytesToMegabytes(SelectionFragment.selectedItems.get(completedCount).size) + 1;

                    double szx = Double.parseDouble("" + targetSize);

                    final double se = szx / (Math.ceil(megaBytes));
                    bitrate = (long) (se * (SelectionFragment.selectedItems.get(completedCount).bitrate));
                    outputWidth = sourceWidth;
                    outputHeight = sourceHeight;
                    Log.d("size__", "" + szx + " - " + bitrate + " - " + se + " - " + SelectionFragment.selectedItems.get(completedCount).size);
                    break;
                }
                // Keeps the width and height read from the intent and sets only the bitrate.
                case 6: {
                    bitrate = (long) (SelectionFragment.selectedItems.get(completedCount).bitrate * (0.40));
                    break;
                }
            }

            String rotation = SelectionFragment.selectedItems.get(completedCount).rotation;
            // A 90 or 270 rotation swaps the sides, so 960x540 becomes 540x960. The swap applies
            // to whatever the switch left, including values kept from onStartCommand.
            if (rotation != null) {
                if (rotation.equals("90") || rotation.equals("270")) {
                    double swapped = outputWidth;
                    outputWidth = outputHeight;
                    outputHeight = swapped;
                }
            }

            Log.d("start_comp", "true");
            runFfmpegCommand();
        } catch (Exception e) {
            // An exception here is only printed. Unlike the parse failure above, it sends no
            // failure broadcast and does not stop the service.
            e.printStackTrace();
        }
    }

    public final void runFfmpegCommand() {
        final String inputFile = SelectionFragment.selectedItems.get(completedCount).path;
        // The extension is the text after the last dot, so "clip.final.mp4" gives "mp4". A name
        // with no dot yields the whole name.
        String extention = SelectionFragment.selectedItems.get(completedCount).name.split("\\.")[SelectionFragment.selectedItems.get(completedCount).name.split("\\.").length - 1];

        File ffmpegOutputDir = new File(getExternalFilesDir("Compressed").getPath());
        String filePrefix = "compressed_";

        String fileExtn = "." + extention;
        // The millisecond timestamp keeps the output names of successive items distinct inside the
        // app's Compressed external files directory.
        String yourRealPath = ffmpegOutputDir.getPath() + File.separator + filePrefix + System.currentTimeMillis() + fileExtn;


        File dest = new File(yourRealPath);
        String outputFile = dest.getPath();


        Log.d("values__", bitrate + " - " + SelectionFragment.selectedItems.get(completedCount).bitrate + " - " + outputWidth + " - " + outputHeight + " - " + SelectionFragment.selectedItems.get(completedCount).path + " - " + outputFile);

        // outputWidth and outputHeight are rounded to even numbers (libx264 needs even sides for
        // 4:2:0 video), so the filter reads like "scale=960:540". -b is in bits per second, audio
        // is copied unchanged, and -map_metadata 0 copies global metadata from the input.
        String[] cmd = {"-i", inputFile, "-vf", "scale=" + 2 * Math.round(outputWidth / 2) + ":" + 2 * Math.round(outputHeight / 2), "-b", "" + bitrate, "-vcodec", "libx264", "-c:a", "copy", "-map_metadata", "0", "-movflags", "use_metadata_tags ", outputFile};

        // Resets the bar to 0 for the new item under id 4641, so the foreground notification is
        // updated in place.
        try {
            if (notificationManager != null) {
                if (notificationBuilder != null) {
                    notificationBuilder.setProgress(100, 0, false);
                    notificationManager.notify(4641, notificationBuilder.build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // runs the session asynchronously on FFmpegKit's executor
            FFmpegSession session = new FFmpegSession(cmd, new CompressionCompleteOrDataSourceFactory(ServiceVideoCompression.this, outputFile, 13, false), new FFmpegLogOrPurchaseCallback(22), new CompressionStatisticsCallback(ServiceVideoCompression.this, 24));
            FFmpegKitConfig.asyncExecutorService.submit(new AsyncFFmpegExecuteTask(session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so that callbacks holding a reference to the service can report a finished item. With
     * three items, the count goes to 1 and then 2, each below 3, so the next item starts; after
     * the third it reaches 3 and the results are stored.
     */
    public static void onCompressionComplete(ServiceVideoCompression compression, final String outputFilePath) {
        try {
            compression.completedCount = compression.completedCount + 1;
            final Intent broadcastIntent = new Intent("action_complete_compression");
            broadcastIntent.putExtra("fail", false);
            broadcastIntent.putExtra("path", outputFilePath);
            compression.outputFilePaths.add(outputFilePath);
            if (compression.completedCount < SelectionFragment.selectedItems.size()) {
                broadcastIntent.putExtra("finish", false);
                compression.sendBroadcast(broadcastIntent);

                compression.computeOutputSettings();
            } else {
                // The preferences are written before the final broadcast. Because apply updates
                // the in-memory copy at once, a receiver in this process can already read
                // RESULT_DATA_size and RESULT_DATA_0 onward.
                SharedPreferences.Editor statusEditor = CompressorHelper.preferences.edit();
                statusEditor.putBoolean("COMPRESSION_STATUS", true);
                statusEditor.apply();

                SharedPreferences.Editor resultEditor = CompressorHelper.preferences.edit();
                resultEditor.putInt("RESULT_DATA_size", compression.outputFilePaths.size());
                for (int i = 0; i < compression.outputFilePaths.size(); i++) {
                    resultEditor.putString("RESULT_DATA_" + i, compression.outputFilePaths.get(i));
                }
                resultEditor.apply();

                compression.stopCompression();
                broadcastIntent.putExtra("finish", true);
                compression.sendBroadcast(broadcastIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the close action, from failures, after the last item, and from onDestroy and
     * onTaskRemoved, so it can run more than once. nativeFFmpegCancel with 0 cancels every running
     * FFmpeg session, not only the one started here.
     */
    public final void stopCompression() {
        try {
            if (notificationManager != null) {
                notificationManager.cancel(4641);
            }
            FFmpegKitConfig.nativeFFmpegCancel(0);
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopCompression();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopCompression();
    }

    /**
     * Worked example: a 480x270 source with option 1 gives outputWidth=240 and outputHeight=135.
     * Since 240 < 360, both sides are scaled by 1.5, giving 360x202.5. That fits within 480x270,
     * so it is kept. If the result exceeds the source on either side, the source size is used
     * instead.
     */
    public final void fitToMaxSide(int sourceWidth, int sourceHeight, int maxSide) {
        // Only one side is raised: height is checked only when width already reaches maxSide.
        // Portrait example: a 270x480 source halves to 135x240. Width becomes 360 and height 240 *
        // 360 / 135 = 640, which is larger than the source, so 270x480 is used instead.
        if (this.outputWidth < maxSide)
        //if width is less than max then make width = max
        {
            double ratio = maxSide / this.outputWidth;
            double x = this.outputHeight * ratio;
            outputHeight = x;
            outputWidth = maxSide;
        } else if (this.outputHeight < maxSide)
        //if height is less than max then make height equal to max
        {
            double ratio = maxSide / this.outputHeight;
            double x = this.outputWidth * ratio;
            outputWidth = x;
            outputHeight = maxSide;
        }
        if (outputWidth > sourceWidth || outputHeight > sourceHeight)
        //if width or height is more than original width or original height then make width or height = original width or original height
        {
            outputWidth = sourceWidth;
            outputHeight = sourceHeight;
        }
    }
}
