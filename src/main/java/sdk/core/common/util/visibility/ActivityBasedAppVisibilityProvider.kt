/*
 * Reports the app visible when the top-activity provider's started count is positive.
 */
package sdk.core.common.util.visibility

import javax.inject.Inject
import sdk.core.common.util.TopActivityProvider
import sdk.core.domain.contract.AppVisibilityProvider

/** The app is visible while one of its activities is started. */
class ActivityBasedAppVisibilityProvider @Inject constructor(
    private val topActivityProvider: TopActivityProvider,
) : AppVisibilityProvider {
    /**
     * A count of zero, or anything lower, means not visible; one started activity is enough.
     */
    override fun isAppVisible(): Boolean = topActivityProvider.startedCount > 0
}
