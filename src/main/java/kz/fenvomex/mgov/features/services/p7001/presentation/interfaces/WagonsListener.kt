/*
 * Declares a callback for removing the wagon at a list position.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.interfaces

import android.view.View

interface WagonsListener {

    fun initiateRemoveWagon(position: Int, viewParent: View?)
}
