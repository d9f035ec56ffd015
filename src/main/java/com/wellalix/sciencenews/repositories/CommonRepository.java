/*
 * Wraps the app's remote endpoints in asynchronous Retrofit calls, each of which hands its outcome
 * to a LiveData that callers observe. A typical method creates a new MutableLiveData and sets it
 * to loading on the calling thread. It then enqueues a request on one of RetrofitClient's clients
 * (the main one, the SciQuest one, the AFN one or the wiki-search one) and returns at once, and
 * the callback later replaces the value with success or error. No state is kept between calls, so
 * every call sends a new request and returns a new LiveData. Transport failures become user-facing
 * messages, and most failure callbacks also log to Firebase Crashlytics. insertNotificationCount
 * returns nothing and only logs its outcome.
 */
package com.wellalix.sciencenews.repositories;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.wellalix.sciencenews.communication.network.RetrofitClient;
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
import com.wellalix.sciencenews.utils.Resource;
import com.wellalix.sciencenews.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Holds no instance fields, so its methods share no state and can be called on any instance.
 * Because each method calls LiveData.setValue, both the method and its callbacks must run on the
 * main thread; the callbacks rely on Retrofit's Android default of delivering results there.
 */
public class CommonRepository {

    /**
     * Shared log tag for the categories, media and premium-post paths; other methods log under
     * their own ad hoc tags.
     */
    public static final String TAG = "ResponseCheck";

