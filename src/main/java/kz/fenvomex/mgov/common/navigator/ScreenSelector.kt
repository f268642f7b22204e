package kz.fenvomex.mgov.common.navigator

import java.io.Serializable

/**
 * One option of a bottom-sheet chooser: the code the caller acts on and the name shown.
 */
data class ScreenSelector(
    val code: String,
    val name: String
) : Serializable
