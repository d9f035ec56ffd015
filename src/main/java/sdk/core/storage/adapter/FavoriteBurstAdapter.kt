/*
 * Converts favorite_burst.added_at between Instant and Long epoch milliseconds. DatabaseModule
 * plugs it into Favorite_burst.Adapter.
 */
package sdk.core.storage.adapter

import com.squareup.sqldelight.ColumnAdapter
import javax.inject.Inject
import org.threeten.bp.Instant

/** `favorite_burst.added_at`: the time a burst was marked favourite, kept as epoch milliseconds. */
class FavoriteBurstAdapter @Inject constructor() : ColumnAdapter<Instant, Long> {
    override fun decode(databaseValue: Long): Instant = Instant.ofEpochMilli(databaseValue)

    /**
     * toEpochMilli drops sub-millisecond precision, so 1.0005 s reads back as 1.000 s.
     */
    override fun encode(value: Instant): Long = value.toEpochMilli()
}
