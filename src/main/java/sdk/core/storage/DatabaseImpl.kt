/*
 * Implements Database on a single SqlDriver. DatabaseImpl builds one query object per table, all
 * sharing that driver, and holds the column adapters those objects use through their database
 * reference. Reads return Query objects whose listeners sit in a per-query copy-on-write list.
 * Every write executes its statement and then calls notifyQueries with the list for that table's
 * reads, so observers re-run their SELECT. Schema creates the four tables at version 1.
 */
package sdk.core.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList
import db.FavoriteBurstQueries
import db.Favorite_burst
import db.ListenedBurstQueries
import db.Listened_burst
import db.PlayHistoryQueries
import db.Play_history
import db.PlaylistRequestQueries
import db.Playlist_request
import kotlin.reflect.KClass
import org.threeten.bp.Instant

// In the form SQLDelight 1.5 generates (DatabaseImpl.kt); the statements are those of the .sq files, quoted
// in the KDoc of each *Queries interface. Every value is bound as a statement parameter.

internal val KClass<Database>.schema: SqlDriver.Schema
  get() = DatabaseImpl.Schema

/**
 * The only way to build DatabaseImpl from outside this file, since the class is private.
 * Database's companion invoke calls it.
 */
internal fun KClass<Database>.newInstance(
  driver: SqlDriver,
  favorite_burstAdapter: Favorite_burst.Adapter,
  listened_burstAdapter: Listened_burst.Adapter
): Database = DatabaseImpl(driver, favorite_burstAdapter, listened_burstAdapter)

/**
 * The adapters are fields because the query objects encode and decode Instant columns through
 * database.favorite_burstAdapter and database.listened_burstAdapter.
 */
private class DatabaseImpl(
  driver: SqlDriver,
  internal val favorite_burstAdapter: Favorite_burst.Adapter,
  internal val listened_burstAdapter: Listened_burst.Adapter
) : TransacterImpl(driver), Database {
  // Each query object receives this instance so its writes can reach listener lists through
  // database. Their constructors only store the reference, so nothing reads it before DatabaseImpl
  // finishes initialising.
  public override val favoriteBurstQueries: FavoriteBurstQueriesImpl = FavoriteBurstQueriesImpl(this, driver)

  public override val listenedBurstQueries: ListenedBurstQueriesImpl = ListenedBurstQueriesImpl(this, driver)

  public override val playHistoryQueries: PlayHistoryQueriesImpl = PlayHistoryQueriesImpl(this, driver)

  public override val playlistRequestQueries: PlaylistRequestQueriesImpl = PlaylistRequestQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    // The driver runs create only when the database file has no schema yet.
    public override val version: Int
      get() = 1

    // A null identifier and zero parameters run each DDL statement uncached, with nothing bound.
    // Every table has a TEXT primary key, which the INSERT OR REPLACE statements below rely on to
    // overwrite an existing row instead of failing.
    public override fun create(driver: SqlDriver): Unit {
      driver.execute(null, """
          |CREATE TABLE favorite_burst (
          |  burst_id TEXT NOT NULL PRIMARY KEY,
          |  title TEXT NOT NULL,
          |  added_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE listened_burst (
          |  burst_id TEXT NOT NULL PRIMARY KEY,
          |  listened_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // image_url is the only nullable column in the schema. played_at has no adapter, so
      // PlayHistoryQueriesImpl binds and reads it as a plain Long.
      driver.execute(null, """
          |CREATE TABLE play_history (
          |  playlist_id TEXT NOT NULL PRIMARY KEY,
          |  title TEXT NOT NULL,
          |  image_url TEXT,
          |  played_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Keyed by playlist_id like play_history, so each playlist holds at most one request row.
      driver.execute(null, """
          |CREATE TABLE playlist_request (
          |  playlist_id TEXT NOT NULL PRIMARY KEY,
          |  request_type TEXT NOT NULL,
          |  request_value TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}

/**
 * Reads and writes favorite_burst, converting added_at through the favourite adapter. Both insert
 * and delete notify the selectAll listeners.
 */
private class FavoriteBurstQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteBurstQueries {
  /**
   * Listeners of every live selectAll Query. A copy-on-write list lets notifyQueries iterate it
   * while queries are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor columns follow SELECT * in table order: burst_id, title, added_at. The !! holds because
   * all three columns are NOT NULL. The newest favourite comes first.
   */
  public override fun <T : Any> selectAll(mapper: (
    burst_id: String,
    title: String,
    added_at: Instant
  ) -> T): Query<T> = Query(-1303560337, selectAll, driver, "FavoriteBurst.sq", "selectAll", """
  |SELECT * FROM favorite_burst ORDER BY added_at DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      database.favorite_burstAdapter.added_atAdapter.decode(cursor.getLong(2)!!)
    )
  }

  /**
   * Default mapper that builds the Favorite_burst row type.
   */
  public override fun selectAll(): Query<Favorite_burst> = selectAll { burst_id, title, added_at ->
    Favorite_burst(
      burst_id,
      title,
      added_at
    )
  }

  public override fun insert(
    burst_id: String,
    title: String,
    added_at: Instant
  ): Unit {
    // INSERT OR REPLACE on the primary key makes this an upsert. Adding a burst_id already present
    // replaces its title and added_at, so re-favouriting moves it to the top of the added_at DESC
    // list.
    driver.execute(1117375457, """
    |INSERT OR REPLACE INTO favorite_burst(burst_id, title, added_at) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, burst_id)
      bindString(2, title)
      // Bind indexes are 1-based and follow the order of the ? placeholders.
      bindLong(3, database.favorite_burstAdapter.added_atAdapter.encode(added_at))
    }
    // Runs after the write so every open selectAll query re-queries and sees the change.
    notifyQueries(1117375457, {database.favoriteBurstQueries.selectAll})
  }

  public override fun delete(burst_id: String): Unit {
    // Deleting an absent burst_id changes no row and raises no error. Observers are still
    // notified.
    driver.execute(1017210701, """DELETE FROM favorite_burst WHERE burst_id = ?""", 1) {
      bindString(1, burst_id)
    }
    notifyQueries(1017210701, {database.favoriteBurstQueries.selectAll})
  }
}

/**
 * Records which bursts were heard. A burst heard twice keeps one row, with the later listened_at.
 */
private class ListenedBurstQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ListenedBurstQueries {
  internal val selectAllIds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The SELECT has no ORDER BY, so id order is undefined. The stores turn the result into a Set.
   */
  public override fun selectAllIds(): Query<String> = Query(-1951482478, selectAllIds, driver,
      "ListenedBurst.sq", "selectAllIds", "SELECT burst_id FROM listened_burst") { cursor ->
    cursor.getString(0)!!
  }

  public override fun insert(burst_id: String, listened_at: Instant): Unit {
    driver.execute(-1440452287, """
    |INSERT OR REPLACE INTO listened_burst(burst_id, listened_at) VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, burst_id)
      bindLong(2, database.listened_burstAdapter.listened_atAdapter.encode(listened_at))
    }
    // Notifies selectAllIds listeners even when the upsert only refreshed listened_at.
    notifyQueries(-1440452287, {database.listenedBurstQueries.selectAllIds})
  }
}

/**
 * Reads and writes play_history. played_at passes through as epoch milliseconds with no adapter.
 */
private class PlayHistoryQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PlayHistoryQueries {
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * image_url is read without !! because the column is nullable. Rows come newest played_at first.
   */
  public override fun <T : Any> selectAll(mapper: (
    playlist_id: String,
    title: String,
    image_url: String?,
    played_at: Long
  ) -> T): Query<T> = Query(1893419540, selectAll, driver, "PlayHistory.sq", "selectAll", """
  |SELECT * FROM play_history ORDER BY played_at DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)!!
    )
  }

  public override fun selectAll(): Query<Play_history> = selectAll { playlist_id, title, image_url,
      played_at ->
    Play_history(
      playlist_id,
      title,
      image_url,
      played_at
    )
  }

  public override fun insert(
    playlist_id: String,
    title: String,
    image_url: String?,
    played_at: Long
  ): Unit {
    driver.execute(-1692766906, """
    |INSERT OR REPLACE INTO play_history(playlist_id, title, image_url, played_at) VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, playlist_id)
      bindString(2, title)
      // A null image_url is bound as SQL NULL.
      bindString(3, image_url)
      bindLong(4, played_at)
    }
    notifyQueries(-1692766906, {database.playHistoryQueries.selectAll})
  }
}

