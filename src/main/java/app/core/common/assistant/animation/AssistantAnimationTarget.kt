package app.core.common.assistant.animation

/** A view that can hold the assistant animation of an [AssistantAnimationContainer]. */
interface AssistantAnimationTarget
