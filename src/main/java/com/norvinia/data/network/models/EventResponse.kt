package com.norvinia.data.network.models

/** The event server's receipt: how many events it holds for the session so far. */
data class EventResponse(
    val accepted: Boolean,
    val count: Int
)
