/*
 * Records listened bursts. A repeated insert only refreshes listened_at, so selectAllIds returns
 * each id once, in no set order, as a Query that notifies listeners after inserts.
 */
package db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.Instant

/**
 * In the form SQLDelight 1.5 generates from `db/ListenedBurst.sq`:
 * ```
 * import org.threeten.bp.Instant;
 *
 * CREATE TABLE listened_burst (
 *   burst_id TEXT NOT NULL PRIMARY KEY,
 *   listened_at INTEGER AS Instant NOT NULL
 * );
 *
 * selectAllIds:
 * SELECT burst_id FROM listened_burst;
 *
 * insert:
 * INSERT OR REPLACE INTO listened_burst(burst_id, listened_at) VALUES (?, ?);
 * ```
 */
public interface ListenedBurstQueries : Transacter {
  public fun selectAllIds(): Query<String>

  public fun insert(burst_id: String, listened_at: Instant): Unit
}
