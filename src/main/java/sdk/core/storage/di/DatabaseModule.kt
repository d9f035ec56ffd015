/*
 * Wires storage: a SqlDriver opening the named SQLite file, one Database built on it with the
 * Instant adapters, and the four query objects taken from that Database. Because provideDatabase
 * is Singleton, all query bindings share one Database and one set of listener lists. A write
 * through one store can therefore notify observers in another.
 */
package sdk.core.storage.di

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.Module
import dagger.Provides
import db.FavoriteBurstQueries
import db.Favorite_burst
import db.ListenedBurstQueries
import db.Listened_burst
import db.PlayHistoryQueries
import db.PlaylistRequestQueries
import javax.inject.Singleton
import sdk.core.storage.Database
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter

/** The storage bindings (DaggerAppComponent's `DatabaseModule_*` factories call these). */
@Module
object DatabaseModule {
    /**
     * Changing this name opens a new, empty database file; the old file is never read.
     */
    const val DATABASE_NAME = "norvinia_player.db"

    @Provides
    fun provideSqlDriver(context: Context): SqlDriver =
        AndroidSqliteDriver(Database.Schema, context, DATABASE_NAME)

    @Singleton
    @Provides
    fun provideDatabase(
        driver: SqlDriver,
        favoriteBurstAdapter: FavoriteBurstAdapter,
        listenedBurstAdapter: ListenedBurstAdapter
    ): Database = Database(
        driver,
        Favorite_burst.Adapter(added_atAdapter = favoriteBurstAdapter),
        Listened_burst.Adapter(listened_atAdapter = listenedBurstAdapter)
    )

    /**
     * Each of these returns a val of the singleton Database, so every injection receives the same
     * query object.
     */
    @Singleton
    @Provides
    fun providesFavoriteBurstQueries(database: Database): FavoriteBurstQueries = database.favoriteBurstQueries

    @Singleton
    @Provides
    fun providesListenedBurstQueries(database: Database): ListenedBurstQueries = database.listenedBurstQueries

    @Singleton
    @Provides
    fun providesPlayHistoryQueries(database: Database): PlayHistoryQueries = database.playHistoryQueries

    @Singleton
    @Provides
    fun providesPlaylistRequestQueries(database: Database): PlaylistRequestQueries = database.playlistRequestQueries
}
