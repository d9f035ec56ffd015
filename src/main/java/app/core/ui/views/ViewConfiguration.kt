/*
 * A view's data that can build the matching view for a given context.
 */
package app.core.ui.views

import android.content.Context
import android.view.View

/** A view's data, from which the view itself can be built in code. */
interface ViewConfiguration {
    fun createView(context: Context): View
}
