/*
 * Gson fills one post, including its rendered title and content and the _links object.
 * getFeaturedMediaUrl pulls the first featured-media href out of _links, so callers never touch
 * the nested Links and Href types, which stay package-private.
 */
package com.wellalix.sciencenews.models.postmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One entry of the SciQuest site's wp/v2/posts; the featured media is linked through _links. */
public class SciQuestPostModel {
    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("link")
    private String postUrl;
    @SerializedName("title")
    private Rendered title;
    @SerializedName("content")
    private Rendered content;
    @SerializedName("jetpack_featured_media_url")
    private String postImageUrl;
    @SerializedName("_links")
    private Links links;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    public String getPostImageUrl() {
        return postImageUrl;
    }

    /** The wp/v2/media URL of the featured image, or null when the post has none. */
    public String getFeaturedMediaUrl() {
        if (links == null || links.featuredMedia == null || links.featuredMedia.isEmpty()) {
            return null;
        }
        // Only the first entry of the wp:featuredmedia array is used; any further entries are
        // ignored.
        return links.featuredMedia.get(0).href;
    }

    /**
     * Public and static so callers outside the package can read the title and content text, unlike
     * Links and Href.
     */
    public static class Rendered {
        @SerializedName("rendered")
        public String rendered;
    }

    static class Links {
        @SerializedName("wp:featuredmedia")
        List<Href> featuredMedia;
    }

    static class Href {
        @SerializedName("href")
        String href;
    }
}
