/*
 * Wraps a single Burst value, linking Images to Burst.
 */
package com.norvinia.data.network.models

data class Placeholder(
        val burst: Burst
)
