/*
 * One stored request, as selectByPlaylistId returns it.
 */
package db

public data class Playlist_request(
  public val playlist_id: String,
  public val request_type: String,
  public val request_value: String
)
