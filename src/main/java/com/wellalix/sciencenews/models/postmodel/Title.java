/*
 * Gson fills postTitle from "rendered"; it stays null when that key is absent.
 */
package com.wellalix.sciencenews.models.postmodel;

import com.google.gson.annotations.SerializedName;

/** The "title" object of a wp/v2 post. */
public class Title {
    @SerializedName("rendered")
    public String postTitle;
}
