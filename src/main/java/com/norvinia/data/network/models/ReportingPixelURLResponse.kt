/*
 * Carries a pixel URL along with its position, both as text and as a Double.
 */
package com.norvinia.data.network.models

data class ReportingPixelURLResponse(
    val PixelURL: String,
    val PositionText: String,
    val Position: Double
)
