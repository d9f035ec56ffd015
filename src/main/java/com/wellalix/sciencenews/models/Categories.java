/*
 * Gson fills id and name from the keys named in the annotations, and the no-argument constructor
 * and setters also allow building one in code.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

/** One entry of wp/v2/categories. */
public class Categories {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    /**
     * Leaves id at 0 and name null until Gson or the setters set them.
     */
    public Categories() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
