/*
 * One favourites row; Adapter carries the converter between added_at's Instant and its stored
 * Long.
 */
package db

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.Instant

public data class Favorite_burst(
  public val burst_id: String,
  public val title: String,
  public val added_at: Instant
) {
  public class Adapter(
    public val added_atAdapter: ColumnAdapter<Instant, Long>
  )
}
