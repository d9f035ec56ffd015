/*
 * Keeps one history entry per playlist: replaying it replaces the row with a new played_at, which
 * moves it to the top of selectAll's newest-first order. played_at is a plain Long with no
 * adapter, unlike the burst tables' Instant columns, and image_url may be null.
 */
package db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * In the form SQLDelight 1.5 generates from `db/PlayHistory.sq`:
 * ```
 * CREATE TABLE play_history (
 *   playlist_id TEXT NOT NULL PRIMARY KEY,
 *   title TEXT NOT NULL,
 *   image_url TEXT,
 *   played_at INTEGER NOT NULL
 * );
 *
 * selectAll:
 * SELECT * FROM play_history ORDER BY played_at DESC;
 *
 * insert:
 * INSERT OR REPLACE INTO play_history(playlist_id, title, image_url, played_at) VALUES (?, ?, ?, ?);
 * ```
 */
public interface PlayHistoryQueries : Transacter {
  public fun <T : Any> selectAll(mapper: (
    playlist_id: String,
    title: String,
    image_url: String?,
    played_at: Long
  ) -> T): Query<T>

  public fun selectAll(): Query<Play_history>

  public fun insert(
    playlist_id: String,
    title: String,
    image_url: String?,
    played_at: Long
  ): Unit
}
