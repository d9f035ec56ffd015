/*
 * Shorthands for a metadata item's media id, null when unset, and for parsing a string into a Uri.
 */
package sdk.core.common.extensions

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat

val MediaMetadataCompat.id: String? get() = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

fun String.toUri(): Uri = Uri.parse(this)
