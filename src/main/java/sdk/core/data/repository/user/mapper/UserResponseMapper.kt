/*
 * Reduces the server's user answer to a domain User holding only its userId.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.UserResponse
import javax.inject.Inject
import sdk.core.domain.model.User

class UserResponseMapper @Inject constructor() {
    fun map(response: UserResponse): User = User(response.userId)
}
