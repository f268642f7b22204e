/*
 * Callbacks for sick family rows: approve an entered IIN, or remove a row.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.interfaces

import android.view.View

interface P1818SickFamilyListener {

    fun initiateApproveFamilyMember(view: View, position: Int, iin: String)

    fun initiateRemoveSickFamilyMember(position: Int, iin:String)

}
