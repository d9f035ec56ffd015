/*
 * Describes one section with its items and display options; sectionID, subtitle, buttonText, the
 * ratios, contentType, itemsContentURL and numberOfItems may hold null.
 */
package com.norvinia.data.network.models

data class SectionResponse(
    val title: String,
    val sectionID: Int?,
    val showTitle: Boolean,
    val layout: String,
    val items: List<ItemsResponse>,
    val subtitle: String?,
    val showButton: Boolean,
    val buttonText: String?,
    val widthRatio: Double?,
    val heightRatio: Double?,
    val contentType: String?,
    val itemsContentURL: String?,
    val numberOfItems: Int?
)
