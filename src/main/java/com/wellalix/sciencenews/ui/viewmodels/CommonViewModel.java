/*
 * Gives screens one place to ask for remote news data, with every request delegated to a
 * CommonRepository and returned as LiveData wrapped in Resource. Categories are requested once at
 * construction and cached, while every other getter asks the repository again on each call.
 * getPosts is the only method with its own logic: it turns the current filter state into one of
 * five repository queries. getSciQuestPosts re-publishes the repository stream through its own
 * LiveData so a loading state is visible immediately.
 */
package com.wellalix.sciencenews.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellalix.sciencenews.models.Categories;
import com.wellalix.sciencenews.models.LikeNewsResponse;
import com.wellalix.sciencenews.models.MediaDetails;
import com.wellalix.sciencenews.models.NotificationContent;
import com.wellalix.sciencenews.models.TrendingNews;
import com.wellalix.sciencenews.models.UsersRecommendations;
import com.wellalix.sciencenews.models.WikiSearch;
import com.wellalix.sciencenews.models.YoutubeVideo;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel;
import com.wellalix.sciencenews.models.recentnotificationmodel.RecentNotification;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPostContent;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPosts;
import com.wellalix.sciencenews.repositories.CommonRepository;
import com.wellalix.sciencenews.utils.Resource;
import com.wellalix.sciencenews.utils.Utils;

import java.util.List;

public class CommonViewModel extends ViewModel {

    /**
     * Built by this view model itself, so every request made through it shares one repository
     * instance.
     */
    private final CommonRepository commonRepository;
    /**
     * Filled once from the constructor; later getCategories calls reuse this instance instead of
     * sending a new request.
     */
    private final MutableLiveData<Resource<List<Categories>>> categoriesLiveData;

    /**
     * Because the request runs here, categories start loading as soon as the view model is first
     * created, before any screen asks for them.
     */
    public CommonViewModel() {
        // Initialize repository and LiveData
        commonRepository = new CommonRepository();
        // Request categories when ViewModel is created
        categoriesLiveData = commonRepository.requestCategories();
    }

    // --- Category Data ---
    public LiveData<Resource<List<Categories>>> getCategories() {
        // Returns the cached instance, so observers added after a configuration change see the
        // last result without a refetch.
        return categoriesLiveData;
    }

    // --- Blog Posts ---
    public LiveData<Resource<List<Post>>> getPosts(String mainCat, String finalCategories, String searchTopic, int pageNet, boolean isByDate, String startDate, String endDate) {
        Utils.infoLog("SELECTED_CAT", "cat: " + mainCat);

        // Case 1: No category selected
        if (!isByDate && mainCat.equals("0")) {
            // Values "", "101", "102", "0,101,102" and "0" fall back to the uncategorised feed,
            // e.g. finalCategories "5,7" requests posts for "5,7" while "101" requests posts with
            // no category.
            if (!finalCategories.isEmpty() && !finalCategories.equals("101") &&
                    !finalCategories.equals("102") && !finalCategories.equals("0,101,102") &&
                    !finalCategories.equals("0")) {

                Utils.infoLog("RequestType", "Final cats not empty");
                Utils.infoLog("RequestType", finalCategories);
                return commonRepository.requestPosts(finalCategories, pageNet);
            } else {
                Utils.infoLog("RequestType", "Final cats empty");
                Utils.infoLog("RequestType", finalCategories);
                Utils.infoLog("RequestType", "Type: Posts with no category");
                return commonRepository.requestPostsWithNoCategory(pageNet);
            }
        }
        // Case 2: Category selected, no search query
        else if (!isByDate && searchTopic.isEmpty() && !mainCat.equals("0")) {
            Utils.infoLog("RequestType", "Type: Posts with category");
            return commonRepository.requestPosts(mainCat, pageNet);
        }
        // Case 3: Search query typed
        else if (!isByDate && !searchTopic.isEmpty() && mainCat.isEmpty()) {
            Utils.infoLog("RequestType", "Type: Posts with search");
            return commonRepository.requestPostWithSearchQuery(searchTopic, pageNet);
        }
        // Case 4: Date filter, no category
        else if (isByDate && mainCat.equals("0")) {
            Utils.infoLog("RequestType", "Type: By Date With No Category");
            // endDate is passed before startDate, matching the repository's parameter order.
            return commonRepository.requestPostsByDateWithNoCategory(endDate, startDate, pageNet);
        }
        // Case 5: Date filter with specific category
        else if (isByDate && !mainCat.equals("0")) {
            Utils.infoLog("RequestType", "Type: By Date With Category");
            return commonRepository.requestPostsByDate(endDate, startDate, pageNet, mainCat);
        }
        else {
            // Reached when not filtering by date, searchTopic is non-empty and mainCat is neither
            // "0" nor empty; callers then receive null.
            return null;
        }
    }

