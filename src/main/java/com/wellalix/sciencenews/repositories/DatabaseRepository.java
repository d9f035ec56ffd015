/*
 * Fronts several database singletons: one shared database for liked news, disliked news and user
 * categories, plus separate ones for bookmarks, reading history, downloaded news, saved searches
 * and user topics. Every write is queued on a single-thread executor, so writes run one at a time
 * on a background thread in the order they were submitted. List reads are LiveData objects taken
 * from the DAOs in the constructor and handed back unchanged. The yes/no checks instead query the
 * DAO directly on the caller's thread. When translation is on and a language is chosen, bookmark,
 * history and download inserts first translate their text, then queue the translated row for
 * insertion.
 */
package com.wellalix.sciencenews.repositories;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.wellalix.sciencenews.databases.ScienceNewsDb;
import com.wellalix.sciencenews.databases.bookmarks.Bookmark;
import com.wellalix.sciencenews.databases.bookmarks.BookmarkDao;
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase;
import com.wellalix.sciencenews.databases.daos.DisLikedNewsDao;
import com.wellalix.sciencenews.databases.daos.LikedNewsDao;
import com.wellalix.sciencenews.databases.daos.UserCategoriesDao;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNewsDao;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNewsDatabase;
import com.wellalix.sciencenews.databases.entities.DislikedNews;
import com.wellalix.sciencenews.databases.entities.LikedNews;
import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDao;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistoryDatabase;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearches;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearchesDao;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearchesDatabase;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.databases.usertopics.UserTopicsDao;
import com.wellalix.sciencenews.databases.usertopics.UserTopicsDatabase;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.TranslationManager;
import com.wellalix.sciencenews.utils.TranslationUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseRepository {
    private Context context;
    /**
     * Shared by every write method. Because it has one thread, a deleteAll queued after an insert
     * always runs after that insert.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    private BookmarkDao bookmarkDao;
    private ReadingHistoryDao readingHistoryDao;
    private DownloadedNewsDao downloadedNewsDao;
    private SavedSearchesDao savedSearchesDao;
    private UserTopicsDao userTopicsDao;
    private LikedNewsDao likedNewsDao;
    private DisLikedNewsDao disLikedNewsDao;
    private UserCategoriesDao userCategoriesDao;
    private LiveData<List<Bookmark>> bookmarksLiveData;
    private LiveData<List<ReadingHistory>> readingHistoryLiveData;
    private LiveData<List<DownloadedNews>> downloadedNewsLiveData;
    private LiveData<List<SavedSearches>> savedSearchesLiveData;
    private LiveData<List<UserTopic>> userTopicsLiveData;
    private LiveData<List<LikedNews>> likedNewsLiveData;
    private LiveData<List<DislikedNews>> disLikedNewsLiveData;
    private LiveData<List<UserCategories>> userCategoriesLiveData;
    /**
     * A separate LiveData from the reading history DAO's getFirstHundredItems query, obtained once
     * alongside the full history list.
     */
    private LiveData<List<ReadingHistory>> firstHundredItemsData;

    /**
     * Keeps the application context because the executor tasks later use it for preference reads
     * and translation calls. The DAOs and list LiveData are fetched once here, so every caller of
     * a list getter observes the same instance.
     */
    public DatabaseRepository(Application application){
        context = application.getApplicationContext();

        ScienceNewsDb db = ScienceNewsDb.getInstance(application);
        BookmarksDatabase bookmarksDatabase = BookmarksDatabase.getInstance(application);
        ReadingHistoryDatabase readingHistoryDatabase = ReadingHistoryDatabase.getInstance(application);
        DownloadedNewsDatabase downloadedNewsDatabase = DownloadedNewsDatabase.getInstance(application);
        SavedSearchesDatabase savedSearchesDatabase = SavedSearchesDatabase.getInstance(application);
        UserTopicsDatabase userTopicsDatabase = UserTopicsDatabase.getInstance(application);

        bookmarkDao = bookmarksDatabase.getBookmarksDao();
        readingHistoryDao = readingHistoryDatabase.getReadingHistoryDao();
        downloadedNewsDao = downloadedNewsDatabase.getDownloadNewsDao();
        savedSearchesDao = savedSearchesDatabase.getSavedSearchDao();
        userTopicsDao = userTopicsDatabase.getUserTopicsDao();
        likedNewsDao = db.getLikedNewsDao();
        disLikedNewsDao = db.getDisLikedNewsDao();
        userCategoriesDao = db.getUserCategoriesDao();

        // Each list is obtained only once. Later database changes reach observers through these
        // same objects.
        bookmarksLiveData = bookmarkDao.getAll();
        readingHistoryLiveData = readingHistoryDao.getAll();
        downloadedNewsLiveData = downloadedNewsDao.getAll();
        savedSearchesLiveData = savedSearchesDao.getAll();
        userTopicsLiveData = userTopicsDao.getAll();
        likedNewsLiveData = likedNewsDao.getAllLikedNews();
        disLikedNewsLiveData = disLikedNewsDao.getAllDislikedNews();
        userCategoriesLiveData = userCategoriesDao.getAllCategories();

        firstHundredItemsData = readingHistoryDao.getFirstHundredItems();
    }

    /**
     * With translation active, only a new Bookmark is inserted, holding the translated title and
     * the original URL; the passed object itself is not stored. The insert happens only from the
     * onSuccess callback.
     */
    public void insertBookmark(Bookmark bookmark){
        executorService.execute(() -> {
            if (AppPreferences.isMLKitTranslationEnabled(context) && AppPreferences.isMLKitTranslationLanguageSelected(context)){
                String languageCode = AppPreferences.getMLKitTranslationLanguageCode(context);
                TranslationManager.getInstance(context).enableTranslation(languageCode);
                TranslationUtils.translateText(bookmark.getPostTitle(), context, new TranslationUtils.TextTranslationCallback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        // The callback's thread is not set by this class, so the insert is queued
                        // on the executor again. This keeps the DAO write on the worker thread, in
                        // sequence with the other writes.
                        executorService.execute(() -> {
                            Bookmark translatedBookmark = new Bookmark(translatedText, bookmark.getPostUrl());
                            bookmarkDao.insert(translatedBookmark);
                        });
                    }
                });
            } else {
                bookmarkDao.insert(bookmark);
            }
        });
    }

    public LiveData<List<Bookmark>> getAllBookmarks(){
        return bookmarksLiveData;
    }

    /**
     * Runs on the calling thread rather than the executor. A check made right after insertBookmark
     * or deleteBookmark may run before the queued write does.
     */
    public int isNewsBookmarked(String url){
        return bookmarkDao.getBookmark(url);
    }

    public void deleteBookmark(Bookmark bookmark){
        executorService.execute(() -> bookmarkDao.delete(bookmark));
    }

    /**
     * Deletes by URL alone, for callers that have no Bookmark object, such as after a bookmark
     * check made by URL.
     */
    public void deleteBookmarkByUrl(String url){
        executorService.execute(() -> bookmarkDao.delete(url));
    }

    public void deleteAllBookmarks(){
        executorService.execute(() -> bookmarkDao.deleteAll());
    }

    /**
     * Skips URLs already in the history and caps the table at 1500 rows before inserting.
     */
    public void insertReadingHistory(ReadingHistory readingHistory){
        executorService.execute(() -> {
            // Check if URL already exists in reading history
            int count = readingHistoryDao.getCountByUrl(readingHistory.getPostUrl());
            if (count > 0) {
                // URL already exists in reading history, don't add again
                Log.i("AFNHistory", "URL already exists in reading history, skipping: " + readingHistory.getPostUrl());
                // Returning here means the translation step never runs for a URL that is already
                // stored.
                return; // Exit early without adding a duplicate entry
            }
            
            // Check if we've reached the maximum limit (1500 entries)
            int currentCount = readingHistoryDao.getCount();
            // For example, with 1500 rows, entriesToDelete is 1500 - 1499 = 1, leaving 1499, and
            // the insert brings it back to 1500. With 1503 rows, 4 are removed. Below 1500,
            // nothing is deleted.
            if (currentCount >= 1500) {
                // Delete oldest entries so that 1499 remain, leaving room for the new entry
                int entriesToDelete = currentCount - 1499;
                readingHistoryDao.deleteOldestEntries(entriesToDelete);
            }
            
            // Proceed with insertion (either translated or original)
            if (AppPreferences.isMLKitTranslationEnabled(context) && AppPreferences.isMLKitTranslationLanguageSelected(context)){
                String languageCode = AppPreferences.getMLKitTranslationLanguageCode(context);
                TranslationManager.getInstance(context).enableTranslation(languageCode);
                TranslationUtils.translateText(readingHistory.getPostTitle(), context, new TranslationUtils.TextTranslationCallback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        executorService.execute(() -> {
                            // Keeps the post ID and URL and replaces only the title with the
                            // translated text.
                            ReadingHistory translatedHistory = new ReadingHistory(readingHistory.getPostID(), translatedText, readingHistory.getPostUrl());
                            readingHistoryDao.insert(translatedHistory);
                            Log.i("AFNHistory", "Successfully added translated reading history entry: " + translatedText);
                        });
                    }
                });
            } else {
                // Runs in the same task as the duplicate check and trimming, so no other queued
                // write runs between them.
                readingHistoryDao.insert(readingHistory);
                Log.i("AFNHistory", "Successfully added new reading history entry: " + readingHistory.getPostTitle());
            }
        });
    }

    public LiveData<List<ReadingHistory>> getAllReadingHistory(){
        return readingHistoryLiveData;
    }
    
    /**
     * Returns the LiveData built in the constructor. It does not run a new query on each call.
     */
    public LiveData<List<ReadingHistory>> getFirstHundredItems() {
        return firstHundredItemsData;
    }

    public void deleteReadingHistory(ReadingHistory readingHistory){
        executorService.execute(() -> readingHistoryDao.delete(readingHistory));
    }

    public void deleteAllReadingHistory(){
        executorService.execute(() -> readingHistoryDao.deleteAll());
    }

    /**
     * With translation active, the title and the HTML body are both translated, and the row is
     * stored with the original URL.
     */
    public void insertDownloadedNews(DownloadedNews downloadedNews){
        executorService.execute(() -> {
            if (AppPreferences.isMLKitTranslationEnabled(context) && AppPreferences.isMLKitTranslationLanguageSelected(context)){
                String languageCode = AppPreferences.getMLKitTranslationLanguageCode(context);
                TranslationManager translationManager = TranslationManager.getInstance(context);
                translationManager.enableTranslation(languageCode);

                TranslationUtils.translateText(downloadedNews.getNewsTitle(), context, new TranslationUtils.TextTranslationCallback() {
                    @Override
                    public void onSuccess(String translatedTitle) {
                        // The HTML translation starts only after the title translation succeeds.
                        // Both results are needed before anything is inserted.
                        TranslationUtils.translateText(downloadedNews.getNewsHtml(), context, new TranslationUtils.TextTranslationCallback() {
                            @Override
                            public void onSuccess(String translatedNewsHtml) {
                                // Queued on the executor for the same reason as the bookmark and
                                // history callbacks. It uses translatedTitle, captured from the
                                // outer callback.
                                executorService.execute(() -> {
                                    DownloadedNews translatedNews = new DownloadedNews(translatedTitle, downloadedNews.getNewsUrl(), translatedNewsHtml);
                                    downloadedNewsDao.insert(translatedNews);
                                });
                            }
                        });
                    }
                });
            }else {
                // Without translation, the caller's object is inserted as given.
                downloadedNewsDao.insert(downloadedNews);
            }
        });
    }

    public LiveData<List<DownloadedNews>> getAllDownloadedNews(){
        return downloadedNewsLiveData;
    }

    public void deleteDownloadedNews(DownloadedNews downloadedNews){
        executorService.execute(() -> downloadedNewsDao.delete(downloadedNews));
    }

    public void deleteAllDownloadedNews(){
        executorService.execute(() -> downloadedNewsDao.deleteAll());
    }

    /**
     * Saved searches, topics, likes, dislikes and categories are written without translation. They
     * only go through the executor.
     */
    public void insertSearch(SavedSearches savedSearches){
        executorService.execute(() -> savedSearchesDao.insert(savedSearches));
    }

    public LiveData<List<SavedSearches>> getAllRecentSearches(){
        return savedSearchesLiveData;
    }

    public void deleteRecentSearch(SavedSearches savedSearches){
        executorService.execute(() -> savedSearchesDao.delete(savedSearches));
    }

    /**
     * Deletes by the search's name string, for callers that do not hold the SavedSearches row.
     */
    public void deleteRecentSearchByName(String savedSearch){
        executorService.execute(() -> savedSearchesDao.deleteByName(savedSearch));
    }

    public void deleteAllRecentSearches(){
        executorService.execute(() -> savedSearchesDao.deleteAll());
    }

    /**
     * Queued like the other writes, so it runs after any earlier topic insert or delete from this
     * repository.
     */
    public void insertUserTopics(UserTopic userTopic){
        executorService.execute(() -> userTopicsDao.insert(userTopic));
    }

    public LiveData<List<UserTopic>> getAllUserTopics(){
        return userTopicsLiveData;
    }

    public void deleteUserTopic(UserTopic userTopic){
        executorService.execute(() -> userTopicsDao.delete(userTopic));
    }

    public void deleteAllUserTopics(){
        executorService.execute(() -> userTopicsDao.deleteAll());
    }

    public void insertLikedNews(LikedNews likedNews){
        executorService.execute(() -> likedNewsDao.insertLikedNews(likedNews));
    }

    public void insertDisLikedNews(DislikedNews dislikedNews){
        // Goes through the dislike DAO's insertLikedNews method, passing a DislikedNews row.
        executorService.execute(() -> disLikedNewsDao.insertLikedNews(dislikedNews));
    }

    public LiveData<List<LikedNews>> getAllLikedNews(){
        return likedNewsLiveData;
    }

    public LiveData<List<DislikedNews>> getAllDisLikedNews(){
        return disLikedNewsLiveData;
    }

    /**
     * Synchronous like isNewsBookmarked. It returns the DAO's int result directly and does not see
     * dislike writes still waiting in the executor.
     */
    public int isNewsDisliked(String newsUrl){
        return disLikedNewsDao.isNewsDisliked(newsUrl);
    }

    /**
     * Removes a dislike by URL. Paired with insertDisLikedNews, it lets a caller toggle a dislike
     * with a URL and a row.
     */
    public void deleteDisLikedNews(String newsUrl){
        executorService.execute(() -> disLikedNewsDao.deleteDisLikedNews(newsUrl));
    }

    /**
     * Same calling-thread behavior as isNewsDisliked, using the liked news DAO.
     */
    public int isNewsLiked(String newsUrl){
        return likedNewsDao.isNewsLiked(newsUrl);
    }

    public void deleteLikedNews(String newsUrl){
        executorService.execute(() -> likedNewsDao.deleteLikedNews(newsUrl));
    }

    public void insertUserCategory(UserCategories userCategories){
        executorService.execute(() -> userCategoriesDao.insertCategory(userCategories));
    }

    /**
     * Unlike the other list getters, this calls the DAO on each invocation, so each caller
     * receives whatever LiveData the DAO returns at that moment.
     */
    public LiveData<List<UserCategories>> getAllCategories(){
        return userCategoriesDao.getAllCategories();
    }

    /**
     * Returns the DAO's getCategoryId result for the given ID, queried on the calling thread.
     */
    public int isCategoryAvailable(int categoryId){
        return userCategoriesDao.getCategoryId(categoryId);
    }

    public void deleteAllCategories(){
        executorService.execute(() -> userCategoriesDao.deleteAllCategories());
    }

    /**
     * Deletes by category ID through the executor. A following isCategoryAvailable call may run
     * before this delete completes.
     */
    public void deleteUserCategory(int categoryId){
        executorService.execute(() -> userCategoriesDao.deleteCategory(categoryId));
    }

}
