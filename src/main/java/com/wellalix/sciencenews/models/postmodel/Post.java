/*
 * Gson maps one post's id, title, content and featured image URL into these private fields, which
 * are read only through the getters.
 */
package com.wellalix.sciencenews.models.postmodel;

import com.google.gson.annotations.SerializedName;

/** One entry of wp/v2/posts. Two posts are equal when their ids are. */
public class Post {
    @SerializedName("id")
    private int postId;
    @SerializedName("title")
    private Title title;
    @SerializedName("content")
    private Content content;
    @SerializedName("jetpack_featured_media_url")
    private String postImageUrl;

    public int getPostId() {
        return postId;
    }

    public Title getTitle() {
        return title;
    }

    public Content getContent() {
        return content;
    }

    public String getPostImageUrl() {
        return postImageUrl;
    }

    /**
     * Only postId is compared, so a re-fetched copy with a changed title or content still counts
     * as the same post; hashCode returns that id to stay consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Post && ((Post) o).postId == postId;
    }

    @Override
    public int hashCode() {
        return postId;
    }
}
