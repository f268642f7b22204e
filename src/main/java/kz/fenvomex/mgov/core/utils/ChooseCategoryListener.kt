/*
 * Declares a Serializable callback that receives a selected category's id, its name and an
 * optional category code.
 */
package kz.fenvomex.mgov.core.utils

import java.io.Serializable

interface ChooseCategoryListener: Serializable {
    fun onCategorySelected(id: Int, nameCategory: String, categoryCode: Int?)
}
