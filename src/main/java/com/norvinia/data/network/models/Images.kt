/*
 * Holds one Placeholder, which in turn wraps a Burst value.
 */
package com.norvinia.data.network.models

data class Images(
        val placeholder: Placeholder
)
