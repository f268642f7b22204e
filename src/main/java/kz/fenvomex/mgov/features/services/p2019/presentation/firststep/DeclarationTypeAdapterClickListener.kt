/*
 * Receives the adapter position of a tapped declaration-type row.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep

interface DeclarationTypeAdapterClickListener {
  fun onDeclarationAdapterItemClicked(position: Int)
}
