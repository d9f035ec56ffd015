/*
 * Lets a hosting context run the assistant animation from a view for a screen, and keeps track of
 * the targets that attach and detach.
 */
package app.core.common.assistant.animation

import android.view.View
import app.core.ui.navigation.Screen

/**
 * Implemented by a hosting context that plays the assistant animation: targets attach while they
 * are on screen, and [start] runs the animation from a view for a screen.
 */
interface AssistantAnimationContainer {
    fun start(view: View, screen: Screen)
    fun attach(target: AssistantAnimationTarget)
    fun detach(target: AssistantAnimationTarget)
}
