/*
 * Maps p2019 screen names and parameters to new fragment instances and keeps no state of its own.
 * `createFragment` covers only the named steps and returns null for any other name. The other
 * methods pass their argument straight to the matching fragment's `newInstance`. Screens built
 * here use the no-argument `newInstance`, so unlike the activity's launch they carry no
 * service-code bundle.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation

import androidx.fragment.app.Fragment
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionType
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.returninfo.TaxStatementReturnInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.TaxStatementSecondStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.setinfo.TaxStatementSetInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statementsource.TaxStatementSourceFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statuspage.P2019StatusPageFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStructuresFragment

class TaxStatementFragmentFactory {

    /**
     * Matching is exact and case-sensitive. An unknown name, including the bank selection or
     * status screens, gives null, and callers must handle that.
     */
    fun createFragment(screenName: String): Fragment? {
        return when (screenName) {
            "P2019_SECOND_SCREEN" -> TaxStatementSecondStepFragment.newInstance()
            "P2019_FIRST_SCREEN" -> TaxStatementFirstStepFragment.newInstance()
            "P2019_SET_INFO_SCREEN" -> TaxStatementSetInfoFragment.newInstance()
            "P2019_RETURN_INFO_SCREEN" -> TaxStatementReturnInfoFragment.newInstance()
            "P2019_SOURCE_INFO_SCREEN" -> TaxStatementSourceFragment.newInstance()
            else -> null
        }
    }

    /**
     * The type ends up in the fragment's arguments under "bank_selection_type", and it decides
     * which bank list that screen loads.
     */
    fun createBankSelectionFragment(bankSelectionType: BankSelectionType) =
        BankSelectionFragment.newInstance(bankSelectionType)

    /**
     * The data string is passed through unchanged; this method does not parse or check it.
     */
    fun createTaxStructureFragment(dataString: String): Fragment =
        TaxStructuresFragment.newInstance(dataString)

    fun createBudgetClassificationScreen(): Fragment =
        BudgetClassificationSelectionFragment.newInstance()

    /**
     * The request number is passed as given to the status page.
     */
    fun createStatusScreen(requestNumber: String): Fragment = P2019StatusPageFragment
        .newInstance(requestNumber)

}
