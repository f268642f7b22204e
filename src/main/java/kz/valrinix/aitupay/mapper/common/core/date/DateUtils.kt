/*
 * Turns epoch milliseconds into a threetenbp zoned date-time, using UTC when the caller passes no
 * zone.
 */
package kz.valrinix.aitupay.mapper.common.core.date

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object DateUtils {

    fun zonedDateTime(millis: Long, zoneId: ZoneId = ZoneId.of("UTC")): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), zoneId)
    }
}
