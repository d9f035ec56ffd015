/*
 * Looks up strings through the injected context, so callers need no Context of their own.
 */
package sdk.core.common.util

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The application's resources for classes that are not views (DaggerAppComponent hands one to the
 * user preferences). Members are added as callers need them.
 */
@Singleton
class ResourceProvider @Inject constructor(private val context: Context) {
    /**
     * An id that does not exist throws Resources.NotFoundException.
     */
    fun getString(@StringRes id: Int): String = context.getString(id)
}
