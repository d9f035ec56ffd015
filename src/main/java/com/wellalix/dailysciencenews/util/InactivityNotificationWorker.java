/*
 * Reminds the user to return after a period without use. schedule records the time of last use in
 * preferences and keeps one periodic background job running. Each run of doWork compares that
 * recorded time with the run's own start time. When it is more than ten minutes old, doWork posts
 * a notification that opens MainActivity and clears the recorded time, so only one reminder
 * appears until schedule runs again.
 */
package com.wellalix.dailysciencenews.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.dailysciencenews.R;

import java.util.concurrent.TimeUnit;

public class InactivityNotificationWorker extends Worker {

    public static final String TAG = "WorkManager";

    private static Long MILLISECS_PER_MIN = 60000L;
    /**
     * Read once when WorkManager builds the worker, so it holds the start time of this run.
     */
    private long currentTime = System.currentTimeMillis();
    /**
     * Ten minutes, that is 600,000 ms.
     */
    private long delay = 10 * MILLISECS_PER_MIN;

    private static final String WORK_RESULT = "work_result";

    public InactivityNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }


    /**
     * Called where the app starts: records the time of use and schedules the reminder check, once
     * per interval, for as long as the app stays installed.
     */
    public static void schedule(Context context) {
        context.getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis()).apply();
        // KEEP leaves an already enqueued job and its timing unchanged, so calling schedule on
        // every start only refreshes lastRun; the interval is the shortest WorkManager allows.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("inactivity_reminder",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(InactivityNotificationWorker.class,
                        PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
    }

    /**
     * Returns the channel id on Android O and later, where notifications need a channel, and null
     * on older versions, where NotificationCompat does not use one.
     */
    public static String createNotificationChannel(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "reminder_id";
            String name = "reminder";
            String description = "Reminder Alert";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(mChannel);
            return id;

        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

     
        // A missing value defaults to Long.MAX_VALUE, which is never below the threshold, so
        // nothing is sent before schedule has run or after a reminder. With lastRun 1,000,000 and
        // currentTime 1,700,000, the threshold is 1,100,000, so the reminder fires.
        long lastRun = sharedPreferences.getLong("lastRun", Long.MAX_VALUE);

        if (lastRun < (currentTime - delay)) {
            sendNotification(getApplicationContext());
            // Remind once; schedule() records the next time of use.
            editor.putLong("lastRun", Long.MAX_VALUE).apply();
        }

        // Always reports success, so the periodic job keeps running whether or not a reminder was
        // sent.
        return ListenableWorker.Result.success();
    }



    public void sendNotification(Context context) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("Alarm_notification", "receive");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = createNotificationChannel(context);
        PendingIntent contentIntent;

        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_ONE_SHOT alone;
        // one-shot lets the pending intent be used for a single tap.
        if (Build.VERSION.SDK_INT >= 23) {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 131314, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 131314, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        
        // A fixed id means a new reminder replaces one still showing instead of adding a second.
        int mNotificationId = 131315;
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getResources().getString(R.string.custom_reminder_title))
                .setContentText(context.getResources().getString(R.string.custom_reminder_content))
                .setContentIntent(contentIntent)
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
               

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(mNotificationId, mNotifyBuilder.build());
    }
}
