/*
 * Of the whole post JSON, Gson keeps only "content", reusing Content so the rendered HTML reads as
 * getContent().postContent.
 */
package com.wellalix.sciencenews.models.relatedpostsmodel;

import com.google.gson.annotations.SerializedName;
import com.wellalix.sciencenews.models.postmodel.Content;

/** A wp/v2 post looked up by id, of which only the content is read. */
public class RelatedPostContent {
    @SerializedName("content")
    private Content content;

    public Content getContent() {
        return content;
    }
}
