/*
 * Supplies the SDK event payload, or null when there is none.
 */
package sdk.core.domain.contract

import sdk.core.domain.model.SdkEventPayload

interface SdkEventPayloadProvider {
    fun getSdkEventPayload(): SdkEventPayload?
}
