/*
 * Turns one server preference into a domain interest category, cleaning its image and ordering its
 * keywords by position.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.PreferenceRequestResponse
import javax.inject.Inject
import sdk.core.domain.model.InterestCategory
import sdk.core.domain.model.Keyword

/** A category of the server's preferences, its keywords in the server's order. */
class PreferenceRequestResponseToInterestCategory @Inject constructor(
    private val imageMapper: InterestImageMapper,
) {
    /**
     * sortedBy is stable: positions 2, 0, 1 give the second, third, then first key sent, and ties
     * keep the server's order.
     */
    fun map(response: PreferenceRequestResponse): InterestCategory = InterestCategory(
        name = response.name,
        displayName = response.displayName,
        imageUrl = imageMapper.map(response.image),
        keywords = response.keys.sortedBy { it.position }
            .map { Keyword(it.key, it.segCategory, it.selected, it.source, it.sourceId) },
    )
}
