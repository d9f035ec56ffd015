/*
 * Room row for downloaded_news: a post's title, URL and saved HTML, fixed at construction, with
 * only the id set afterwards.
 */
package com.wellalix.sciencenews.databases.downloadednews;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A post saved for reading offline, with its HTML. */
@Entity(tableName = "downloaded_news")
public class DownloadedNews {
    /**
     * Stays 0 until insert, when Room assigns the next id; newsUrl has no unique index, so saving
     * a post twice stores two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String newsTitle;
    private final String newsUrl;
    private final String newsHtml;

    public DownloadedNews(String newsTitle, String newsUrl, String newsHtml) {
        this.newsTitle = newsTitle;
        this.newsUrl = newsUrl;
        this.newsHtml = newsHtml;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getNewsHtml() {
        return newsHtml;
    }
}
