/*
 * Sets up and tears down the test environment that the app's screen tests share, and offers
 * polling helpers for them. start and stop must run in that order around each test, either through
 * the rule's apply or by direct calls. Both go through resetSingletons, which closes and forgets
 * the databases, forgets the view-model factory, deletes every database file and clears default
 * preferences. The static server is shared by all helpers and is running only between start and
 * stop. The wait, list and row helpers drive the main looper and lay RecyclerViews out by hand, so
 * background answers get delivered and rows get view holders.
 */
package com.wellalix.sciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.wellalix.sciencenews.communication.network.RetrofitClient;
import com.wellalix.sciencenews.databases.ScienceNewsDb;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNewsDatabase;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDatabase;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearchesDatabase;
import com.wellalix.sciencenews.databases.usertopics.UserTopicsDatabase;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.TranslationManager;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.StubServer;

/**
 * Starts the stub server and the app as the system would, and waits on screens as a user does.
 * As a rule ({@code @Rule public final AppRun app = new AppRun();}) it wraps each test in {@link #start()} and {@link #stop()}.
 */
public final class AppRun implements TestRule {
    /**
     * Replaced on each start; server() returns null before the first start and the stopped server
     * after stop.
     */
    private static StubServer server;

    @Override
    public Statement apply(Statement test, Description description) {
        // stop runs in finally, so a failing test still stops the server and resets the
        // singletons; an exception from start skips both the test and stop.
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                try {
                    test.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    /**
     * A fresh install: a new stub server on 127.0.0.1 with the app's base URLs pointed at it, and what the system
     * does at the app's start and Robolectric leaves to the test: the manifest's Firebase provider. The device has
     * no browser that offers Custom Tabs (Robolectric would connect any service with a null binder).
     */
    public static void start() throws Exception {
        // Resetting before anything else clears what an earlier test left behind, before a new
        // server exists.
        resetSingletons();
        // Port 0 is passed so the port is chosen at start; the app is pointed at whatever
        // server.url() then reports.
        server = StubServer.start(0);
        // The base URL travels through a system property named by RetrofitClient.SERVER_PROPERTY,
        // which stop clears again.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        // The provider is built only while no FirebaseApp exists for the application, so repeated
        // starts in one process do not initialise it twice.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        }
    }

    /** Stops the server and drops the app-wide singletons, so the next test starts with empty databases. */
    public static void stop() throws Exception {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.stop();
        resetSingletons();
    }

    public static StubServer server() {
        return server;
    }

    /** What a user's topic choice leaves behind: these categories (id, name, ...) in preferences and the database. */
    public static void chooseTopics(Object... categories) {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseViewModel db = new DatabaseViewModel(app);
        Set<String> ids = new HashSet<>();
        // Steps two at a time: even indexes hold Integer ids and odd ones String names, and a
        // wrong type throws at the cast. For example, chooseTopics(3, "Space", 7, "Health") stores
        // ids {"3", "7"} and inserts two categories.
        for (int i = 0; i < categories.length; i += 2) {
            ids.add(String.valueOf(categories[i]));
            db.insertCategory(new UserCategories((Integer) categories[i], (String) categories[i + 1], true));
        }
        AppPreferences.setSelectedCategories(app, ids);
        // Waits until the database reports the last id as available (isCategoryAvailable returns
        // 1); with no arguments, categories.length - 2 is negative and the call throws.
        waitUntil("categories stored", () -> db.isCategoryAvailable((Integer) categories[categories.length - 2]) == 1);
    }

    /** The app as a returning user with these categories (id, name, ...) starts it. */
    public static MainActivity home(Object... categories) {
        chooseTopics(categories);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The launcher as a returning user sees it (the "All" topic chosen), with the home tab shown. */
    public static MainActivity mainActivity() {
        // Category "0" is the id stored for the All topic.
        AppPreferences.setSelectedCategories(RuntimeEnvironment.getApplication(), Collections.singleton("0"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Observes a LiveData as a screen does until a value passes the test; returns that value. */
    public static <T> T value(LiveData<T> liveData, Predicate<T> done) {
        // Holds the latest emitted value; observeForever needs no lifecycle owner, and the finally
        // removes the observer even when the wait times out.
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        liveData.observeForever(observer);
        try {
            // A null value never passes, so done is never called with null.
            waitUntil("a value that passes", () -> last.get() != null && done.test(last.get()));
            return last.get();
        } finally {
            liveData.removeObserver(observer);
        }
    }

    /** Waits for the feed a screen shows and returns its list once the first row is laid out. */
    public static RecyclerView feed(Activity activity) {
        // Requires both a non-empty adapter and a laid-out first row; the list is looked up again
        // on each pass because the screen may not have inflated it yet.
        waitUntil("a list of posts", () -> {
            RecyclerView list = activity.findViewById(R.id.postRecyclerView);
            return list != null && rows(list) > 0 && list.findViewHolderForAdapterPosition(0) != null;
        });
        return activity.findViewById(R.id.postRecyclerView);
    }

    /** Taps a post of the home tab's list; returns the screen the launcher opens for it. */
    public static Intent tapHomePost(MainActivity main, int position) {
        // Positions are zero-based, so more than position rows must exist before the tap.
        waitUntil(() -> rows(main.findViewById(R.id.postRecyclerView)) > position);
        row(main.findViewById(R.id.postRecyclerView), position).performClick();
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // one.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The titles a list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only attached children, so the titles cover the rows currently laid out, not the
        // whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("a condition", condition);
    }

    /** Runs the main looper (and frames) until the condition holds (network and database answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // A ten-second wall-clock budget. Each pass advances the main looper's clock by 50 ms,
        // checks the condition, then sleeps 10 ms of real time so other threads can deliver their
        // answers.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop ends, which then fails with the
                // timeout error.
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The activity the given one started last, or null. */
    public static String nextStarted(Activity activity) {
        // peek leaves the intent queued, unlike getNextStartedActivity in tapHomePost; an intent
        // without a component also yields null.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The rows a list (if shown) holds. */
    public static int rows(RecyclerView list) {
        // A null list or adapter counts as zero rows, so polling can begin before the screen
        // exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at a position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // Scrolls first so the position falls within a fixed 1080 by 1920 layout, then measures
        // and lays out by hand so a view holder exists; if the row is still not laid out,
        // findViewHolderForAdapterPosition returns null and this call throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The databases, the translation manager and the view-model factory are app-wide singletons, and database
     * files and preferences outlive a test; each run gets fresh ones. */
    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{ScienceNewsDb.class, BookmarksDatabase.class, ReadingHistoryDatabase.class,
                DownloadedNewsDatabase.class, SavedSearchesDatabase.class, UserTopicsDatabase.class, TranslationManager.class}) {
            // Each class must keep its singleton in a static field named instance; a missing field
            // throws NoSuchFieldException.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object value = instance.get(null);
            // Room databases are closed before their reference is dropped; other types, such as
            // TranslationManager, are only forgotten.
            if (value instanceof RoomDatabase) {
                ((RoomDatabase) value).close();
            }
            instance.set(null, null);
        }
        // activities make their AndroidViewModels through a factory that keeps the first Application it saw
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Deletes every database file the app has, including ones no singleton referenced.
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        // commit writes on this thread, so the cleared preferences are in place before the next
        // test reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    }
}
