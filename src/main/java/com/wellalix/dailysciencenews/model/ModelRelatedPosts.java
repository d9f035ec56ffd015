/*
 * Mutable bean with no constructor arguments. The id, title and image URL are set one by one and
 * read back as 0 or null until their setters run.
 */
package com.wellalix.dailysciencenews.model;

/**
 * One entry of a post's jetpack-related-posts list.
 */
public class ModelRelatedPosts {
    private int id;
    private String title;
    private String featuredImageUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFeaturedImageUrl() { return featuredImageUrl; }
    public void setFeaturedImageUrl(String featuredImageUrl) { this.featuredImageUrl = featuredImageUrl; }
}
