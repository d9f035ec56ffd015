/*
 * A two-method listener: one method receives a user action with a media id that may be null, the
 * other a downloaded burst's id.
 */
package sdk.core.player

import sdk.core.analytics.model.UserAction

/** What the listener did with the session's current burst, as MediaControllerCallback derives it. */
interface UserActionCallback {
    fun onUserAction(action: UserAction, mediaId: String?)
    fun onDownloaded(burstId: String)
}
