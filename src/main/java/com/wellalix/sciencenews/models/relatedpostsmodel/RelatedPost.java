/*
 * Gson reads each related entry's id and title, here a plain string rather than a Title object.
 * Equality and hashCode use only the id, so a HashSet keeps one entry per id.
 */
package com.wellalix.sciencenews.models.relatedpostsmodel;

import com.google.gson.annotations.SerializedName;

/** One entry of a post's "jetpack-related-posts"; two entries are equal when their ids are. */
public class RelatedPost {
    @SerializedName("id")
    private int relatedPostId;
    @SerializedName("title")
    private String relatedPostTitle;

    public int getRelatedPostId() {
        return relatedPostId;
    }

    public String getRelatedPostTitle() {
        return relatedPostTitle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RelatedPost && ((RelatedPost) o).relatedPostId == relatedPostId;
    }

    @Override
    public int hashCode() {
        return relatedPostId;
    }
}
