/*
 * Loads an ImageSource into an ImageView with Glide, choosing the load call by the kind of source.
 */
package app.core.ui.util.image

import android.content.Context
import android.widget.ImageView
import app.core.ui.image.ImageSource
import com.bumptech.glide.Glide

/** Loads images into views. */
object ImageLoader {
    /** Loads the image from [source] into [imageView], scaled to fit the view. */
    fun loadImageInContainer(context: Context, source: ImageSource, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops with
        // it.
        when (source) {
            is ImageSource.UriSource -> Glide.with(context).load(source.uri).into(imageView)
        }
    }
}
