/*
 * One history row as selectAll() returns it; image_url may be null.
 */
package db

public data class Play_history(
  public val playlist_id: String,
  public val title: String,
  public val image_url: String?,
  public val played_at: Long
)