    //request for list of categories
    public MutableLiveData<Resource<List<Categories>>> requestCategories() {
        // A new holder is made for each call, so two calls never share or overwrite each other's
        // result.
        final MutableLiveData<Resource<List<Categories>>> listOfCategories = new MutableLiveData<>();
        // Setting loading before enqueueing means an observer that attaches right after this
        // method returns sees the pending state first.
        listOfCategories.setValue(Resource.loading());
        
        // The logged address is a fixed string and is not read from the call, so it does not
        // follow changes to getCategories.
        Log.i(TAG, "Requesting categories from API: https://scinews.example/wp-json/wp/v2/categories?page=1&per_page=20");
        
        // enqueue returns at once; the callback runs later, after the LiveData has already gone
        // back to the caller.
        RetrofitClient.getRetrofitClient().getCategories().enqueue(new Callback<List<Categories>>() {
            @Override
            public void onResponse(Call<List<Categories>> call, Response<List<Categories>> response) {
                Log.d(TAG, "Categories API Response Code: " + response.code());
                // A non-2xx status or a null body both reach the error branch below, so after
                // onResponse this method's LiveData always holds success or error.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, "Categories received, count: " + response.body().size());
                    // A successful but empty list is reported as an error, so observers that get
                    // success can count on at least one category.
                    if (response.body().isEmpty()) {
                        Log.w(TAG, "Categories list is empty");
                        listOfCategories.setValue(Resource.error("No categories found", null));
                    } else {
                        Log.i(TAG, "Categories loaded successfully");
                        listOfCategories.setValue(Resource.success(response.body()));
                    }
                } else {
                    String errorMsg = "Error loading categories";
                    // message() is the HTTP reason phrase; it goes only to the log, and the
                    // observer gets the fixed text above.
                    Log.e(TAG, "Categories API error: " + response.code() + " " + response.message());
                    listOfCategories.setValue(Resource.error(errorMsg, null));
                }
            }

            @Override
            public void onFailure(Call<List<Categories>> call, Throwable t) {
                // Crashlytics gets the throwable's string as a breadcrumb log line, not as a
                // recorded exception.
                FirebaseCrashlytics.getInstance().log(t.toString());
                // Because the IOException test comes first, any IOException subtype, socket
                // timeouts included, maps to the no-connection text. The second branch matches
                // only java.util.concurrent.TimeoutException. In other cases the text is
                // t.getMessage(), which can be null.
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                        t.getMessage();
                
                Log.e(TAG, "Categories API failure: " + errorMsg, t);
                Utils.infoLog("API_ERROR", "error: " + errorMsg);
                // Error resources carry null data, so observers must read the message and not the
                // payload on this path.
                listOfCategories.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfCategories;
    }

    //request for list of posts with category
    public MutableLiveData<Resource<List<Post>>> requestPosts(String category, int pageNumber) {
        // Logged when the request is made, before any response comes back.
        Log.i(TAG, "onResponse: posts with category");
        final MutableLiveData<Resource<List<Post>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // The LiveData carries only the page asked for; combining pages is left to the caller.
        RetrofitClient.getRetrofitClient().getPosts(category, pageNumber).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                // Concatenating call adds the Call's toString to the logged status code.
                Utils.infoLog("responseCode", "code: " + response.code() + call);
                // Only status 200 counts here. Other 2xx codes such as 204 go to the generic
                // error, even though isSuccessful would accept them.
                if (response.code() == 200) {
                    // isSuccessful is already implied by the 200 check; the null test guards the
                    // isEmpty call on the body.
                    if (response.isSuccessful() && response.body() != null) {
                        // An empty page maps to "No news found", so an observer paging forward
                        // sees this error as soon as a page comes back empty.
                        if (response.body().isEmpty()) {
                            listOfPosts.setValue(Resource.error("No news found", null));
                        } else {
                            listOfPosts.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfPosts.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                // Also written to the device log under a separate tag so it can be filtered apart
                // from TAG.
                Log.i("AFNPostErrorStatus", t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for list of SciQuest posts
    public MutableLiveData<Resource<List<SciQuestPostModel>>> requestSciQuestPosts(int pageNumber) {
        final MutableLiveData<Resource<List<SciQuestPostModel>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // Uses the SciQuest client instead of the main one; the fixed true is passed through as
        // getSciQuestPosts' second argument.
        RetrofitClient.getRetrofitClientForSciQuest().getSciQuestPosts(pageNumber, true).enqueue(new Callback<List<SciQuestPostModel>>() {
            @Override
            public void onResponse(Call<List<SciQuestPostModel>> call, Response<List<SciQuestPostModel>> response) {
                // A non-empty list becomes success and an empty one becomes the "No posts found"
                // error.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isEmpty()) {
                        listOfPosts.setValue(Resource.error("No posts found", null));
                    } else {
                        listOfPosts.setValue(Resource.success(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SciQuestPostModel>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for list of posts without category
    public MutableLiveData<Resource<List<Post>>> requestPostsWithNoCategory(int pageNumber) {
        Log.i(TAG, "onResponse: post without category");
        final MutableLiveData<Resource<List<Post>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // Uses the getPosts overload that takes only a page number, so no category filter is sent.
        RetrofitClient.getRetrofitClient().getPosts(pageNumber).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isEmpty()) {
                            listOfPosts.setValue(Resource.error("No news found", null));
                        } else {
                            listOfPosts.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfPosts.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                // Unlike requestPosts, the fallback is the fixed text "Error" and not
                // t.getMessage(), so observers on this path never get a null message.
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                "Error";
                // The chosen message is also written through the app's info logger under an API
                // error tag.
                Utils.infoLog("API_ERROR", "error: " + errorMsg);
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for list of posts matching a search query
    public MutableLiveData<Resource<List<Post>>> requestPostWithSearchQuery(String searchQuery, int pageNumber) {
        Log.i(TAG, "onResponse: post with search query");
        final MutableLiveData<Resource<List<Post>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // The query is passed on as given, so an empty string still sends a request; the endpoint
        // decides what it matches.
        RetrofitClient.getRetrofitClient().getPostsWithSearchQuery(searchQuery, pageNumber).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isEmpty()) {
                            listOfPosts.setValue(Resource.error("No news found", null));
                        } else {
                            listOfPosts.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfPosts.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                "Error";
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for list of posts by date with category
    public MutableLiveData<Resource<List<Post>>> requestPostsByDate(String endDate, String startDate, int pageNumber, String categoryId) {
        Log.i(TAG, "onResponse: post by date");
        final MutableLiveData<Resource<List<Post>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // The argument order is endDate, then startDate. Both are Strings, so swapping them at a
        // call site compiles without complaint and sends the range reversed.
        RetrofitClient.getRetrofitClient().getPostsByDate(endDate, startDate, pageNumber, categoryId).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isEmpty()) {
                            listOfPosts.setValue(Resource.error("No news found", null));
                        } else {
                            listOfPosts.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfPosts.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                "Error";
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for list of posts by date without category
    public MutableLiveData<Resource<List<Post>>> requestPostsByDateWithNoCategory(String endDate, String startDate, int pageNumber) {
        Log.i(TAG, "onResponse: post by date");
        final MutableLiveData<Resource<List<Post>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // Uses the three-argument getPostsByDate overload, which has the same date range and
        // paging but no category.
        RetrofitClient.getRetrofitClient().getPostsByDate(endDate, startDate, pageNumber).enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.code() == 200) {
                    // Here the null-body check comes first and isSuccessful is tested in each
                    // branch. Under the 200 guard isSuccessful is true, so the outcome matches the
                    // other post methods.
                    if (response.body() != null) {
                        if (response.isSuccessful() && response.body().isEmpty()) {
                            listOfPosts.setValue(Resource.error("No news found", null));
                        } else if (response.isSuccessful()) {
                            listOfPosts.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfPosts.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                "Error";
                listOfPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfPosts;
    }

    //request for trending news from AFN server
    public MutableLiveData<Resource<List<TrendingNews>>> requestTrendingNews() {
        final MutableLiveData<Resource<List<TrendingNews>>> listOfTrendingNews = new MutableLiveData<>();
        listOfTrendingNews.setValue(Resource.loading());
        // Trending items come from the AFN client, not the main post client.
        RetrofitClient.getAfnClient().getTrendingNews().enqueue(new Callback<List<TrendingNews>>() {
            @Override
            public void onResponse(Call<List<TrendingNews>> call, Response<List<TrendingNews>> response) {
                // Same rules as the post methods: only 200 is accepted, and an empty list is the
                // "No news found" error.
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isEmpty()) {
                            listOfTrendingNews.setValue(Resource.error("No news found", null));
                        } else {
                            listOfTrendingNews.setValue(Resource.success(response.body()));
                        }
                    }
                } else {
                    listOfTrendingNews.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<TrendingNews>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                Utils.infoLog("API_ERROR", "error: " + errorMsg);
                listOfTrendingNews.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfTrendingNews;
    }

    //request for list of Youtube videos from AFN server
    public MutableLiveData<Resource<List<YoutubeVideo>>> requestYoutubeVideos() {
        final MutableLiveData<Resource<List<YoutubeVideo>>> listOfVideos = new MutableLiveData<>();
        listOfVideos.setValue(Resource.loading());
        // Fetches the video list from the AFN client.
        RetrofitClient.getAfnClient().getYoutubeVideos().enqueue(new Callback<List<YoutubeVideo>>() {
            @Override
            public void onResponse(Call<List<YoutubeVideo>> call, Response<List<YoutubeVideo>> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isEmpty()) {
                            listOfVideos.setValue(Resource.error("No videos found", null));
                        } else {
                            // Kept in a local so the count and titles below can be logged from the
                            // same list that is published.
                            List<YoutubeVideo> youtubeVideoList = response.body();

                            // Logs the item count; the empty string in front turns the int into a
                            // String for Log.i.
                            Log.i("AFN Videos Size :", "" + youtubeVideoList.size());
                            // Success is published before the titles are logged, so active
                            // observers are notified before the logging loop runs.
                            listOfVideos.setValue(Resource.success(response.body()));

                            try {
                                // Writes one log line per video, so a list of 50 produces 50
                                // entries under the same tag.
                                for (int i = 0; i < youtubeVideoList.size(); i++) {
                                    Log.i("AFN Videos List", youtubeVideoList.get(i).getVideoTitle());
                                }
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }


                        }
                    }
                } else {
                    listOfVideos.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<YoutubeVideo>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                Utils.infoLog("API_ERROR", "error: " + errorMsg);
                listOfVideos.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfVideos;
    }

    //request for list of most liked news from AFN server
    public MutableLiveData<Resource<List<UsersRecommendations>>> requestUsersRecommendedNews() {
        final MutableLiveData<Resource<List<UsersRecommendations>>> listOfLikedNews = new MutableLiveData<>();
        listOfLikedNews.setValue(Resource.loading());
        // Pulls the recommendation list from the AFN client.
        RetrofitClient.getAfnClient().getUserSuggestions().enqueue(new Callback<List<UsersRecommendations>>() {
            @Override
            public void onResponse(Call<List<UsersRecommendations>> call, Response<List<UsersRecommendations>> response) {
                if (response.code() == 200) {
                    // Unlike the other list requests, an empty list is delivered as success here,
                    // so observers must handle zero items.
                    if (response.isSuccessful() && response.body() != null) {
                        listOfLikedNews.setValue(Resource.success(response.body()));
                    }
                } else {
                    listOfLikedNews.setValue(Resource.error("Something went wrong", null));
                }
            }

            @Override
            public void onFailure(Call<List<UsersRecommendations>> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfLikedNews.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfLikedNews;
    }

    //request for list of recent notifications from AFN server
    public MutableLiveData<Resource<RecentNotification>> requestRecentNotifications() {
        final MutableLiveData<Resource<RecentNotification>> listOfRecentNotifications = new MutableLiveData<>();
        listOfRecentNotifications.setValue(Resource.loading());
        // The body is a single RecentNotification object and not a list, so there is no empty
        // check.
        RetrofitClient.getAfnClient().getRecentNotifications().enqueue(new Callback<RecentNotification>() {
            @Override
            public void onResponse(Call<RecentNotification> call, Response<RecentNotification> response) {
                // Any non-null successful body counts as success, whatever it contains.
                if (response.isSuccessful() && response.body() != null) {
                    listOfRecentNotifications.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<RecentNotification> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfRecentNotifications.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfRecentNotifications;
    }

    //request for content of a notification on post id
    public MutableLiveData<Resource<NotificationContent>> requestNotificationContent(String postId) {
        final MutableLiveData<Resource<NotificationContent>> notificationContent = new MutableLiveData<>();
        notificationContent.setValue(Resource.loading());
        // postId is a String here, while the related-post methods take an int id.
        RetrofitClient.getAfnClient().getNotificationContent(postId).enqueue(new Callback<NotificationContent>() {
            @Override
            public void onResponse(Call<NotificationContent> call, Response<NotificationContent> response) {
                if (response.isSuccessful() && response.body() != null) {
                    notificationContent.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<NotificationContent> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                notificationContent.setValue(Resource.error(errorMsg, null));
            }
        });
        return notificationContent;
    }

    /**
     * Turns a search query into a list of title and URL pairs by parsing a positional JSON array
     * by hand, because the reply has no named fields for a model class to bind. The five arguments
     * go straight to getWikiSearchResult, and only the query varies per call.
     */
    public MutableLiveData<Resource<List<WikiSearch>>> requestWikiSearchResult(String searchQuery) {
        // Observers get either success with at least one entry or an error; an empty success list
        // is never sent from this method.
        final MutableLiveData<Resource<List<WikiSearch>>> listOfWikiSearchResult = new MutableLiveData<>();

        listOfWikiSearchResult.setValue(Resource.loading());

        // The response is typed as a raw JsonElement so the array can be read by index below, not
        // mapped by Gson into a model.
        RetrofitClient.getRetrofitClientForWikiSearch().getWikiSearchResult("json", "opensearch", searchQuery, 5, "normal").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The Gson tree is turned back into text so org.json can parse it and give
                // index-based access.
                String res = null;
                try {
                    // For a non-2xx status Retrofit leaves body() null, so HTTP errors also end in
                    // this branch with the generic message.
                    if (response.body() != null)
                        res = response.body().toString();
                    else {
                        listOfWikiSearchResult.setValue(Resource.error("Something went wrong", null));
                        // Returning here skips the parsing, so no JSONArray is built from a null
                        // string.
                        return;
                    }

                    // A null body is reported as an error above; malformed JSON makes this
                    // constructor throw JSONException, which the catch below only prints, so the
                    // LiveData stays in loading.
                    JSONArray jsonArray = new JSONArray(res);

                    // Collects one WikiSearch per title; it is only published once every entry has
                    // been added.
                    List<WikiSearch> jsonArrayList = new ArrayList<>();

                    // An empty title array means the search matched nothing. That is sent as "No
                    // result found" instead of an empty success.
                    if(jsonArray.getJSONArray(1).length()==0){
                        listOfWikiSearchResult.setValue(Resource.error("No result found", null));
                        return;
                    }

                    // opensearch returns [query, titles, descriptions, urls]
                    for (int i = 0; i < jsonArray.getJSONArray(1).length(); i++) {

                        // Titles and URLs are paired by the same index i, so entry i of array 1
                        // and entry i of array 3 form one WikiSearch. For example, two titles with
                        // two URLs give two items, and the descriptions in array 2 are never read.
                        // If array 3 were shorter, get(i) would throw JSONException.
                        WikiSearch wiki = new WikiSearch();
                        wiki.setTitle(jsonArray.getJSONArray(1).get(i).toString());
                        wiki.setUrl(jsonArray.getJSONArray(3).get(i).toString());

                        jsonArrayList.add(wiki);
                    }

                    // Published only after the loop has finished, so observers see the whole list
                    // at once and never a partial one.
                    listOfWikiSearchResult.setValue(Resource.success(jsonArrayList));

                } catch (JSONException e) {
                    // The exception goes to standard error only; the Crashlytics logging used in
                    // onFailure is not used for parse errors.
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfWikiSearchResult.setValue(Resource.error(errorMsg, null));
            }
        });

        return listOfWikiSearchResult;
    }

    //request for list of related posts on post id
    public MutableLiveData<Resource<RelatedPosts>> requestRelatedPosts(int postId) {
        final MutableLiveData<Resource<RelatedPosts>> listOfRelatedPosts = new MutableLiveData<>();
        listOfRelatedPosts.setValue(Resource.loading());
        // The int post id is handed to getRelatedPosts on the main client; the reply is one
        // RelatedPosts object.
        RetrofitClient.getRetrofitClient().getRelatedPosts(postId).enqueue(new Callback<RelatedPosts>() {
            @Override
            public void onResponse(Call<RelatedPosts> call, Response<RelatedPosts> response) {
                // Any non-null successful body becomes success; there is no empty check because
                // the result is not a list.
                if (response.isSuccessful() && response.body() != null) {
                    listOfRelatedPosts.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<RelatedPosts> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfRelatedPosts.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfRelatedPosts;
    }

    //request for details of a related post on post id
    public MutableLiveData<Resource<RelatedPostContent>> requestRelatedPostContent(int postId) {
        final MutableLiveData<Resource<RelatedPostContent>> listOfRelatedPostContent = new MutableLiveData<>();
        listOfRelatedPostContent.setValue(Resource.loading());
        // Fetches the full content for one related post by its int id.
        RetrofitClient.getRetrofitClient().getRelatedPostContent(postId).enqueue(new Callback<RelatedPostContent>() {
            @Override
            public void onResponse(Call<RelatedPostContent> call, Response<RelatedPostContent> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listOfRelatedPostContent.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<RelatedPostContent> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.toString());
                String errorMsg = t instanceof IOException ? "No internet connection" :
                        t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                t.getMessage();
                listOfRelatedPostContent.setValue(Resource.error(errorMsg, null));
            }
        });
        return listOfRelatedPostContent;
    }

    /**
     * Sends a notification-count increment for the given id and app name and does not wait for the
     * result. Nothing is returned, and the outcome only reaches the log.
     */
    public void insertNotificationCount(String id, String appName) {
        // The call's type wraps Response<String> inside Retrofit's own Response, so the value
        // logged on success is the outer response's toString.
        RetrofitClient.getAfnClient().incrementNotificationCount(id, appName).enqueue(new Callback<Response<String>>() {
            @Override
            public void onResponse(Call<Response<String>> call, Response<Response<String>> response) {
                Utils.infoLog("NotificationCount", response.toString());
            }

            @Override
            public void onFailure(Call<Response<String>> call, Throwable t) {
                // getMessage() can be null for some throwables; this is the only trace of a failed
                // increment.
                Utils.infoLog("NotificationCount", t.getMessage());

            }
        });
    }

     //sends a liked news item to the server
     public MutableLiveData<Resource<LikeNewsResponse>> insertLikedNewsOnServer(int isLiked, String newsTitle, String newsImage, String newsUrl) {
         // Unlike insertNotificationCount, this write returns a LiveData so the caller can see
         // whether the server accepted the like.
         final MutableLiveData<Resource<LikeNewsResponse>> likedNewsResponse = new MutableLiveData<>();

         Call<LikeNewsResponse> call;

         // Set to loading before the call is built, so observers see a pending state even while
         // the request is being set up.
         likedNewsResponse.setValue(Resource.loading());

         // isLiked and the three news fields are passed to postLikedNews as given; this method
         // adds no checks on them.
         call = RetrofitClient.getAfnClient().postLikedNews(isLiked, newsTitle, newsImage, newsUrl);

         Callback<LikeNewsResponse> callback = new Callback<LikeNewsResponse>() {
             @Override
             public void onResponse(Call<LikeNewsResponse> call, Response<LikeNewsResponse> response) {
                 if(response.isSuccessful() && response.body() != null) {
                     likedNewsResponse.setValue(Resource.success(response.body()));
                 }
             }

             @Override
             public void onFailure(Call<LikeNewsResponse> call, Throwable t) {
                 // This failure path writes nothing to Crashlytics, unlike most request methods in
                 // this class.
                 String errorMsg = t instanceof IOException ? "No internet connection" :
                         t instanceof TimeoutException ? "Connection timeout, please check your internet connection" :
                                 t.getMessage();
                 likedNewsResponse.setValue(Resource.error(errorMsg, null));
             }
         };

         // Enqueuing the separately built callback behaves the same as the inline anonymous
         // callbacks used elsewhere.
         call.enqueue(callback);

         return likedNewsResponse;
     }

    // Method to fetch media details from the featured media URL
    public MutableLiveData<Resource<MediaDetails>> fetchFeaturedMedia(String mediaUrl) {
        // Not final, but it is still effectively final, which is what lets the anonymous callback
        // capture it.
        MutableLiveData<Resource<MediaDetails>> mediaDetailsLiveData = new MutableLiveData<>();
        mediaDetailsLiveData.setValue(Resource.loading());
        // mediaUrl must be non-null; split would throw on null before any request is made.
        Log.d(TAG, "Fetching featured media from URL: " + mediaUrl);
        // Extract the media ID from the URL
        String[] urlParts = mediaUrl.split("/");
        // Takes the last path segment as the id. For a URL ending in "/media/42" this gives "42",
        // and "/media/42/" also gives "42", since split drops trailing empty strings. A string
        // with no slash is used whole.
        String mediaId = urlParts[urlParts.length - 1];

        // Create a Retrofit service for media API
        Retrofit retrofit = RetrofitClient.newBuilder()
                .baseUrl(RetrofitClient.sciQuestBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Each call builds a new Retrofit instance from RetrofitClient.newBuilder() with the
        // SciQuest base URL and a Gson converter, instead of reusing one of the shared clients.
        MediaApiService mediaApiService = retrofit.create(MediaApiService.class);

        // The extracted id fills the {id} segment of the interface's path.
        Call<MediaDetails> call = mediaApiService.getMediaDetails(mediaId);
        call.enqueue(new Callback<MediaDetails>() {
            @Override
            public void onResponse(Call<MediaDetails> call, Response<MediaDetails> response) {
                // A non-success status or a null body becomes an error, so this method's LiveData
                // always leaves loading once a response arrives.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, "Media details fetched successfully");
                    mediaDetailsLiveData.setValue(Resource.success(response.body()));
                } else {
                    Log.e(TAG, "Failed to fetch media details: " + response.code());
                    mediaDetailsLiveData.setValue(Resource.error("Failed to fetch media details", null));
                }
            }

            @Override
            public void onFailure(Call<MediaDetails> call, Throwable t) {
                Log.e(TAG, "Error fetching media details", t);
                // The message is built by string concatenation, so a null getMessage() shows up as
                // the text "null".
                mediaDetailsLiveData.setValue(Resource.error("Error fetching media details: " + t.getMessage(), null));
            }
        });

        return mediaDetailsLiveData;
    }

    // Media API service interface
    public interface MediaApiService {
        /**
         * Resolved against the SciQuest base URL set in fetchFeaturedMedia. Retrofit URL-encodes
         * the id by default, because encoded is not set.
         */
        @GET("wp-json/wp/v2/media/{id}")
        Call<MediaDetails> getMediaDetails(@Path("id") String mediaId);
    }

    /**
     * Loads one page of premium posts from the SciQuest client, with the fixed true passed as
     * getPremiumPosts' second argument. Every response and failure is turned into success or
     * error, and an empty list counts as success.
     */
    public MutableLiveData<Resource<List<SciQuestPostModel>>> fetchPremiumPosts(int page) {
        final MutableLiveData<Resource<List<SciQuestPostModel>>> listOfPosts = new MutableLiveData<>();
        listOfPosts.setValue(Resource.loading());
        // The page number is logged so a failed page can be matched to its request in the device
        // log.
        Log.d(TAG, "Fetching premium posts, page: " + page);

        RetrofitClient.getRetrofitClientForSciQuest().getPremiumPosts(page, true).enqueue(new Callback<List<SciQuestPostModel>>() {
            @Override
            public void onResponse(Call<List<SciQuestPostModel>> call, Response<List<SciQuestPostModel>> response) {
                // An empty list is delivered as success here, whereas requestSciQuestPosts turns
                // an empty list into an error.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, "Premium posts fetched successfully, count: " + response.body().size());
                    listOfPosts.setValue(Resource.success(response.body()));
                } else {
                    Log.e(TAG, "Failed to fetch premium posts: " + response.code());
                    // Only the status code is logged; the observer gets a fixed message without
                    // it.
                    listOfPosts.setValue(Resource.error("Failed to fetch premium posts", null));
                }
            }

            @Override
            public void onFailure(Call<List<SciQuestPostModel>> call, Throwable t) {
                Log.e(TAG, "Error fetching premium posts", t);
                // This failure path is not sent to Crashlytics; only the device log keeps the
                // stack trace.
                listOfPosts.setValue(Resource.error("Error fetching premium posts: " + t.getMessage(), null));
            }
        });

        return listOfPosts;
    }

}
