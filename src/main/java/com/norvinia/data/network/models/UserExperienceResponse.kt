/*
 * Holds one user experience record: its ids, industry and platform codes, playlist, player
 * settings and action; only CreationDate and PlayerActionValue may be null.
 */
package com.norvinia.data.network.models

data class UserExperienceResponse(
    val userId: String,
    val id: String,
    val industry: Int,
    val platforms: List<Int>,
    val settingsId: String,
    val name: String,
    val playlist: Int,
    val CreationDate: String?,
    val playerSettings: PlayerSettingsResponse,
    val PlayerAction: String,
    val PlayerActionValue: String?,
    val CategoryId: Int
)
