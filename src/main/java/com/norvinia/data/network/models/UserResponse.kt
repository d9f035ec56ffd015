package com.norvinia.data.network.models

/** A registered user. */
data class UserResponse(
    val userId: String,
    val deviceId: String,
    val creationDate: String?
)