private class PlaylistRequestQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PlaylistRequestQueries {
  /**
   * Shared by every SelectByPlaylistIdQuery whatever its playlist_id, so any insert notifies all
   * of them.
   */
  internal val selectByPlaylistId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * This read takes an argument, so it uses a Query subclass that binds playlist_id each time the
   * query executes.
   */
  public override fun <T : Any> selectByPlaylistId(playlist_id: String, mapper: (
    playlist_id: String,
    request_type: String,
    request_value: String
  ) -> T): Query<T> = SelectByPlaylistIdQuery(playlist_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * playlist_id_ avoids shadowing the parameter. It holds the same id read back from the row.
   */
  public override fun selectByPlaylistId(playlist_id: String): Query<Playlist_request> =
      selectByPlaylistId(playlist_id) { playlist_id_, request_type, request_value ->
    Playlist_request(
      playlist_id_,
      request_type,
      request_value
    )
  }

  public override fun insert(
    playlist_id: String,
    request_type: String,
    request_value: String
  ): Unit {
    // A second request for the same playlist replaces its type and value.
    driver.execute(-402853165, """
    |INSERT OR REPLACE INTO playlist_request(playlist_id, request_type, request_value) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, playlist_id)
      bindString(2, request_type)
      bindString(3, request_value)
    }
    // Notifies every selectByPlaylistId query, not only the one for this playlist_id.
    notifyQueries(-402853165, {database.playlistRequestQueries.selectByPlaylistId})
  }

  /**
   * Inner so that execute can use driver and the shared selectByPlaylistId listener list.
   */
  private inner class SelectByPlaylistIdQuery<out T : Any>(
    public val playlist_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByPlaylistId, mapper) {
    /**
     * Re-executed each time the Query runs, binding this instance's playlist_id. Because
     * playlist_id is the primary key, the cursor holds at most one row.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1380574458, """
    |SELECT * FROM playlist_request WHERE playlist_id = ?
    """.trimMargin(), 1) {
      bindString(1, playlist_id)
    }

    /**
     * Returns the .sq file and query label rather than the SQL text.
     */
    public override fun toString(): String = "PlaylistRequest.sq:selectByPlaylistId"
  }
}
