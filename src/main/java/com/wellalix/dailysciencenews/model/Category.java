/*
 * Mutable bean filled by setters. A new instance has id 0, which is the value given below for the
 * all-posts tab, and a null name.
 */
package com.wellalix.dailysciencenews.model;

/**
 * A feed tab: a WordPress category id (or 0/111/112 for all, trending and videos) and its name.
 */
public class Category {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
