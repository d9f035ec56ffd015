package com.norvinia.norvinia_player

import android.content.Context
import androidx.startup.Initializer

/**
 * Runs through androidx.startup, so NorviniaPlayer gets a Context before any app code calls it.
 */
internal class ContextInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        NorviniaPlayer.init(context)
        return context
    }

    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
