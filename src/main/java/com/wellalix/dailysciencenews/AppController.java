package com.wellalix.dailysciencenews;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.wellalix.dailysciencenews.util.InactivityNotificationWorker;

import java.util.concurrent.TimeUnit;

/**
 * The app's Application: holds the Volley request queue the screens share, and at each start
 * records the time of use and schedules the inactivity reminder.
 */
public class AppController extends Application implements Configuration.Provider {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        getSharedPreferences("reminder_prefs", MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis()).apply();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("inactivity_reminder",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(InactivityNotificationWorker.class,
                        PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, TAG);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
