/*
 * Turns a domain interest category back into the server's preference shape, handing each keyword
 * and its place in the list to InterestKeywordMapper.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.PreferenceRequestResponse
import javax.inject.Inject
import sdk.core.domain.model.InterestCategory

class InterestCategoryToPreferenceRequestResponse @Inject constructor(
    private val keywordMapper: InterestKeywordMapper,
) {
    /**
     * Each position is the list index, so positions 0, 1, 2 follow the keywords' current order.
     */
    fun map(category: InterestCategory): PreferenceRequestResponse = PreferenceRequestResponse(
        name = category.name,
        displayName = category.displayName,
        image = category.imageUrl,
        keys = category.keywords.mapIndexed { position, keyword -> keywordMapper.map(keyword, position) },
    )
}
