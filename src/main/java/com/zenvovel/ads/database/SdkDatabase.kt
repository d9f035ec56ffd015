/*
 * Room database of SdkEntity rows, kept in a file named "com.zenvovel.ads" and shared through one
 * cached instance. getInstance builds the database on its first call and returns the same object
 * afterwards. An upgrade from version 1, or any downgrade, recreates the tables and discards
 * existing data instead of needing a migration.
 */
package com.zenvovel.ads.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvovel.ads.database.dao.SdkDao
import com.zenvovel.ads.database.entity.SdkEntity

@Database(version = 2, entities = [SdkEntity::class], exportSchema = false)
internal abstract class SdkDatabase : RoomDatabase() {

    //region DAO
    abstract fun getDao(): SdkDao
    //endregion

    companion object Provider {
        //region Instance
        private var instance: SdkDatabase? = null
        //endregion

        //region Helpers
        private fun buildDatabase(context: Context) = Room
                .databaseBuilder(context, SdkDatabase::class.java, "com.zenvovel.ads")
                .fallbackToDestructiveMigrationFrom(1)
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        //endregion

        fun getInstance(context: Context): SdkDatabase = instance
                ?: buildDatabase(context).also { instance = it }
    }

}
