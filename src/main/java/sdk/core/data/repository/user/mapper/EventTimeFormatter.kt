/*
 * Prints epoch milliseconds as an ISO-8601 UTC instant; whole seconds print no fraction, and 250
 * ms prints .250.
 */
package sdk.core.data.repository.user.mapper

import javax.inject.Inject
import org.threeten.bp.Instant

/** An event's moment as the event server reads it: ISO-8601 in UTC (e.g. 2026-12-14T10:00:00.250Z). */
class EventTimeFormatter @Inject constructor() {
    fun format(epochMillis: Long): String = Instant.ofEpochMilli(epochMillis).toString()
}
