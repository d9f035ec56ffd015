package com.wellalix.sciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.firebase.provider.FirebaseInitProvider;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stub server and the app as the system would, and waits on screens as a user does. */
public final class AppRun {
    private static StubServer server;

    /** A fresh install: the stub server on 127.0.0.1, the app's base URLs pointed at it, Firebase started. */
    public static synchronized void start() throws Exception {
        resetSingletons();
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(StubServer.APP_SETTING, server.url());
        // the system creates the manifest's providers at start; Robolectric leaves that to the test
        Application app = RuntimeEnvironment.getApplication();
        if (app.getPackageManager().resolveContentProvider(app.getPackageName() + ".firebaseinitprovider", 0) != null) {
            Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        }
        // no browser here offers Custom Tabs (Robolectric would connect any service with a null binder)
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }

    /** What a user's topic choice leaves behind: these categories (id, name, ...) in preferences and the database. */
    public static void chooseTopics(Object... categories) {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseViewModel db = new DatabaseViewModel(app);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < categories.length; i += 2) {
            ids.add(String.valueOf(categories[i]));
            db.insertCategory(new UserCategories((Integer) categories[i], (String) categories[i + 1], true));
        }
        AppPreferences.setSelectedCategories(app, ids);
        waitUntil("categories stored", () -> db.isCategoryAvailable((Integer) categories[categories.length - 2]) == 1);
    }

    /** The app as a returning user with these categories (id, name, ...) starts it. */
    public static MainActivity home(Object... categories) {
        chooseTopics(categories);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The first value a LiveData gives. */
    public static <T> T value(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        liveData.observeForever(observer);
        waitUntil("a value", () -> value.get() != null);
        liveData.removeObserver(observer);
        return value.get();
    }

    /** Waits for the feed a screen shows and returns its list once the first row is laid out. */
    public static RecyclerView feed(Activity activity) {
        waitUntil("a list of posts", () -> {
            RecyclerView list = activity.findViewById(R.id.postRecyclerView);
            return list != null && rows(list) > 0 && list.findViewHolderForAdapterPosition(0) != null;
        });
        return activity.findViewById(R.id.postRecyclerView);
    }

    /** The titles a list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** Runs the main looper until the condition holds (network and database answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The activity the given one started last, or null. */
    public static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The rows a list shows. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The databases, the translation manager and the view-model factory are app-wide singletons, and database
     * files and preferences outlive a test; each run gets fresh ones. */
    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{ScienceNewsDb.class, BookmarksDatabase.class, ReadingHistoryDatabase.class,
                DownloadedNewsDatabase.class, SavedSearchesDatabase.class, UserTopicsDatabase.class, TranslationManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object value = instance.get(null);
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
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    }

    private AppRun() {
    }
}
