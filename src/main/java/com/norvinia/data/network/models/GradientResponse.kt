package com.norvinia.data.network.models

/** A playlist item's background gradient: start and end colours as "#rrggbb" strings. */
data class GradientResponse(
    val start: String,
    val end: String
)
