/*
 * Copies a keyword's key, category, source, sourceId and selected flag into the server's form,
 * adding the caller's position.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.KeyRequestResponse
import javax.inject.Inject
import sdk.core.domain.model.Keyword

/** A keyword as sent back to the server, at [position] within its category. */
class InterestKeywordMapper @Inject constructor() {
    fun map(keyword: Keyword, position: Int): KeyRequestResponse =
        KeyRequestResponse(keyword.key, keyword.category, keyword.source, keyword.sourceId, position, keyword.selected)
}
