/*
 * Picks which bank list the view model loads and filters.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

enum class BankSelectionType {
    REFERENCE,
    ALL
}
