/*
 * Typed calls over the favourites table. An insert with an existing burst id replaces that row, so
 * a burst is listed at most once. The Query objects from selectAll notify their listeners when
 * insert or delete changes the table, and Transacter lets several calls run as one transaction.
 */
package db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.Instant

/**
 * In the form SQLDelight 1.5 generates from `db/FavoriteBurst.sq`:
 * ```
 * import org.threeten.bp.Instant;
 *
 * CREATE TABLE favorite_burst (
 *   burst_id TEXT NOT NULL PRIMARY KEY,
 *   title TEXT NOT NULL,
 *   added_at INTEGER AS Instant NOT NULL
 * );
 *
 * selectAll:
 * SELECT * FROM favorite_burst ORDER BY added_at DESC;
 *
 * insert:
 * INSERT OR REPLACE INTO favorite_burst(burst_id, title, added_at) VALUES (?, ?, ?);
 *
 * delete:
 * DELETE FROM favorite_burst WHERE burst_id = ?;
 * ```
 */
public interface FavoriteBurstQueries : Transacter {
  public fun <T : Any> selectAll(mapper: (
    burst_id: String,
    title: String,
    added_at: Instant
  ) -> T): Query<T>

  public fun selectAll(): Query<Favorite_burst>

  public fun insert(
    burst_id: String,
    title: String,
    added_at: Instant
  ): Unit

  public fun delete(burst_id: String): Unit
}
