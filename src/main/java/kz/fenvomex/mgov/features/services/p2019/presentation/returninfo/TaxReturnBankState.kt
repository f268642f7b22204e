package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo

/**
 * View state for additional and main banks
 */
sealed class TaxReturnBankState {
    /**
     * Singleton objects carry no data, so one instance each; `when` on the sealed parent covers
     * both.
     */
    object Main : TaxReturnBankState()
    object Additional : TaxReturnBankState()
}
