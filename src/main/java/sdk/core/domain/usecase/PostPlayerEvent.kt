/*
 * Builds a player event report from the event and the state around it, then posts it through the
 * user repository on the io dispatcher. The repository's result is returned unchanged.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.UiModeRequestSource
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.UserIdStore
import sdk.core.domain.repository.UserRepository

/** Sends a player event with the moment, session, player and host context it happened in. */
class PostPlayerEvent @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
    private val userIdStore: UserIdStore,
    private val appConfiguration: AppConfiguration,
    private val timestampProvider: TimestampProvider,
    private val playerTypeProvider: PlayerTypeProvider,
    private val networkTypeProvider: NetworkTypeProvider,
    private val appSessionId: AppSessionId,
    private val appVisibilityProvider: AppVisibilityProvider,
    private val uiModeRequestSource: UiModeRequestSource,
    private val sdkEventPayloadProvider: SdkEventPayloadProvider,
    private val sdkInfoProvider: SdkInfoProvider,
) {
    /**
     * userId() may yield null; the report is sent without one rather than registering a user
     * first. The timestamp is the moment of posting, not when the event was created.
     */
    suspend operator fun invoke(event: PlayerEvent): RepositoryResult<Unit> {
        // The context is taken when the event is posted, before the switch to io.
        val report = PlayerEventReport(
            event = event,
            userId = userIdStore.userId(),
            applicationKey = appConfiguration.applicationKey,
            hostApplicationKey = appConfiguration.hostApplicationKey(),
            appVersion = appConfiguration.buildConfig.version,
            sdkVersion = sdkInfoProvider.version,
            timestampMillis = timestampProvider.currentTimeMillis(),
            sessionId = appSessionId.value,
            playerType = playerTypeProvider.provide(),
            networkType = networkTypeProvider.networkType(),
            appVisible = appVisibilityProvider.isAppVisible(),
            requestSource = uiModeRequestSource.requestSource(),
            payload = sdkEventPayloadProvider.getSdkEventPayload(),
        )
        // Only the network post runs on io; its result, success or failure, is passed back
        // unchanged.
        return withContext(dispatchers.io) { userRepository.postPlayerEvent(report) }
    }
}
