package com.wellalix.sciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.wellalix.sciencenews.communication.network.RetrofitClient;
import com.wellalix.sciencenews.databases.ScienceNewsDb;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNewsDatabase;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDatabase;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearchesDatabase;
import com.wellalix.sciencenews.databases.usertopics.UserTopicsDatabase;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The stub server for a screen test, and waiting on the main looper as a user would. */
public final class Screens {

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Stops the server and drops the databases' singletons, so the next test starts with empty ones. */
    public static void stopServer(StubServer server) throws Exception {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.stop();
        for (Class<?> type : new Class<?>[]{ScienceNewsDb.class, BookmarksDatabase.class, ReadingHistoryDatabase.class,
                DownloadedNewsDatabase.class, SavedSearchesDatabase.class, UserTopicsDatabase.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object value = instance.get(null);
            if (value instanceof RoomDatabase) {
                ((RoomDatabase) value).close();
            }
            instance.set(null, null);
        }
    }

    /**
     * What the system does at the app's start and Robolectric leaves to the test: the manifest's
     * Firebase provider. The device has no Chrome, so custom tabs cannot bind.
     */
    public static void appStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        }
    }

    /** The launcher as a returning user sees it (topics chosen), with the home tab shown. */
    public static MainActivity mainActivity() {
        appStarted();
        AppPreferences.setSelectedCategories(RuntimeEnvironment.getApplication(), Collections.singleton("0"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a post of the home tab's list; returns the screen the launcher opens for it. */
    public static Intent tapHomePost(MainActivity main, int position) {
        waitUntil(() -> main.findViewById(R.id.postRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.postRecyclerView)).getAdapter().getItemCount() > position);
        row(main.findViewById(R.id.postRecyclerView), position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the main looper (and frames) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    /** The row at a position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Screens() {
    }
}
