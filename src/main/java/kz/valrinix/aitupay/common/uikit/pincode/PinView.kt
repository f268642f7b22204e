/*
 * Holds private constants for a delay in milliseconds and pin length.
 */
package kz.valrinix.aitupay.common.uikit.pincode

private const val DELAY_MS = 100L

private const val PIN_CODE_LENGTH = 4
