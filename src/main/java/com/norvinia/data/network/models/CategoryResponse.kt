/*
 * Holds one category record as an immutable value: names, image references, subcategories, bot
 * names, sort order and flags.
 */
package com.norvinia.data.network.models

/**
 * Visible only inside its module; as a data class, equality compares every property.
 */
internal data class CategoryResponse(
        val Indexes: List<Int>,
        val Name: String,
        val DisplayName: String,
        val Image: String,
        val ImageCount: Int,
        val Images: List<String>,
        val SubCategories: List<String>,
        val BotNames: List<String>,
        val IncludeInRepository: Boolean,
        val Sort: Int,
        val Active: Boolean
)
