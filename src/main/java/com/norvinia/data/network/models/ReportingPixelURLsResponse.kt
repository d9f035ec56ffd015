/*
 * Holds the same three values as ReportingPixelURLResponse, but with lowercase property names.
 */
package com.norvinia.data.network.models

data class ReportingPixelURLsResponse(
    val pixelURL: String,
    val positionText: String,
    val position: Double
)
