/*
 * Callbacks an income list row uses to report changes to type, amount, dates or removal, each
 * identified by row position.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.interfaces

import android.view.View

interface P1818AdditionalIncomeListener {

    fun incomeTypePressed(position: Int)

    fun incomeAmountChanged(position: Int, amount: String)

    fun incomeStartDate(position: Int, view: View)

    fun incomeEndDate(position: Int, view: View)

    fun incomeRemove(position: Int)

}
