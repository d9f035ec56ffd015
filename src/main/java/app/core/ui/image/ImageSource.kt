/*
 * A closed set of image sources; loaders switch over its cases.
 */
package app.core.ui.image

import android.net.Uri

/** Where an image is loaded from. */
sealed class ImageSource {
    data class UriSource(val uri: Uri) : ImageSource()
}
