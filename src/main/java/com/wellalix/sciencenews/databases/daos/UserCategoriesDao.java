/*
 * Room queries over user_categories, the user's chosen categories keyed by categoryId: an
 * id-ordered observed list, inserts, a presence count and deletes by id or of every row.
 */
package com.wellalix.sciencenews.databases.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wellalix.sciencenews.databases.entities.UserCategories;

import java.util.List;

@Dao
public interface UserCategoriesDao {
    @Query("SELECT * FROM user_categories ORDER BY categoryId ASC")
    LiveData<List<UserCategories>> getAllCategories();

    /**
     * categoryId is the primary key, so inserting an id already stored overwrites its name and
     * flag rather than adding a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(UserCategories userCategories);

    /** 1 when the category is chosen, else 0. */
    @Query("SELECT COUNT(*) FROM user_categories WHERE categoryId = :categoryId")
    int getCategoryId(int categoryId);

    @Query("DELETE FROM user_categories")
    void deleteAllCategories();

    @Query("DELETE FROM user_categories WHERE categoryId = :categoryId")
    void deleteCategory(int categoryId);
}
