/*
 * Pairs a type string and text with a list of Double coordinates whose length is not fixed.
 */
package com.norvinia.data.network.models

data class LocationResponse(
        val type: String,
        val coordinates: List<Double>,
        val text: String
)
