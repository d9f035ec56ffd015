/*
 * Exposes the app's local stores (bookmarks, reading history, downloaded news, saved searches,
 * user topics, liked and disliked news, and user categories) to the UI through a
 * DatabaseRepository. The constructor obtains each list query once and keeps the resulting
 * LiveData, so getters hand back the same observable object for the life of the view model.
 * Inserts, deletes and the int lookup methods are passed straight to the repository without
 * further logic.
 */
package com.wellalix.sciencenews.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.wellalix.sciencenews.databases.bookmarks.Bookmark;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.databases.entities.DislikedNews;
import com.wellalix.sciencenews.databases.entities.LikedNews;
import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory;
import com.wellalix.sciencenews.databases.savedsearches.SavedSearches;
import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.repositories.DatabaseRepository;

import java.util.List;

/**
 * AndroidViewModel is used because the repository needs an Application to open its storage.
 */
public class DatabaseViewModel extends AndroidViewModel {
    /**
     * The single owner of data access for this view model; every field below comes from it.
     */
    private final DatabaseRepository repository;
    /**
     * Each list is queried once and cached here, so observers share one source rather than
     * starting a new query per getter call.
     */
    private final LiveData<List<Bookmark>> bookmarksLiveData;
    private final LiveData<List<ReadingHistory>> readHistoryLiveData;
    private final LiveData<List<DownloadedNews>> downloadedNewsLiveData;
    private final LiveData<List<SavedSearches>> savedSearchesLiveData;
    private final LiveData<List<UserTopic>> userTopicsLiveData;
    private final LiveData<List<LikedNews>> likedNewsLiveData;
    private final LiveData<List<DislikedNews>> disLikedNewsLiveData;
    private final LiveData<List<UserCategories>> userCategoriesLiveData;
    // reading history
    private final LiveData<List<ReadingHistory>> firstHundredItemsLiveData;

    public DatabaseViewModel(Application application) {
        super(application);
        // The Application is passed rather than an Activity context, since it lives as long as the
        // process and the view model may outlive an Activity.
        repository = new DatabaseRepository(application);
        bookmarksLiveData = repository.getAllBookmarks();
        readHistoryLiveData = repository.getAllReadingHistory();
        downloadedNewsLiveData = repository.getAllDownloadedNews();
        savedSearchesLiveData = repository.getAllRecentSearches();
        userTopicsLiveData = repository.getAllUserTopics();
        likedNewsLiveData = repository.getAllLikedNews();
        disLikedNewsLiveData = repository.getAllDisLikedNews();
        userCategoriesLiveData = repository.getAllCategories();
        // All LiveData fields are assigned here, so getters never return null unless the
        // repository does.
        firstHundredItemsLiveData = repository.getFirstHundredItems();
    }

    // Bookmark
    public void addBookmark(Bookmark bookmark) {
        repository.insertBookmark(bookmark);
    }

    public LiveData<List<Bookmark>> getAllBookmarks() {
        return bookmarksLiveData;
    }

    /**
     * Returns the repository's int directly rather than LiveData, so the answer is available at
     * call time.
     */
    public int isNewsBookmarked(String url) {
        return repository.isNewsBookmarked(url);
    }

    public void deleteBookmark(Bookmark bookmark) {
        repository.deleteBookmark(bookmark);
    }

    /**
     * Removes by URL, for callers that hold a link but not the stored Bookmark object.
     */
    public void deleteBookmarkByURl(String url) {
        repository.deleteBookmarkByUrl(url);
    }

    public void deleteAllBookmarks() {
        repository.deleteAllBookmarks();
    }

    // Reading History
    public void addReadingHistory(ReadingHistory readingHistory) {
        repository.insertReadingHistory(readingHistory);
    }

    public LiveData<List<ReadingHistory>> getAllReadingHistory() {
        return readHistoryLiveData;
    }

    public void deleteReadingHistory(ReadingHistory readingHistory) {
        repository.deleteReadingHistory(readingHistory);
    }

    public LiveData<List<ReadingHistory>> getFirstHundredItems() {
        return firstHundredItemsLiveData;
    }

    public void deleteAllReadingHistory() {
        repository.deleteAllReadingHistory();
    }

    // Downloaded News
    public void addDownloadedNews(DownloadedNews downloadedNews) {
        repository.insertDownloadedNews(downloadedNews);
    }

    public LiveData<List<DownloadedNews>> getAllDownloadedNews() {
        return downloadedNewsLiveData;
    }

    public void deleteDownloadedNews(DownloadedNews downloadedNews) {
        repository.deleteDownloadedNews(downloadedNews);
    }

    public void deleteAllDownloadedNews() {
        repository.deleteAllDownloadedNews();
    }

    // Saved Searches
    public void addRecentSearch(SavedSearches savedSearches) {
        repository.insertSearch(savedSearches);
    }

    public LiveData<List<SavedSearches>> getAllRecentSearches() {
        return savedSearchesLiveData;
    }

    public void deleteRecentSearch(SavedSearches savedSearches) {
        repository.deleteRecentSearch(savedSearches);
    }

    /**
     * Deletes by the search text itself instead of a SavedSearches entity.
     */
    public void deleteRecentSearchByName(String searchTopic) {
        repository.deleteRecentSearchByName(searchTopic);
    }

    public void deleteAllRecentSearches() {
        repository.deleteAllRecentSearches();
    }

    // User Topics
    public void addUserTopic(UserTopic userTopic) {
        repository.insertUserTopics(userTopic);
    }

    public LiveData<List<UserTopic>> getAllUserTopics() {
        return userTopicsLiveData;
    }

    public void deleteUserTopic(UserTopic userTopic) {
        repository.deleteUserTopic(userTopic);
    }

    public void deleteAllUserTopics() {
        repository.deleteAllUserTopics();
    }

    // Liked News
    public void insertLikedNews(LikedNews likedNews) {
        // Liked and disliked entries are stored separately; inserting one here does not touch the
        // other list.
        repository.insertLikedNews(likedNews);
    }

    // Disliked news
    public void insertDislikedNews(DislikedNews dislikedNews) {
        repository.insertDisLikedNews(dislikedNews);
    }

    public LiveData<List<LikedNews>> getAllLikedNews() {
        return likedNewsLiveData;
    }

    public LiveData<List<DislikedNews>> getAllDislikedNews() {
        return disLikedNewsLiveData;
    }

    /**
     * Lookup keyed by the news link, the same key used by deleteLikedNews and deleteDislikedNews.
     */
    public int isNewsLiked(String newsLink) {
        return repository.isNewsLiked(newsLink);
    }

    public int isNewsDisliked(String newsLink) {
        return repository.isNewsDisliked(newsLink);
    }

    public void deleteDislikedNews(String newsLink) {
        repository.deleteDisLikedNews(newsLink);
    }

    public void deleteLikedNews(String newsLink) {
        repository.deleteLikedNews(newsLink);
    }

    // User Categories
    public void insertCategory(UserCategories userCategories) {
        repository.insertUserCategory(userCategories);
    }

    public LiveData<List<UserCategories>> getAllCategories() {
        return userCategoriesLiveData;
    }

    /**
     * Checked by numeric category id, the same key deleteCategory uses.
     */
    public int isCategoryAvailable(int categoryId) {
        return repository.isCategoryAvailable(categoryId);
    }

    public void deleteAllCategories() {
        repository.deleteAllCategories();
    }

    /**
     * Deletes by id, so callers need not load the UserCategories row first.
     */
    public void deleteCategory(int categoryId) {
        repository.deleteUserCategory(categoryId);
    }
}
