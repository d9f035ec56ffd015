/*
 * Pairs a premium post with an image URL that starts as null and is set later, once found.
 */
package com.wellalix.sciencenews.ui.fragments

import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel

/** A premium post with the image URL found for it through its featured media, if any. */
class PostWithCustomImage(val post: SciQuestPostModel) {
    var customImageUrl: String? = null
}
