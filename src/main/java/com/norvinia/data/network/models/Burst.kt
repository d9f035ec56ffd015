package com.norvinia.data.network.models

/** The placeholder of a burst without an image of its own (app settings: images.placeholder.burst). */
data class Burst(
    val url: String
)
