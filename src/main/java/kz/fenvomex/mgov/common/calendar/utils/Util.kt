/*
 * Pairs the two values, or returns null if either is null.
 */
package kz.fenvomex.mgov.common.calendar.utils

import kotlin.Pair

internal fun <T, R> notNullPair(value: T?, other: R?): Pair<T, R>? {
    return if (value != null && other != null) value to other else null
}
