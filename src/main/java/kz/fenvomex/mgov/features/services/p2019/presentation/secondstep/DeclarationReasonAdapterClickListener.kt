/*
 * Receives the adapter position of a tapped declaration reason row.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

interface DeclarationReasonAdapterClickListener {
    fun onDeclarationReasonClicked(position: Int)
}
