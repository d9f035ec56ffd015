/*
 * Turns JSON from the news service into the app's model lists: category tabs filtered by the
 * user's saved choices, posts with relative dates, related posts, trending items and videos. Each
 * parser walks its array in order, builds one model per element and catches JSON errors itself. A
 * malformed element therefore ends parsing, and the items built before it are returned; the result
 * is never null. Missing images fall back to a fixed default URL, and titles containing numeric
 * character references are decoded through stripHtml.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.format.DateUtils;

import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.Category;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.model.Post;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String TAG = "JSONParser";
    /**
     * Holds the tab ids read by the most recent parseCategories call and stays null until that
     * method runs.
     */
    public static Set<String> selectedTabs = null;


    /**
     * Always starts with All (id 0) and Videos (id 112), and adds Trending (id 111) only when that
     * id is selected. It then keeps the server categories whose id, as a string, is in the saved
     * set. With {"5", "111"} saved and server ids 5 and 7, the result is All, Videos, Trending and
     * category 5.
     */
    public static ArrayList<Category> parseCategories(JSONArray categoriesArray, Context mContext) {
        ArrayList<Category> categories = new ArrayList<>();

        SharedPreferences sharedpreferences = mContext.getSharedPreferences("TABS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // With nothing saved the set is empty, so only All and Videos are returned.
        selectedTabs = sharedpreferences.getStringSet("SELECTED_CATEGORIES", new HashSet<String>());
        selectedTabs.toString();
        editor.commit();

        try {
            Category allCategories = new Category();
            allCategories.setId(0);
            allCategories.setName(AppController.getInstance().getString(R.string.tab_all));
            categories.add(allCategories);

            Category videoTab = new Category();
            videoTab.setId(112);
            videoTab.setName("Videos");
            categories.add(videoTab);

            if (selectedTabs.contains("111")) {
                Category trendingTab = new Category();
                trendingTab.setId(111);
                trendingTab.setName("Trending");
                categories.add(trendingTab);
            }


            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject tabObject = categoriesArray.getJSONObject(i);

                int tabId = tabObject.getInt("id");
                String tabName = tabObject.getString("name");
                new StringBuilder().append("Parsing ").append(tabName).append(", ID ").append(tabId);

                if (!selectedTabs.contains(String.valueOf(tabId))) {
                    continue;
                }


                Category category = new Category();
                category.setId(tabId);
                category.setName(tabName);
                categories.add(category);
            }
        } catch (IllegalStateException | JSONException e) {
            e.printStackTrace();
        }

        return categories;
    }

    // Get Post content
    public static String parsePostContent(JSONObject contentObject, Context mContext) {
        String content = "";

        try {
            // Returns the rendered HTML of the body, or the empty string when "content" or
            // "rendered" is missing.
            content = contentObject.getJSONObject("content").getString("rendered");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }


    // Get Posts
    public static ArrayList<Post> parsePosts(JSONArray postsArray) {
        ArrayList<Post> posts = new ArrayList<>();

        try {
            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObject = postsArray.getJSONObject(i);
                Post post = new Post();
                String featuredImage = "";
                // "title" is required: when it is missing, getJSONObject throws to the outer catch
                // and parsing stops at this post. The fields read with opt methods below default
                // to 0 or an empty string instead.
                post.setTitle(postObject.getJSONObject("title").optString("rendered"));
                try {
                    featuredImage = postObject.getString("jetpack_featured_media_url");
                } catch (IllegalStateException | JSONException e) {
                    e.printStackTrace();
                    featuredImage = "http://static.example/news-default.jpg";

                } finally {
                    post.setThumbnailUrl(featuredImage);
                }

                // Thumbnail and featured image always hold the same value, the default one when
                // the field is absent.
                post.setFeaturedImageUrl(featuredImage);

                post.setContent(postObject.getJSONObject("content").optString("rendered"));
                post.setId(postObject.optInt("id"));
                post.setUrl(postObject.optString("link"));

                // Dates are read as GMT in the pattern below and turned into a phrase relative to
                // now, such as "3 hours ago", with at least minute resolution. A missing date
                // stays "N/A", and any unparseable date keeps its raw text, because the parse
                // failure skips the replacement.
                String postDate = postObject.optString("date", "N/A");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                try {
                    Date past = format.parse(postDate);
                    Date now = Calendar.getInstance().getTime();

                    CharSequence diffTime = DateUtils.getRelativeTimeSpanString(
                            past.getTime(),
                            now.getTime(),
                            DateUtils.MINUTE_IN_MILLIS);

                    postDate = diffTime.toString();

                } catch (ParseException e) {

                    e.printStackTrace();
                }

                post.setDate(postDate);

                String title = post.getTitle();
                // Only titles containing "&#" go through stripHtml, so named entities such as
                // &amp; are left unchanged.
                if (title.contains("&#"))
                    post.setTitle(stripHtml(title));
                posts.add(post);
            }

        } catch (IllegalStateException | JSONException e) {
            // The error is dropped here, leaving the list of posts parsed so far.
            e.getMessage();
        }

        return posts;
    }

    // Get Related Posts
    public static ArrayList<ModelRelatedPosts> parseRelatedPosts(String jsonStr) {
        ArrayList<ModelRelatedPosts> posts = new ArrayList<>();

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray postsArray = jsonObj.getJSONArray("jetpack-related-posts");

            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObj = postsArray.getJSONObject(i);
                ModelRelatedPosts post = new ModelRelatedPosts();
                post.setId(postObj.getInt("id"));
                post.setTitle(postObj.getString("title"));
                String featuredImage = "";
                try {
                    featuredImage = postObj.getJSONObject("img").optString("src");
                } catch (IllegalStateException | JSONException e) {
                    e.printStackTrace();
                    featuredImage = "http://static.example/news-default.jpg";
                } finally {
                    post.setFeaturedImageUrl(featuredImage);
                }

                String title = post.getTitle();
                if (title.contains("&#"))
                    post.setTitle(stripHtml(title));
                posts.add(post);
            }
        } catch (IllegalStateException | JSONException e) {
            e.getMessage();
        }

        return posts;
    }


    /**
     * Each trending item gets its array index as id, the fixed content "trending" and an empty
     * date; "title" and "notify_url" are required.
     */
    public static ArrayList<Post> parseTrendingPosts(JSONArray postsArray) {
        ArrayList<Post> posts = new ArrayList<>();

        try {
            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObject = postsArray.getJSONObject(i);
                Post post = new Post();
                String featuredImage = "";
                post.setTitle(postObject.getString("title"));
                post.setUrl(postObject.getString("notify_url"));
                post.setId(i);
                post.setContent("trending");
                post.setDate("");
                try {
                    featuredImage = postObject.getString("image_url");
                } catch (IllegalStateException | JSONException e) {
                    e.printStackTrace();
                    featuredImage = "http://static.example/news-default.jpg";

                } finally {
                    post.setThumbnailUrl(featuredImage);
                    post.setFeaturedImageUrl(featuredImage);
                }
                posts.add(post);
            }

        } catch (IllegalStateException | JSONException e) {
            e.getMessage();
        }

        return posts;
    }


    /**
     * Builds videos the same way as trending items, with the fixed content "youtube_video";
     * "videoTitle" and "videoUrl" are required.
     */
    public static ArrayList<Post> parseYouTubeVideos(JSONArray videosArray) {
        ArrayList<Post> videos = new ArrayList<>();

        try {
            for (int i = 0; i < videosArray.length(); i++) {
                JSONObject videoObject = videosArray.getJSONObject(i);
                Post video = new Post();
                String featuredImage = "";
                video.setTitle(videoObject.getString("videoTitle"));
                video.setUrl(videoObject.getString("videoUrl"));
                video.setId(i);
                video.setContent("youtube_video");
                video.setDate("");
                try {
                    featuredImage = videoObject.getString("videoThumbnail");
                } catch (IllegalStateException | JSONException e) {
                    e.printStackTrace();
                    featuredImage = "http://static.example/news-default.jpg";

                } finally {
                    video.setThumbnailUrl(featuredImage);
                    video.setFeaturedImageUrl(featuredImage);
                }
                videos.add(video);
            }

        } catch (IllegalStateException | JSONException e) {
            e.getMessage();
        }

        return videos;
    }


    /**
     * Html.fromHtml decodes character references and drops tags, leaving plain text.
     */
    private static String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }

}
