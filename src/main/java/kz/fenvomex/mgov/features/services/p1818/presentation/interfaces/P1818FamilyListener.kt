/*
 * Callback a family list row uses to ask for its member's removal.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.interfaces

interface P1818FamilyListener {
    fun initiateRemoveFamilyMember(position: Int)
}
