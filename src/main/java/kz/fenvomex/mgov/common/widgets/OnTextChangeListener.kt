/*
 * Callback with no arguments that an OTP cell fires on every text change, so that its owner can
 * re-check the whole code.
 */
package kz.fenvomex.mgov.common.widgets

interface OnTextChangeListener {
    fun textChange()
}
