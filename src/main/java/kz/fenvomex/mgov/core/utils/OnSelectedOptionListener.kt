/*
 * A Serializable callback that passes a selected option's position as an Int.
 */
package kz.fenvomex.mgov.core.utils

import java.io.Serializable

interface OnSelectedOptionListener : Serializable {
    fun onSelectOption(optionPos: Int)
}
