package com.norvinia.data.network.models

/** The playlists on offer (NorviniaV2Api.getPlaylists), as playlist items. */
data class PlaylistsResponse(
    val playlists: List<ItemsResponse>
)
