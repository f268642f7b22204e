/*
 * Holds the units and nanos text of an entered amount and derives a display form and a compact
 * form without spaces.
 */
package kz.valrinix.aitupay.mapper.common.core.money

internal data class AmountText(
    val units: String = "",
    val nanos: String = "",
    val appendDelimiter: Boolean = false
) {

    val masked = buildString {
        append(units)
        if (appendDelimiter) append(',')
        append(nanos)
    }

    val extracted = buildString {
        append(units.replace(" ", ""))
        // All-zero nanos are dropped, so units "1 200" with nanos "00" yield "1200".
        if (nanos.any { it != '0' }) {
            append(',')
            append(nanos)
        }
    }

    val isEmpty: Boolean = units.isEmpty() && nanos.isEmpty()

    val isNotEmpty: Boolean = !isEmpty

    val endsWithDelimiter: Boolean = masked.endsWith(',')

}
