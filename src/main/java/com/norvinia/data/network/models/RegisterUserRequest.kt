package com.norvinia.data.network.models

/** Registers this device's user (NorviniaApi.registerUser); the same deviceId gets the same user back. */
data class RegisterUserRequest(
    val deviceId: String,
    val applicationKey: String?,
    val platform: String,
    val sdkVersion: String,
    val model: String?,
    val osVersion: String?,
    val requestSource: String?
)
