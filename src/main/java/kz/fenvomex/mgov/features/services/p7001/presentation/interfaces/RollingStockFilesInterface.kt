/*
 * Declares a callback for removing the item at a list position.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.interfaces

import android.view.View

interface RollingStockFilesInterface {

    fun initiateRemove(view: View?, position: Int)
}
