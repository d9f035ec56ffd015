/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications.
 * onMessageReceived copies the payload's keys into instance fields and picks one of three builders
 * based on which keys are present. Each builder reads those fields to post a notification whose
 * tap opens an activity carrying them as extras. Preferences gate the whole flow: a notification
 * setting must be on, the two news kinds need at least 60 minutes since the last notification of
 * any kind, and a sound setting plus the hour decide silence. Every posted notification writes the
 * current time back as that timestamp.
 */
package com.wellalix.dailysciencenews.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.wellalix.dailysciencenews.Activities.NotificationActivity;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.wellalix.sciencenews.ui.activities.NotificationLoaderActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These fields hold payload values from the latest message. onMessageReceived fills them, and
     * the handle builders read them afterwards, so they must be set before any builder runs.
     */
    public String notifyId;
    public String title;
    public String originalUrl;
    public String imageUrl;
    public DatabaseHelperReadingHistory databaseHelper;
    public Integer postId;
    public String summary;
    public String newsTitle;
    public String newsUrl;
    public String clickAction;
    /**
     * This is assigned the service itself in onMessageReceived and is null before the first
     * message arrives.
     */
    private Context mContext;

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    // Minutes since the last shown notification, always non-negative
    private Long checkTimeGap(Context context){
        try {
            long currentTime = System.currentTimeMillis();
            // Worked example: stored 10:00:00, now 11:30:00, difference 5,400,000 ms, result 90
            // minutes. Integer division drops partial minutes, so 59,999 ms gives 0. A stored time
            // in the future gives a negative difference, which is flipped.
            long timeDifference = currentTime - AppPreferences.getStoredCurrentTimStamp(context);
            long timeLapseOnMUL = timeDifference / 60000;
            if (timeLapseOnMUL < 0) {
                timeLapseOnMUL *= -1;
            }

            Log.e(TAG, "checkTimeGap: CT " + currentTime);
            Log.e(TAG, "checkTimeGap: TD " + timeDifference);
            Log.e(TAG, "checkTimeGap: TDM " + timeLapseOnMUL);
            return timeLapseOnMUL;

        } catch (Exception e) {
            e.getStackTrace();
        }
        // This is reached only when an exception is thrown. Returning 0 falls below the 60-minute
        // threshold, so news notifications are then skipped.
        return 0L;
    }

    /**
     * Downloads and decodes the image synchronously on the calling thread. It returns null when
     * the URL is null or malformed, on any I/O failure, or when decodeStream cannot decode the
     * bytes.
     */
    private Bitmap getBitmapFromUrl(String picUrl) {
        try {
            URL url = new URL(picUrl);
            // The instrument wrapper lets Firebase Performance Monitoring record this request.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Text-only news notification for payloads without imageUrl. It carries the same extras as the
     * news-URL kind, so the same click target, NotificationLoaderActivity, handles both.
     */
    private void handleBigTextNotification() {
        Random random = new Random();

        // The action comes from the payload's click_action, but setClass pins the component, so
        // the class alone decides which activity opens.
        Intent intent = new Intent(clickAction).setClass(this, NotificationLoaderActivity.class);

        intent.putExtra("notificationId", notifyId);
        intent.putExtra("notificationTitle", newsTitle);
        intent.putExtra("notificationNewsUrl", newsUrl);

        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
        // empties any existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent mPendingIntent;
        // The request code falls in 1000..9998, since nextInt(8999) yields 0..8998. Extras alone
        // don't make two PendingIntents differ, so distinct codes keep each notification's
        // PendingIntent, with its own extras, separate.
        int m = 1000 + random.nextInt(8999);

        // FLAG_IMMUTABLE exists only from API 23, hence the version check. FLAG_ONE_SHOT lets the
        // PendingIntent fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(getResources().getColor(R.color.myColorPrimary))
                .setContentTitle(newsTitle)
                .setContentText(summary)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(summary))
                .setAutoCancel(true);

        // Together these two checks either attach the default notification sound or mark the
        // notification silent.
        if(!isSilentNotification(mContext)) {
            notificationBuilder.setSound(soundUri);
        }

        if(isSilentNotification(mContext)) {
            notificationBuilder.setSilent(true);
        }

        notificationBuilder.setContentIntent(mPendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels are required from Android O. Creating a channel whose id already exists doesn't
        // reset its importance or the user's changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        // The notification id is a separate random draw in the same 1000..9998 range. Random ids
        // make each message add a new notification instead of replacing the previous one.
        manager.notify(random.nextInt(8999) + 1000, notificationBuilder.build());
        // Records the timestamp that checkTimeGap compares against for the next message.
        putCurrentTimeInSharedPreference(mContext);
    }

    /**
     * Builds the picture notification for post payloads, opening NotificationActivity with the
     * post's extras. bigLargeIcon(null) leaves the expanded view without a large icon.
     */
    private void handleDataNotification() {

        Random random = new Random();

        Intent intent = new Intent(clickAction).setClass(this, NotificationActivity.class);
        intent.putExtra("notify_id", notifyId);
        intent.putExtra("title", title);
        intent.putExtra("originalURL", originalUrl);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("postID", postId);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent mPendingIntent;
        int m = 1000 + random.nextInt(8999);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT);
        }


        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(getResources().getColor(R.color.myColorPrimary))
                .setContentTitle(title)
                .setContentText(summary)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromUrl(imageUrl)).bigLargeIcon(null))
                .setAutoCancel(true);

        if(!isSilentNotification(mContext)) {
            notificationBuilder.setSound(soundUri);
        }

        if(isSilentNotification(mContext)) {
            notificationBuilder.setSilent(true);
        }

        notificationBuilder.setContentIntent(mPendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        manager.notify(random.nextInt(8999) + 1000, notificationBuilder.build());
        putCurrentTimeInSharedPreference(mContext);
    }

    /**
     * Works like handleBigTextNotification, using the same extras and target, but shows the
     * downloaded image in BigPictureStyle instead of the launcher icon and long text.
     */
    private void handleNewsUrlNotification() {
        Random random = new Random();

        Intent intent = new Intent(clickAction).setClass(this, NotificationLoaderActivity.class);
        intent.putExtra("notificationId", notifyId);
        intent.putExtra("notificationTitle", newsTitle);
        intent.putExtra("notificationNewsUrl", newsUrl);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent mPendingIntent;
        int m = 1000 + random.nextInt(8999);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), m, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(getResources().getColor(R.color.myColorPrimary))
                .setContentTitle(newsTitle)
                .setContentText(summary)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromUrl(imageUrl)).bigLargeIcon(null))
                .setAutoCancel(true);

        if(!isSilentNotification(mContext)) {
            notificationBuilder.setSound(soundUri);
        }

        if(isSilentNotification(mContext)) {
            notificationBuilder.setSilent(true);
        }

        notificationBuilder.setContentIntent(mPendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        manager.notify(random.nextInt(8999) + 1000, notificationBuilder.build());
        putCurrentTimeInSharedPreference(mContext);
    }

    // Silent until 8 o'clock in the morning, or whenever the user turned the sound off
    private boolean isSilentNotification(Context context) {

        // A true value here means the user wants silent notifications.
        boolean silentMode = AppPreferences.getNotificationSoundStatus(context);

        try {
            Calendar rightNow = Calendar.getInstance();
            int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);

            // Worked example: at 08:45 HOUR_OF_DAY is 8, so the notification is silent; at 09:00
            // it is 9, so it plays sound unless silentMode is set. Every hour from 00:00 to 08:59
            // is silent.
            if (currentHour <= 8 || silentMode) {
                return true;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    /**
     * Saves the time in milliseconds. Exceptions are swallowed so a failure here does not disturb
     * the notification already posted.
     */
    private void putCurrentTimeInSharedPreference(Context context) {
        try {
            long currentTime = System.currentTimeMillis();
            AppPreferences.saveCurrentTimeStamp(context, currentTime);
            Log.e(TAG, "putCurrentTimeInSharedPreference: " + currentTime);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Must be set before any builder runs, because the builders pass mContext to the
        // preference helpers.
        mContext = this;
        databaseHelper = new DatabaseHelperReadingHistory(mContext);
        boolean notifyPre = AppPreferences.getNotificationPre(mContext);

        // When the notification preference is off, the message is dropped entirely.
        if(notifyPre) {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "Data Payload: " + remoteMessage.getData());

                notifyId = remoteMessage.getData().get("notify_id");
                title = remoteMessage.getData().get("title");
                originalUrl = remoteMessage.getData().get("originalURL");
                imageUrl = remoteMessage.getData().get("imageUrl");
                // A missing postID makes Integer.valueOf throw NumberFormatException as well.
                // Either failure is logged, and postId keeps whatever value it held before.
                try {
                    String id = remoteMessage.getData().get("postID");
                    postId = Integer.valueOf(id);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "NumberFormationError " + e);
                } catch (NullPointerException e) {
                    Log.e(TAG, "NullError " + e);
                }
                summary = remoteMessage.getData().get("summary");
                newsTitle = remoteMessage.getData().get("news_title");
                newsUrl = remoteMessage.getData().get("news_url");
                clickAction = remoteMessage.getData().get("click_action");
                // The branches are tested in order, so a payload carrying every key of both a post
                // and a news item takes this post route.
                if (title != null && summary != null && postId != null && imageUrl != null && originalUrl != null && clickAction != null) {
                    Cursor cursor = databaseHelper.checkRepeatReadingHistory(postId);
                    // Any row for this postId in reading history means nothing is shown and the
                    // timestamp stays unchanged.
                    if (cursor.moveToNext()) {
                        return;
                    }
                    handleDataNotification();
                } else if (newsTitle != null && summary != null && newsUrl != null && imageUrl != null && clickAction != null) {
                    // Only the two news kinds are held back by the 60-minute gap; post
                    // notifications are not.
                    if (checkTimeGap(this) >= 60) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(mContext);
                        Bundle bundle = new Bundle();
                        // The analytics event is logged only for the picture news kind, not for
                        // the text-only one.
                        bundle.putInt("AFNNotify", 1);
                        analytics.logEvent("NotificationReceived", bundle);
                        handleNewsUrlNotification();
                    }
                } else if (newsTitle != null && summary != null && newsUrl != null && imageUrl == null && clickAction != null) {
                    if (checkTimeGap(this) >= 60) {
                        handleBigTextNotification();
                    }
                }
            }
        }
    }
}
