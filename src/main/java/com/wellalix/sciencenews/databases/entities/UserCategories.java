/*
 * Room row for user_categories, one per chosen category; Room uses the empty constructor and
 * setters, code uses the ignored three-argument one, and identity rests on the id alone.
 */
package com.wellalix.sciencenews.databases.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A news category the user chose (0 = "All"). Two entries are equal when their ids are. */
@Entity(tableName = "user_categories")
public class UserCategories {
    /**
     * Supplied by the caller, not generated, so an id always names the same row.
     */
    @PrimaryKey
    private int categoryId;
    private String categoryName;
    private boolean categoryAvailable;

    public UserCategories() {
    }

    @Ignore
    public UserCategories(int categoryId, String categoryName, boolean categoryAvailable) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryAvailable = categoryAvailable;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCategoryAvailable() {
        return categoryAvailable;
    }

    public void setCategoryAvailable(boolean categoryAvailable) {
        this.categoryAvailable = categoryAvailable;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only ids: entries with id 3 but different names or flags are equal, and null or
        // other types are not.
        return o instanceof UserCategories && ((UserCategories) o).categoryId == categoryId;
    }

    @Override
    public int hashCode() {
        // Using the id itself as the hash keeps equal entries in the same bucket.
        return categoryId;
    }
}
