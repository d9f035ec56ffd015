package com.norvinia.data.network.models

/** An error the SDK reports about itself (NorviniaApi.postSdkError). */
data class ErrorRequest(
    val applicationKey: String?,
    val experienceId: String?,
    val message: String?,
    val sdkVersion: String,
    val platform: String
)
