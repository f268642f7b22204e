/*
 * Returns a TextView's start (index 0) or end (index 2) relative compound drawable.
 */
package kz.valrinix.aitupay.common.uikit.actions

import android.widget.TextView

internal fun TextView.getStartCompoundDrawable() =
    compoundDrawablesRelative[0]

internal fun TextView.getEndCompoundDrawable() =
    compoundDrawablesRelative[2]
