/*
 * Gson fills postContent with the post body's rendered HTML, or leaves it null when the key is
 * absent.
 */
package com.wellalix.sciencenews.models.postmodel;

import com.google.gson.annotations.SerializedName;

/** The "content" object of a wp/v2 post. */
public class Content {
    @SerializedName("rendered")
    public String postContent;
}
