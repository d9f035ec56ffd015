/*
 * One listened row; Adapter converts listened_at between Instant and its stored Long.
 */
package db

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.Instant

public data class Listened_burst(
  public val burst_id: String,
  public val listened_at: Instant
) {
  public class Adapter(
    public val listened_atAdapter: ColumnAdapter<Instant, Long>
  )
}
