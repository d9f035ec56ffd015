/*
 * Mutable bean with setters only, so a parser can fill the fields in any order; a field that is
 * never set reads back as 0 or null.
 */
package com.wellalix.dailysciencenews.model;

/**
 * A news post of the old feed, as JSONParser fills it from the WordPress and trending/video APIs.
 */
public class Post {
    private int id;
    private String title;
    /**
     * The two image fields are set and read independently, and neither falls back to the other
     * when empty.
     */
    private String thumbnailUrl;
    private String featuredImageUrl;
    private String content;
    private String url;
    /**
     * Holds the text the API sent; nothing here parses or checks it.
     */
    private String date;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getFeaturedImageUrl() { return featuredImageUrl; }
    public void setFeaturedImageUrl(String featuredImageUrl) { this.featuredImageUrl = featuredImageUrl; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
