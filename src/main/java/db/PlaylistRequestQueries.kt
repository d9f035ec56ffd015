/*
 * Stores, per playlist id, the request type and value that produced it, and a later insert for the
 * same id replaces them. Since playlist_id is the key, selectByPlaylistId yields at most one row
 * and an unknown id yields none. The mapper overload lets callers build their own type.
 */
package db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * In the form SQLDelight 1.5 generates from `db/PlaylistRequest.sq` (the request that produced a
 * played playlist, so that a history entry can ask for it again):
 * ```
 * CREATE TABLE playlist_request (
 *   playlist_id TEXT NOT NULL PRIMARY KEY,
 *   request_type TEXT NOT NULL,
 *   request_value TEXT NOT NULL
 * );
 *
 * selectByPlaylistId:
 * SELECT * FROM playlist_request WHERE playlist_id = ?;
 *
 * insert:
 * INSERT OR REPLACE INTO playlist_request(playlist_id, request_type, request_value) VALUES (?, ?, ?);
 * ```
 */
public interface PlaylistRequestQueries : Transacter {
  public fun <T : Any> selectByPlaylistId(playlist_id: String, mapper: (
    playlist_id: String,
    request_type: String,
    request_value: String
  ) -> T): Query<T>

  public fun selectByPlaylistId(playlist_id: String): Query<Playlist_request>

  public fun insert(
    playlist_id: String,
    request_type: String,
    request_value: String
  ): Unit
}
