/*
 * Declares the database as a Transacter exposing one query object per table. Its companion
 * supplies the schema and a factory, both forwarding to DatabaseImpl through extension functions
 * on KClass<Database>, so callers never name the implementation.
 */
package sdk.core.storage

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import db.FavoriteBurstQueries
import db.Favorite_burst
import db.ListenedBurstQueries
import db.Listened_burst
import db.PlayHistoryQueries
import db.PlaylistRequestQueries

/** In the form SQLDelight 1.5 generates for the database `sdk.core.storage.Database` (the db package's .sq files). */
public interface Database : Transacter {
  public val favoriteBurstQueries: FavoriteBurstQueries

  public val listenedBurstQueries: ListenedBurstQueries

  public val playHistoryQueries: PlayHistoryQueries

  public val playlistRequestQueries: PlaylistRequestQueries

  public companion object {
    public val Schema: SqlDriver.Schema
      get() = Database::class.schema

    /**
     * The two adapters convert the Instant columns of favorite_burst and listened_burst.
     * play_history keeps played_at as a raw Long and needs none.
     */
    public operator fun invoke(
      driver: SqlDriver,
      favorite_burstAdapter: Favorite_burst.Adapter,
      listened_burstAdapter: Listened_burst.Adapter
    ): Database = Database::class.newInstance(driver, favorite_burstAdapter, listened_burstAdapter)
  }
}
