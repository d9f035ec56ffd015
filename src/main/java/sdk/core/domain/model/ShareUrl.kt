/*
 * A share link paired with the burst it was made for.
 */
package sdk.core.domain.model

data class ShareUrl(val burstId: String, val url: String)
