package app.core.ui.navigation

/** A screen of the SDK's UI, named to the assistant when it starts from that screen. */
interface Screen