    // --- SciQuest Posts ---
    public LiveData<Resource<List<SciQuestPostModel>>> getSciQuestPosts(int pageNumberValue) {
        // Each call creates a fresh LiveData, so two calls produce two independent streams.
        MutableLiveData<Resource<List<SciQuestPostModel>>> listMutableLiveData = new MutableLiveData<>();
        // Set synchronously before the repository replies, so an observer attached right away
        // first sees the loading state.
        listMutableLiveData.setValue(Resource.loading());

        // observeForever has no lifecycle owner, so this forwarder keeps copying every value the
        // repository emits whether or not anyone observes listMutableLiveData.
        commonRepository.requestSciQuestPosts(pageNumberValue).observeForever(listResource -> {
            listMutableLiveData.setValue(listResource);
        });

        return listMutableLiveData;
    }

    // --- Trending News ---
    public LiveData<Resource<List<TrendingNews>>> getTrendingNews() {
        // Only exceptions thrown while building the request are caught; the error is logged and
        // null is returned, so callers must check for null.
        try {
            return commonRepository.requestTrendingNews();
        } catch (Exception e) {
            Utils.infoLog("API_ERROR", "error: " + e.getMessage());
            return null;
        }
    }

    // --- Youtube Videos ---
    public LiveData<Resource<List<YoutubeVideo>>> getYoutubeVideos() {
        return commonRepository.requestYoutubeVideos();
    }

    // --- Related Posts ---
    public LiveData<Resource<RelatedPosts>> getRelatedPosts(int postId) {
        return commonRepository.requestRelatedPosts(postId);
    }

    public LiveData<Resource<RelatedPostContent>> getRelatedPostContent(int postId) {
        return commonRepository.requestRelatedPostContent(postId);
    }

    // --- Notifications ---
    public LiveData<Resource<RecentNotification>> getRecentNotifications() {
        return commonRepository.requestRecentNotifications();
    }

    public LiveData<Resource<NotificationContent>> getNotificationContent(String contentId) {
        return commonRepository.requestNotificationContent(contentId);
    }

    // --- Recommendations & Search ---
    public LiveData<Resource<List<UsersRecommendations>>> getUsersRecommendedNews() {
        return commonRepository.requestUsersRecommendedNews();
    }

    public LiveData<Resource<List<WikiSearch>>> getWikiSearchResult(String searchQuery) {
        return commonRepository.requestWikiSearchResult(searchQuery);
    }

    // --- User Actions ---
    public void insertNotificationCount(String postId, String app) {
        commonRepository.insertNotificationCount(postId, app);
    }

    public LiveData<Resource<LikeNewsResponse>> insertLikedNewsOnServer(int isLiked, String title, String image, String url) {
        return commonRepository.insertLikedNewsOnServer(isLiked, title, image, url);
    }

    // --- Media & Premium ---
    public LiveData<Resource<MediaDetails>> getMediaDetails(String mediaUrl) {
        return commonRepository.fetchFeaturedMedia(mediaUrl);
    }

    public LiveData<Resource<List<SciQuestPostModel>>> getPremiumPosts() {
        // The no-argument form always asks for page 1.
        return getPremiumPosts(1);
    }

    public LiveData<Resource<List<SciQuestPostModel>>> getPremiumPosts(int page) {
        return commonRepository.fetchPremiumPosts(page);
    }
}
