/*
 * Has no serialization annotations; both fields start null and are set through the setters after
 * the no-argument constructor.
 */
package com.wellalix.sciencenews.models;

/** One opensearch result: a title and its article URL. */
public class WikiSearch {
    private String title;
    private String url;

    public WikiSearch() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
