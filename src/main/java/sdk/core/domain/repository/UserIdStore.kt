/*
 * Reads the stored user id (null when there is none) and saves a new one.
 */
package sdk.core.domain.repository

/** Where the registered user's id is kept between runs (the user preferences). */
interface UserIdStore {
    fun userId(): String?
    fun saveUserId(userId: String)
}
