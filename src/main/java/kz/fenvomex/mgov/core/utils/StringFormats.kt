/*
 * Holds a shared format pattern for numbered labels.
 */
package kz.fenvomex.mgov.core.utils

object StringFormats {
    /**
     * For example, String.format(NUMBER_FORMAT, "42") gives "№ 42".
     */
    const val NUMBER_FORMAT = "№ %s"
}
