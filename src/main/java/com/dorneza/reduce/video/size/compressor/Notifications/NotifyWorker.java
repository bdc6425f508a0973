/*
 * Posts a reminder notification that opens SplashActivity, then schedules another run of this same
 * worker, so once first enqueued the reminders keep repeating. doWork stores the interval in the
 * static CompressorHelper preferences, loads the title and body from string resources, calls
 * showNotification and then passes the stored number of days to scheduleReminder. Any exception is
 * printed and swallowed, and the work still returns success, so WorkManager never retries a run.
 */
package com.dorneza.reduce.video.size.compressor.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dorneza.reduce.video.size.compressor.Activities.SplashActivity;
import com.dorneza.reduce.video.size.compressor.R;

import app.ads.CompressorHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NotifyWorker extends Worker {
    public NotifyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        try {
            // getInstance is called only for its side effect before the static
            // CompressorHelper.preferences field is used on the next line; the returned instance
            // is not kept.
            CompressorHelper.getInstance(getApplicationContext());
            SharedPreferences.Editor editor = CompressorHelper.preferences.edit();
            // Every run overwrites the interval with 14. Because apply updates the in-memory
            // preferences at once, the read at the end of doWork sees 14, and its default of 3
            // applies only if the key is missing.
            editor.putInt("REMINDER_NOTIF_DAYS", 14);
            editor.apply();

            String title = getApplicationContext().getResources().getString(R.string.reminder_notification_title);
            String body = getApplicationContext().getResources().getString(R.string.reminder_notification_body);

            // Posting comes before rescheduling, so if posting throws, the catch skips
            // scheduleReminder and the chain of reminders ends with this run.
            showNotification(title, body);
            CompressorHelper.getInstance(getApplicationContext());
            scheduleReminder(CompressorHelper.preferences.getInt("REMINDER_NOTIF_DAYS", 3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result.success(Data.EMPTY);

    }

    /**
     * Posts under notification id 1, so a new reminder replaces one that is still showing instead
     * of stacking beside it.
     */
    public final void showNotification(String reminder_title, String reminder_body) {

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(getApplicationContext(), SplashActivity.class);
        String channelId = "my_channel_id_01";

        int pendingFlags;
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_UPDATE_CURRENT.
        // Request code 0 with the same target intent makes every run reuse the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, pendingFlags);
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, pendingFlags);
        }

        // Channels exist from API 26. Creating a channel whose id already exists keeps the
        // importance, lights and vibration it was first created with, so those settings take
        // effect only on the first run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Reminders", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.RED);
            channel.enableLights(true);
            channel.setDescription("Reminders to compress videos");
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(getApplicationContext(), channelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // not auto-cancelled; default sound, vibration and lights
        notificationCompat.setAutoCancel(false);
        notificationCompat.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        notificationCompat.setWhen(System.currentTimeMillis());
        notificationCompat.setSmallIcon(R.mipmap.ic_launcher);

        // plays the default notification sound
        notificationCompat.setSound(defaultSoundUri);

        notificationCompat.setVisibility(Notification.VISIBILITY_PUBLIC);
        // 2 is the value of PRIORITY_MAX. From API 26 the channel's importance decides instead.
        notificationCompat.setPriority(2);
        notificationCompat.setContentTitle(reminder_title);
        notificationCompat.setContentText(reminder_body);
        notificationCompat.setContentIntent(pendingIntent);

        notificationManager.notify(1, notificationCompat.build());
    }

    /**
     * Enqueues a new one-time run of this worker after the given delay, for example 14 days when
     * called from doWork. Plain enqueue adds a separate request tagged notificationWork each time
     * rather than replacing an earlier one.
     */
    public final void scheduleReminder(int days) {
        OneTimeWorkRequest.Builder worker = new OneTimeWorkRequest.Builder(NotifyWorker.class);
        worker.setInitialDelay(days, TimeUnit.DAYS);

        // input data with "id" = 1
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 1);
        Data inputData = new Data.Builder().putAll(map).build();
        Data.toByteArray(inputData);
        worker.setInputData(inputData);
        worker.addTag("notificationWork");

        OneTimeWorkRequest request = worker.build();
        WorkManager.getInstance(getApplicationContext())
                .enqueue(request);
    }
}
