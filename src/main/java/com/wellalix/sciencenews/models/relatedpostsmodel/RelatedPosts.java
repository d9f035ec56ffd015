/*
 * Gson fills the list from the "jetpack-related-posts" key; it stays null when the response lacks
 * that key.
 */
package com.wellalix.sciencenews.models.relatedpostsmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A wp/v2 post asked for with _fields=jetpack-related-posts. */
public class RelatedPosts {
    @SerializedName("jetpack-related-posts")
    private List<RelatedPost> relatedPostList;

    public List<RelatedPost> getRelatedPostList() {
        return relatedPostList;
    }
}
