package sdk.core.domain.model

/** Everything sent on the app event bus. */
interface AppEvent
