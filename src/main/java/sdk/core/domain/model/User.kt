/*
 * A registered user, known only by the id the server gives.
 */
package sdk.core.domain.model

data class User(val id: String)
