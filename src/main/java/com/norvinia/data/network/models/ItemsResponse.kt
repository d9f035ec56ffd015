/*
 * Carries one item's data as a data class. Eleven properties, including playlistId, gradient and
 * isIcon, are declared nullable, so callers must handle null for them. The others, such as name,
 * DisplayName, image and description, are typed non-null.
 */
package com.norvinia.data.network.models

data class ItemsResponse(
        val playlistId: String?,
        val name: String,
        val DisplayName: String,
        val async: Boolean,
        val image: ImageResponse,
        val description: String,
        val shareUrl: String?,
        val playlistKeywordName: String?,
        val showPlaylistKeyword: Boolean,
        val APIcall: String?,
        val contentType: String?,
        val active: Boolean,
        val gradient: GradientResponse?,
        val isIcon: Boolean?,
        val bottomText: String?,
        val bottomTextAlignment: String?
)
