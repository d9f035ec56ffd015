/*
 * Exercises DatabaseViewModel through the same add, read and delete calls the screens make,
 * against the app's databases on Robolectric's application context. Each write goes through the
 * view model and is followed by AppRun.value with a predicate on the list the view model exposes.
 * The count queries such as isNewsBookmarked are asserted only after that wait, so they see the
 * write. A new view model per test and the singleton reset after each test keep rows from one test
 * out of the next.
 */
package com.wellalix.sciencenews.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.PreferenceManager;

import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.databases.bookmarks.Bookmark;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.databases.entities.DislikedNews;
import com.wellalix.sciencenews.databases.entities.LikedNews;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDao;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDatabase;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearches;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** DatabaseViewModel as the screens use it: what one screen stores, another reads back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseViewModelTest {

    private Application app;
    private DatabaseViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new ViewModelStore per test means the provider cannot return a view model left from an
        // earlier test. The AndroidViewModelFactory supplies the Application that the view model
        // is built with.
        viewModel = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(app))
                .get(DatabaseViewModel.class);
    }

    /** The databases and the translation manager are app-wide singletons; each test gets fresh ones. */
    @After
    public void resetSingletons() throws Exception {
        AppRun.resetSingletons();
    }

    @Test
    public void bookmarkIsStoredReadAndRemoved() {
        String url = "https://source.example/bees";
        viewModel.addBookmark(new Bookmark("Bees change their routes", url));
        // Waiting for a non-empty list before reading index 0 keeps get(0) from failing on a list
        // the insert has not reached yet.
        List<Bookmark> bookmarks = AppRun.value(viewModel.getAllBookmarks(), list -> !list.isEmpty());
        assertEquals("Bees change their routes", bookmarks.get(0).getPostTitle());
        // isNewsBookmarked answers with a count for the URL, so 1 here means one stored row, and
        // the same call gives 0 once the row is deleted.
        assertEquals(1, viewModel.isNewsBookmarked(url));

        // Deletion goes by URL, not by the Bookmark object. The wait for an empty list makes the
        // following count of 0 reflect the delete.
        viewModel.deleteBookmarkByURl(url);
        AppRun.value(viewModel.getAllBookmarks(), List::isEmpty);
        assertEquals(0, viewModel.isNewsBookmarked(url));
    }

    @Test
    public void withOnDeviceTranslationOnAnUndeterminedTitleIsStoredAsItIs() {
        // apply() writes to disk later, but the in-memory default preferences already hold the
        // flag, so addBookmark can read it at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(AppPreferences.KEY_MLKIT_TRANSLATION, true).apply();
        AppPreferences.setUnifiedTranslationLanguage(app, "France", "fr");

        // With on-device translation on and a target language set, the stored title must still
        // equal the title given, as the test name says for an undetermined language.
        viewModel.addBookmark(new Bookmark("Solar storm lights up auroras", "https://source.example/aurora"));
        List<Bookmark> bookmarks = AppRun.value(viewModel.getAllBookmarks(), list -> !list.isEmpty());
        assertEquals("Solar storm lights up auroras", bookmarks.get(0).getPostTitle());
    }

    @Test
    public void likeAndDislikeAreStoredSeparately() {
        String url = "https://source.example/coral";
        viewModel.insertLikedNews(new LikedNews("Coral reefs recover", url, true));
        // Wait for exactly one liked row before the counts. The dislike count is 0 because likes
        // and dislikes are kept in separate stores.
        AppRun.value(viewModel.getAllLikedNews(), list -> list.size() == 1);
        assertEquals(1, viewModel.isNewsLiked(url));
        assertEquals(0, viewModel.isNewsDisliked(url));

        // Disliking a liked post, as the summary screen does: the like goes, the dislike stays.
        viewModel.deleteLikedNews(url);
        viewModel.insertDislikedNews(new DislikedNews("Coral reefs recover", url, true));
        AppRun.value(viewModel.getAllDislikedNews(), list -> list.size() == 1);
        // Two waits are needed because the like deletion and the dislike insert are separate
        // writes, and either could still be pending when the counts are read.
        AppRun.value(viewModel.getAllLikedNews(), List::isEmpty);
        assertEquals(1, viewModel.isNewsDisliked(url));
        assertEquals(0, viewModel.isNewsLiked(url));
    }

    @Test
    public void readingHistorySkipsARepeatedUrlAndKeepsThe1500Newest() {
        // The DAO is used directly to seed 1500 rows in one transaction, bypassing the view model.
        // This fills the history to its cap before the view model's own inserts.
        ReadingHistoryDao dao = ReadingHistoryDatabase.getInstance(app).getReadingHistoryDao();
        ReadingHistoryDatabase.getInstance(app).runInTransaction(() -> {
            for (int i = 1; i <= 1500; i++) {
                // Post IDs run 1 to 1500, each with a URL ending in the same number, so /1 is the
                // oldest row.
                dao.insert(new ReadingHistory(i, "Post " + i, "https://source.example/" + i));
            }
        });
        // This URL is already stored; the final count of 1 for /7 shows it is skipped rather than
        // stored twice.
        viewModel.addReadingHistory(new ReadingHistory(7, "Post 7 again", "https://source.example/7"));
        // A new URL at the cap. Afterwards the count is still 1500 and /1 is gone: 1500 + 1 new −
        // 1 oldest = 1500.
        viewModel.addReadingHistory(new ReadingHistory(1501, "Post 1501", "https://source.example/1501"));

        // The predicate waits until 1501 heads the list, which shows getFirstHundredItems orders
        // newest first and gives 100 of the 1500 rows.
        List<ReadingHistory> newest = AppRun.value(viewModel.getFirstHundredItems(),
                list -> list.get(0).getPostID() == 1501);
        assertEquals(100, newest.size());
        assertEquals(1500, dao.getCount());
        assertEquals(0, dao.getCountByUrl("https://source.example/1"));
        assertEquals(1, dao.getCountByUrl("https://source.example/7"));
    }

    @Test
    public void downloadedPostKeepsItsHtml() {
        viewModel.addDownloadedNews(new DownloadedNews("Glacier melt", "https://source.example/glacier", "<p>Alpine glaciers</p>"));
        List<DownloadedNews> saved = AppRun.value(viewModel.getAllDownloadedNews(), list -> !list.isEmpty());
        assertEquals("<p>Alpine glaciers</p>", saved.get(0).getNewsHtml());
        assertEquals("https://source.example/glacier", saved.get(0).getNewsUrl());
    }

    @Test
    public void recentSearchesAreOnePerTextNewestFirst() {
        viewModel.addRecentSearch(new SavedSearches("mars"));
        viewModel.addRecentSearch(new SavedSearches("vaccine"));
        // Searching mars again keeps one mars entry and moves it to the front, giving [mars,
        // vaccine] rather than three entries.
        viewModel.addRecentSearch(new SavedSearches("mars"));
        List<SavedSearches> searches = AppRun.value(viewModel.getAllRecentSearches(),
                list -> list.size() == 2 && list.get(0).getSearchTopic().equals("mars"));
        assertEquals("vaccine", searches.get(1).getSearchTopic());

        // Deleting by the search text removes the single mars row, so the wait is for a list of
        // one.
        viewModel.deleteRecentSearchByName("mars");
        AppRun.value(viewModel.getAllRecentSearches(), list -> list.size() == 1);
    }

    @Test
    public void followedTopicIsReadBackForMyNews() {
        viewModel.addUserTopic(new UserTopic("black holes"));
        // Adding the same topic twice keeps one row, so three adds give two topics, in the order
        // first added.
        viewModel.addUserTopic(new UserTopic("black holes"));
        viewModel.addUserTopic(new UserTopic("climate"));
        List<UserTopic> topics = AppRun.value(viewModel.getAllUserTopics(), list -> list.size() == 2);
        assertEquals(List.of("black holes", "climate"),
                topics.stream().map(UserTopic::getSearchTopic).collect(Collectors.toList()));
        // The rows read back carry an id the database assigned, positive here.
        assertTrue(topics.get(0).getId() > 0);
    }
}
