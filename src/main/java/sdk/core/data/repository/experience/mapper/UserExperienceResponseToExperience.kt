/*
 * Maps an experience response from the server into Experience. The id, name and settings id are
 * copied directly. The player settings are built from the response's settings block, and the play
 * request from its action fields. ExperienceElementMapper reads the words and ColorMapper reads
 * the accent colour. If either throws, the whole mapping stops.
 */
package sdk.core.data.repository.experience.mapper

import com.norvinia.data.network.models.UserExperienceResponse
import javax.inject.Inject
import sdk.core.common.util.ColorMapper
import sdk.core.domain.model.Experience
import sdk.core.domain.model.PlayerSettings

/** An experience as the server sends it, to the SDK's Experience; throws on a value it cannot read. */
class UserExperienceResponseToExperience @Inject constructor(
    private val colorMapper: ColorMapper,
    private val elementMapper: ExperienceElementMapper,
) {
    fun map(response: UserExperienceResponse): Experience {
        // The settings' autoPlay feeds both PlayerSettings and the request, so the two always
        // agree. A null floatingPlayer means the floating player is disabled.
        val settings = response.playerSettings
        return Experience(
            details = Experience.Details(id = response.id, name = response.name, settingsId = response.settingsId),
            playerSettings = PlayerSettings(
                playerMode = elementMapper.playerMode(settings.mode),
                autoPlay = settings.autoPlay,
                accentColor = settings.accentColor,
                accentColorInt = colorMapper.parse(settings.accentColor),
                theme = elementMapper.theme(settings.theme),
                isFloatingPlayerEnabled = settings.floatingPlayer ?: false,
            ),
            request = elementMapper.request(
                response.PlayerAction, response.PlayerActionValue, response.playlist, settings.autoPlay
            ),
        )
    }
}
