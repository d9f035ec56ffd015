/*
 * Wraps a non-null list of SectionResponse entries, which may be empty.
 */
package com.norvinia.data.network.models

data class SectionsResponse(
    val sections: List<SectionResponse>
)
