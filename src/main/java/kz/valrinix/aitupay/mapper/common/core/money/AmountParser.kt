/*
 * Builds Amount values from a units and nanos pair, from formatted text, or from a Double, each
 * with an optional nanos scale and currency code that default to Amount's constants. The text path
 * normalizes separators, then parses through a per-thread DecimalFormat that uses a comma as
 * decimal separator and space grouping, returning a BigDecimal.
 */
package kz.valrinix.aitupay.mapper.common.core.money

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal object AmountParser {
    fun parse(
        units: Long,
        nanos: Int,
        nanosScale: BigDecimal = Amount.DEFAULT_NANOS_SCALE,
        currencyCode: String = Amount.DEFAULT_CURRENCY_CODE
    ): Amount {
        return Amount(
            amount = units.toBigDecimal() + nanos.toBigDecimal().divide(nanosScale),
            currencyCode = currencyCode,
            nanosScale = nanosScale
        )
    }

    fun parse(
        value: String,
        nanosScale: BigDecimal = Amount.DEFAULT_NANOS_SCALE,
        currencyCode: String = Amount.DEFAULT_CURRENCY_CODE
    ): Amount {
        // Treat '.' as the decimal separator too and drop grouping spaces before parsing
        val normalized = value
            .replace('.', ',')
            .replace(" ", "")
            .replace("\u00A0", "")
            .let { if (it.isEmpty() || it == "") "0" else it }
        return Amount(
            amount = PARSE_FORMAT.get()?.parse(normalized) as BigDecimal,
            currencyCode = currencyCode,
            nanosScale = nanosScale
        )
    }

    fun parse(
        value: Double,
        nanosScale: BigDecimal = Amount.DEFAULT_NANOS_SCALE,
        currencyCode: String = Amount.DEFAULT_CURRENCY_CODE
    ): Amount {
        return Amount(
            amount = value.toBigDecimal(),
            currencyCode = currencyCode,
            nanosScale = nanosScale
        )
    }

    private val SYMBOLS = DecimalFormatSymbols().apply {
        minusSign = '\u2212'
        decimalSeparator = ','
        groupingSeparator = ' '
    }

    /**
     * DecimalFormat is not thread-safe, so each thread gets its own instance.
     */
    private val PARSE_FORMAT = object : ThreadLocal<DecimalFormat>() {
        override fun initialValue(): DecimalFormat {
            return DecimalFormat("#,##0.##", SYMBOLS).apply {
                // Makes parse return BigDecimal, which the cast in the text parse relies on.
                isParseBigDecimal = true
            }
        }
    }
}
