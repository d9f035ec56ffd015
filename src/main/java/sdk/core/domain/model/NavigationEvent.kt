package sdk.core.domain.model

/** The name the screens give to app events. */
typealias NavigationEvent = AppEvent
