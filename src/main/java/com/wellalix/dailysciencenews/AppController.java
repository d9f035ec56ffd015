/*
 * Application subclass that stores itself in a static field in onCreate. It hands out one Volley
 * queue, built on first request and reused afterwards, for requests that callers tag. It also
 * answers WorkManager's request for configuration with the library's default settings.
 */
package com.wellalix.dailysciencenews;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the Volley request queue the screens share, and gives WorkManager
 * its configuration (the libraries' manifests, with WorkManager's own initializer, are not merged).
 */
public class AppController extends Application implements Configuration.Provider {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built with the application context rather than a screen's context.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG; the tag is what RequestQueue.cancelAll(tag)
        // matches.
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
