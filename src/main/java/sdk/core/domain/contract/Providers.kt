package sdk.core.domain.contract

import sdk.core.domain.model.PlayerType
import sdk.core.domain.model.SdkEventPayload

interface PlayerTypeProvider {
    fun provide(): PlayerType
}

interface AppVisibilityProvider {
    fun isAppVisible(): Boolean
}

interface SdkEventPayloadProvider {
    fun getSdkEventPayload(): SdkEventPayload?
}
