/*
 * Answers whether the host app counts as visible right now.
 */
package sdk.core.domain.contract

interface AppVisibilityProvider {
    fun isAppVisible(): Boolean
}
